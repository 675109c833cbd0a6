/*
 * Lets the user pick company admins by drilling through a department tree. Each department level
 * is a BSBaseAdminFragment replaced into ll_root and pushed onto the back stack, and the fragments
 * call back when a member or a whole department is toggled. Every toggle goes through
 * setMemberModel. It keeps the selection unique by UserId, mirrors it into BSArchitectureManger,
 * and refreshes the horizontal strip and the confirm count. Confirm sends the joined IDs through
 * the presenter, and success closes the screen.
 */
package com.talvira.businesssecretary.my.setting.admin;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.base.baselibrary.Util.ToastUtil;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseNoTitleMVPActivity;
import com.talvira.businesssecretary.databinding.ActivityBsadminSelectActivtiyBinding;
import com.talvira.businesssecretary.management.department.BSHorizontalSelectAdapter;
import com.talvira.businesssecretary.manger.BSArchitectureManger;
import com.talvira.businesssecretary.manger.BSUserManager;
import com.talvira.businesssecretary.model.BSDepartmentModel;
import com.talvira.businesssecretary.model.BSMemberModel;
import com.talvira.businesssecretary.my.setting.admin.model.BSAdminModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理员选择
 */

public class BSAdminSelectActivtiy extends BSBaseNoTitleMVPActivity<ActivityBsadminSelectActivtiyBinding, BSAdminPresenter> implements BSBaseAdminFragment.OnOSFragmentCallBack,
        BSAdminContract.View{
    public static final String TAG = "BSAdminSelectActivtiy";
    private FragmentManager mFragmentManager;
    private BSBaseAdminFragment mBSBaseAdminFragment;
    /**
     * The current selection, unique by UserId. It is the single source for the strip, the confirm
     * label and the submitted ID string.
     */
    private List<BSMemberModel> mBSMemberModels = new ArrayList<>();
    /**
     * Department IDs whose select-all has already been applied; a repeated select-all for the same
     * ID is ignored.
     */
    private List<Integer> ids = new ArrayList<>();
    private List<BSDepartmentModel> bsDepartmentModel;
    private BSHorizontalSelectAdapter mBSHorizontalSelectAdapter;

    @Override
    protected BSAdminPresenter getPresenter() {
        return new BSAdminPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bsadmin_select_activtiy;
    }

    public void onClickConfirm(View view){
        // Joins IDs with no trailing comma: users 12 and 34 give "12,34". With nothing selected,
        // only a log line is written and no request is sent.
        StringBuffer stringBuffer = new StringBuffer();
        if(mBSMemberModels!=null&&mBSMemberModels.size()>0){
            int length = mBSMemberModels.size();
            for (int i = 0; i <length ; i++) {
                stringBuffer.append(mBSMemberModels.get(i).UserId);
                if(i<length-1){
                    stringBuffer.append(",");
                }
            }
            Log.e(TAG, "mBSMemberModels::" + stringBuffer.toString());
            mPresenter.companyAdminSet(stringBuffer.toString());
        }else{
            Log.e(TAG, "mBSMemberModels is null" );
        }
    }

    @Override
    protected void initView() {
        mDataBinding.setHandlers(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mDataBinding.recyclerViewDisplay.setLayoutManager(mLayoutManager);
        if(mBSHorizontalSelectAdapter==null){
            mBSHorizontalSelectAdapter = new BSHorizontalSelectAdapter(null);
        }
        mDataBinding.recyclerViewDisplay.setAdapter(mBSHorizontalSelectAdapter);
    }

    @Override
    protected void initData() {

        mFragmentManager = getSupportFragmentManager();
        BSBaseAdminFragment bsManagementFragment = new BSBaseAdminFragment();
        Bundle bundle = new Bundle();
        // The root level starts at the parent ID from BSUserManager, stored under the fragment's
        // simple class name. Adding it to the back stack makes the count 1 at the top level, which
        // is the value onLeftClick and onBackPressed test before finishing.
        bundle.putSerializable(BSBaseAdminFragment.class.getSimpleName(),BSUserManager.getParentId());
        bsManagementFragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.replace(R.id.ll_root,bsManagementFragment).commit();
    }

    public void addFragment(String id,BSDepartmentModel item) {

        BSBaseAdminFragment bsManagementFragment = new BSBaseAdminFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BSBaseAdminFragment.class.getSimpleName(), item.Id);
        bsManagementFragment.setArguments(bundle);



        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // A new level slides in from the right, and popping plays the reverse slide.
        transaction.setCustomAnimations(R.anim.bs_slide_right_in, R.anim.bs_slide_left_out, R.anim.bs_slide_left_in,
                R.anim.bs_slide_right_out);
        transaction.replace(R.id.ll_root, bsManagementFragment, id);
        transaction.addToBackStack(id);
        transaction.commit();


    }

    /**
     * Incremented on each drill-down, so every pushed fragment gets a distinct tag and back-stack
     * name: "1", "2", and so on.
     */
    private int flag;

    @Override
    public void onOSFragment(BSDepartmentModel item) {
        flag++;
        addFragment(flag+"" , item);
    }

    @Override
    public void onLeftClick() {
        // With only the root level on the stack, leaving finishes the activity instead of popping
        // into an empty container.
        if(mFragmentManager.getBackStackEntryCount()==1){
            finish();
        }else{
            mFragmentManager.popBackStackImmediate();
        }

    }

    @Override
    public void onBackPressed() {
        if(mFragmentManager.getBackStackEntryCount()==1){
            finish();
        }else{
            mFragmentManager.popBackStackImmediate();
        }
    }

    @Override
    public void onSelelctAll(List<BSMemberModel> mBSMemberModel,int id) {
        // Select-all is applied once per department ID. Each member then goes through
        // setMemberModel, which adds or removes it according to its own isAdmin flag.
        if(!ids.contains(id)){
            ids.add(id);
            for (BSMemberModel item: mBSMemberModel
                    ) {
                setMemberModel(item);
            }
        }
    }

    @Override
    public void onBSMemberModel(BSMemberModel mAdminMemberModel) {
        setMemberModel(mAdminMemberModel);

    }

    private void setMemberModel(BSMemberModel mAdminMemberModel){
        // isAdmin carries the checked state. When true, the member is added unless its UserId is
        // already present. When false, every entry with that UserId is removed, iterating
        // backwards so removals do not shift indexes not yet visited.
        if(mAdminMemberModel.isAdmin){
            boolean isAdd = false;
            for (BSMemberModel item: mBSMemberModels
                    ) {
                if(item.UserId.equals(mAdminMemberModel.UserId)){
                    isAdd = true;
                }
            }
            if(!isAdd){
                mBSMemberModels.add(mAdminMemberModel);
            }
        }else{
            int length = mBSMemberModels.size();
            for (int i = length-1; i >=0 ; i--) {
                if(mBSMemberModels.get(i).UserId.equals(mAdminMemberModel.UserId)){
                    mBSMemberModels.remove(mBSMemberModels.get(i));
                }
            }
        }
        // On every change the selection is converted to BSAdminModel and both lists are written to
        // BSArchitectureManger. BSAdminSetTwoActivtiy reads that admin list again in onResume when
        // this screen finishes.
        List<BSAdminModel> bsAdminModels = new ArrayList<>();
        if(mBSMemberModels.size()>0){
            for (int i = 0; i < mBSMemberModels.size(); i++) {
                bsAdminModels.add(new  BSAdminModel(mBSMemberModels.get(i).UserId,
                        mBSMemberModels.get(i).HeadImg,mBSMemberModels.get(i).UserName,mBSMemberModels.get(i).Position));
            }
        }
        BSArchitectureManger.getInstance().setAdminForMember(mBSMemberModels);
        BSArchitectureManger.getInstance().setBSAdmin(bsAdminModels);



        mBSHorizontalSelectAdapter.setNewData(mBSMemberModels);

        // The label shows the selection size, e.g. three picks give 确定(3).
        mDataBinding.confirm.setText("确定("+mBSMemberModels.size()+")");
        mBSHorizontalSelectAdapter.notifyDataSetChanged();
    }




    @Override
    public void showMessage(String v) {

    }

    @Override
    public void showMessage(int resId) {

    }


    @Override
    public void onSuccess(List<BSAdminModel> data) {

    }

    @Override
    public void onCompanyAdminSetSuccess(String userId) {
        // Success shows a toast and finishes, returning to the screen that opened the picker.
        ToastUtil.showShortToast(getApplicationContext(),getString(R.string.bs_set_success));
        finish();

    }

    @Override
    public void onCompanyAdminSetFailure(String message) {
        ToastUtil.showShortToast(getApplicationContext(),message);
    }


}
