/*
 * showDialog creates a fresh instance and loads it into the given activity. initView sets the
 * fixed message, blocks cancelling and wires the button to end the signed-in state the same way as
 * the session-expired dialog.
 */
package com.talvira.sellershop.view.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.base.baselibrary.Util.ActivityUtils;
import com.base.baselibrary.base.BaseFragmentDialog;
import com.talvira.sellershop.R;
import com.talvira.sellershop.ui.Activity.LoginAndRegistration.LoginPawActivity;
import com.talvira.sellershop.util.AccountClient;

/**
 * Signed-in-elsewhere notice: not cancelable; its button clears the account data, closes every screen and opens
 * the password login.
 */
public class SinglePointLoginDialog extends BaseFragmentDialog {

    public static void showDialog(FragmentActivity activity) {
        new SinglePointLoginDialog().loadDialog(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_single_point_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCancelable(false);
        TextView tip = findViewById(R.id.single_point_login_tip_tv);
        tip.setText("当前账号在其他设备登录，请重新登录");
        findViewById(R.id.single_point_login_sure_btn).setOnClickListener(v -> {
            // Held before dismiss so the login screen can still be started from it after the
            // dialog is gone.
            FragmentActivity activity = getActivity();
            dismiss();
            AccountClient.deleteOldData();
            // Login starts only after finishAll, and is skipped when no activity was held.
            ActivityUtils.finishAll();
            if (activity != null) {
                LoginPawActivity.toActivity(activity);
            }
        });
    }
}
