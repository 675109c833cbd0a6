/*
 * Single-button result dialog for a store-opening request. The caller picks the message through
 * setContent, and three ready-made texts are kept as public constants. The button label comes from
 * setLeftBtnText, and initView applies each text only when it is non-empty. Clicking the button
 * dismisses the dialog and then calls the optional Listener.
 */
package com.talvira.sellershop.view.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.base.baselibrary.base.BaseFragmentDialog;
import com.talvira.sellershop.R;

public class OpenStoryDialog extends BaseFragmentDialog {

    public static final String result_progress = "账户开通中，如有疑问请联系客服";
    public static final String result_success = "您的店铺已经临时开通";
    public static final String result_failure = "账户开通失败，如有疑问请联系客服";
    private Listener listener;
    /**
     * Defaults to true. setCancel(false) makes initView turn off both back-key and outside-touch
     * cancelling, which leaves the button as the only way to close the dialog.
     */
    private boolean isCancel = true;

    public static OpenStoryDialog newInstance() {
        return new OpenStoryDialog();
    }

    private String content;

    public OpenStoryDialog setContent(String content) {
        this.content = content;
        return this;
    }


    public OpenStoryDialog setCancel(boolean isCancel) {
        this.isCancel = isCancel;
        return this;
    }

    @Override
    protected int getGravity() {
        return super.getGravity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_open_story;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TextView tip_tv = findViewById(R.id.open_story_tip_tv);
        if (!TextUtils.isEmpty(content))
            tip_tv.setText(content);

        if (!isCancel) {
            setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
        }

        TextView sure_btn = findViewById(R.id.open_story_sure_btn);
        // leftBtnText labels the dialog's only button, sure_btn.
        if (!TextUtils.isEmpty(leftBtnText))
            sure_btn.setText(leftBtnText);
        sure_btn.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.action();
            }
        });
    }


    public interface Listener {
        void action();
    }

    public OpenStoryDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    private String leftBtnText;

    public OpenStoryDialog setLeftBtnText(String leftBtnText) {
        this.leftBtnText = leftBtnText;
        return this;
    }
}
