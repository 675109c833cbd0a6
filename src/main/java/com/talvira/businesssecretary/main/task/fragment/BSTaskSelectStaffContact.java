/*
 * Contract between BSTaskSelectStaffFragment and BSTaskSelectStaffPresenter: view callbacks for
 * departments, members and recent executors, plus a request for recent executors.
 */
package com.talvira.businesssecretary.main.task.fragment;

import com.talvira.businesssecretary.main.task.model.ExecutorBean;
import com.talvira.businesssecretary.model.BSDepartmentModel;
import com.talvira.businesssecretary.model.BSMemberModel;
import com.talvira.lib.vp.IPresenter;
import com.talvira.lib.vp.IView;

import java.util.List;

/**
 * ClassName BSTaskSelectStaffContact
 */
public class BSTaskSelectStaffContact {
    interface View extends IView {
        void loadDepartmentListSucceed(List<BSDepartmentModel> modelList);

        void loadDepartmentListFailure(String error);

        void loadMemberListSucceed(List<BSMemberModel> modelList);

        void loadMemberListFailure(String error);

        void updateRecentExecutorList(List<ExecutorBean> recentExecutors);
    }

    interface Presenter extends IPresenter {
        /**
         * Results arrive at updateRecentExecutorList, and failures are reported through
         * loadMemberListFailure.
         */
        void loadRecentMemberList();
    }
}
