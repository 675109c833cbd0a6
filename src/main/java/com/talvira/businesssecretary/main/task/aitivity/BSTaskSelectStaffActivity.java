/*
 * Hosts a drill-down staff picker whose fragments share one container and one back stack. initView
 * replaces the container with the first list fragment and puts it on the back stack, so a depth of
 * one means the root is showing. addFragment pushes a department fragment for each step down. The
 * back arrow and the system back key both pop one level, or finish the activity at the root. The
 * member passed in as "memberInfo" is held and exposed through getSelectedMember.
 */
package com.talvira.businesssecretary.main.task.aitivity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseTitleActivity;
import com.talvira.businesssecretary.databinding.ActivityBstaskSelectStaffBinding;
import com.talvira.businesssecretary.main.task.fragment.BSTaskSelectStaffByGroupFragment;
import com.talvira.businesssecretary.main.task.fragment.BSTaskSelectStaffFragment;
import com.talvira.businesssecretary.model.BSDepartmentModel;
import com.talvira.businesssecretary.model.BSMemberModel;

public class BSTaskSelectStaffActivity extends BSBaseTitleActivity<ActivityBstaskSelectStaffBinding> {

    private FragmentManager mFragmentManager;
    private BSMemberModel selectedMember;
    @Override
    protected void setLeftIsTextOrImag() {
        setImagViewStub();
        setBaseTitle("选择接受人");
    }

    @Override
    protected void onLeftImgClick() {
        // At count 1 only the root list remains; popping it would leave the container empty, so
        // the activity finishes instead.
        if(mFragmentManager.getBackStackEntryCount() == 1){
            finish();
        }else{
            // Pops synchronously, so the previous level comes back at once with the pop
            // animations.
            mFragmentManager.popBackStackImmediate();
        }
    }

    @Override
    public void onBackPressed() {
        if(mFragmentManager.getBackStackEntryCount() == 1){
            finish();
        }else{
            mFragmentManager.popBackStackImmediate();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bstask_select_staff;
    }

    @Override
    protected void initView() {
        mFragmentManager = getSupportFragmentManager();
        mFragmentManager.beginTransaction().addToBackStack(null).replace(R.id.ll_container, new BSTaskSelectStaffFragment()).commitAllowingStateLoss();
    }

    @Override
    protected void initData() {
        selectedMember = (BSMemberModel) getIntent().getSerializableExtra("memberInfo");
    }

    /**
     * Incremented on every push and never lowered, so each pushed fragment gets a unique tag and
     * back stack name ("1", "2" and so on), even after pops.
     */
    int flag = 0;
    public void addFragment(BSDepartmentModel depart){
        flag += 1;
        BSTaskSelectStaffByGroupFragment fragment = new BSTaskSelectStaffByGroupFragment();
        Bundle bundle = new Bundle();
        // The group fragment receives the department under the key "departmentInfo".
        bundle.putSerializable("departmentInfo",depart);
        fragment.setArguments(bundle);

        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.bs_slide_right_in,// enter
                R.anim.bs_slide_left_out,// exit
                R.anim.bs_slide_left_in,//popEnter
                R.anim.bs_slide_right_out);//popExit
        fragmentTransaction.replace(R.id.ll_container, fragment,String.valueOf(flag));
        fragmentTransaction.addToBackStack(String.valueOf(flag));
        // Commits with state loss allowed, so a push made after state is saved is not restored
        // with the activity.
        fragmentTransaction.commitAllowingStateLoss();
    }
    public BSMemberModel getSelectedMember() {
        return selectedMember;
    }
}
