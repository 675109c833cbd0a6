/*
 * Full-width dialog with a title, an optional second text box and a main text box, which returns
 * both entries through Listener. Callers chain the setters and then call showDialog. initView
 * applies the title, the hint and the hiding flag when the view is built, so they must be set
 * before the dialog is shown. textView6 closes the dialog without calling back, and textView7
 * closes it and passes the trimmed second and main text to callBack. With type set to
 * type_change_total_fd, confirm is ignored while the second box is empty.
 */
package com.talvira.businesssecretary.message.ui.view;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.base.baselibrary.base.BaseFragmentDialog;
import com.talvira.businesssecretary.R;

public class ChangeFDialog extends BaseFragmentDialog implements View.OnClickListener {
    private static final String TAG = "ChangeFDialog";
    private EditText editText_cont;
    private EditText editText_se;
    private TextView title;
    private TextView title_se;
    private String titleString;
    private String hintString;
    private Listener listener;
    /**
     * When true, initView hides the second label and its box; setting it after the view is built
     * has no effect.
     */
    private boolean GoneEDts = false;
    /**
     * Selects the confirm rule: only type_change_total_fd is checked, and any other value accepts
     * empty input.
     */
    public int type = 0;

    public final static int type_change_total_fd = 1;

    public static ChangeFDialog newInstance() {
        return new ChangeFDialog();
    }

    public ChangeFDialog() {
    }

    public ChangeFDialog setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    protected int getDialogWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_msg_cont;
    }

    @Override
    protected void initView(Bundle save) {
        title = findViewById(R.id.textView4);
        title_se = findViewById(R.id.textView5);
        editText_se = findViewById(R.id.editText);
        editText_cont = findViewById(R.id.editText2);
        // Only the title gets a null check; the other ids are looked up and used directly.
        if (title != null) title.setText(titleString);
        if (GoneEDts) {
            title_se.setVisibility(View.GONE);
            editText_se.setVisibility(View.GONE);
        }
        if (hintString != null) editText_cont.setHint(hintString);
        findViewById(R.id.textView6).setOnClickListener(this);
        findViewById(R.id.textView7).setOnClickListener(this);
    }

    public ChangeFDialog setTitle(String titleString) {
        this.titleString = titleString;
        return this;
    }

    public ChangeFDialog sethintString(String hintString) {
        this.hintString = hintString;
        return this;
    }

    public ChangeFDialog setGoneEDts(boolean GoneEDts) {
        this.GoneEDts = GoneEDts;
        return this;
    }

    public String getEdtC() {
        // Reads the box on each call and trims it, so "  a " gives "a"; it only works after
        // initView has bound the views.
        return editText_cont.getText().toString().trim();
    }

    public String getEdtCS() {
        return editText_se.getText().toString().trim();
    }

    public ChangeFDialog showDialog(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), TAG);
        return this;
    }

    public ChangeFDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public interface Listener {
        /**
         * s is the second box (editText) and c is the main box (editText2).
         */
        void callBack(String s, String c);
    }

    @Override
    public void onClick(View view) {
        if (R.id.textView6 == view.getId()) {
            dismissAllowingStateLoss();
        } else if (R.id.textView7 == view.getId()) {
            if (type == type_change_total_fd) {
                // The check uses the trimmed text, so a box holding only spaces also blocks
                // confirm.
                if (TextUtils.isEmpty(getEdtCS())) {
                    return;
                }
            }
            dismissAllowingStateLoss();
            // The listener runs after the dismiss request and may be null, in which case confirm
            // only closes the dialog.
            if (listener != null) listener.callBack(getEdtCS(), getEdtC());
        }
    }


}
