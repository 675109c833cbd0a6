/*
 * Full-width confirmation dialog anchored to the bottom of the screen, used for logging out. If
 * the caller supplied a listener, the confirm button uses it; otherwise confirm calls
 * GlobalMessageActivity.requestLogOut, passing this dialog. Cancel only dismisses.
 */
package com.talvira.sellershop.view.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.baselibrary.base.BaseFragmentDialog;
import com.talvira.sellershop.R;
import com.talvira.sellershop.ui.Activity.message.GlobalMessageActivity;

public class LogOutDialog extends BaseFragmentDialog {

    public static LogOutDialog newInstance() {
        return new LogOutDialog();
    }

    private View.OnClickListener listener;

    public LogOutDialog setListener(View.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_logout_bottom;
    }

    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    public static final String TAG = "LogOutDialog";

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Neither confirm path calls dismiss here, so closing the dialog is left to the supplied
        // listener or to requestLogOut. The choice between them is fixed when initView runs.
        TextView tv = findViewById(R.id.tv_btn_confirm);
        if (listener != null) {
            tv.setOnClickListener(listener);
        } else {
            tv.setOnClickListener((view) -> {
                netLogOut();
            });
        }
        findViewById(R.id.tv_btn_cancel).setOnClickListener((view) -> {
            dismiss();
        });
    }

    private void netLogOut() {
        GlobalMessageActivity.requestLogOut(this);
    }
}
