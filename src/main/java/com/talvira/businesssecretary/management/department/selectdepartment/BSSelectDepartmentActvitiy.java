/*
 * Hosts a drill-down department picker. Each tree level is a BSSelectDepartmentFragment pushed
 * onto the fragment back stack, and a horizontal strip lists the departments chosen so far. flag
 * counts the levels pushed and doubles as each fragment's tag, while BSUserManager holds the
 * breadcrumb of level names shown by the resumed fragment. Fragments report ticks through
 * onBSDepartmentModel and drill-downs through onNextDepartmentModel, and closing a chip in the
 * strip unticks that department in the fragments. Confirm returns the strip's list with
 * RESULTCODE.
 */
package com.talvira.businesssecretary.management.department.selectdepartment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseTitleActivity;
import com.talvira.businesssecretary.databinding.ActivityBsselectDepartmentBinding;
import com.talvira.businesssecretary.manger.BSUserManager;
import com.talvira.businesssecretary.model.BSDepartmentModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BSSelectDepartmentActvitiy extends BSBaseTitleActivity<ActivityBsselectDepartmentBinding> implements BSSelectDepartmentFragment.OnBSSelectDepartmentFragmentCallBack {

    private FragmentManager mFragmentManager;
    /**
     * Number of levels pushed; level n has the tag String.valueOf(n), starting with 1 for the
     * company root.
     */
    private int flag;
    /**
     * Departments passed in under the TAG extra; all are marked selected and they seed the strip.
     */
    private List<BSDepartmentModel> selectModel;
    private BSSelectDepartmentHorizontalAdapter mAdapter;
    /**
     * Extra key under which onClickConfirm returns the chosen departments.
     */
    public static final String kEY = "BSSelectDepart";
    /**
     * Result code given to setResult on confirm.
     */
    public static final int RESULTCODE = 2132;
    public static final String TAG = "BSSelectDepartmentActvitiy";

    @Override
    protected void setLeftIsTextOrImag() {
        setImagViewStub();
        setBaseTitle(getString(R.string.bs_select_department));
        setRightText(getString(R.string.bs_cancel));
    }

    @Override
    protected void onRightClick() {
        finish();
    }

    @Override
    @SuppressLint("LongLogTag")
    protected void onLeftImgClick() {
        // With only the root level on the stack, back leaves the screen; otherwise it goes up one
        // level.
        if (mFragmentManager.getBackStackEntryCount() == 1) {
            finish();
        } else {
            update();
        }
    }

    /**
     * Pops one level, takes that level's name off the BSUserManager breadcrumb, then refreshes the
     * breadcrumb on the fragment that is now resumed.
     */
    @SuppressLint("LongLogTag")
    private void update() {
        //取出backStack中 fragment的名称
        mFragmentManager.popBackStackImmediate();
        // Post-decrement: the tag is the popped level's number, and flag then drops so that the
        // next push reuses that number. Example: with levels 1 to 3 pushed, flag 3 gives tag 3 and
        // leaves flag at 2.
        String fragmentBackStackByName = String.valueOf(flag--);
        /*
         * 当切换到下一个fragment 时，会创建相应的fragment, 注意此处用的tag 是String.valueOf(flag),
         * 所以恢复时切到上一个时，需要拿到，下一个fragment的 并拿到当前显示的BSDepartmentModel
         * 获取当前显示的fragment
         */
        Fragment fragmentByTag = mFragmentManager.findFragmentByTag(fragmentBackStackByName);
        if (fragmentByTag instanceof BSSelectDepartmentFragment) {
            BSSelectDepartmentFragment bsBSSelectDepartmentFragment = (BSSelectDepartmentFragment) fragmentByTag;
            if (bsBSSelectDepartmentFragment == null) {
                Log.e(TAG, "fragmentByTag is null");
                return;
            }
            BSDepartmentModel departmentModel = bsBSSelectDepartmentFragment.getBSDepartmentModel();
            if (departmentModel != null) {
                BSUserManager.removeNav(departmentModel.Name);
            }
        }

        /*
            状态恢复显示当前fragment
         */

        List<Fragment> fragments = mFragmentManager.getFragments();
        // Only the resumed fragment is given the updated breadcrumb text.
        for (Fragment fragment : fragments) {
            if (!(fragment instanceof BSSelectDepartmentFragment)) continue;
            BSSelectDepartmentFragment bsBSSelectDepartmentFragment = (BSSelectDepartmentFragment) fragment;
            if (bsBSSelectDepartmentFragment.isResumed()) {
                //设置导航视图
                bsBSSelectDepartmentFragment.setNav(BSUserManager.getNav().toString());
            }
        }

    }

    /**
     * Returns the strip's list as the adapter holds it now, under the key kEY.
     */
    public void onClickConfirm(View view) {
        List<BSDepartmentModel> data = mAdapter.getData();
        Bundle bundle = new Bundle();
        bundle.putSerializable(kEY, (Serializable) data);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULTCODE, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Same rule as the title bar back icon.
        if (mFragmentManager.getBackStackEntryCount() == 1) {
            finish();
        } else {
            update();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bsselect_department;
    }

    @Override
    protected void initView() {
        mDataBinding.setHandlrs(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            selectModel = (List<BSDepartmentModel>) extras.getSerializable(TAG);
        }
        // Each passed department is marked selected before it is shown in the strip.
        if (selectModel != null) {
            for (BSDepartmentModel bsDepartmentModel : selectModel) {
                bsDepartmentModel.isSelect = true;
            }
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mDataBinding.recyclerViewDisplay.setLayoutManager(linearLayoutManager);
        if (mAdapter == null) {
            mAdapter = new BSSelectDepartmentHorizontalAdapter(null);
        }
        mDataBinding.recyclerViewDisplay.setAdapter(mAdapter);
        mAdapter.setNewData(selectModel);
        // Closing a chip unticks that department, then syncs every level fragment. The company
        // root, recognised by Level 0 or by the company id from BSUserManager, is unticked through
        // showView; any other department is unticked through modifyBSDepartmentModel, which
        // matches by Id. The chip is removed afterwards.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            List<BSDepartmentModel> data = mAdapter.getData();
            if (data != null && data.size() > 0) {
                if (view.getId() == R.id.ll_close) {
                    BSDepartmentModel bsDepartmentModel = data.get(position);
                    bsDepartmentModel.isSelect = false;
                    if (mFragmentManager != null) {
                        List<Fragment> fragments = mFragmentManager.getFragments();
                        for (Fragment fragment : fragments) {
                            if (fragment instanceof BSSelectDepartmentFragment) {
                                BSSelectDepartmentFragment fragment1 = (BSSelectDepartmentFragment) fragment;
                                if (bsDepartmentModel.Level == 0 || bsDepartmentModel.Id == BSUserManager.getParentId2()) {
                                    fragment1.showView(bsDepartmentModel.Name, false);
                                } else {
                                    // 切换部门  更新fragment
                                    fragment1.modifyBSDepartmentModel(bsDepartmentModel);
                                }
                            }
                        }
                        mAdapter.remove(position);
                    }
                }
            }
        });

    }


    /**
     * 开启fragment
     *
     * @param tag     当前fragment
     * @param bsModel 需要查看的部门
     */
    public void addFragment(String tag, BSDepartmentModel bsModel) {
        //添加导航栏的名字
        BSUserManager.putNav(bsModel.Name);
        // The breadcrumb name is pushed before the fragment is built, and the department reaches
        // the fragment as a serialized argument. Replacing inside ll_root with addToBackStack(tag)
        // lets a back press undo the step; the last two animations play when the level is popped.
        BSSelectDepartmentFragment bsBSSelectDepartmentFragment = new BSSelectDepartmentFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("BSSelectDepartmentFragment", bsModel);
        bsBSSelectDepartmentFragment.setArguments(bundle);
        FragmentTransaction beginTransaction = mFragmentManager.beginTransaction();
        beginTransaction.setCustomAnimations(R.anim.bs_slide_right_in, R.anim.bs_slide_left_out// 这两行代表 推入 和 推出 的动画效果
                , R.anim.bs_slide_left_in, R.anim.bs_slide_right_out
        );
        beginTransaction.replace(R.id.ll_root, bsBSSelectDepartmentFragment, tag);
        beginTransaction.addToBackStack(tag);
        beginTransaction.commit();
    }


    /**
     * Returns null before the strip adapter exists.
     */
    public List<BSDepartmentModel> getData() {
        if (mAdapter == null) {
            return null;
        }
        return mAdapter.getData();
    }

    @SuppressLint("LongLogTag")
    @Override
    protected void initData() {
        // Builds the root level: a department whose Id is the company id and whose Level is 0,
        // which the chip handler uses to recognise the company row. It is pushed with tag 1 and
        // starts the breadcrumb.
        mFragmentManager = getSupportFragmentManager();
        BSSelectDepartmentFragment bsBSSelectDepartmentFragment = new BSSelectDepartmentFragment();
        BSDepartmentModel mBSDepartmentModel = new BSDepartmentModel();
        mBSDepartmentModel.Id = BSUserManager.getParentId2();
        mBSDepartmentModel.Name = BSUserManager.getCompanyName();
        mBSDepartmentModel.Level = 0;
        BSUserManager.putNav(BSUserManager.getCompanyName());
        Bundle bundle = new Bundle();
        bundle.putSerializable("BSSelectDepartmentFragment", mBSDepartmentModel);
        bsBSSelectDepartmentFragment.setArguments(bundle);
        flag++;
        String tag = String.valueOf(flag);
        // Putting the root on the back stack makes the count 1 while only the root shows, which
        // the back handlers rely on to finish the screen.
        FragmentTransaction addToBackStack = mFragmentManager.beginTransaction().addToBackStack(null);
        addToBackStack.replace(R.id.ll_root, bsBSSelectDepartmentFragment, tag).commit();
    }


    /**
     * 下一级
     *
     * @param mBSDepartmentModel
     */
    @Override
    public void onNextDepartmentModel(BSDepartmentModel mBSDepartmentModel) {
        // flag is incremented before the tag is built, so the new level gets the next number.
        flag++;
        String tag = String.valueOf(flag);
        addFragment(tag, mBSDepartmentModel);
    }

    public BSSelectDepartmentHorizontalAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * 选中部门
     *
     * @param bsDepartmentModel
     */
    @Override
    public void onBSDepartmentModel(BSDepartmentModel bsDepartmentModel) {
        // Keeps the strip at one entry per department Id: a tick adds the model only when no entry
        // has its Id, and an untick removes every entry with that Id. The loops run from the end
        // so that removing index i does not shift entries still to be checked. Example: a strip of
        // [3, 7] and an untick of 7 leaves [3].
        if (mAdapter == null) {
            return;
        }
        List<BSDepartmentModel> data = mAdapter.getData();
        if (data == null) {
            data = new ArrayList<>();
        }
        if (bsDepartmentModel.isSelect) {
            boolean isContain = false;
            // 切换部门  数据未删除
            for (int i = data.size() - 1; i >= 0; i--) {
                BSDepartmentModel departmentModel = data.get(i);
                if (departmentModel.Id == bsDepartmentModel.Id) {
                    isContain = true;
                }
            }
            if (!isContain) {
                data.add(bsDepartmentModel);
            }
        } else {
            // 切换部门  数据未删除
            for (int i = data.size() - 1; i >= 0; i--) {
                BSDepartmentModel departmentModel = data.get(i);
                if (departmentModel.Id == bsDepartmentModel.Id) {
                    data.remove(i);
                }
            }

        }
        mAdapter.setNewData(data);
        mAdapter.notifyDataSetChanged();


    }

    @Override
    protected void onDestroy() {
        // The nav trail lives in BSUserManager and is cleared when this screen closes.
        BSUserManager.clearNav();
        super.onDestroy();
    }
}
