/*
 * Abstract RxFragment that inflates a plain layout from getLayout, defers subclass setup until the
 * host activity has been created, and wraps runtime permissions and a progress dialog. onCreate
 * creates a PermissionWorker bound to this fragment, and onCreateView inflates and stores the
 * root. onActivityCreated then calls init with the saved state, so init can use findViewById and
 * the activity. Permission results are forwarded to the worker, the listener callbacks are empty
 * hooks, and onDestroy releases the worker.
 */
package com.talvira.businesssecretary.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvira.businesssecretary.permission.PermissionWorker;
import com.talvira.businesssecretary.widget.dialog.BSLoadProgressDialog;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.List;

public abstract class BaseCommonFragment extends RxFragment implements PermissionWorker.PermissionListener<Fragment> {

    private PermissionWorker permissionWorker;
    /**
     * Set in onCreateView; findViewById and getRootView depend on it.
     */
    protected View rootView;

    protected BSLoadProgressDialog progressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, so the permission helpers only work from here until onDestroy.
        permissionWorker = new PermissionWorker(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        rootView = inflater.inflate(getLayout(), container, false);
        return rootView;
    }

    public abstract int getLayout();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Subclass setup runs here rather than in onCreateView, so both the root view and the host
        // activity exist when init is called.
        init(savedInstanceState);
    }

    public abstract void init(Bundle savedInstanceState);

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionWorker.handlePermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != permissionWorker) {
            // The worker is released, but the field keeps its reference.
            permissionWorker.release();
        }
    }

    protected final <T extends View> T findViewById(int id) {
        // Dereferences rootView directly, so this only works after onCreateView has run.
        return rootView.findViewById(id);
    }

    protected View getRootView() {
        return rootView;
    }


    public boolean hasPermission(String... perms) {
        return permissionWorker.checkPermission(perms);
    }

    public void requestPermission(int requestCode,
                                  String rationale,
                                  String... perms) {
        permissionWorker.requestPermission(requestCode, rationale, perms);
    }

    public void openPermissionSetting(String title, String message, String settingText, int requestCode) {
        permissionWorker.openPermissionSetting(title, message, settingText, requestCode);
    }

    public <T> LifecycleTransformer<T> bindFragmentLife() {
        // Streams end when the view is destroyed rather than the whole fragment, which matches the
        // lifetime of rootView.
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    public void showDialog(String message) {
        hideDialog();
        // Uses getActivity(), so call this only while the fragment is attached.
        progressDialog = BSLoadProgressDialog.showDialog(getActivity(), message);
    }

    public void hideDialog() {
        if (progressDialog != null) {
            progressDialog.dismissAllowingStateLoss();
            // Clearing the reference lets showDialog and hideDialog treat the next call as having
            // no dialog.
            progressDialog = null;
        }
    }

    @Override
    public Fragment getLifeContext() {
        return this;
    }

    @Override
    public void permissionSuccess(int requestCode, List<String> perms) {

    }

    @Override
    public void permissionRefuse(int requestCode, List<String> list) {

    }

}
