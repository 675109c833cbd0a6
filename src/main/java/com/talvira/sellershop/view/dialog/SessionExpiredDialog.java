/*
 * showDialog creates a fresh instance and loads it into the given activity. initView then blocks
 * cancelling and wires the button to end the signed-in state.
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
 * Session expired notice: not cancelable; its button clears the account data, closes every screen and opens
 * the password login.
 */
public class SessionExpiredDialog extends BaseFragmentDialog {

    public static void showDialog(FragmentActivity activity) {
        new SessionExpiredDialog().loadDialog(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_session_expired;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCancelable(false);
        TextView tip = findViewById(R.id.session_expired_tip_tv);
        tip.setText("登录已过期，请重新登录");
        findViewById(R.id.session_expired_sure_btn).setOnClickListener(v -> {
            // Taken before dismiss, while the dialog is still attached, because the login screen
            // is started from it afterwards.
            FragmentActivity activity = getActivity();
            dismiss();
            AccountClient.deleteOldData();
            // Login is opened only after finishAll, and not at all if no activity was held.
            ActivityUtils.finishAll();
            if (activity != null) {
                LoginPawActivity.toActivity(activity);
            }
        });
    }
}
