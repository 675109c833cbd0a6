/*
 * Groups the view and presenter contracts for the member screens. View lists the callbacks through
 * which a presenter delivers member details, position details, delete, update and permission-check
 * results. Presenter adds nothing to IPresenter, so screens hold the concrete BSMemberPresenter to
 * make calls.
 */
package com.talvira.businesssecretary.management.member;

import com.talvira.businesssecretary.model.BSMemberModel;
import com.talvira.businesssecretary.model.OperationPowerResponseModel;
import com.talvira.businesssecretary.my.setting.model.BSPositionListViewModel;
import com.talvira.lib.vp.IPresenter;
import com.talvira.lib.vp.IView;

/**
 * 类描述： 成员
 */
public class BSMemberConteact {
    /**
     * In the screens here, onAddMemberSuccess(model) carries member details, while the no-argument
     * version and onAddMemberFailure report the result of a delete.
     */
    interface View extends IView {
        /**
         * 员工详情
         *
         * @param model
         */
        void onAddMemberSuccess(BSMemberModel model);

        /**
         * 获取职位详情
         * @param model
         */
        void onSuccess(BSPositionListViewModel model);

        /**
         * 获取职位信息失败
         * @param message
         */
        void onGetPositionInfoFailure(String message);

        /**
         * 删除员工失败
         *
         * @param message
         */
        void onAddMemberFailure(String message);

        /**
         * 删除员工成功
         */
        void onAddMemberSuccess();

        /**
         * 更新员工信息成功
         */
        void onUpdateSuccess();

        /**
         * 更新员工信息失败
         *
         * @param message
         */
        void onUpdateFailure(String message);
        /*检查是否有权限执行某些操作*/
        void onCheckOperationPowerSuccess(OperationPowerResponseModel model);
    }

    interface Presenter extends IPresenter {

    }
}
