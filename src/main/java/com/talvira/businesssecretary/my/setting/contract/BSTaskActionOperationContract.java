/*
 * The view gets paired success and failure signals, without data, for saving, adding and deleting.
 */
package com.talvira.businesssecretary.my.setting.contract;

import com.talvira.lib.vp.IPresenter;
import com.talvira.lib.vp.IView;

public interface BSTaskActionOperationContract {

    interface Presenter extends IPresenter {
    }

    interface View extends IView {

        void onSaveSuccess();

        void onSaveFail();

        void onAddSuccess();

        void onAddFail();

        void onDeleteSuccess();

        void onDeleteFail();
    }

}
