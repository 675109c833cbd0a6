/*
 * Screen for one department: it reads the department from the extras, hands it to a
 * BSChildDepartmentFragment in its container, and offers department-settings and add-member
 * actions. When the fragment asks to close, it broadcasts the close action, so every screen built
 * on BSBaseManagerActivity finishes. On resume it also finishes itself when the shared
 * architecture manager records this department as deleted.
 */
package com.talvira.businesssecretary.management.department;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.databinding.ActivityBschildDepartmentBinding;
import com.talvira.businesssecretary.management.member.BSAddMemberActivity;
import com.talvira.businesssecretary.manger.BSArchitectureManger;
import com.talvira.businesssecretary.model.BSDepartmentModel;
import com.talvira.businesssecretary.utils.BSBundleUtils;

public class BSChildDepartmentActivity extends BSBaseManagerActivity<ActivityBschildDepartmentBinding> implements BSChildDepartmentFragment.ChildDepartmentFragmentCallBack {

    public static final String KEY = "BSChildDepartmentActivity";
    /**
     * Read from the extras under KEY and may be null; the add-member action checks for null, while
     * the settings action passes it on as is.
     */
    private BSDepartmentModel mBsDepartmentModel;
    private BSChildDepartmentFragment mBSChildDepartmentFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bschild_department;
    }


    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mBsDepartmentModel = (BSDepartmentModel) bundle.getSerializable(KEY);
        }
        // The fragment is created after the department is read, so it can receive the department
        // as an argument.
        addBSChildDepartmentFragment();
    }

    @SuppressLint("LongLogTag")
    private void addBSChildDepartmentFragment() {
        mBSChildDepartmentFragment = new BSChildDepartmentFragment();
        // Without a department the fragment is still added, but with no arguments, so it logs and
        // loads nothing.
        if (mBsDepartmentModel != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(BSChildDepartmentFragment.KEY, mBsDepartmentModel);
            mBSChildDepartmentFragment.setArguments(bundle);
        } else {
            Log.e(KEY, "mBSChildDepartmentFragment is null");
        }

        getSupportFragmentManager().beginTransaction().replace(R.id.ll_container, mBSChildDepartmentFragment).commit();
    }

    @Override
    protected void initView() {
        // Makes this activity the handler object, so the layout's click bindings can call
        // onClickDepartmentalSet and onClickAddMember.
        mDataBinding.setHandlers(this);
    }

    @Override
    protected void onResume() {
        // A department recorded as deleted in the shared manager is checked on each resume, so
        // coming back after that department was deleted closes this screen.
        BSDepartmentModel deleteBSDepartmentModel = BSArchitectureManger.getInstance().getDeleteBSDepartmentModel();
        if (deleteBSDepartmentModel != null) {
            // Only a match on Id closes the screen; the record is cleared first so it is used once
            // and does not close other screens that resume later.
            if (mBsDepartmentModel != null && deleteBSDepartmentModel.Id == mBsDepartmentModel.Id) {
                BSArchitectureManger.getInstance().setDeleteBSDepartmentModel(null);
                finish();
            }

        }

        super.onResume();
    }

    //部门设置
    public void onClickDepartmentalSet(View view) {
        Bundle bundle = new Bundle();
        // The department goes into the bundle even if it is null.
        bundle.putSerializable("BSDepartmentSetActivity", mBsDepartmentModel);
        startActivity(BSDepartmentSetActivity.class, bundle);
    }

    //添加成员
    @SuppressLint("LongLogTag")
    public void onClickAddMember(View view) {
        if (mBsDepartmentModel != null) {
            startActivity(BSAddMemberActivity.class, BSBundleUtils.getAddMemberBundle(mBsDepartmentModel));
        } else {
            Log.e(KEY, "mBSChildDepartmentFragment is null");
        }

    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onClose() {
        // Fires the shared close action; this activity receives it too and finishes.
        sendCloseBroadcast();
    }
}
