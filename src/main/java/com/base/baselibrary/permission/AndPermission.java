/*
 * with() captures a context, and runtime() starts a PermissionRequest that holds the permission
 * list and the two callbacks. start() checks the list with getDenied. When some permissions are
 * missing and the context is a FragmentActivity, a RequestFragment is handed the request and the
 * missing names. The fragment asks the system in onCreate; its result handler removes it and calls
 * onResult, which decides from a fresh check of every requested permission rather than from
 * grantResults.
 */
package com.base.baselibrary.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permissions in the AndPermission 2.x call style:
 * with(context).runtime().permission(...).onGranted(..).onDenied(..).start().
 * Permissions already held go straight to onGranted. Missing ones are asked for through a
 * headless fragment added to the FragmentActivity; after the answer, onGranted gets all the
 * permissions when every one is held, else onDenied gets the ones still missing. A context that
 * is not a FragmentActivity cannot ask, so missing permissions go to onDenied.
 */
public class AndPermission {

    private final Context context;

    private AndPermission(Context context) {
        this.context = context;
    }

    public static AndPermission with(Context context) {
        return new AndPermission(context);
    }

    public PermissionRequest runtime() {
        return new PermissionRequest(context);
    }

    public static class PermissionRequest {

        private final Context context;
        /**
         * Empty by default, so start() without permission() finds nothing missing and hands
         * onGranted an empty list.
         */
        private String[] permissions = new String[0];
        private Action<List<String>> granted;
        private Action<List<String>> denied;

        PermissionRequest(Context context) {
            this.context = context;
        }

        public PermissionRequest permission(String... permissions) {
            // Replaces rather than appends: only the last call's permissions are checked.
            this.permissions = permissions;
            return this;
        }

        public PermissionRequest onGranted(Action<List<String>> granted) {
            this.granted = granted;
            return this;
        }

        public PermissionRequest onDenied(Action<List<String>> denied) {
            this.denied = denied;
            return this;
        }

        public void start() {
            List<String> missing = getDenied(context, permissions);
            if (missing.isEmpty()) {
                // Hands over the whole requested array, not only the checked ones; Arrays.asList
                // gives a fixed-size list backed by that array.
                if (granted != null) granted.onAction(Arrays.asList(permissions));
                return;
            }
            // Only a FragmentActivity has the support fragment manager that can host the asking
            // fragment.
            if (!(context instanceof FragmentActivity)) {
                if (denied != null) denied.onAction(missing);
                return;
            }
            // The request and the list are plain fields, not fragment arguments, so a fragment the
            // system recreates has request null and removes itself in onCreate.
            RequestFragment fragment = new RequestFragment();
            fragment.request = this;
            fragment.toRequest = missing.toArray(new String[0]);
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                    .add(fragment, RequestFragment.TAG).commitAllowingStateLoss();
        }

        void onResult() {
            // Rechecks every requested permission, so one granted meanwhile counts; the names and
            // grantResults the system passed are not consulted.
            List<String> missing = getDenied(context, permissions);
            if (missing.isEmpty()) {
                if (granted != null) granted.onAction(Arrays.asList(permissions));
            } else {
                if (denied != null) denied.onAction(missing);
            }
        }
    }

    /**
     * Keeps the input order and lists each permission not reported as PERMISSION_GRANTED,
     * duplicates included.
     */
    private static List<String> getDenied(Context context, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    /**
     * Asks for the permissions once attached, reports the answer and removes itself.
     */
    public static class RequestFragment extends Fragment {

        static final String TAG = "AndPermission.RequestFragment";
        /**
         * onRequestPermissionsResult compares against this code and ignores results delivered for
         * any other code.
         */
        private static final int REQUEST_CODE = 0x51;

        PermissionRequest request;
        String[] toRequest;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (request == null) {
                // Recreated by the system without a pending request.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // Asks only for the missing names computed in start(), not the full list.
            requestPermissions(toRequest, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) return;
            if (getFragmentManager() != null) {
                // The fragment is removed before the result is reported; the null check skips
                // removal once it is no longer attached to a manager.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (request != null) {
                request.onResult();
                // Cleared after reporting, so a second result for the same code does nothing.
                request = null;
            }
        }
    }
}
