/*
 * View callbacks for several independent results. A staff list, a task config and a growth value
 * config each arrive through an onSuccess overload, alongside signals for empty data, user centre
 * success or failure, and update success or failure.
 */
package com.talvira.businesssecretary.my.setting.contract;

import com.talvira.businesssecretary.main.my.model.BSUserCenterViewModel;
import com.talvira.businesssecretary.model.BSStaffModel;
import com.talvira.businesssecretary.my.setting.model.BSGrowthValueConfigViewModel;
import com.talvira.businesssecretary.my.setting.model.BSTaskConfigModel;
import com.talvira.lib.vp.IPresenter;
import com.talvira.lib.vp.IView;

import java.util.List;

public interface BSMyContract {
    interface Presenter  extends IPresenter {
    }

    interface View extends IView {
        /**
         * These three onSuccess overloads are told apart only by parameter type. A caller passing
         * a bare null literal must cast it to pick one.
         */
        void onSuccess(List<BSStaffModel> bsStaffModel);
        void onSuccess(BSTaskConfigModel bsTaskConfigModels);
        void onSuccess(BSGrowthValueConfigViewModel responseBody);
        void onEmptyData();

        void onUserCenteronFailure(String message);
        void onUserCenterSuccess(BSUserCenterViewModel resultBody);
        void onUpdateFailure();
        void onUpdateSuccess();
    }

}
