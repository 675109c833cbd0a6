/*
 * Pairs the presenter and view contracts for picking staff inside a department. The presenter
 * reloads members by department, role, sort and keyword, and the view receives the loaded list or
 * a failure message.
 */
package com.talvira.businesssecretary.main.task.fragment;

import com.talvira.businesssecretary.main.my.model.BSGotoEvaluateUserListModel;
import com.talvira.lib.vp.IPresenter;
import com.talvira.lib.vp.IView;

import java.util.List;

public class BSTaskSelectStaffByGroupContact {
    interface Presenter extends IPresenter {
        void reloadMemberList(String departId,String roleId,String sortId,String keyword);
    }

    interface View extends IView {
        //加载成员列表成功
        void loadMemberListSucceed(List<BSGotoEvaluateUserListModel> matterLists);
        //加载成员列表失败
        void loadMemberListFailure(String s);
    }
}
