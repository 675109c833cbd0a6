/*
 * Abstract activity that shows a subclass layout below a shared title bar and offers setters for
 * the title, the right text and an optional left control. init loads activity_base_title, looks up
 * the container and title views, inflates the getLayoutId layout into the container and binds it,
 * then runs initView and setLeftIsTextOrImag, followed by initData, initEvent and
 * initBroadcastReceiver. The left control comes from one of two view stubs, and its setters depend
 * on the matching stub having been inflated. onDestroy calls unregisterReceiver before the
 * superclass teardown.
 */
package com.talvira.businesssecretary.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvira.businesssecretary.R;

public abstract class BSBaseTitleActivity<T extends ViewDataBinding> extends BSBaseActivity {

    protected T mDataBinding;

    private LinearLayout mBaseContainer;
    private FrameLayout mBaseTitle;
    private ImageView mLeftImageView;

    private TextView mLfetTextView;
    private TextView mRightTextView;
    private TextView mTitle;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_base_title);
        initBaseView();
        setLayoutContentView();
        initData();
        initEvent();
        initBroadcastReceiver();
    }


    /**
     * Root of the subclass layout; getView searches only inside it, never the title bar.
     */
    private View normal_root_view;

    /**
     * 填入布局
     */
    private void setLayoutContentView() {
        // Inflated with no parent, so the layout's root params are replaced by explicit
        // match-parent params before it is added to the container.
        final View layoutView = this.getLayoutInflater().inflate(getLayoutId(), null, false);
        layoutView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mBaseContainer.addView(layoutView);
        mDataBinding = DataBindingUtil.bind(layoutView);
        // Kept so that getView can look up views inside the subclass layout.
        normal_root_view = layoutView;
        initView();
        // Runs after initView; this is where a subclass can inflate the left image stub or the
        // left text stub.
        setLeftIsTextOrImag();
    }


    protected final <T extends View> T getView(int id) {
        // Valid from initView onwards, since normal_root_view is assigned just before initView is
        // called.
        return normal_root_view.findViewById(id);
    }


    private void initBaseView() {
        mBaseContainer = findViewById(R.id.base_container);
        mRightTextView = findViewById(R.id.right_title);
        mBaseTitle = findViewById(R.id.base_title);
        mTitle = findViewById(R.id.title);
        // Only the right text gets a listener here; each left control is wired when its stub is
        // inflated.
        mRightTextView.setOnClickListener(v -> onRightClick());

    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void initView();

    protected void initEvent() {

    }


    protected void onRightClick() {

    }


    /**
     * A ViewStub is removed from the hierarchy once inflated, so this can only be called once.
     */
    public void setImagViewStub() {
        ViewStub viewStub = findViewById(R.id.viewstub_back);
        viewStub.inflate();
        mLeftImageView = findViewById(R.id.back);
        mLeftImageView.setOnClickListener(v -> onLeftImgClick());
    }


    public void setRightText(String str) {
        mRightTextView.setText(str);
    }

    /**
     * Disables the right title text and its focusability; setRightTextCan turns both back on.
     */
    public void setRightTextEnable() {
        mRightTextView.setEnabled(false);
        mRightTextView.setFocusable(false);
    }

    public void setRightTextCan() {
        mRightTextView.setEnabled(true);
        mRightTextView.setFocusable(true);
    }

    /**
     * 设置 标题背景颜色
     *
     * @param color
     */
    public void setBaseTitlesetBackgroundColor(int color) {
        // Colors the title frame only, not the content container below it.
        mBaseTitle.setBackgroundColor(color);
    }


    public void setRightTextColor(int color) {
        mRightTextView.setTextColor(color);
    }

    public void setLeftTextColor(int color) {
        // Needs setTextViewStub to have run first, because mLfetTextView is only assigned there.
        mLfetTextView.setTextColor(color);
    }

    /**
     * 设置标题左边文本
     *
     * @param str
     */
    public void setLeftText(String str) {
        mLfetTextView.setText(str);
    }


    public void setTextViewStub() {
        ViewStub viewStub = findViewById(R.id.viewstub_left_text);
        viewStub.inflate();
        mLfetTextView = findViewById(R.id.bs_left_back);
        // The left text routes to the same handler as the back image, so both left controls share
        // one back action.
        mLfetTextView.setOnClickListener(v -> onLeftImgClick());
    }


    protected void onLeftImgClick() {
        // The default left action closes this activity.
        finish();
    }


    /**
     * 设置标题文字
     *
     * @param title
     */
    protected void setBaseTitle(String title) {
        // A null or empty title leaves the current title text unchanged.
        if (!TextUtils.isEmpty(title))
            mTitle.setText(title);
    }


    /**
     * 设置标题文本颜色
     *
     * @param color
     */
    protected void setBaseTitleColor(int color) {
        mTitle.setTextColor(color);
    }


    protected abstract void setLeftIsTextOrImag();



    /**
     * 设置背景颜色
     *
     * @param colorResId
     */
    public void setBackgroundColor(int colorResId) {
        // View.setBackgroundColor treats the argument as an ARGB color value, not a resource id to
        // be resolved.
        mBaseContainer.setBackgroundColor(colorResId);
    }


    @Override
    protected void onDestroy() {
        // Receivers are unregistered before the superclass destroys the activity.
        unregisterReceiver();
        super.onDestroy();

    }

    protected void unregisterReceiver() {
    }

    protected void initBroadcastReceiver() {

    }

}
