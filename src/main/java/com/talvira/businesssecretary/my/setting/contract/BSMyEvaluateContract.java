/*
 * The view receives the list of its own evaluations, a finish signal, a model of evaluations
 * involving the user, and error text. The presenter declares nothing beyond IPresenter.
 */
package com.talvira.businesssecretary.my.setting.contract;

import com.talvira.businesssecretary.my.setting.model.BSEvaluateWithMePartListModel;
import com.talvira.businesssecretary.my.setting.model.BSMyEvaluateListModel;
import com.talvira.lib.vp.IPresenter;
import com.talvira.lib.vp.IView;

import java.util.List;

public interface BSMyEvaluateContract {

    interface Presenter extends IPresenter {
    }

    interface View extends IView {
        void onMyEvaluateListSuccess( List<BSMyEvaluateListModel> bsMyEvaluateListModel);
        void onMyEvaluateListFinish();
        void onEvaluateWithMePartSuccess(BSEvaluateWithMePartListModel bsEvaluateWithMePartListModel);
        void onError(String msg);
    }

}
