/*
 * Declares the contract between the organization screen and its presenter: the view receives
 * department lists, member lists or a failure message, and the presenter interface adds nothing
 * beyond IPresenter.
 */
package com.talvira.businesssecretary.main.base;

import com.talvira.businesssecretary.model.BSDepartmentModel;
import com.talvira.businesssecretary.model.BSMemberModel;
import com.talvira.lib.vp.IPresenter;
import com.talvira.lib.vp.IView;

import java.util.List;

/**
 * 总契约
 */
public class BSOSConteact {
    public interface View extends IView {
        // 返回部门列表
        void onResponseDepartmentModels(List<BSDepartmentModel> data);

        // 返回成员列表
        void onResponseMemberModels(List<BSMemberModel> data);


        void onFailure(String message);
    }

    interface Presenter extends IPresenter {

    }
}
