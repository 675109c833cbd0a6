/*
 * Title bar built on a Toolbar that inflates a fixed layout into itself and exposes setters for
 * left and right image buttons, left and right text buttons, two title lines and a bottom line.
 * Each setter makes its view VISIBLE before filling it. By default the left button finishes the
 * hosting Activity and hides the soft keyboard until a caller replaces its listener. Both
 * constructors run init first, so the looked-up views are set before any setter can dereference
 * them.
 */
package com.talvira.lib.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvira.businesssecretary.R;
import com.talvira.lib.utils.click.SingleClickEvent;

public class BaseTitle extends Toolbar {
    private RelativeLayout leftBtn;
    private ImageView leftImg;
    private RelativeLayout rightBtn;
    private ImageView rightImg;
    private TextView mTitle;
    private TextView mTitles;
    private TextView tvRight;
    private TextView tvLeft;
    private View bottomLine;

    public BaseTitle(Context context) {
        super(context);
        init();
    }

    public BaseTitle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View.inflate(getContext(), R.layout.layout_common_titlebar, this);
        setBackgroundColor(getResources().getColor(R.color.white));
        leftImg = findViewById(R.id.left_img);
        leftBtn = findViewById(R.id.left_btn);
        rightImg = findViewById(R.id.right_img);
        rightBtn = findViewById(R.id.right_btn);
        mTitle = findViewById(R.id.tv_title);
        mTitles = findViewById(R.id.tv_title_sec);
        tvRight = findViewById(R.id.tv_right);
        tvLeft = findViewById(R.id.tv_Left);
        bottomLine = findViewById(R.id.bottom_line);
        // This is only the default listener; setBackBtnClick and setLeftBtn replace it.
        leftBtn.setOnClickListener(new SingleClickEvent() {
            @Override
            public void singleClick(View v) {
                try {
                    // The cast assumes the context is an Activity; any other context throws
                    // ClassCastException, which the catch below prints and ignores.
                    Activity activity = (Activity) getContext();
                    activity.finish();
                    //关闭软键盘
                    InputMethodManager im = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (im != null && im.isActive()) {
                        // getCurrentFocus returns null when no view holds focus, and there is then
                        // no keyboard window to hide.
                        if (activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null) {
                            im.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    @Override
    protected void onAttachedToWindow() {
        // Without zero insets, Toolbar keeps its default start inset and the inflated layout would
        // not start at the left edge.
        super.onAttachedToWindow();
        // 当View加载完成后，把内容边距设置为0
        setContentInsetsAbsolute(0, 0);
    }

    public void setLeftBtnVisiable(boolean b) {
        if (b) {
            leftBtn.setVisibility(View.VISIBLE);
        } else {
            // GONE also frees the button's space in the layout, unlike INVISIBLE.
            leftBtn.setVisibility(View.GONE);
        }
    }

    public void setBackBtnClick(OnClickListener l) {
        // Replaces the default finish-and-hide-keyboard behaviour entirely.
        leftBtn.setOnClickListener(l);
    }

    public void setLeftBtn(int res, OnClickListener l) {
        // Forces the button visible again, undoing an earlier setLeftBtnVisiable(false).
        leftBtn.setVisibility(View.VISIBLE);
        leftImg.setImageResource(res);
        leftBtn.setOnClickListener(l);
    }

    public void setRightBtn(int res, OnClickListener l) {
        rightBtn.setVisibility(VISIBLE);
        rightImg.setImageResource(res);
        rightBtn.setOnClickListener(l);
    }

    /**
     * An overload, not an override of Toolbar's setTitle(CharSequence); String arguments land here
     * and go to the custom TextView instead of Toolbar's own title.
     */
    public void setTitle(String title) {
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(title);
    }

    @Override
    public void setTitle(int resId) {
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(getResources().getString(resId));
    }

    /**
     * Fills the second title line, which is a separate view from mTitle.
     */
    public void setTitles(String title) {
        mTitles.setVisibility(View.VISIBLE);
        mTitles.setText(title);
    }

    public void setTitles(int resId) {
        mTitles.setVisibility(View.VISIBLE);
        mTitles.setText(getResources().getString(resId));
    }

    public View getRightBtn() {
        return rightBtn;
    }


    public View getLeftBtn() {
        return leftBtn;
    }


    public void setRightText(String text, @ColorRes int colorId, OnClickListener l) {
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(text);
        // colorId is a color resource id resolved through the resources, not an ARGB value.
        tvRight.setTextColor(getResources().getColor(colorId));
        tvRight.setOnClickListener(l);
    }


    public void setLeftText(String text, @ColorRes int colorId, OnClickListener l) {
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText(text);
        // As with the right text, colorId must be a color resource id.
        tvLeft.setTextColor(getResources().getColor(colorId));
        tvLeft.setOnClickListener(l);
    }

    public TextView getRightText() {
        return tvRight;
    }

    public void setBottonLineVisible(boolean isVisible) {
        if (isVisible) {
            bottomLine.setVisibility(View.VISIBLE);
        } else {
            // As with the left button, GONE removes the line's space rather than only hiding it.
            bottomLine.setVisibility(GONE);
        }
    }

}
