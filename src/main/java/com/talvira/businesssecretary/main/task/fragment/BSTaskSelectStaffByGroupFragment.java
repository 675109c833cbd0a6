/*
 * Shows one level of a department tree so the user can pick a task executor. Each time the
 * fragment resumes, it asks its presenter for the whole user list. It then splits that flat list
 * into sub-departments and members and fills two lists. With no "departmentInfo" argument it shows
 * top-level entries, meaning those whose parent id matches no id in the list; with one, it shows
 * only direct children of that department. Tapping a department asks the host
 * BSTaskSelectStaffActivity to add a fragment for it. Tapping a member returns that member as the
 * "memberInfo" extra with RESULT_OK and finishes the activity.
 */
package com.talvira.businesssecretary.main.task.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseMVPFragment;
import com.talvira.businesssecretary.databinding.FragmentBstaskSelectStaffByGroupBinding;
import com.talvira.businesssecretary.main.base.BSDepartmentAdapter;
import com.talvira.businesssecretary.main.my.model.BSGotoEvaluateUserListModel;
import com.talvira.businesssecretary.main.task.adapter.BSSelectStaffAdapter;
import com.talvira.businesssecretary.main.task.aitivity.BSTaskSelectStaffActivity;
import com.talvira.businesssecretary.management.BSPrivilegeType;
import com.talvira.businesssecretary.manger.BSUserManager;
import com.talvira.businesssecretary.model.BSDepartmentModel;
import com.talvira.businesssecretary.model.BSMemberModel;

import java.util.ArrayList;
import java.util.List;

/**
 * ClassName BSTaskSelectStaffByGroupFragment
 * Description 选择执行人页面
 */
public class BSTaskSelectStaffByGroupFragment extends BSBaseMVPFragment<FragmentBstaskSelectStaffByGroupBinding, BSTaskSelectStaffByGroupPresenter> implements BSTaskSelectStaffByGroupContact.View {

    private BSDepartmentAdapter departmentAdapter;
    private BSSelectStaffAdapter memberAdapter;
    /**
     * The department whose children are shown, read from the arguments in init; null selects the
     * top-level filter in loadMemberListSucceed.
     */
    private BSDepartmentModel departmentInfo;

    @Override
    protected BSTaskSelectStaffByGroupPresenter getPresenter() {
        return new BSTaskSelectStaffByGroupPresenter(this);
    }

    @Override
    protected int frgLayoutId() {
        return R.layout.fragment_bstask_select_staff_by_group;
    }

    @Override
    protected void init() {
        if (getArguments() != null) {
            departmentInfo = (BSDepartmentModel) getArguments().getSerializable("departmentInfo");
        }

        // Both adapters start with null data and get their lists later from loadMemberListSucceed;
        // the two lists use the same layout and divider setup.
        departmentAdapter = new BSDepartmentAdapter(null);
        mBinding.rlBsDepartment.setAdapter(departmentAdapter);
        mBinding.rlBsDepartment.setNestedScrollingEnabled(false);
        mBinding.rlBsDepartment.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rlBsDepartment.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.HORIZONTAL, 2,
                getResources().getColor(R.color.color_F5F5F5)));
        memberAdapter = new BSSelectStaffAdapter(null);
        mBinding.rlBsMember.setAdapter(memberAdapter);
        mBinding.rlBsMember.setNestedScrollingEnabled(false);
        mBinding.rlBsMember.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rlBsMember.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.HORIZONTAL, 2,
                getResources().getColor(R.color.color_F5F5F5)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request type depends on the user's identity: "1" by default, "0" for DEPARTMETADMIN
        // and "3" for COMPANYPIC.
        String type = "1";
        if (BSUserManager.checkUserIdentityByUserId() == BSPrivilegeType.DEPARTMETADMIN) {
            type = "0";
        } else if (BSUserManager.checkUserIdentityByUserId() == BSPrivilegeType.COMPANYPIC) {
            type = "3";
        }
        // Asks for page "1" with size "1000" and "0" as FilterEvaluUsers. Because this runs in
        // onResume, the list is fetched again on every resume, not only once.
        mPresenter.reloadMemberList(type, "0", "1", "1000");
    }

    public void loadDepartmentListSucceed(List<BSDepartmentModel> modelList) {
        departmentAdapter.setNewData(modelList);
        // The listener is set again on each call and captures this call's list, so a tapped
        // position always indexes the newest data; empty or null lists make taps do nothing.
        departmentAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (getActivity() != null && modelList != null && modelList.size() > 0) {
                ((BSTaskSelectStaffActivity) getActivity()).addFragment(modelList.get(position));
            }
        });
        departmentAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadMemberListSucceed(List<BSGotoEvaluateUserListModel> modelList) {
        // Marks the activity's currently selected member in the raw data by comparing its user id
        // with each entry id as strings, stopping at the first match.
        if (getActivity() != null) {
            BSMemberModel selectedMember =((BSTaskSelectStaffActivity) getActivity()).getSelectedMember();
            if (selectedMember != null) {
                for (BSGotoEvaluateUserListModel bean : modelList) {
                    if (selectedMember.getUserId().equals(bean.getId())) {
                        bean.setSelected(true);
                        break;
                    }
                }
            }
        }

        // A fresh deptRoles list is made for each member below, so this initial empty list is
        // never handed to a model.
        List<BSMemberModel> memberModels = new ArrayList<>();
        List<BSMemberModel.DeptRolesBean> deptRoles = new ArrayList<>();
        List<BSDepartmentModel> departmentModelList = new ArrayList<>();
        if (modelList.size() > 0) {
            for (int i = 0; i < modelList.size(); i++) {//level 99 为成员，其余为部门
                if (departmentInfo == null) {
                    if(modelList.get(i).getLevel() != 99){
                        BSDepartmentModel model = new BSDepartmentModel();
                        boolean lastDepartment = false;//父级是否也在列表中，只显示父级不在列表中的项
                        // Example: entries A (id "5", parent "1") and B (id "7", parent "5") with
                        // no entry whose id is "1": A is kept, and B is dropped because its parent
                        // "5" is in the list.
                        for (int j = 0; j < modelList.size(); j++) {
                            if (modelList.get(i).getParentId().equals(modelList.get(j).getId())) {
                                lastDepartment = true;
                            }
                        }
                        if(lastDepartment == false){
                            // Ids arrive as strings and are parsed with Integer.valueOf, so a
                            // non-numeric id or parent id throws NumberFormatException here.
                            departmentModelList.add(model.setName(modelList.get(i).getName())
                                    .setId(Integer.valueOf(modelList.get(i).getId()))
                                    .setLevel(modelList.get(i).getLevel())
                                    .setParentId(Integer.valueOf(modelList.get(i).getParentId()))
                                    .setSelect(modelList.get(i).isSelected())
                            );
                        }


                    }else {
                        // Members use the same top-level rule as departments: a member whose
                        // parent department is in the list is left for that department's own
                        // level.
                        BSMemberModel memberModel = new BSMemberModel();
                        BSMemberModel.DeptRolesBean deptRolesBean = new BSMemberModel.DeptRolesBean();
                        boolean lastDepartment = false;//父级是否也在列表中，只显示父级不在列表中的项
                        for (int j = 0; j < modelList.size(); j++) {
                            if (modelList.get(i).getParentId().equals(modelList.get(j).getId())) {
                                lastDepartment = true;
                            }
                        }
                        if(lastDepartment == false){
                            // Each member gets its own deptRoles list, holding its parent
                            // department.
                            deptRoles = new ArrayList<>();
                            deptRoles.add(deptRolesBean.setDeptId(Integer.valueOf(modelList.get(i).getParentId()))
                                    .setDeptName(modelList.get(i).getParentName()));
                            // The numeric level becomes a string by appending "", so a member's
                            // level is stored as "99".
                            memberModels.add(memberModel.setUserId(modelList.get(i).getId())
                                    .setLevel(modelList.get(i).getLevel() + "")
                                    .setHeadImg(modelList.get(i).getImg())
                                    .setUserName(modelList.get(i).getName())
                                    .setDeptRoles(deptRoles)
                            );
                        }

                    }
                } else {
                    // Only direct children match: the parent id string is compared with the
                    // department Id turned into a string, so Id 12 matches parentId "12" but not
                    // "012". The top-level ancestor check is not applied here.
                    if(modelList.get(i).getParentId().equals(departmentInfo.Id +"")){
                        if(modelList.get(i).getLevel() != 99){
                            BSDepartmentModel model = new BSDepartmentModel();
                            departmentModelList.add(model.setName(modelList.get(i).getName())
                                            .setId(Integer.valueOf(modelList.get(i).getId()))
                                            .setLevel(modelList.get(i).getLevel())
                                            .setParentId(Integer.valueOf(modelList.get(i).getParentId()))
                                            .setSelect(modelList.get(i).isSelected())
                            );
                        }else {
                            BSMemberModel memberModel = new BSMemberModel();
                            BSMemberModel.DeptRolesBean deptRolesBean = new BSMemberModel.DeptRolesBean();
                            deptRoles = new ArrayList<>();
                            deptRoles.add(deptRolesBean.setDeptId(Integer.valueOf(modelList.get(i).getParentId()))
                                    .setDeptName(modelList.get(i).getParentName()));
                            memberModels.add(memberModel.setUserId(modelList.get(i).getId())
                                    .setLevel(modelList.get(i).getLevel() + "")
                                    .setHeadImg(modelList.get(i).getImg())
                                    .setUserName(modelList.get(i).getName())
                                    .setDeptRoles(deptRoles)
                            );
                        }
                    }
                }
            }
        }

        // Hands the departments to loadDepartmentListSucceed, which also binds their click
        // listener.
        loadDepartmentListSucceed(departmentModelList);
        memberAdapter.setNewData(memberModels);
        // The tapped position indexes memberModels, the list given to the member adapter, not the
        // raw response list.
        memberAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (getActivity() != null && modelList != null && modelList.size() > 0) {
                getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("memberInfo", memberModels.get(position)));
                getActivity().finish();
            }
        });
        memberAdapter.notifyDataSetChanged();
    }

    /**
     * Failures are ignored, so both lists keep whatever they showed before.
     */
    @Override
    public void loadMemberListFailure(String message) {

    }

    /**
     * Returns null when this fragment shows the top level.
     */
    public BSDepartmentModel getDepartmentInfo() {
        return departmentInfo;
    }

    @Override
    public void showMessage(int message) {
    }

    @Override
    public void showMessage(String message) {
    }
}
