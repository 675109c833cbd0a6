/*
 * Builds a two-button confirmation dialog whose title, message, button labels and right-button
 * style are gathered through chained setters and applied to the inflated views in initView. Each
 * setter returns the same instance, so a caller can configure the dialog in one expression before
 * showing it. Either button first dismisses the dialog and then calls its own optional callback:
 * the left button calls the CancelListener and the right button calls the Listener.
 */
package com.talvira.sellershop.view.dialog;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.base.baselibrary.base.BaseFragmentDialog;
import com.talvira.sellershop.R;

public class CommonTipDialog extends BaseFragmentDialog {

    public static CommonTipDialog newInstance() {
        return new CommonTipDialog();
    }

    /**
     * Optional overrides for the right button. A null background or a color of 0 means the
     * layout's own style stays.
     */
    private Drawable right_bg;
    private int right_text_color;

    private String title;
    private String content;
    private String leftBtnText;
    private String rightBtnText;

    public CommonTipDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public CommonTipDialog setLeftBtnText(String leftBtnText) {
        this.leftBtnText = leftBtnText;
        return this;
    }

    public CommonTipDialog setRightBtnText(String rightBtnText) {
        this.rightBtnText = rightBtnText;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pay_time_out;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The setters only store fields and this method is the only reader, so values set after
        // initView has run never reach the views. The title view is made visible only when a
        // non-empty title was given.
        if (!TextUtils.isEmpty(title)){
            TextView titleTv = findViewById(R.id.common_tip_title_tv);
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(title);
        }

        if (!TextUtils.isEmpty(content)){
            ((TextView)findViewById(R.id.common_tip_content_tv)).setText(content);
        }

        if (!TextUtils.isEmpty(leftBtnText)){
            ((TextView)findViewById(R.id.show_story_try_btn)).setText(leftBtnText);
        }

        TextView rightTv = findViewById(R.id.show_story_edit_btn);
        if (!TextUtils.isEmpty(rightBtnText))
            rightTv.setText(rightBtnText);
        if (right_bg != null){
            rightTv.setBackground(right_bg);
        }
        // A color of 0 counts as not set, so setRightBtnBgAndTextColor(bg, 0) changes only the
        // background.
        if (right_text_color != 0){
            rightTv.setTextColor(right_text_color);
        }

        // dismiss runs before the callback, so the callback runs after this dialog has started
        // closing.
        findViewById(R.id.show_story_try_btn).setOnClickListener(v -> {
            dismiss();
            if (cancelListener != null)
                cancelListener.cancel();
        });

        rightTv.setOnClickListener(v -> {
            dismiss();
            if (listener != null)
                listener.action();
        });

    }

    private CancelListener cancelListener;

    public interface CancelListener {
        void cancel();
    }

    public CommonTipDialog setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    private Listener listener;

    public interface Listener {
        void action();
    }

    public CommonTipDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public CommonTipDialog setRightBtnBgAndTextColor(Drawable right_bg, int right_text_color) {
        this.right_bg = right_bg;
        this.right_text_color = right_text_color;
        return this;
    }

    public CommonTipDialog setTitle(String title){
        this.title = title;
        return this;
    }
}
