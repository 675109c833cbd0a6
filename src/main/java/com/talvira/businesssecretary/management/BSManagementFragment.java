/*
 * Management view of the current department, which it takes from the BSArchitectureManger
 * singleton; it shows that department's sub-departments and staff and opens editors for them.
 * initOS sets the exit label and caches the department id and title. Each onResume asks the
 * presenter for both lists, and the presenter callbacks fill the adapters. Tapping a member opens
 * the creator or member editor; tapping a department opens its own screen.
 */
package com.talvira.businesssecretary.management;

import android.os.Bundle;

import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.main.base.BSBaseOSFragment;
import com.talvira.businesssecretary.management.department.BSDepartmentActivity;
import com.talvira.businesssecretary.management.member.BSEditCreatorActivity;
import com.talvira.businesssecretary.management.member.BSEditMembeActivity;
import com.talvira.businesssecretary.manger.BSArchitectureManger;
import com.talvira.businesssecretary.model.BSDepartmentModel;
import com.talvira.businesssecretary.model.BSMemberModel;

import java.util.List;

public class BSManagementFragment extends BSBaseOSFragment {

    /**
     * Read once in initData; -1 is treated as the top level and sent as 0.
     */
    private int deptId;

    @Override
    protected void onRightClick() {
        // Exiting management closes the hosting activity.
        mFragmentActivity.finish();
    }

    @Override
    protected void initOS() {
        setRightText(getString(R.string.exit_management));
        initData();
    }

    private void initData() {
        deptId = BSArchitectureManger.getInstance().getDeptId();
        setTtilte(BSArchitectureManger.getInstance().getDepartName());
    }

    @Override
    public void onResume() {
        // A local copy keeps the field at -1; e.g. a field of -1 sends "0", and a field of 12
        // sends "12".
        int deptId;
        if (this.deptId == -1) {
            deptId = 0;
        } else {
            deptId = this.deptId;
        }
        // Both lists are reloaded on every resume, so returning from an editor refreshes them.
        mPresenter.findDepartmentList(String.valueOf(deptId), "");
        // Sends "1" and "1000" as the last two arguments, the same values the child department
        // fragment uses.
        mPresenter.findCompanyStaffList(String.valueOf(deptId), "", "1", "1000");
        super.onResume();
    }

    @Override
    protected int getBSMemberAdapterLayoutResId() {
        return R.layout.bs_item_edit_member;
    }

    @Override
    protected void onBSMemberModel(BSMemberModel bsMemberModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("BSEditMembeActivity", bsMemberModel);
        // Creator entries open a separate editor; both editors receive the member under the same
        // bundle key.
        if (bsMemberModel.isCreate()){
            startActivity(BSEditCreatorActivity.class, bundle);
        }else {
            startActivity(BSEditMembeActivity.class, bundle);
        }

    }

    @Override
    protected void onBSDepartmentModel(BSDepartmentModel bsDepartmentModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("BSDepartmentActivity", bsDepartmentModel);
        startActivity(BSDepartmentActivity.class, bundle);
    }

    @Override
    public void onResponseMemberModels(List<BSMemberModel> members) {
        // A null or empty list leaves the members and count already shown unchanged.
        if (members != null && members.size() > 0) {
            setBSMemberModels(members);
            setMemberCount(members.size());
        }
    }

    @Override
    public void onResponseDepartmentModels(List<BSDepartmentModel> departmentModels) {
        // Passed on with no null or empty check, unlike the member list.
        setBSDepartmentModels(departmentModels);
    }

    @Override
    public void onFailure(String message) {

    }

    @Override
    public void showMessage(int resId) {

    }

    @Override
    public void showMessage(String message) {

    }


}
