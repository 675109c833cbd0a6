/*
 * Compound row that inflates a layout into itself and holds a title label and an editable field.
 * The setters skip null or empty strings, so an earlier title or hint stays in place. getText
 * reads whatever the field holds now, and closeKeybord passes the field to BSKeyBoardUtils so the
 * soft keyboard can be closed for it.
 */
package com.talvira.businesssecretary.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.utils.BSKeyBoardUtils;

public class BSLineLinearLayout extends LinearLayout {

    private TextView mTextView;
    private EditText mEditText;
    private ImageView mImageView;

    public BSLineLinearLayout(Context context) {
        super(context);
        initView(context);
    }

    public BSLineLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BSLineLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this row as root attaches the layout's children to the row itself, so the
        // lookups below search only this row's tree. Every constructor calls this method, so both
        // fields are set before any setter can run.
        View view = View.inflate(context, R.layout.bs_line_linear_layout, this);
        mTextView = view.findViewById(R.id.bus_title);
        mEditText = view.findViewById(R.id.bus_name);
    }

    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            mTextView.setText(title);
        }
    }

    public void setEditextHint(String hint) {
        if (!TextUtils.isEmpty(hint)) {
            mEditText.setHint(hint);
        }
    }

    public String getText() {
        return mEditText.getText().toString();
    }

    public void closeKeybord(Context context) {
        BSKeyBoardUtils.closeKeybord(mEditText, context);
    }
}
