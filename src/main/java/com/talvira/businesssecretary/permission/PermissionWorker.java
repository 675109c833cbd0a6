/*
 * Wraps EasyPermissions so a screen can check, request and react to runtime permissions through a
 * PermissionListener, whose getLifeContext supplies either an Activity or a support Fragment. The
 * listener is held only through a soft reference. Every method first resolves it, and becomes a
 * no-op (or reports false) once it is gone. The host must forward its own
 * onRequestPermissionsResult into handlePermissionsResult. EasyPermissions then calls back
 * onPermissionsGranted or onPermissionsDenied, which relay to the listener's permissionSuccess or
 * permissionRefuse with the same request code. Calling release drops the listener for good.
 */
package com.talvira.businesssecretary.permission;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import java.lang.ref.SoftReference;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class PermissionWorker implements EasyPermissions.PermissionCallbacks {

    /**
     * Can be cleared by the garbage collector under memory pressure, or set to null by release;
     * getListener tolerates both.
     */
    protected SoftReference<PermissionListener> softReference;


    public PermissionWorker(PermissionListener listener) {
        // 使用软引用，避免泄漏
        softReference = new SoftReference<PermissionListener>(listener);
    }

    /**
     * 判断权限是否已经申请
     *
     * @param needPermissions 权限列表
     * @return true 表示该权限已经申请 ，else 没有申请
     */
    public boolean checkPermission(String... needPermissions) {
        // A missing listener, or a life context that is neither an Activity nor a Fragment (or a
        // Fragment with no Activity), counts as not granted rather than throwing.
        if (getListener() == null || getContext() == null) {
            return false;
        }
        // Checks against the Activity resolved by getContext, which for a Fragment is its host
        // Activity.
        return EasyPermissions.hasPermissions(getContext(), needPermissions);
    }

    /**
     * 处理权限返回结果
     *
     * @param requestCode  请求码
     * @param permissions  请求的权限
     * @param grantResults 请求的结果
     */
    public void handlePermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // EasyPermissions splits the results into granted and denied lists and calls back into
        // this object's onPermissionsGranted and onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 请求权限
     *
     * @param requestCode  请求码
     * @param rationale    权限请求解释内容
     * @param needPermissions 请求的权限列表
     */
    public void requestPermission(int requestCode, String rationale, String... needPermissions) {
        // When everything is already granted, no request is made and permissionSuccess is not
        // called, so the caller must handle that case after a true checkPermission.
        if (checkPermission(needPermissions)) {
            return;
        }
        PermissionListener listener = getListener();
        if (listener == null || listener.getLifeContext() == null) {
            return;
        }

        // The overload matches the component type so that the system result is delivered to that
        // Activity's or Fragment's own onRequestPermissionsResult; any other type sends no
        // request.
        if (listener.getLifeContext() instanceof Activity) {
            EasyPermissions.requestPermissions((Activity) listener.getLifeContext(), rationale, requestCode, needPermissions);
        } else if (listener.getLifeContext() instanceof Fragment) {
            EasyPermissions.requestPermissions((Fragment) listener.getLifeContext(), rationale, requestCode, needPermissions);
        }
    }

    /**
     * 打开权限设置界面
     *
     * @param title                返回跳转到当前应用的设置界面时的title
     * @param rationale            权限请求解释内容
     * @param negativeButtonText   对话框取消的按钮的文字
     * @param requestCode          请求码
     */
    public void openPermissionSetting(String title, String rationale, String negativeButtonText, int requestCode) {
        PermissionListener listener = getListener();
        if (listener == null || listener.getLifeContext() == null) {
            return;
        }

        // Stays null when the life context is neither an Activity nor a Fragment, in which case no
        // dialog is shown.
        AppSettingsDialog.Builder builder = null;

        if (listener.getLifeContext() instanceof Activity) {
            builder = new AppSettingsDialog.Builder((Activity) listener.getLifeContext());
        } else if (listener.getLifeContext() instanceof Fragment) {
            builder = new AppSettingsDialog.Builder((Fragment) listener.getLifeContext());
        }

        if (builder != null) {
            // The request code lets the host recognise the result when the user comes back from
            // the settings screen.
            builder.setTitle(title)
                    .setRationale(rationale)
                    .setNegativeButton(negativeButtonText)
                    .setRequestCode(requestCode)
                    .build()
                    .show();
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // The listener is fetched again for each use, so a reference cleared in the meantime
        // simply skips the callback.
        if (getListener() != null) {
            getListener().permissionSuccess(requestCode, perms);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (getListener() != null) {
            getListener().permissionRefuse(requestCode, perms);
        }
    }

    /**
     * Left empty; results enter through handlePermissionsResult, so nothing is dispatched from
     * here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    }

    /**
     * 获取监听
     */
    protected PermissionListener getListener() {
        return softReference == null ? null : softReference.get();
    }

    /**
     * For a Fragment this returns the host Activity, which is null while the Fragment is detached.
     */
    protected Context getContext() {
        PermissionListener listener = getListener();
        if (listener != null) {
            if (listener.getLifeContext() instanceof Activity) {
                return (Activity) listener.getLifeContext();
            } else if (listener.getLifeContext() instanceof Fragment) {
                return ((Fragment) listener.getLifeContext()).getActivity();
            }
        }
        return null;
    }

    /**
     * 当申请对应权限后 该处理会被调用
     */
    public interface PermissionListener<T> {
        /**
         * 权限申请成功回调方法
         *
         * @param requestCode  请求码
         * @param permissions  权限
         */
        void permissionSuccess(int requestCode, List<String> permissions);

        /**
         * 权限申请失败回调方法
         *
         * @param requestCode  请求码
         * @param permissions  权限
         */
        void permissionRefuse(int requestCode, List<String> permissions);

        /**
         * 获取上下文
         */
        T getLifeContext();
    }


    /**
     * The null check makes repeated calls harmless. Afterwards, every request, check and callback
     * does nothing.
     */
    public void release() {
        if (softReference != null) {
            softReference.clear();
            softReference = null;
        }
    }
}
