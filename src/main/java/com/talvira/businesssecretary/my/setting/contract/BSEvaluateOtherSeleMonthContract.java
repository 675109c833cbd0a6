/*
 * The view receives either the company response model or a failure message. The presenter declares
 * nothing beyond IPresenter.
 */
package com.talvira.businesssecretary.my.setting.contract;

import com.talvira.businesssecretary.minemodel.model.BSCompanyResponseModel;
import com.talvira.lib.vp.IPresenter;
import com.talvira.lib.vp.IView;

public interface BSEvaluateOtherSeleMonthContract {

    interface Presenter extends IPresenter {
    }

    interface View extends IView {
        void onCompanyMsgSuccess(BSCompanyResponseModel resultBody);
        void onCompanyMsgFail(String errorMessage);
    }

}
