package com.talvira.businesssecretary.my.setting.admin;

import com.talvira.businesssecretary.my.setting.admin.model.BSAdminModel;
import com.talvira.lib.vp.IPresenter;
import com.talvira.lib.vp.IView;

import java.util.List;

/**
 * Declares the callbacks the admin presenter reports to: the loaded admin list, and the success
 * (with user IDs) or failure (with a message) of admin changes.
 */
public class BSAdminContract {

    interface View extends IView {
        void onSuccess(List<BSAdminModel> data);

        void onCompanyAdminSetSuccess(String userId);

        void onCompanyAdminSetFailure(String message);

    }
    interface Presenter extends IPresenter {}
}
