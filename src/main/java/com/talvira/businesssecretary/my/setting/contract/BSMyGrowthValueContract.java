/*
 * The view receives the growth value info model and the growth value model through separate
 * callbacks, plus error text. The presenter adds nothing to IPresenter.
 */
package com.talvira.businesssecretary.my.setting.contract;

import com.talvira.businesssecretary.main.my.model.BSGrowthValueInfoModel;
import com.talvira.businesssecretary.main.my.model.BSGrowthValueModel;
import com.talvira.lib.vp.IPresenter;
import com.talvira.lib.vp.IView;

public interface BSMyGrowthValueContract {

    interface Presenter extends IPresenter {
    }

    interface View extends IView {
        void onGrowthValueSuccess(BSGrowthValueInfoModel bsGrowthValueInfoModel);
        void onSuccess(BSGrowthValueModel bsGrowthValueModel);
        void onError(String msg);
    }

}
