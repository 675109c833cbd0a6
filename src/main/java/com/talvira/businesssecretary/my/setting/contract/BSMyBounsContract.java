/*
 * The view receives a detail model and a guess model, each through its own callback, plus error
 * text. The presenter declares nothing beyond IPresenter.
 */
package com.talvira.businesssecretary.my.setting.contract;

import com.talvira.businesssecretary.my.setting.model.BSMyBounsDetialModel;
import com.talvira.businesssecretary.my.setting.model.BSMyBounsGuessModel;
import com.talvira.lib.vp.IPresenter;
import com.talvira.lib.vp.IView;

public interface BSMyBounsContract {

    interface Presenter extends IPresenter {
    }

    interface View extends IView {
        void onMyBounsDetialSuccess(BSMyBounsDetialModel bsMyBounsDetialModel);
        void onMyBounseGuessSuccess(BSMyBounsGuessModel bsMyBounsGuessModel);
        void onError(String msg);
    }

}
