/*
 * Abstract activity that adds status-bar styling, a progress dialog, toasts, activity launching
 * and runtime-permission handling on top of BSBaseActivity. onCreate applies
 * ActivityHook.hookOrientation before the superclass onCreate. init then sets the getLayoutId
 * layout, caches the application context, creates a PermissionWorker bound to this activity and
 * styles the status bar. It finishes by calling restoreStateLoading when saved state exists, or
 * normalStateLoading otherwise. System permission results are forwarded to the worker, the
 * permissionSuccess and permissionRefuse listener callbacks are empty hooks, and onDestroy
 * releases the status bar and the worker.
 */
package com.talvira.businesssecretary.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.base.baselibrary.Util.ActivityUtils;
import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.hook.ActivityHook;
import com.gyf.barlibrary.ImmersionBar;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.permission.PermissionWorker;
import com.talvira.businesssecretary.widget.dialog.BSLoadProgressDialog;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

/**
 * <pre>
 *     desc   :  用户没有权限处理弹窗
 * </pre>
 */
public abstract class BaseCommonActivity extends BSBaseActivity implements PermissionWorker.PermissionListener<Activity> {

    protected Context appContext;
    /**
     * Created in init and set to null in onDestroy; the permission helper methods dereference it,
     * so they only work between those two points.
     */
    private PermissionWorker permissionHelper;
    protected ImmersionBar immersionBar;

    protected BSLoadProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityHook.hookOrientation(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(getLayoutId());
        appContext = getApplicationContext();
        permissionHelper = new PermissionWorker(this);
        initStatusBar();
        //初始化状态加载中视图
        if (savedInstanceState != null)
            restoreStateLoading(savedInstanceState);
        else
            normalStateLoading();
    }

    @Override
    protected void onDestroy() {
        // The superclass teardown runs first, then the status bar and the permission worker are
        // released.
        super.onDestroy();
        releaseStatusBar();
        if (null != permissionHelper) {
            permissionHelper.release();
            // Nulling the field makes the null check above skip a second release.
            permissionHelper = null;
        }
    }


    public void showToast(String message) {
        // Uses appContext, which is assigned in init.
        ToastUtil.showShortToast(appContext, message);
    }

    public void showDialog(String message) {
        // Any dialog already showing is dismissed first, so at most one progress dialog is tracked
        // at a time.
        hideDialog();
        progressDialog = BSLoadProgressDialog.showDialog(this, message);
    }

    public void hideDialog() {
        if (progressDialog != null) {
            // Dismissal that allows state loss can be called after the activity has saved its
            // state.
            progressDialog.dismissAllowingStateLoss();
            progressDialog = null;
        }
    }

    public <T> LifecycleTransformer<T> bindActivityLife() {
        // A stream composed with this transformer is terminated when the activity reaches the
        // DESTROY lifecycle event.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }


    private void initStatusBar() {
        immersionBar = ImmersionBar.with(this);
        // Configures white bars with dark status-bar text and keyboard handling; nothing is
        // applied until init() ends the chain.
        immersionBar.barColor(R.color.white)
                .statusBarDarkFont(true, .2f)
                .keyboardEnable(true)
                .init();
    }

    private void releaseStatusBar() {
        if (immersionBar != null) {
            immersionBar.destroy();
        }
    }

    protected abstract int getLayoutId();

    protected abstract void restoreStateLoading(Bundle savedInstanceState);

    protected abstract void normalStateLoading();


    public void openActivity(Class<?> targetActivityClz) {
        // A null bundle opens the target activity without extras.
        openActivity(targetActivityClz, null);
    }

    public void openActivity(Class<?> targetActivityClz, Bundle bundle) {
        ActivityUtils.openActivity(this, targetActivityClz, bundle);
    }

    @Override
    public Activity getLifeContext() {
        return this;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The default handling runs first, then the results go to the worker.
        permissionHelper.handlePermissionsResult(requestCode, permissions, grantResults);
    }

    public boolean hasPermission(String... perms) {
        return permissionHelper.checkPermission(perms);
    }

    public void requestPermission(int requestCode,
                                  String rationale,
                                  String... perms) {
        permissionHelper.requestPermission(requestCode, rationale, perms);
    }

    public void openPermissionSet(String title, String message, String settingText, int requestCode) {
        permissionHelper.openPermissionSetting(title, message, settingText, requestCode);
    }


    @Override
    public void permissionSuccess(int requestCode, List<String> perms) {

    }

    @Override
    public void permissionRefuse(int requestCode, List<String> list) {

    }
}
