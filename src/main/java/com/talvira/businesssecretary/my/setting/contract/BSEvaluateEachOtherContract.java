/*
 * The view receives a list of BSEvaluateEachOtherModel, a separate finish signal and error text.
 * The presenter declares nothing beyond IPresenter.
 */
package com.talvira.businesssecretary.my.setting.contract;

import com.talvira.businesssecretary.main.my.model.BSEvaluateEachOtherModel;
import com.talvira.lib.vp.IPresenter;
import com.talvira.lib.vp.IView;

import java.util.List;

public interface BSEvaluateEachOtherContract {

    interface Presenter extends IPresenter {
    }

    interface View extends IView {
        void onEvaluateEachOtherListSuccess(List<BSEvaluateEachOtherModel> bsEvaluateEachOtherModels);
        void onEvaluateEachOtherListFinsh();
        void onError(String msg);
    }

}
