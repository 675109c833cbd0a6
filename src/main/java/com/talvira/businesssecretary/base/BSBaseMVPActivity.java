/*
 * Abstract activity that places a subclass layout under a shared title bar and wires in a
 * presenter. init loads activity_base_title, looks up the container and title views, inflates the
 * getLayoutId layout into the container and binds it, then calls initView and setLeftIsTextOrImag.
 * After that it starts the presenter from getPresenter when one is returned, and finally runs
 * initData and initEvent. The left title control is created lazily from one of two view stubs, and
 * the left-side setters assume the matching stub was inflated first.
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
import com.talvira.lib.vp.IPresenter;

/**
 * <pre>
 *     desc   :  适应MVP框架的基类,使用DataBinding
 * </pre>
 */
public abstract class BSBaseMVPActivity<T extends ViewDataBinding,P extends IPresenter> extends BSBaseActivity {

    /**
     * Binding over the subclass layout only, not over the title frame; assigned in
     * setLayoutContentView.
     */
    protected T mDataBinding;
    protected P mPresenter;

    private LinearLayout mBaseContainer;
    private FrameLayout mBaseTitle;

    private ImageView mLeftImageView;

    private TextView mLfetTextView;
    private TextView mRightTextView;
    private TextView mTitle;
    protected abstract P getPresenter();


    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_base_title);
        initBaseView();
        setLayoutContentView();
        // The presenter is created after initView and setLeftIsTextOrImag, so mPresenter is still
        // null inside those two hooks.
        mPresenter = getPresenter();
        if(mPresenter != null){
            mPresenter.start();
        }
        initData();
        initEvent();
    }


    /**
     * 填入布局
     */
    private void setLayoutContentView() {
        // Inflated with no parent, so the layout's own root layout params are not applied;
        // match-parent LinearLayout params are set explicitly before adding it to the container.
        final View layoutView = this.getLayoutInflater().inflate(getLayoutId(), null,false);
        layoutView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mBaseContainer.addView(layoutView);
        // Binding the view that was just added gives mDataBinding the same view tree that is on
        // screen.
        mDataBinding = DataBindingUtil.bind(layoutView);
        initView();
        // Runs after initView; this is the step where a subclass can inflate one of the two
        // left-side stubs via setImagViewStub or setTextViewStub.
        setLeftIsTextOrImag();
    }


    private void initBaseView() {
        mBaseContainer = findViewById(R.id.base_container);
        mRightTextView = findViewById(R.id.right_title);
        mBaseTitle = findViewById(R.id.base_title);
        mTitle = findViewById(R.id.title);
        // Only the right text gets a click listener here; each left control gets its listener when
        // its stub is inflated.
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
     * 设置标题文字颜色
     *
     * @param color
     */
    protected void setBaseTitleColor(int color) {
        mTitle.setTextColor(color);
    }

    /**
     * 设置标题背景颜色
     *
     * @param color
     */
    protected void setTitleBackgroundColor(int color) {
        mBaseTitle.setBackgroundColor(color);
    }


    /**
     * A ViewStub is removed from the hierarchy once inflated, so a second call finds no stub; call
     * this at most once.
     */
    public void setImagViewStub() {
        ViewStub viewStub = findViewById(R.id.viewstub_back);
        viewStub.inflate();
        mLeftImageView = findViewById(R.id.back);
        mLeftImageView.setOnClickListener(v -> onLeftImgClick());
    }


    /**
     * 设置标题左图标
     *
     * @param id
     */
    public void setImageLeftIcon(int id) {
        // Needs setImagViewStub to have run first, because mLeftImageView is only assigned there.
        mLeftImageView.setImageResource(id);
    }


    /**
     * 设置标题右边文本
     *
     * @param str
     */
    public void setRightText(String str) {
        mRightTextView.setText(str);
    }


    /**
     * 设置标题右边文字颜色
     *
     * @param color
     */
    public void setRightTextColor(int color) {
        mRightTextView.setTextColor(color);
    }


    /**
     * 设置标题左边文字颜色
     *
     * @param color
     */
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
        // The default left action closes this activity; subclasses override to change it.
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


}
