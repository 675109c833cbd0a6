package com.talvira.sellershop.view.dialog;

import android.os.Bundle;
import android.widget.TextView;

import com.base.baselibrary.base.BaseFragmentDialog;
import com.talvira.sellershop.R;

/**
 * Service-order payment notice: a tip line, a large content line and one button. With
 * setAutoCancel(true) (the default) the button closes the dialog and the dialog can be cancelled;
 * with false the button only calls the listener (e.g. "刷新") and the dialog stays.
 */
public class ServerOrderCommonDialog extends BaseFragmentDialog {

    private String tip;
    private String content;
    private String btnText;
    private boolean autoCancel = true;
    private Listener listener;

    public static ServerOrderCommonDialog newInstance() {
        return new ServerOrderCommonDialog();
    }

    public ServerOrderCommonDialog setTip(String tip) {
        this.tip = tip;
        return this;
    }

    public ServerOrderCommonDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public ServerOrderCommonDialog setBtnText(String btnText) {
        this.btnText = btnText;
        return this;
    }

    public ServerOrderCommonDialog setAutoCancel(boolean autoCancel) {
        this.autoCancel = autoCancel;
        return this;
    }

    public ServerOrderCommonDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_server_order_common;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.server_order_dialog_tip_tv)).setText(tip);
        ((TextView) findViewById(R.id.server_order_dialog_content_tv)).setText(content);
        TextView btn = findViewById(R.id.server_order_dialog_btn_tv);
        btn.setText(btnText);
        setCancelable(autoCancel);
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(autoCancel);
        }
        btn.setOnClickListener(v -> {
            if (autoCancel) {
                dismiss();
            }
            if (listener != null) {
                listener.action();
            }
        });
    }

    public interface Listener {
        void action();
    }
}
