/*
 * The view receives the list of users to evaluate, a failure signal with no details, or an error
 * message. The presenter adds nothing to IPresenter.
 */
package com.talvira.businesssecretary.my.setting.contract;

import com.talvira.businesssecretary.main.my.model.BSGotoEvaluateUserListModel;
import com.talvira.lib.vp.IPresenter;
import com.talvira.lib.vp.IView;

import java.util.List;

public interface BSGoToEvaluateContract {

    interface Presenter extends IPresenter {
    }

    interface View extends IView {
        void onGotoEvaluateUserListSuccess(List<BSGotoEvaluateUserListModel> bsGotoEvaluateUserListModels);
        void onGotoEvaluateUserListFail();
        void onError(String msg);
    }

}
