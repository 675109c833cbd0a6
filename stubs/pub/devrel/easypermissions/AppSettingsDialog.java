package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;

/**
 * Stand-in for EasyPermissions' settings dialog on the support library
 * (pub.devrel.easypermissions.AppSettingsDialog). show() builds and shows an AlertDialog with the
 * title and rationale; its positive button (android's "OK") opens this app's system settings page
 * with startActivityForResult(requestCode) from the activity or fragment, its negative button
 * closes it.
 */
public class AppSettingsDialog {

    private final Activity activity;
    private final Fragment fragment;
    private final String title;
    private final String rationale;
    private final String negativeButton;
    private final int requestCode;

    private AppSettingsDialog(Builder builder) {
        this.activity = builder.activity;
        this.fragment = builder.fragment;
        this.title = builder.title;
        this.rationale = builder.rationale;
        this.negativeButton = builder.negativeButton;
        this.requestCode = builder.requestCode;
    }

    /**
     * Shows the dialog directly from the host. EasyPermissions instead shows it from its own
     * holder activity, so the host gets onActivityResult with the request code after either
     * button, and it falls back to default title and rationale strings. Here, Cancel delivers no
     * result, and unset texts stay null.
     */
    public void show() {
        Context context = activity != null ? activity : fragment.getActivity();
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> openSettings(context))
                .setNegativeButton(negativeButton != null ? negativeButton : context.getString(android.R.string.cancel),
                        (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void openSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", context.getPackageName(), null));
        if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    public static class Builder {
        private final Activity activity;
        private final Fragment fragment;
        private String title;
        private String rationale;
        private String negativeButton;
        private int requestCode = 16061;

        public Builder(Activity activity) {
            this.activity = activity;
            this.fragment = null;
        }

        public Builder(Fragment fragment) {
            this.activity = null;
            this.fragment = fragment;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setRationale(String rationale) {
            this.rationale = rationale;
            return this;
        }

        public Builder setNegativeButton(String negativeButton) {
            this.negativeButton = negativeButton;
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(this);
        }
    }
}
