/*
 * The view receives the task action list or its failure message, and the result of a
 * reset-to-default request. The presenter declares nothing beyond IPresenter.
 */
package com.talvira.businesssecretary.my.setting.contract;

import com.talvira.businesssecretary.my.setting.model.BsTaskActionListModel;
import com.talvira.lib.vp.IPresenter;
import com.talvira.lib.vp.IView;

import java.util.List;

public interface BSMyTaskActionContract {

    interface Presenter extends IPresenter {
    }

    interface View extends IView {
        void onAskTaskListSuccess(List<BsTaskActionListModel> taskActionListModels);

        void onAskTaskListFailure(String message);

        void onRstarDefaultSuccess();

        void onRstarDefaultFailure(String message);
    }

}
