/*
 * Lets the user pick which members of one department are its managers. initData reads the
 * department and the managers already chosen from the intent, loads that department's members from
 * BSArchitectureManger, ticks those whose UserId matches, and fills both the member list and a
 * horizontal strip of chosen managers. Tapping a member flips isAdmin and adds or removes it in
 * mDisplayManager, which backs the strip and the count on the confirm button. Confirm returns
 * mDisplayManager as the result. onSetDeptManagerSuccess, a presenter callback, rewrites each
 * loaded member's role for this department from that list.
 */
package com.talvira.businesssecretary.management.department;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.base.baselibrary.Util.ToastUtil;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseMVPActivity;
import com.talvira.businesssecretary.databinding.ActivityBsselectDepartmentActvitiyBinding;
import com.talvira.businesssecretary.manger.BSArchitectureManger;
import com.talvira.businesssecretary.model.BSDepartmentModel;
import com.talvira.businesssecretary.model.BSMemberModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 部门管理人设置----选择部门管理人
 */

public class BSSelectDepartmentManagerActvitiy extends BSBaseMVPActivity<ActivityBsselectDepartmentActvitiyBinding, BSDepartmentManagerPresenter> implements BSDepartmentManagerConteact.View {

    /**
     * Extra key for the BSDepartmentModel of the department being edited; the same string is used
     * as the log tag.
     */
    public static final String KEY = "BSDepartmentSetActivity";
    private BSDepartmentModel mBSDepartmentModel;
    /**
     * Extra key for the managers already chosen, read as a serialized List of BSMemberModel.
     */
    public static final String KEY_MANAGER = "BSDepartmentM";
    public static final int RESULTCODE = 2406;
    private BSHorizontalSelectAdapter mBSHorizontalSelectAdapter;
    private BSSelectDepartmentManagerAdapter mBSSelectDepartmentManagerAdapter;
    /**
     * 传过来的数据
     */
    private List<BSMemberModel> mDisplayManager;

    /**
     * 用于判断数据是否包含用
     */
    Map<String, BSMemberModel> hashMap;
    /**
     * 数据源
     */
    private List<BSMemberModel> mBSMemberModels;
    /**
     * Id of the department being edited; it selects the matching DeptRoles entry in
     * onSetDeptManagerSuccess.
     */
    private int mDeptId;

    @Override
    protected BSDepartmentManagerPresenter getPresenter() {
        return new BSDepartmentManagerPresenter(this);
    }

    @Override
    protected void setLeftIsTextOrImag() {
        setBaseTitle(getString(R.string.bs_select_department_manager));
        setRightText(getString(R.string.bs_cancel));
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        finish();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bsselect_department_actvitiy;
    }

    /**
     * Both adapters start with no data and are filled by initData; the null checks keep an
     * existing adapter if initView runs again.
     */
    @Override
    protected void initView() {
        mDataBinding.setHandlers(this);
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (mBSSelectDepartmentManagerAdapter == null) {
            mBSSelectDepartmentManagerAdapter = new BSSelectDepartmentManagerAdapter(null);
        }
        mDataBinding.recyclerView.setAdapter(mBSSelectDepartmentManagerAdapter);
        // A second LinearLayoutManager is required because one layout manager can serve only one
        // RecyclerView; this one lays the chosen managers out in a row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mDataBinding.recyclerViewDisplay.setLayoutManager(linearLayoutManager);
        if (mBSHorizontalSelectAdapter == null) {
            mBSHorizontalSelectAdapter = new BSHorizontalSelectAdapter(null);
        }
        mDataBinding.recyclerViewDisplay.setAdapter(mBSHorizontalSelectAdapter);
    }

    /**
     * Missing extras or a missing department only log an error and leave both lists unfilled.
     * Example: members A, B and C with passed managers [B] leave A and C unticked and B ticked;
     * matching is by UserId, so the passed objects need not be the instances loaded here.
     */
    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mBSDepartmentModel = (BSDepartmentModel) bundle.getSerializable(KEY);
            mDisplayManager = (List<BSMemberModel>) bundle.getSerializable(KEY_MANAGER);
            if (mDisplayManager == null) {
                mDisplayManager = new ArrayList<>();
            }
            if (mBSDepartmentModel != null) {
                mDeptId = mBSDepartmentModel.Id;
                mBSMemberModels = BSArchitectureManger.getInstance().getBsMemberModel(mDeptId);
                if (mBSMemberModels != null && mBSMemberModels.size() > 0) {
                    // The button label depends only on the size of mDisplayManager, so it can be
                    // set before the tick flags are.
                    setCount();
                    // Every flag is cleared first so that only members matched below end up
                    // ticked, whatever isAdmin held on the loaded models.
                    for (BSMemberModel bsMember : mBSMemberModels) {
                        bsMember.isAdmin = false;
                    }
                    if (mDisplayManager != null && mDisplayManager.size() > 0) {//设置哪个选中
                        for (BSMemberModel bsMember : mBSMemberModels) {
                            for (BSMemberModel bsMemberModel : mDisplayManager) {
                                if (bsMember.UserId.equals(bsMemberModel.UserId)) {
                                    bsMember.isAdmin = true;
                                }
                            }
                        }
                    }
                    mBSSelectDepartmentManagerAdapter.setNewData(mBSMemberModels);
                    mBSSelectDepartmentManagerAdapter.notifyDataSetChanged();
                }
                // Runs even when the department has no members, so the strip still shows the
                // passed-in managers. The list is never null here.
                mBSHorizontalSelectAdapter.setNewData(mDisplayManager);
                mBSHorizontalSelectAdapter.notifyDataSetChanged();

            } else {
                Log.e(KEY, "mBSDepartmentModel is null");
            }
        } else {
            Log.e(KEY, "bundle is null");
        }
    }

    /**
     * position indexes mBSMemberModels, the same list given to the member adapter in initData, so
     * a tapped row and its model line up.
     */
    @Override
    protected void initEvent() {
        if (mBSSelectDepartmentManagerAdapter != null) {
            mBSSelectDepartmentManagerAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (mBSMemberModels != null && mBSMemberModels.size() > 0) {
                    BSMemberModel bsMemberModel = mBSMemberModels.get(position);
                    bsMemberModel.isAdmin = !bsMemberModel.isAdmin;
                    if (bsMemberModel.isAdmin) {//选中
                        boolean isContain = false;
                        // Adding only when no entry has this UserId keeps one strip entry per
                        // member, even though passed-in managers are different objects from the
                        // loaded members.
                        for (BSMemberModel bsMember : mDisplayManager) {
                            if (bsMember.UserId.equals(bsMemberModel.UserId)) {
                                isContain = true;
                                break;
                            }
                        }
                        if (!isContain) {
                            mDisplayManager.add(bsMemberModel);
                        }
                    } else {//不选中
                        // Unticking matches by UserId because the entry in mDisplayManager can be
                        // a passed-in object rather than bsMemberModel itself.
                        for (int i = 0; i < mDisplayManager.size(); i++) {
                            BSMemberModel bsMember = mDisplayManager.get(i);
                            if (bsMember.UserId.equals(bsMemberModel.UserId)) {
                                mDisplayManager.remove(i);
                            }
                        }
                    }
                    setCount();
                    // The strip gets no setNewData here; it was given this same mDisplayManager
                    // object in initData, so only redraws are requested.
                    mBSHorizontalSelectAdapter.notifyDataSetChanged();
                    mBSSelectDepartmentManagerAdapter.notifyDataSetChanged();
                }
            });
        }

    }

    /**
     * Shows the plain confirm label when nothing is chosen and appends the count otherwise; with
     * three chosen managers the label is the confirm text followed by (3).
     */
    private void setCount() {
        if (mDisplayManager == null) {
            mDataBinding.confirm.setText(getString(R.string.bs_confirm));
        } else {
            int size = mDisplayManager.size();
            if (size==0){
                mDataBinding.confirm.setText(getString(R.string.bs_confirm));
            }else {
                mDataBinding.confirm.setText(getString(R.string.bs_confirm)+"("+size+")");
            }
        }
    }

    /**
     * Returns mDisplayManager under the key BSDepartmentSet with RESULT_OK; passed-in managers
     * stay in the list unless they were unticked.
     */
    public void onClickConfirm(View view) {
        Bundle bundle = new Bundle();
        Log.i("adsfadfdggad4" , String.valueOf(mDisplayManager));
        bundle.putSerializable("BSDepartmentSet", (Serializable) mDisplayManager);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showMessage(int resId) {

    }

    /**
     * Indexes the chosen managers by UserId, then for each loaded member changes Role only on the
     * DeptRoles entry whose DeptId equals mDeptId, so roles in other departments stay as they
     * were. Example: with mDeptId 5 and chosen [B], member B's entry for department 5 becomes 2
     * and member A's becomes 3. If no members were loaded, nothing is changed before the screen
     * closes.
     */
    @Override
    public void onSetDeptManagerSuccess() {
        ToastUtil.showShortToast(getApplicationContext(), getString(R.string.bs_set_success));
        hashMap = new ConcurrentHashMap<>();
        if (mBSMemberModels != null && mBSMemberModels.size() > 0) {
            if (mDisplayManager != null && mDisplayManager.size() > 0) {
                for (BSMemberModel bsMemberModel : mDisplayManager) {
                    hashMap.put(bsMemberModel.UserId, bsMemberModel);
                }
            }
            //更新部门架构数据源中的角色
            for (BSMemberModel bsMemberModel : mBSMemberModels) {
                if (hashMap.containsKey(bsMemberModel.UserId)) {//是管理员
                    for (BSMemberModel.DeptRolesBean deptRo : bsMemberModel.DeptRoles) {
                        if (deptRo.DeptId == mDeptId) {
                            deptRo.Role = 2;//管理员
                        }
                    }
                } else {
                    for (BSMemberModel.DeptRolesBean deptRo : bsMemberModel.DeptRoles) {
                        if (deptRo.DeptId == mDeptId) {
                            deptRo.Role = 3;//普通成员
                        }
                    }
                }
            }
        }
        finish();
    }

    /**
     * Only a toast is shown; the screen stays open with the selection as it was.
     */
    @Override
    public void onSetDeptManagerFailure() {
        ToastUtil.showShortToast(getApplicationContext(), getString(R.string.bs_set_failure));
    }
}
