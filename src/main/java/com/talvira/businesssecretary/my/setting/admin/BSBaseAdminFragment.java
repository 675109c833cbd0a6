/*
 * A screen for picking department managers, built on BSBaseOSFragment. initOS reads a department
 * id from the arguments and asks the presenter for that department's sub-departments and staff.
 * When staff arrive, members whose UserId matches the admin list held by BSArchitectureManger are
 * marked isAdmin and reported to the host before the list is shown. Member taps toggle isAdmin,
 * and member and department taps are passed on. The host Context must implement
 * OnOSFragmentCallBack, which is captured in onBsAttach.
 */
package com.talvira.businesssecretary.my.setting.admin;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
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

public class BSBaseAdminFragment extends BSBaseOSFragment{

    public static final String TAG = "BSBaseAdminFragment";

    /**
     * Department id taken from the arguments. With no bundle it stays 0, and both requests are
     * then sent with "0".
     */
    private int mDeptIds;

    private OnOSFragmentCallBack mCallback;

    @Override
    protected void onBsAttach(Context context) {
        // If the host does not implement OnOSFragmentCallBack, attaching fails at once with a
        // ClassCastException that names the context.
        try {
            mCallback = (OnOSFragmentCallBack) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnOSFragmentCallBack");
        }
        super.onBsAttach(context);
    }

    /**
     * Callbacks the hosting activity gets for back, department taps, member taps and the initial
     * admin selection.
     */
    public interface OnOSFragmentCallBack {
        void onLeftClick();

        void onOSFragment(BSDepartmentModel model);

        void onBSMemberModel(BSMemberModel model);

        void onSelelctAll(List<BSMemberModel> bsMemberModels,int deptId);

    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    protected BSMemberAdapter getBSMemberAdapter(List<BSMemberModel> bsMemberModels) {
        // Member rows use BSAdminSelectAdapter with the bs_item_select_manager layout.
        return new BSAdminSelectAdapter(R.layout.bs_item_select_manager,bsMemberModels);
    }

    @Override
    public void onLeftClick() {
        if (mCallback!=null){
            mCallback.onLeftClick();
        }
    }

    @Override
    protected void onRightClick() {

    }

    @Override
    protected void initOS() {
        setTtilte(getString(R.string.bs_select_department_manager));

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The id must be stored as a Serializable Integer under the TAG key. If the key is
            // missing, null is unboxed here and a NullPointerException is thrown.
            mDeptIds = (Integer) bundle.getSerializable(BSBaseAdminFragment.TAG);
            Log.e("showMessage",mDeptIds+"");
        } else {
            Log.e(BSBaseAdminFragment.TAG,"bundle is null");
        }
        initData();
    }

    private void initData() {
        // Both requests use the same department id as a string. Their results come back through
        // onResponseDepartmentModels and onResponseMemberModels.
        mPresenter.findDepartmentList(String.valueOf(mDeptIds),"");
        mPresenter.findCompanyStaffList(String.valueOf(mDeptIds), "",
                "1","1000");
    }

    @Override
    protected void onBSMemberModel(BSMemberModel item) {

        //切换该成员的管理员选中状态
        List<BSMemberModel> bsMemberModels=getBSMemberModels();
        // isAdmin is flipped and the list redrawn only when the member list is non-empty. The host
        // callback runs in either case.
        if (bsMemberModels!=null&&bsMemberModels.size()>0){
            item.isAdmin=!item.isAdmin;
            notifyDataSetChangedMember();
        }

        if (mCallback!=null){
            mCallback.onBSMemberModel(item);
        }
    }

    @Override
    protected void onBSDepartmentModel(BSDepartmentModel item) {
        if (mCallback!=null){
            mCallback.onOSFragment(item);
        }
    }

    @Override
    public void onResponseMemberModels(List<BSMemberModel> bsMemberModels) {
        // Collects the members found to be admins, to be handed to the host.
        List<BSMemberModel> selectadmins=new ArrayList<>();
        if (bsMemberModels!=null&&bsMemberModels.size()>0){

            //这里是过滤管理员数据
            List<BSAdminModel> bsAdminModels=BSArchitectureManger.getInstance().getBsAdminModel();
            if (bsAdminModels!=null&&bsAdminModels.size()>0){
                // Each admin is compared against every member. For example, admins [A, B] and
                // members [A, C] give selectadmins [A] with A.isAdmin true. An admin that appears
                // twice adds the member twice. Members that are not matched keep whatever isAdmin
                // they already had.
                for (BSAdminModel bsAdminModel:
                   bsAdminModels) {
                    for (int i=0;i<bsMemberModels.size();i++){
                        if (bsAdminModel.UserId.equals(bsMemberModels.get(i).UserId)){
                            bsMemberModels.get(i).isAdmin=true;
                            selectadmins.add(bsMemberModels.get(i));
                        }
                    }
                }
            }

            // The host learns the initial selection before the list is installed and the member
            // count is set.
            onSelelctAll(selectadmins,mDeptIds);
            setBSMemberModels(bsMemberModels);
            setMemberCount(bsMemberModels.size());
        }else {
            // An empty or null result shows the empty view and leaves the current list as it is.
            setEmptyView();
            Log.e(TAG,"bsMemberModels is null or size=0");
        }
    }

    @Override
    public void onResponseDepartmentModels(List<BSDepartmentModel> bsDepartmentModels) {
        if (bsDepartmentModels!=null&&bsDepartmentModels.size()>0){
            setBSDepartmentModels(bsDepartmentModels);
        }else {
            setEmptyView();
            Log.e(TAG,"bsDepartmentModels is null or size=0");
        }
    }

    @Override
    public void onSelelctAll(boolean isAll, List<BSMemberModel> bsMemberModels) {
        // Sets every member's isAdmin to isAll and redraws. Nothing happens unless a callback is
        // attached and the list is non-empty, and the host is not told.
        if (mCallback!=null&&bsMemberModels!=null&&bsMemberModels.size()>0){
            for (BSMemberModel m:
                    bsMemberModels) {
                m.isAdmin=isAll;
            }
            notifyDataSetChangedMember();
        }
    }

    /**
     * Passes the given admins and department id on to the host, if one is attached.
     */
    public void onSelelctAll(List<BSMemberModel> selectadmins,int deptIds) {
        if (mCallback!=null){
            mCallback.onSelelctAll(selectadmins,deptIds);
        }
    }

    @Override
    public void showMessage(int msg) {
        
    }

    @Override
    public void showMessage(String errorMsg) {

    }

    @Override
    public void onFailure(String message) {
        // Shows the failure text as a short toast and also logs it.
        ToastUtil.showShortToast(mContext, message);
        Log.e(TAG,"request failed: "+message);
    }

}
