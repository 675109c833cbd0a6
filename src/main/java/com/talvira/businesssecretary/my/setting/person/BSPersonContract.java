/*
 * Pairs the admin list screen's view and presenter: the presenter adds nothing to IPresenter, and
 * the view receives the loaded admins and the outcome of setting or removing one.
 */
package com.talvira.businesssecretary.my.setting.person;

import com.talvira.businesssecretary.my.setting.admin.model.BSAdminModel;
import com.talvira.lib.vp.IPresenter;
import com.talvira.lib.vp.IView;

import java.util.List;

/**
 * @Desc：负责人显示功能
 */
public class BSPersonContract {
    interface Presenter extends IPresenter {


    }

    interface View extends IView {


        void onSuccess(List<BSAdminModel> bsAdminModelList);


        void onCompanyPersonSetSuccess(String userId);

        void onCompanyPersonSetFailure(String msg);
    }

}
