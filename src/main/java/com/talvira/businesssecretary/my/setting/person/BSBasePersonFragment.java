/*
 * Shows the departments and staff of one department so members can be picked as admins, and
 * reports every choice to the hosting context. initOS reads the department id from the arguments
 * and asks the presenter for the department and staff lists; the two replies arrive separately in
 * onResponseDepartmentModels and onResponseMemberModels. Staff already in BSArchitectureManger's
 * admin list are flagged isAdmin and handed to the host as a preselection before the list is
 * shown. Row and department clicks, left title clicks and the preselection all go through
 * OnOSFragmentCallBack, which the host must implement.
 */
package com.talvira.businesssecretary.my.setting.person;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.base.baselibrary.Util.ToastUtil;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.main.base.BSBaseOSFragment;
import com.talvira.businesssecretary.main.base.BSMemberAdapter;
import com.talvira.businesssecretary.manger.BSArchitectureManger;
import com.talvira.businesssecretary.model.BSDepartmentModel;
import com.talvira.businesssecretary.model.BSMemberModel;
import com.talvira.businesssecretary.my.setting.admin.model.BSAdminModel;

import java.util.ArrayList;
import java.util.List;

public class BSBasePersonFragment extends BSBaseOSFragment {

    private OnOSFragmentCallBack mCallback;

    /**
     * Department id taken from the arguments under key TAG; it stays 0 when there are no arguments
     * and is sent, as a string, in both list requests.
     */
    private int mDeptIds;

    public static final String TAG = "BSBasePersonFragment";


    @Override
    protected void onBsAttach(Context context) {
        try {
            // Failing here, with a message naming the context, surfaces a host that lacks the
            // interface at attach time rather than at the first callback.
            mCallback = (OnOSFragmentCallBack) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnOSFragmentCallBack");
        }
        super.onBsAttach(context);
    }

    @Override
    protected BSMemberAdapter getBSMemberAdapter(List<BSMemberModel> bsMemberModels) {
        return new BSPersonSelectAdapter(R.layout.bs_item_select_manager, bsMemberModels);
    }

    @Override
    public void onLeftClick() {
        if (null != mCallback) {
            mCallback.onLeftClick();
        }
    }

    @Override
    protected void onRightClick() {

    }

    /**
     * 初始化
     */
    @Override
    protected void initOS() {
        setTtilte(getString(R.string.bs_select_department_person));
        Bundle bundle = getArguments();
        if (null != bundle) {
            // The arguments must hold an Integer under TAG: a missing key returns null, and
            // unboxing null into the int field throws NullPointerException.
            mDeptIds = (Integer) bundle.getSerializable(BSBasePersonFragment.TAG);
            Log.e("showMessage", mDeptIds + "");
        } else {
            Log.e(BSBasePersonFragment.TAG, "bundle is null");
        }
        initData();
    }


    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showMessage(int message) {

    }

    @Override
    public void onFailure(String s) {
        ToastUtil.showShortToast(mContext, s);
    }


    /**
     * 加载数据
     */
    private void initData() {
        mPresenter.findDepartmentList(String.valueOf(mDeptIds), "");
        mPresenter.findCompanyStaffList(String.valueOf(mDeptIds), "", "1", "1000");
    }

    /**
     * Fragment点击传送
     *
     * @param model
     */
    @Override
    protected void onBSMemberModel(BSMemberModel model) {

        // The clicked member's isAdmin flag flips only while a member list is loaded, but the host
        // is notified in every case, so it can receive an unchanged model.
        List<BSMemberModel> bsMemberModels = this.getBSMemberModels();
        if (bsMemberModels != null && bsMemberModels.size() > 0) {
            model.isAdmin = !model.isAdmin;

            notifyDataSetChangedMember();
        }

        if (null != mCallback) {
            mCallback.onBSMemberModel(model);
        }
    }


    /**
     * Fragment部门点击传送
     *
     * @param model
     */
    @Override
    protected void onBSDepartmentModel(BSDepartmentModel model) {
        if (null != mCallback) {
            mCallback.onOSFragment(model);
        }

    }

    /**
     * 联系人请求回调
     *
     * @param bsMemberModels
     */
    @Override
    public void onResponseMemberModels(List<BSMemberModel> bsMemberModels) {
        List<BSMemberModel> bsAdminCheckedList = new ArrayList<>();

        if (bsMemberModels != null && bsMemberModels.size() > 0) {

            // Each stored admin is matched against every member by UserId; with admins [A, B] and
            // members [B, C], only B is flagged and collected. A member matching two admin entries
            // is collected twice.
            List<BSAdminModel> bsAdminModelList = BSArchitectureManger.getInstance().getBsAdminModel();
            if(null!= bsAdminModelList&& bsAdminModelList.size()>0){
                for (BSAdminModel adminModel : bsAdminModelList) {
                    for (int i = 0; i < bsMemberModels.size(); i++) {
                        if (adminModel.UserId.equals(bsMemberModels.get(i).UserId)) {
                            bsMemberModels.get(i).isAdmin = true;
                            bsAdminCheckedList.add(bsMemberModels.get(i));
                        }
                    }
                }
            }

            // The host receives the preselection, possibly empty, before the list itself is set.
            onSelelctAll(bsAdminCheckedList, mDeptIds);
            this.setBSMemberModels(bsMemberModels);
            this.setMemberCount(bsMemberModels.size());
        } else {
            setEmptyView();
            Log.e(BSBasePersonFragment.TAG, "bsMemberModels is null or size=0");
        }
    }


    /**
     * 部门请求回调
     *
     * @param bsDepartmentModels
     */
    @Override
    public void onResponseDepartmentModels(List<BSDepartmentModel> bsDepartmentModels) {
        if (bsDepartmentModels != null && bsDepartmentModels.size() > 0) {

            this.setBSDepartmentModels(bsDepartmentModels);
        } else {
            setEmptyView();
            Log.e(BSBasePersonFragment.TAG, "bsDepartmentModels is null or size=0");

        }
    }

    /**
     * 设置联系人全选或者全部取消
     *
     * @param isAdmin
     * @param bsMemberModelList
     */
    @Override
    public void onSelelctAll(boolean isAdmin, List<BSMemberModel> bsMemberModelList) {
        // Needs a host callback and a non-empty list; it then sets every given member to isAdmin
        // and refreshes the rows, without notifying the host.
        if (null != mCallback && null != bsMemberModelList && bsMemberModelList.size() > 0) {
            for (BSMemberModel memberModel : bsMemberModelList) {
                memberModel.isAdmin = isAdmin;
            }
            notifyDataSetChangedMember();
        }
    }

    /**
     * 通知全选
     *
     * @param bsMemberModelList
     */
    public void onSelelctAll(List<BSMemberModel> bsMemberModelList, int mDeptId) {
        if (null != mCallback) {
            mCallback.onSelelctAll(bsMemberModelList, mDeptId);
        }

    }

    /**
     * 回调通知选中的
     */
    public interface OnOSFragmentCallBack {
        void onLeftClick();

        void onBSMemberModel(BSMemberModel model);

        /**
         * Receives the members preselected as admins together with the department id they were
         * loaded for.
         */
        void onSelelctAll(List<BSMemberModel> bsMemberModelList, int deptid);

        void onOSFragment(BSDepartmentModel model);

    }


}
