/*
 * The view receives either a success string or a failure message after an evaluation is sent.
 */
package com.talvira.businesssecretary.my.setting.contract;

import com.talvira.lib.vp.IPresenter;
import com.talvira.lib.vp.IView;

public interface BSRelaseEvaluateContract {

    interface Presenter extends IPresenter {
    }

    interface View extends IView {
        void onEvaluateSuccess(String str);
        void onEvaluateFail(String errorMessage);
    }

}
