/*
 * Pairs a presenter that adds nothing to IPresenter with a view that receives a
 * BSCompanyManagerViewModel through one onSuccess callback.
 */
package com.talvira.businesssecretary.my.setting.contract;

import com.talvira.businesssecretary.my.setting.model.BSCompanyManagerViewModel;
import com.talvira.lib.vp.IPresenter;
import com.talvira.lib.vp.IView;

public interface BSCompanyManagerContract {

    interface Presenter extends IPresenter {
    }

    interface View extends IView {
        void onSuccess(BSCompanyManagerViewModel model);

    }

}
