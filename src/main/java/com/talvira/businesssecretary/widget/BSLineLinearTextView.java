/*
 * Read-only row that inflates a title, a middle text and an image into itself. Callers set the
 * middle text together with its colour, attach one click listener to both the middle text and the
 * image, and enable or disable the row along with those two children. Setters that take strings
 * ignore null or empty input and leave the current text and colour as they are.
 */
package com.talvira.businesssecretary.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvira.businesssecretary.R;

public class BSLineLinearTextView extends LinearLayout {

    private TextView mTextView;
    private TextView mMidTextView;
    private ImageView mImageView;

    public BSLineLinearTextView(Context context) {
        super(context);
        initView(context);
    }

    public BSLineLinearTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BSLineLinearTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Using this row as the inflate root makes the three lookups below resolve inside the
        // row's own tree. All three constructors run this method first, so the fields are ready
        // before any setter runs.
        View view = View.inflate(context, R.layout.bs_line_text_layout, this);
        mTextView = view.findViewById(R.id.bus_title);
        mMidTextView = view.findViewById(R.id.bus_name);
        mImageView = view.findViewById(R.id.bus_img);
    }

    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            mTextView.setText(title);
        }
    }

    public void setTextViewHint(String hint,int color) {
        // The hint and the value both write into the same middle TextView, so whichever method is
        // called last decides what is shown. An empty string changes neither the text nor the
        // colour.
        if (!TextUtils.isEmpty(hint)) {
            mMidTextView.setText(hint);
            mMidTextView.setTextColor(color);
        }
    }

    public void setTextView(String text,int color) {
        if (!TextUtils.isEmpty(text)) {
            mMidTextView.setText(text);
            mMidTextView.setTextColor(color);
        }
    }

    public void setImageViewVisibility(int visibility) {
        mImageView.setVisibility(visibility);
    }

    public void setOnCliclkLitener(OnClickListener listener) {
        // The same listener object goes on both views, so a tap on either one reaches a single
        // handler.
        mImageView.setOnClickListener(listener);
        mMidTextView.setOnClickListener(listener);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The super call enables or disables the row itself. The two lines after it pass the same
        // state to the image and the middle text, which are the views that carry the click
        // listener.
        super.setEnabled(enabled);
        mImageView.setEnabled(enabled);
        mMidTextView.setEnabled(enabled);
    }
}
