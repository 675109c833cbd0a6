/*
 * Fluent builder that gathers settings for a growth-date wheel picker into one PickerOptions
 * object and passes it to GrowthDatePickerView on build. The constructor stores the context and
 * the OnGrowthSelectListener. The other methods each write one field or a group of fields and
 * return this, so calls chain in any order and a repeated call replaces the earlier value.
 * setGrowthDateTime adds a year and a month as strings. No argument is checked, so nulls and
 * inverted ranges reach the options unchanged.
 */
package com.talvira.businesssecretary.widget.pickerview.builder;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.view.View;
import android.view.ViewGroup;

import com.talvira.businesssecretary.widget.pickerview.configure.PickerOptions;
import com.talvira.businesssecretary.widget.pickerview.listener.CustomListener;
import com.talvira.businesssecretary.widget.pickerview.listener.OnGrowthSelectListener;
import com.talvira.businesssecretary.widget.pickerview.listener.OnTimeSelectChangeListener;
import com.talvira.businesssecretary.widget.pickerview.view.GrowthDatePickerView;
import com.talvira.businesssecretary.widget.pickerview.view.WheelView;

import java.util.Calendar;

public class SelectGrowthDatePickerBuilder {
    /**
     * Created once in the constructor and written by every setter. Each build call hands this same
     * instance to the new view.
     */
    private PickerOptions mPickerOptions;

    public SelectGrowthDatePickerBuilder(Context context, OnGrowthSelectListener listener) {
        // The options exist before any setter runs. The listener is stored without a null check.
        mPickerOptions = new PickerOptions(2);
        mPickerOptions.context = context;
        mPickerOptions.onGrowthSelectListener = listener;
    }


    public SelectGrowthDatePickerBuilder setGravity(int gravity) {
        // The gravity is kept as a plain int with no range check.
        mPickerOptions.textGravity = gravity;
        return this;
    }

    public SelectGrowthDatePickerBuilder addOnCancelClickListener(View.OnClickListener cancelListener) {
        // A single slot: a later call replaces the cancel listener instead of adding a second one.
        mPickerOptions.cancelListener = cancelListener;
        return this;
    }


    /**
     * 定义按钮文字
     *
     * @param textContentConfirm 确定按钮文字
     * @return SelectGrowthDatePickerBuilder
     */
    public SelectGrowthDatePickerBuilder setSubmitText(String textContentConfirm) {
        mPickerOptions.textContentConfirm = textContentConfirm;
        return this;
    }

    public SelectGrowthDatePickerBuilder isDialog(boolean isDialog) {
        // The flag is only stored; the builder takes no other action on it.
        mPickerOptions.isDialog = isDialog;
        return this;
    }

    /**
     * 定义按钮文字
     *
     * @param textContentCancel 取消按钮文字
     * @return SelectGrowthDatePickerBuilder
     */
    public SelectGrowthDatePickerBuilder setCancelText(String textContentCancel) {
        mPickerOptions.textContentCancel = textContentCancel;
        return this;
    }

    /**
     * 定义标题文字
     *
     * @param textContentTitle 标题文字
     * @return SelectGrowthDatePickerBuilder
     */
    public SelectGrowthDatePickerBuilder setTitleText(String textContentTitle) {
        mPickerOptions.textContentTitle = textContentTitle;
        return this;
    }

    /**
     * 定义确定按钮颜色
     *
     * @param textColorConfirm 颜色
     * @return SelectGrowthDatePickerBuilder
     */
    public SelectGrowthDatePickerBuilder setSubmitColor(int textColorConfirm) {
        mPickerOptions.textColorConfirm = textColorConfirm;
        return this;
    }

    /**
     * 定义取消按钮颜色
     *
     * @param textColorCancel 颜色
     * @return SelectGrowthDatePickerBuilder
     */
    public SelectGrowthDatePickerBuilder setCancelColor(int textColorCancel) {
        mPickerOptions.textColorCancel = textColorCancel;
        return this;
    }

    public SelectGrowthDatePickerBuilder setDecorView(ViewGroup val) {
        // Null is stored as given; the builder picks no fallback container.
        mPickerOptions.decorView = val;
        return this;
    }


    /**
     * 设置选择器背景颜色
     *
     * @param bgColorWheel 选择器背景颜色
     * @return SelectGrowthDatePickerBuilder
     */
    public SelectGrowthDatePickerBuilder setBgColor(int bgColorWheel) {
        mPickerOptions.bgColorWheel = bgColorWheel;
        return this;
    }

    /**
     * 设置标题栏背景颜色
     *
     * @param bgColorTitle 颜色
     * @return SelectGrowthDatePickerBuilder
     */
    public SelectGrowthDatePickerBuilder setTitleBgColor(int bgColorTitle) {
        mPickerOptions.bgColorTitle = bgColorTitle;
        return this;
    }

    /**
     * 设置标题栏字体颜色
     *
     * @param textColorTitle 颜色
     * @return SelectGrowthDatePickerBuilder
     */
    public SelectGrowthDatePickerBuilder setTitleColor(int textColorTitle) {
        mPickerOptions.textColorTitle = textColorTitle;
        return this;
    }

    /**
     * 设置确定取消按钮字体大小
     *
     * @param textSizeSubmitCancel 大小
     * @return SelectGrowthDatePickerBuilder
     */
    public SelectGrowthDatePickerBuilder setSubCalSize(int textSizeSubmitCancel) {
        // The size is kept as the raw int with no unit conversion here.
        mPickerOptions.textSizeSubmitCancel = textSizeSubmitCancel;
        return this;
    }

    /**
     * 设置标题栏文字大小
     *
     * @param textSizeTitle 大小
     * @return SelectGrowthDatePickerBuilder
     */
    public SelectGrowthDatePickerBuilder setTitleSize(int textSizeTitle) {
        mPickerOptions.textSizeTitle = textSizeTitle;
        return this;
    }

    /**
     * 设置滚轮文字大小
     *
     * @param textSizeContent 滚轮字体大小
     * @return SelectGrowthDatePickerBuilder
     */
    public SelectGrowthDatePickerBuilder setContentTextSize(int textSizeContent) {
        mPickerOptions.textSizeContent = textSizeContent;
        return this;
    }

    /**
     * 设置默认选中项
     *
     * @param date 默认选中的时间
     * @return SelectGrowthDatePickerBuilder
     */
    public SelectGrowthDatePickerBuilder setDate(Calendar date) {
        // The caller's Calendar object itself is stored, so changing that Calendar afterwards also
        // changes the default selection in the options.
        mPickerOptions.date = date;
        return this;
    }

    /**
     * 设置自定义布局
     *
     * @param layoutRes      自定义布局
     * @param customListener 监听Listener
     * @return SelectGrowthDatePickerBuilder
     */
    public SelectGrowthDatePickerBuilder setLayoutRes(int layoutRes, CustomListener customListener) {
        // The layout and its listener are written together, so the custom layout and its callback
        // are always set as a pair.
        mPickerOptions.layoutRes = layoutRes;
        mPickerOptions.customListener = customListener;
        return this;
    }

    /**
     * 设置选中时间起始时间
     *
     * @param startDate 开始时间
     * @param endDate   结束时间
     * @return SelectGrowthDatePickerBuilder
     */
    public SelectGrowthDatePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        // Both bounds are stored as passed. No check ensures that they are non-null or that
        // startDate comes before endDate.
        mPickerOptions.startDate = startDate;
        mPickerOptions.endDate = endDate;
        return this;
    }

    public SelectGrowthDatePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        mPickerOptions.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    public SelectGrowthDatePickerBuilder setDividerColor(@ColorInt int dividerColor) {
        mPickerOptions.dividerColor = dividerColor;
        return this;
    }

    public SelectGrowthDatePickerBuilder setDividerType(WheelView.DividerType dividerType) {
        mPickerOptions.dividerType = dividerType;
        return this;
    }

    /**
     * @param outSideColor 取消背景色
     * @return
     * @deprecated use {@link #setOutSideColor(int)} instead.
     */
    @Deprecated
    public SelectGrowthDatePickerBuilder setBackgroundId(int outSideColor) {
        // This writes the same field as setOutSideColor; whichever of the two runs last wins.
        mPickerOptions.outSideColor = outSideColor;
        return this;
    }

    public SelectGrowthDatePickerBuilder setOutSideColor(@ColorInt int outSideColor) {
        mPickerOptions.outSideColor = outSideColor;
        return this;
    }

    /**
     * 设置分割线之间的文字的颜色
     *
     * @param textColorCenter
     * @return
     */
    public SelectGrowthDatePickerBuilder setTextColorCenter(@ColorInt int textColorCenter) {
        // The colour for the centre row and the colour for the outer rows are separate fields, so
        // each can be changed without touching the other.
        mPickerOptions.textColorCenter = textColorCenter;
        return this;
    }

    /**
     * 设置分割线以外文字的颜色
     *
     * @param textColorOut
     * @return
     */
    public SelectGrowthDatePickerBuilder setTextColorOut(@ColorInt int textColorOut) {
        mPickerOptions.textColorOut = textColorOut;
        return this;
    }

    /**
     * 设置点击外部是否取消
     *
     * @param cancelable 是否可以
     * @return SelectGrowthDatePickerBuilder
     */
    public SelectGrowthDatePickerBuilder setOutSideCancelable(boolean cancelable) {
        // This only stores the flag for touches outside the picker.
        mPickerOptions.cancelable = cancelable;
        return this;
    }

    /**
     * 是否只显示中间选中项的label文字,false则每项item全部都带有label
     */
    public SelectGrowthDatePickerBuilder isCenterLabel(boolean isCenterLabel) {
        mPickerOptions.isCenterLabel = isCenterLabel;
        return this;
    }

    /**
     * 设置条目选择改变监听
     *
     * @param timeSelectChangeListener
     * @return
     */
    public SelectGrowthDatePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener timeSelectChangeListener) {
        // There is one listener slot; a second call replaces the first.
        mPickerOptions.timeSelectChangeListener = timeSelectChangeListener;
        return this;
    }

    public GrowthDatePickerView build() {
        // Each call creates a new GrowthDatePickerView from the shared options instance. Values
        // set after this call were not in the options when that view was constructed.
        return new GrowthDatePickerView(mPickerOptions);
    }

    public SelectGrowthDatePickerBuilder setGrowthDateTime(String year, String month) {
        // The year and month are kept as strings exactly as passed, with no parsing or range
        // check. Each call replaces both, and passing null clears the stored value.
        mPickerOptions.year = year;
        mPickerOptions.month = month;
        return this;
    }
}
