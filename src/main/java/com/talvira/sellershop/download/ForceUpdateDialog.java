/*
 * Non-dismissible dialog that shows update notes and a single button; pressing it closes the
 * dialog and then forwards the click to the caller's listener. Content and listener are set
 * through chained setters before the view is built, since initView reads them once.
 */
package com.talvira.sellershop.download;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselibrary.Util.GlideUtil;
import com.base.baselibrary.base.BaseFragmentDialog;
import com.talvira.sellershop.R;

public class ForceUpdateDialog extends BaseFragmentDialog {

    public static final String TAG = ForceUpdateDialog.class.getSimpleName();

    private String content;

    protected View.OnClickListener listener;

    public static ForceUpdateDialog newInstance() {
        return new ForceUpdateDialog();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initDialogStyle();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Builds a plain Dialog with the CustomDialog style instead of relying on the default
        // dialog creation.
        return new Dialog(getActivity(), R.style.CustomDialog);
    }

    @Override
    protected void initView(Bundle bundle) {
        // The dialog is dismissed before the listener runs, and a null listener makes the button a
        // close-only action.
        findViewById(R.id.dialog_force_update_btn).setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.onClick(view);
            }
        });
        ImageView dialog_header = findViewById(R.id.dialog_header_iv);
        GlideUtil.show(getContext(), R.mipmap.update_version_header, dialog_header);
        ((TextView) findViewById(R.id.force_update_content_tv)).setText(content);
    }

    public ForceUpdateDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public ForceUpdateDialog setListener(View.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    protected void initDialogStyle() {
        // Back key and outside touches are both disabled, so the button is the only built-in way
        // to close it.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_force_update;
    }

}
