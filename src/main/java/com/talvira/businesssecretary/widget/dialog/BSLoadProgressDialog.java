/*
 * Fragment dialog that shows a waiting message. showDialog builds an instance that carries the
 * text, shows it through the activity's support fragment manager with the class's simple name as
 * its tag, and returns it so the caller can dismiss it later.
 */
package com.talvira.businesssecretary.widget.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.TextView;

import com.base.baselibrary.base.BaseFragmentDialog;
import com.talvira.businesssecretary.R;

/**
 * 加载的等待框
 */
public class BSLoadProgressDialog extends BaseFragmentDialog {

    private static final String TAG = BSLoadProgressDialog.class.getSimpleName();
    private String content;
    private TextView content_tv;

    public static BSLoadProgressDialog showDialog(FragmentActivity activity, String content) {
        BSLoadProgressDialog dialog = newInstance(content);
        dialog.show(activity.getSupportFragmentManager(), TAG);
        return dialog;
    }

    public static BSLoadProgressDialog newInstance(String content) {
        return new BSLoadProgressDialog().setContent(content);
    }

    /**
     * Returns this so newInstance can chain the call. initView reads content only once, when it
     * sets up the view, so changing it after that does not update the shown text.
     */
    public BSLoadProgressDialog setContent(String content) {
        this.content = content;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bs_dialog_load_progress;
    }

    @Override
    protected void initView(Bundle bundle) {
        // The dialog is not closed by a touch outside its window.
        getDialog().setCanceledOnTouchOutside(false);
        content_tv = findViewById(R.id.loading_progress_content_tv);
        // Null or empty content falls back to the default loading text. That text is also stored
        // back into the field.
        if (TextUtils.isEmpty(content)) {
            content = "加载中";

        }
        content_tv.setText(content);
    }
}
