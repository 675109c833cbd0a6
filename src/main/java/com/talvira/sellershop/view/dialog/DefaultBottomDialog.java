/*
 * Full-width dialog anchored to the bottom of the screen, with a title, a confirm button and a
 * cancel button whose texts can be overridden through chained setters. The caller's
 * View.OnClickListener is attached to the confirm button as it is, so confirm never dismisses the
 * dialog by itself and closing it on confirm is up to that listener. Cancel only dismisses.
 */
package com.talvira.sellershop.view.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.baselibrary.base.BaseFragmentDialog;
import com.talvira.sellershop.R;

public class DefaultBottomDialog extends BaseFragmentDialog {

    private View.OnClickListener listener;
    private String title;
    private String confirm;
    private String cancel;

    public DefaultBottomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public DefaultBottomDialog setConfirm(String confirm) {
        this.confirm = confirm;
        return this;
    }

    public DefaultBottomDialog setCancel(String cancel) {
        this.cancel = cancel;
        return this;
    }

    public static DefaultBottomDialog newInstance(){
        return new DefaultBottomDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bottom_default;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TextView cancelTv = findViewById(R.id.tv_btn_cancel);
        TextView titleTv = findViewById(R.id.tv_title);
        TextView confirmTv = findViewById(R.id.tv_btn_confirm);

        // These checks test only for null, not for emptiness, so setTitle("") blanks the layout's
        // default title instead of keeping it.
        if (title != null){
            titleTv.setText(title);
        }

        if (confirm != null){
            confirmTv.setText(confirm);
        }

        if (cancel != null){
            cancelTv.setText(cancel);
        }

        // When no listener was set, null is passed and the confirm button gets no click handler.
        findViewById(R.id.tv_btn_confirm).setOnClickListener(listener);
        findViewById(R.id.tv_btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    public DefaultBottomDialog setListener(View.OnClickListener listener) {
        this.listener = listener;
        return this;
    }
}
