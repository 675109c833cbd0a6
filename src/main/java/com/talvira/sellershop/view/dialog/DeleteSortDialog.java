/*
 * Confirmation dialog with a message and two buttons, configured through chained setters before it
 * is shown. initView applies only non-empty texts, so the layout's defaults stay otherwise. Both
 * buttons dismiss first and then forward the click to their optional View.OnClickListener: the
 * sure button uses listener and the cancel button uses LeftTvBtnlistener.
 */
package com.talvira.sellershop.view.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.base.baselibrary.base.BaseFragmentDialog;
import com.talvira.sellershop.R;

public class DeleteSortDialog extends BaseFragmentDialog {

    public static DeleteSortDialog newInstance() {
        return new DeleteSortDialog();
    }

    private TextView delete_sort_cancel_btn;
    private TextView delete_sort_sure_btn;

    /**
     * Callback for the sure button. It receives the clicked button view as its argument.
     */
    private View.OnClickListener listener;
    private String contextText;
    private String leftTvBtnText;
    private String rightTvBtnText;
    /**
     * Callback for the cancel button. When it is null, that button only dismisses.
     */
    private View.OnClickListener LeftTvBtnlistener;

    public DeleteSortDialog setLeftTvBtnListener(View.OnClickListener listener){
        this.LeftTvBtnlistener = listener;
        return this;
    }

    public DeleteSortDialog setListener(View.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public DeleteSortDialog setContextText(String contextText) {
        this.contextText = contextText;
        return this;
    }

    public DeleteSortDialog setLeftBtnText(String leftTvBtnText) {
        this.leftTvBtnText = leftTvBtnText;
        return this;
    }

    public DeleteSortDialog setRightBtnText(String rightTvBtnText) {
        this.rightTvBtnText = rightTvBtnText;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_delete_sort;
    }

    @SuppressLint("WrongViewCast")
    @Override
    protected void initView(Bundle savedInstanceState) {
        //设置删除内容提示
        if (!TextUtils.isEmpty(contextText)) {
            // The message text goes into the view with id tv_title.
            TextView delete_sort_context_tv = findViewById(R.id.tv_title);
            delete_sort_context_tv.setText(contextText);
        }

        delete_sort_cancel_btn = findViewById(R.id.delete_sort_cancel_btn);
        if (!TextUtils.isEmpty(leftTvBtnText))
            delete_sort_cancel_btn.setText(leftTvBtnText);

        delete_sort_sure_btn = findViewById(R.id.delete_sort_sure_btn);
        if (!TextUtils.isEmpty(rightTvBtnText))
            delete_sort_sure_btn.setText(rightTvBtnText);


        // Each listener is called after dismiss and receives the button view that was clicked. One
        // OnClickListener passed to both setters can therefore tell the buttons apart by view id.
        delete_sort_cancel_btn.setOnClickListener(view -> {
            dismiss();
            if (LeftTvBtnlistener != null)
                LeftTvBtnlistener.onClick(view);
        });

        delete_sort_sure_btn.setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.onClick(view);
            }
        });
    }
}
