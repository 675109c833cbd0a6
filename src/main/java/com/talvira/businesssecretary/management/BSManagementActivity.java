/*
 * Screen that hosts BSManagementFragment in its container and offers two buttons: add a department
 * under the department passed in, or add a member to it. initData reads that department from the
 * intent extras under MEMBER_KEY. Both click handlers later read the stored field, so its value
 * decides what they open.
 */
package com.talvira.businesssecretary.management;

import android.os.Bundle;

import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.databinding.ActivityBsmanagementBinding;
import com.talvira.businesssecretary.management.department.BSAddDepartmentActivity;
import com.talvira.businesssecretary.management.department.BSBaseManagerActivity;
import com.talvira.businesssecretary.management.member.BSAddMemberActivity;
import com.talvira.businesssecretary.model.BSDepartmentModel;
import com.talvira.businesssecretary.utils.BSBundleUtils;

public class BSManagementActivity extends BSBaseManagerActivity<ActivityBsmanagementBinding> {
    public static final String TAG        = "BSManagementActivity";
    public static final String MEMBER_KEY = "member_key";
    private BSManagementFragment mBSManagementFragment;
    private BSDepartmentModel mBsDepartmentModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bsmanagement;
    }


    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Stays null when there are no extras or the key is absent; the two buttons then
            // behave differently, as below.
            mBsDepartmentModel = (BSDepartmentModel) bundle.getSerializable(MEMBER_KEY);
        }
    }

    @Override
    protected void initView() {
        mBSManagementFragment = new BSManagementFragment();
        // Uses replace rather than add, so the container holds only this fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.ll_container, mBSManagementFragment).commit();
        mDataBinding.bsAddDepartment.setOnClickListener(v -> {
            if (mBsDepartmentModel != null) {
                // Passes the current department's id and name as the parent, with 0 as the third
                // argument; a tap does nothing if no department was supplied.
                startActivity(BSAddDepartmentActivity.class, BSBundleUtils.getAddDepartmentBundle(mBsDepartmentModel.Id, mBsDepartmentModel.Name, 0));
            }
        });

        // This handler passes the department as is, even when it is null.
        mDataBinding.bsAddMember.setOnClickListener(
                v -> startActivity(BSAddMemberActivity.class, BSBundleUtils.getAddMemberBundle(mBsDepartmentModel))
        );
    }


    @Override
    public void onError(String message) {

    }
}
