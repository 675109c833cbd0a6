/*
 * Form for creating a sub-department under the department passed in the intent extras. initData
 * shows the parent's name in a row whose image is hidden. The Complete button on the right checks
 * the entered name and asks BSDepartmentPresenter to add the department, using the parent's level
 * plus one and the parent's id. The presenter answers through onAddDepartSuccess, which closes the
 * screen, or through onFailure, which shows a toast; the other contract callbacks do nothing.
 */
package com.talvira.businesssecretary.management.department;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.base.baselibrary.Util.ToastUtil;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseMVPActivity;
import com.talvira.businesssecretary.databinding.ActivityBsaddDepartmentBinding;
import com.talvira.businesssecretary.model.BSDepartmentModel;

public class BSAddDepartmentActivity extends BSBaseMVPActivity<ActivityBsaddDepartmentBinding, BSDepartmentPresenter> implements BSDepartmentConteact.View {

    public static final String KEY = "BSAddDepartmentActivity";
    public static final int RESULTCODE = 152;

    @Override
    protected BSDepartmentPresenter getPresenter() {
        // Supplies the presenter that onAddDepartment later calls through mPresenter.
        return new BSDepartmentPresenter(this);
    }

    private BSDepartmentModel mDepartmentModel;

    @Override
    protected void setLeftIsTextOrImag() {
        // Puts the Complete label on the right; taps on it reach onRightClick.
        setTextViewStub();
        setRightText(getString(R.string.bs_complete));
        setBaseTitle(getString(R.string.add_department));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bsadd_department;
    }


    @Override
    protected void initView() {
        mDataBinding.addDepartment.setEditextHint(getString(R.string.bs_must_fill));
        mDataBinding.addDepartment.setTitle(getString(R.string.bs_department_name));
        mDataBinding.superDepartment.setTitle(getString(R.string.bs_super_department_name));
        // The parent is fixed by the extras and has no picker here, so its row shows no image.
        mDataBinding.superDepartment.setImageViewVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            mDepartmentModel = (BSDepartmentModel) bundle.getSerializable(KEY);
        }
        // A missing parent only logs an error; the form still opens, but submitting will only log
        // again.
        if (mDepartmentModel != null) {
            String superName = mDepartmentModel.Name;
            if (!TextUtils.isEmpty(superName)) {
                // An empty parent name leaves the row at its default text.
                mDataBinding.superDepartment.setTextView(superName, getResources().getColor(R.color.color_2E2E2E));
            }
        } else {
            Log.e(KEY, "mDepartmentModel is null");
        }

    }

    @Override
    protected void onRightClick() {
        onAddDepartment();
    }

    private void onAddDepartment() {
        String deptName = mDataBinding.addDepartment.getText();
        // Null or empty input stops here with a toast, and no request is sent.
        if (TextUtils.isEmpty(deptName)) {
            ToastUtil.showShortToast(getApplicationContext(), getString(R.string.empty_department));
            return;
        }

        if (mDepartmentModel != null) {
            // The new department sits one level below its parent; e.g. a parent at level 1 with id
            // 7 yields level "2" and parent id "7".
            int level = mDepartmentModel.Level + 1;
            int perDeptId = mDepartmentModel.Id;
            mPresenter.onAddDepartment(deptName, String.valueOf(level), String.valueOf(perDeptId), "");
        } else {
            Log.e(KEY, "mDepartmentModel is null");
        }
    }

    @Override
    public void onAddDepartSuccess() {
        ToastUtil.showShortToast(getApplicationContext(), "添加成功");
        // Finishing returns to the calling screen; BSManagementFragment and
        // BSChildDepartmentFragment both reload their lists in onResume.
        this.finish();
    }

    @Override
    public void onFailure(String message) {
        ToastUtil.showShortToast(getApplicationContext(), "添加失败");
    }

    @Override
    public void onExistMember() {

    }

    @Override
    public void onNoExistMember() {

    }

    @Override
    public void onSetDeptManagerFailure() {

    }

    @Override
    public void onSetDeptManagerSuccess() {

    }

    @Override
    public void showMessage(int resId) {

    }

    @Override
    public void showMessage(String message) {

    }

}
