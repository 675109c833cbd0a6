/*
 * Hosts one department screen. It reads a BSDepartmentModel from the launching intent, hands it to
 * a BSChildDepartmentFragment placed in ll_container, and routes the layout's clicks to screens
 * for adding a sub-department, editing the department and adding a member. The model read in
 * initData is the state every click handler uses; the add handlers do nothing or only log when it
 * is absent. The fragment reports back through onClose, which sends the base class close
 * broadcast.
 */
package com.talvira.businesssecretary.management.department;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.databinding.ActivityBsdepartmentBinding;
import com.talvira.businesssecretary.management.member.BSAddMemberActivity;
import com.talvira.businesssecretary.model.BSDepartmentModel;
import com.talvira.businesssecretary.utils.BSBundleUtils;

public class BSDepartmentActivity extends BSBaseManagerActivity<ActivityBsdepartmentBinding> implements BSChildDepartmentFragment.ChildDepartmentFragmentCallBack{
    public static final String KEY = "BSDepartmentActivity";
    private BSDepartmentModel mBsDepartmentModel;
    private BSChildDepartmentFragment mBSChildDepartmentFragment;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bsdepartment;
    }

    @Override
    protected void initData() {
        // The model travels under KEY, so callers must put it with BSDepartmentActivity.KEY;
        // without extras it stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            mBsDepartmentModel = (BSDepartmentModel) bundle.getSerializable(KEY);
        }
        addBSChildDepartmentFragment();
    }

    private void addBSChildDepartmentFragment() {
        // The fragment is created even without a model. In that case it gets no arguments at all;
        // otherwise the model is stored under the fragment's own key name.
        mBSChildDepartmentFragment = new BSChildDepartmentFragment();
        if (mBsDepartmentModel != null){
            Bundle bundle = new Bundle();
            bundle.putSerializable("BSChildDepartmentFragment",mBsDepartmentModel);
            mBSChildDepartmentFragment.setArguments(bundle);
        }else {
            Log.e(KEY, "mBSChildDepartmentFragment is null");
        }
        // replace swaps out any fragment already sitting in ll_container.
        getSupportFragmentManager().beginTransaction().replace(R.id.ll_container,mBSChildDepartmentFragment).commit();
    }

    public void onClickAddDepartmental(View view){
        if (null != mBsDepartmentModel){
            startActivity(BSAddDepartmentActivity.class, BSBundleUtils.getAddDepartmentBundle(mBsDepartmentModel.Id
                    , mBsDepartmentModel.Name, mBsDepartmentModel.Level));
        }
    };

    public void onClickDepartmentalSet(View view){
        Bundle bundle = new Bundle();
        // The model is passed even when null, and BSDepartmentSetActivity then only logs and
        // leaves its form unfilled.
        bundle.putSerializable(BSDepartmentSetActivity.KEY,mBsDepartmentModel);
        startActivity(BSDepartmentSetActivity.class,bundle);
    }

    public void onClickAddMember(View view){
        if (null != mBsDepartmentModel){
            startActivity(BSAddMemberActivity.class, BSBundleUtils.getAddMemberBundle(mBsDepartmentModel));
        }else {
            Log.e(KEY , "mBSChildDepartmentFragment is null");
        }
    }
    @Override
    protected void initView() {
        // Binding this as the handlers is what lets the layout call the onClick methods above.
        mDataBinding.setHandlers(this);
    }

    @Override
    public void onClose() {
        sendCloseBroadcast();
    }

    @Override
    public void onError(String message) {

    }
}
