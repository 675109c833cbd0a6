/*
 * Lets the user pick members from a department tree and submit them as the company's persons.
 * initData puts a root BSBasePersonFragment for the parent ID into ll_root, and each onOSFragment
 * callback stacks a child fragment for a subdepartment; the back key and left click pop that
 * stack. Selection callbacks from the fragments go through setMemberModel, which keeps
 * mBSMemberModels, mirrors it into BSArchitectureManger as members and as BSAdminModel entries,
 * and refreshes the horizontal strip and the confirm count. onClickConfirm sends the selected
 * UserIds to the presenter, whose success or failure callback shows a toast and finishes.
 */
package com.talvira.businesssecretary.my.setting.person;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.base.baselibrary.Util.ToastUtil;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseNoTitleMVPActivity;
import com.talvira.businesssecretary.databinding.ActivityBspersonSelectBinding;
import com.talvira.businesssecretary.management.department.BSHorizontalSelectAdapter;
import com.talvira.businesssecretary.manger.BSArchitectureManger;
import com.talvira.businesssecretary.manger.BSUserManager;
import com.talvira.businesssecretary.model.BSDepartmentModel;
import com.talvira.businesssecretary.model.BSMemberModel;
import com.talvira.businesssecretary.my.setting.admin.model.BSAdminModel;

import java.util.ArrayList;
import java.util.List;

public class BSPersonSelectActivtiy extends BSBaseNoTitleMVPActivity<ActivityBspersonSelectBinding, BSPersonPresenter> implements BSBasePersonFragment.OnOSFragmentCallBack, BSPersonContract.View {

    public static final String TAG = BSPersonSelectActivtiy.class.getSimpleName();

    private FragmentManager mFragmentManager;

    /**
     * Current selection; when adding, setMemberModel keeps at most one entry per UserId.
     */
    private List<BSMemberModel> mBSMemberModels = new ArrayList<>();

    /**
     * IDs of departments whose select-all has already been applied, checked in onSelelctAll.
     */
    private List<Integer> ids = new ArrayList<>();

    private BSHorizontalSelectAdapter mBSHorizontalSelectAdapter;

    private BSBasePersonFragment mBSBasePersonFragment;

    @Override
    protected BSPersonPresenter getPresenter() {
        return new BSPersonPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bsperson_select;
    }

    /**
     * Joins the selected UserIds with commas, e.g. users 5, 9 and 12 give "5,9,12"; the separator
     * is appended only when i is below size - 1, so there is no trailing comma. With nothing
     * selected only a log line is written and no request is sent.
     */
    public void onClickConfirm(View view) {
        StringBuffer stringBuffer = new StringBuffer();
        if (mBSMemberModels != null && mBSMemberModels.size() > 0){
            int size = mBSMemberModels.size();
            for (int i = 0 ; i < size ; i ++){
                stringBuffer.append(mBSMemberModels.get(i).UserId);
                if (i < (size - 1)){
                    stringBuffer.append(",");
                }
            }
            Log.e(TAG, "mBSMemberModels::" + stringBuffer.toString());
            mPresenter.companyPersonSet(stringBuffer.toString());
        }else {
            Log.e(TAG, "mBSMemberModels is null");
        }

    }

    @Override
    protected void initView() {
        mDataBinding.setHandlers(this);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mDataBinding.recyclerViewDisplay.setLayoutManager(mLinearLayoutManager);
        // Built only once with no data; setMemberModel fills it with the selection.
        if (mBSHorizontalSelectAdapter == null) {
            mBSHorizontalSelectAdapter = new BSHorizontalSelectAdapter(null);
        }
        mDataBinding.recyclerViewDisplay.setAdapter(mBSHorizontalSelectAdapter);

    }

    @Override
    protected void initData() {
        mFragmentManager = getSupportFragmentManager();
        mBSBasePersonFragment = new BSBasePersonFragment();
        Bundle bundle = new Bundle();
        // The root level lists the parent ID from BSUserManager, while child levels use the
        // department Id passed to addFragment.
        bundle.putSerializable("BSBasePersonFragment", BSUserManager.getParentId());
        mBSBasePersonFragment.setArguments(bundle);
        // The root is itself pushed on the back stack, so a count of 1 in onBackPressed or
        // onLeftClick means only the root level is showing.
        mFragmentManager.beginTransaction().addToBackStack(null).replace(R.id.ll_root, mBSBasePersonFragment).commit();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showMessage(int message) {

    }

    /**
     * Counter incremented per pushed level, giving each fragment a distinct tag and back-stack
     * name such as "1", "2", "3".
     */
    private int flag;

    /**
     * Replaces the visible level with a fragment for the department's Id, with slide animations
     * for both push and pop, and records it on the back stack under contentView.
     */
    public void addFragment(String contentView, BSDepartmentModel isAddFragment) {

        BSBasePersonFragment fragment = new BSBasePersonFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("BSBasePersonFragment", isAddFragment.Id);
        fragment.setArguments(bundle);

        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.bs_slide_right_in, R.anim.bs_slide_left_out, R.anim.bs_slide_left_in, R.anim.bs_slide_right_out);
        transaction.replace(R.id.ll_root, fragment, contentView);
        transaction.addToBackStack(contentView);
        transaction.commit();
    }


    @Override
    public void onOSFragment(BSDepartmentModel isAddFragment) {
        flag++;
        addFragment(flag + "", isAddFragment);
    }

    @Override
    public void onLeftClick() {
        // At the root level the screen closes instead of popping, which would otherwise leave
        // ll_root empty.
        if (mFragmentManager.getBackStackEntryCount() == 1){
            finish();
        }else {
            mFragmentManager.popBackStackImmediate();
        }
    }

    @Override
    public void onBackPressed() {
        if (mFragmentManager.getBackStackEntryCount() == 1){
            finish();
        }else {
            mFragmentManager.popBackStackImmediate();
        }
    }

    @Override
    public void onSuccess(List<BSAdminModel> models) {

    }

    @Override
    public void onCompanyPersonSetSuccess(String UserId) {
        ToastUtil.showShortToast(getApplicationContext(),getString(R.string.bs_set_success));
        finish();
    }

    @Override
    public void onCompanyPersonSetFailure(String code) {
        ToastUtil.showShortToast(getApplicationContext(),code);
        finish();
    }

    /**
     * A department's member list is applied through setMemberModel only the first time its id
     * arrives; later calls with the same id are ignored even if the members' isAdmin flags differ.
     */
    @Override
    public void onSelelctAll(List<BSMemberModel> models,int id) {
        if (!ids.contains(id)){
            ids.add(id);
            for (BSMemberModel bsMemberModel : models){
                setMemberModel(bsMemberModel);
            }
        }
    }

    @Override
    public void onBSMemberModel(BSMemberModel model) {
        setMemberModel(model);
    }

    /**
     * Applies one member's isAdmin flag to the selection: true adds it unless its UserId is
     * already present, false removes every entry with that UserId. The whole selection is then
     * republished.
     */
    private void setMemberModel(BSMemberModel model){
        if (model.isAdmin){
            boolean isHade = false;
            for (BSMemberModel bsMemberModel : mBSMemberModels){
                if (bsMemberModel.UserId.equals(model.UserId)){
                    isHade = true;
                }
            }
            if (!isHade){
                mBSMemberModels.add(model);
            }
        }else {
            // Walks backwards so that removing an entry does not shift the indexes still to be
            // visited.
            for (int mBSMemberModel1 = mBSMemberModels.size() - 1 ; mBSMemberModel1 >= 0 ; mBSMemberModel1 -- ){
                if (mBSMemberModels.get(mBSMemberModel1).UserId.equals(model.UserId)){
                    mBSMemberModels.remove(mBSMemberModels.get(mBSMemberModel1));
                }
            }
        }
        // Each change rewrites both manager lists from scratch: the members, and BSAdminModel
        // copies holding UserId, HeadImg, UserName and Position that the person-set screen reads
        // on resume.
        BSArchitectureManger.getInstance().setAdminForMember(mBSMemberModels);
        List<BSAdminModel> adminModels = new ArrayList<>();
        if (mBSMemberModels.size() > 0){
            for (int mBSMemberModel1 = 0 ; mBSMemberModel1 < mBSMemberModels.size() ; mBSMemberModel1 ++){
                adminModels.add(new BSAdminModel(mBSMemberModels.get(mBSMemberModel1).UserId,mBSMemberModels.get(mBSMemberModel1).HeadImg,mBSMemberModels.get(mBSMemberModel1).UserName,mBSMemberModels.get(mBSMemberModel1).Position));
            }
        }
        BSArchitectureManger.getInstance().setBSAdmin(adminModels);
        mBSHorizontalSelectAdapter.setNewData(mBSMemberModels);
        // The label carries the count, e.g. three selected members give "确定(3)".
        mDataBinding.confirm.setText("确定(" + adminModels.size() + ")");
        mBSHorizontalSelectAdapter.notifyDataSetChanged();
    }
}
