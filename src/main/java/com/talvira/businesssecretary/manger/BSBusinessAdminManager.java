/*
 * Keeps a single static list of admin members shared by every caller, whether it is reached
 * through an instance or through the static methods. The list can be set wholesale, grown without
 * duplicate UserIds, shrunk by UserId, or read back directly.
 */
package com.talvira.businesssecretary.manger;

import com.talvira.businesssecretary.model.BSMemberModel;

import java.util.ArrayList;
import java.util.List;

/**
 * <p class="note">管理员信息的管理类</p>
 */
public class BSBusinessAdminManager {
    private static List<BSMemberModel> mBsMemberModelList;

    /**
     * 设置所有管理员
     * @param admins
     */
    public void setAdmins(List<BSMemberModel> admins){
        // The given list is stored by reference, so later addAdmins and romeAdmins calls modify
        // the caller's list too.
        mBsMemberModelList = admins;
    }

    /**
     * 添加管理员
     * @param memberModel
     */
    public static void addAdmins(BSMemberModel memberModel) {
        // The list is created on the first add if none was set, so the add itself never fails on a
        // missing list.
        if (mBsMemberModelList == null){
            mBsMemberModelList = new ArrayList<>();
        }
        boolean isContainence = false;
        for (BSMemberModel bsMemberModel : mBsMemberModelList) {
            // Entries are matched by UserId, so memberModel.UserId must be non-null. A member
            // whose UserId is already present is not added again.
            if (memberModel.UserId.equals(bsMemberModel.UserId)) {
                isContainence = true;
                break;
            }
        }
        if(!isContainence){
            mBsMemberModelList.add(memberModel);
        }
    }


    /**
     * 移除管理员
     * @param memberModel
     */
    public  void romeAdmins(BSMemberModel memberModel) {
         if (mBsMemberModelList == null){
             return;
         }
        // The loop runs backwards so that removing index j does not shift the indices still to be
        // visited. Every entry with a matching UserId is removed, not just the first.
        for (int j = mBsMemberModelList.size() - 1;j >= 0 ; j--) {
           if (mBsMemberModelList.get(j).UserId.equals(memberModel.UserId)) {
               mBsMemberModelList.remove(j);
            }
        }
    }

    /**
     * 获取所有管理员信息
     * @return
     */
    public static List<BSMemberModel> getAdmins() {
        // The live list is returned, not a copy, and it is null if nothing has been set or added
        // yet.
        return mBsMemberModelList;
    }
}
