/*
 * Asks the user to allow notifications. It reuses an SMS-login reminder layout and overwrites its
 * tip and button texts in initView. showDialog builds the dialog with a Listener and shows it
 * under a fixed tag. The confirm button dismisses and then calls listener.smsLogin(), while the
 * cancel button dismisses and shows a short toast.
 */
package com.talvira.sellershop.view.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BaseFragmentDialog;
import com.talvira.sellershop.R;

public class NotificationSettingDialog extends BaseFragmentDialog {

    private static final String TAG = "NotificationSettingDialog";

    public static void showDialog(FragmentActivity activity, Listener listener) {
        new NotificationSettingDialog()
                .setListener(listener)
                .show(activity.getSupportFragmentManager(), TAG);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sms_login_remind;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Cancelling by the back key and by touching outside are both turned off, so the two
        // buttons are the only ways to close the dialog.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        TextView tip_tv = findViewById(R.id.sms_login_show_tip_tv);
        TextView cancel_tv = findViewById(R.id.sms_login_remind_cancel_tv);
        TextView login_tv = findViewById(R.id.sms_login_remind_login_tv);

        login_tv.setText("去打开");
        tip_tv.setText("为保证您正常接受通知，需要开启通知，请允许");

        cancel_tv.setOnClickListener(v -> {
            dismiss();
            ToastUtil.showShortToast(getContext(), "打开通知设置失败。");
        });
        login_tv.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.smsLogin();
            }
        });
    }

    private Listener listener;

    public interface Listener {
        void smsLogin();
    }

    public NotificationSettingDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

}
