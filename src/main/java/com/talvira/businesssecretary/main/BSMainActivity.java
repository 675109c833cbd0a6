/*
 * Hosts four bottom tabs in a RadioGroup over one fragment container. initView requests runtime
 * permissions, builds the fragment list, picks the starting tab from the jupMsg extra and shows
 * it. Each later radio change sets position, restyles the status bar and swaps fragments by hiding
 * the current one and adding or showing the next. The organization fragment also acts as a
 * navigation stack: department clicks push numbered children into it, and back or left-click pops
 * that stack before the activity is left.
 */
package com.talvira.businesssecretary.main;

import android.Manifest;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.base.baselibrary.permission.Action;
import com.base.baselibrary.permission.AndPermission;
import com.gyf.barlibrary.ImmersionBar;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseNoTiltleActivity;
import com.talvira.businesssecretary.databinding.BsActivityMainBinding;
import com.talvira.businesssecretary.main.my.BSMyFragment;
import com.talvira.businesssecretary.main.os.BSMainOSFragment;
import com.talvira.businesssecretary.main.os.BSOSFragment;
import com.talvira.businesssecretary.main.task.fragment.BSTaskFragment;
import com.talvira.businesssecretary.message.typeList.ui.TypeListFragment;
import com.talvira.businesssecretary.model.BSDepartmentModel;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;

public class BSMainActivity extends BSBaseNoTiltleActivity<BsActivityMainBinding> implements BSOSFragment.OnOSFragmentCallBack {
    /**
     * Tags each pushed organization child. It only grows, so the tags are "1", "2", ... and are
     * not reused while this activity lives.
     */
    int flag = 0;


    private List<Fragment> mBaseFragment;
    private BSMainOSFragment mBSMainOSFragment;

    private Fragment fragmentNow;

    /**
     * The fragment now shown. It is null until the first switchFrament, which is why hide is
     * skipped when from is null.
     */
    private Fragment mContent;

    @Override
    protected int getLayoutId() {
        return R.layout.bs_activity_main;
    }


    @Override
    protected void initData() {

    }


    private BSMyFragment mineFragment;
    private TypeListFragment typeListFragment;

    private ArrayList<Fragment> mBSBaseFragments;

    private String HOME_FRAGMENT_MSG = "HOME_FRAGMENT_MSG";
    private String HOME_FRAGMENT_OS = "HOME_FRAGMENT_OS";
    private String HOME_FRAGMENT_TASK = "HOME_FRAGMENT_TASK";
    private String HOME_FRAGMENT_MY = "HOME_FRAGMENT_MY";

    /**
     * Index into mBaseFragment: 0 messages, 1 organization, 2 tasks, 3 my page.
     */
    private int position;
    private BSTaskFragment mBSTaskFragment;

    private final String[] BASIC_IM_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO
    };

    private void requestBasicPermission() {
        AndPermission.with(this)
                .runtime()
                .permission(BASIC_IM_PERMISSIONS)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(final List<String> permissions) {
                        // Runs when any of the requested permissions is denied and offers the app
                        // settings dialog. Granting does nothing further.
                        AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(BSMainActivity.this);
                        if (builder != null) {
                            builder.setTitle("权限温馨提示").setRationale("为了正常使用聊天功能，请开启拍照、读写权限").setNegativeButton("开启").setRequestCode(1).build().show();
                        }
                    }
                })
                .start();
    }
    @Override
    protected void initView() {

        requestBasicPermission();
        // A missing extra defaults to 1, so only an explicit 0 opens the task tab; any other value
        // opens the organization tab.
        int jupMsg = getIntent().getIntExtra("jupMsg", 1);

        // Must run before getFragment below, which indexes the list this fills.
        initFragment();

        getdefaultStuBar();

        // The radio listener is attached later in initListener, so check does not trigger it and
        // position is set by hand here.
        if (jupMsg == 0) {
            mDataBinding.rgMain.check(R.id.rb_bs_task);
            position = 2;
        } else {
            mDataBinding.rgMain.check(R.id.rb_bs_os);
            position = 1;
        }

        initListener();

        fragmentNow = getFragment();
        switchFrament(mContent, fragmentNow);

    }

    private void initListener() {
        mDataBinding.rgMain.setOnCheckedChangeListener(new MyOnCheckedChangeListener());
    }

    class MyOnCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == R.id.rb_bs_msg) {
                position = 0;
                getdefaultStuBar();
            } else if (checkedId == R.id.rb_bs_os) {
                position = 1;
                getdefaultStuBar();
            } else if (checkedId == R.id.rb_bs_task) {
                position = 2;
                // Only the task tab uses color_1B82D1 with light status bar text; the other tabs
                // use getdefaultStuBar.
                ImmersionBar.with(BSMainActivity.this)
                        .statusBarColor(R.color.color_1B82D1)
                        .statusBarDarkFont(false)
                        .fitsSystemWindows(true)
                        .init();
            } else if (checkedId == R.id.rb_bs_my) {
                position = 3;
                getdefaultStuBar();
            }
            fragmentNow = getFragment();
            switchFrament(mContent, fragmentNow);
        }
    }

    private void getdefaultStuBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }


    /**
     * Does nothing when the target is already shown. Otherwise the outgoing fragment is hidden
     * rather than removed, so each tab keeps its state. A fragment is added to fra_container the
     * first time it is shown and only shown after that.
     */
    private void switchFrament(Fragment from, Fragment to) {
        if (from != to) {
            mContent = to;
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            if (!to.isAdded()) {
                if (from != null) {
                    transaction.hide(from);
                }
                if (to != null) {
                    transaction.add(R.id.fra_container, to).commit();
                }
            } else {
                if (from != null) {
                    transaction.hide(from);
                }
                if (to != null) {
                    transaction.show(to).commit();
                }
            }
        }
    }

    private Fragment getFragment() {
        return mBaseFragment.get(position);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Appends in tab order, so list indices match the position values the radio listener sets.
     * Each fragment is created only when its field is null, but the four add calls run on every
     * call.
     */
    private void initFragment() {
        if (mBaseFragment == null)
            mBaseFragment = new ArrayList<>();

        if (typeListFragment == null) {
            typeListFragment = TypeListFragment.newInstance();
        }

        if (mBSMainOSFragment == null)
            mBSMainOSFragment = new BSMainOSFragment();


        if (mBSTaskFragment == null)
            mBSTaskFragment = BSTaskFragment.newInstance();

        if (mineFragment == null)
            mineFragment = BSMyFragment.newInstance();

        mBaseFragment.add(typeListFragment);
        mBaseFragment.add(mBSMainOSFragment);
        mBaseFragment.add(mBSTaskFragment);
        mBaseFragment.add(mineFragment);

    }

    @Override
    public void onError(String msg) {

    }

    /**
     * 显示fragment
     *
     * @param mBSDepartmentModel
     */
    @Override
    public void onOSFragment(BSDepartmentModel mBSDepartmentModel) {
        // Increments first, so the first department pushed is tagged "1".
        flag++;
        mBSMainOSFragment.addFragment(flag + "", mBSDepartmentModel);
    }

    @Override
    public void onLeftClick() {
        // A single back stack entry is the root organization view, so the activity closes instead
        // of popping.
        if (mBSMainOSFragment.getBackStackEntryCount() == 1) {
            finish();
        } else {
            mBSMainOSFragment.popBackStackImmediate();
        }
    }

    @Override
    public void onBackPressed() {
        // Follows the same rule as onLeftClick, and it applies whichever tab is showing, since
        // position is not checked.
        if (mBSMainOSFragment.getBackStackEntryCount() == 1) {
            super.onBackPressed();
        } else {
            mBSMainOSFragment.popBackStackImmediate();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
