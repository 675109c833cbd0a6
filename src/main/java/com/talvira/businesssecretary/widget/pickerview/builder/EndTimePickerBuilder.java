/*
 * Fluent builder that gathers settings for an end-time wheel picker into one PickerOptions object
 * and hands that object to EndTimePickerView on build. The constructor fills in the context and
 * the OnTaskEndTimeSelectListener. Every other method writes one field or a group of fields and
 * returns this, so calls chain in any order and a repeated call replaces the earlier value. No
 * setter checks its arguments, so nulls, empty strings and inverted ranges reach the options
 * object unchanged.
 */
package com.talvira.businesssecretary.widget.pickerview.builder;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.view.View;
import android.view.ViewGroup;

import com.talvira.businesssecretary.widget.pickerview.configure.PickerOptions;
import com.talvira.businesssecretary.widget.pickerview.listener.CustomListener;
import com.talvira.businesssecretary.widget.pickerview.listener.OnTaskEndTimeSelectListener;
import com.talvira.businesssecretary.widget.pickerview.listener.OnTimeSelectChangeListener;
import com.talvira.businesssecretary.widget.pickerview.view.EndTimePickerView;
import com.talvira.businesssecretary.widget.pickerview.view.WheelView;

import java.util.Calendar;

public class EndTimePickerBuilder {
    /**
     * Created once in the constructor and written by every setter. Each build call passes this
     * same instance to the new view, so any setting made after one build is also present in the
     * object that a later build uses.
     */
    private PickerOptions mPickerOptions;

    public EndTimePickerBuilder(Context context, OnTaskEndTimeSelectListener listener) {
        // The options exist before any setter can run, so no setter meets a null mPickerOptions.
        // The listener is stored without a null check.
        mPickerOptions = new PickerOptions(2);
        mPickerOptions.context = context;
        mPickerOptions.onTaskEndTimeSelectListener = listener;
    }


    public EndTimePickerBuilder setGravity(int gravity) {
        // The gravity is stored as a plain int, with no check that it is a valid gravity constant.
        mPickerOptions.textGravity = gravity;
        return this;
    }

    public EndTimePickerBuilder addOnCancelClickListener(View.OnClickListener cancelListener) {
        // Only one cancel listener is kept, despite the add prefix: a second call replaces the
        // first instead of adding another.
        mPickerOptions.cancelListener = cancelListener;
        return this;
    }

    public EndTimePickerBuilder setType(boolean[] type) {
        // The caller's array object itself is stored, not a copy, so later changes the caller
        // makes to that array also show up in the options.
        mPickerOptions.type = type;
        return this;
    }


    /**
     * 定义按钮文字
     *
     * @param textContentConfirm 确定按钮文字
     * @return EndTimePickerBuilder
     */
    public EndTimePickerBuilder setSubmitText(String textContentConfirm) {
        mPickerOptions.textContentConfirm = textContentConfirm;
        return this;
    }

    public EndTimePickerBuilder isDialog(boolean isDialog) {
        // The flag is only stored here; the builder does nothing else with it.
        mPickerOptions.isDialog = isDialog;
        return this;
    }

    /**
     * 定义按钮文字
     *
     * @param textContentCancel 取消按钮文字
     * @return EndTimePickerBuilder
     */
    public EndTimePickerBuilder setCancelText(String textContentCancel) {
        mPickerOptions.textContentCancel = textContentCancel;
        return this;
    }

    /**
     * 定义标题文字
     *
     * @param textContentTitle 标题文字
     * @return EndTimePickerBuilder
     */
    public EndTimePickerBuilder setTitleText(String textContentTitle) {
        mPickerOptions.textContentTitle = textContentTitle;
        return this;
    }

    /**
     * 定义确定按钮颜色
     *
     * @param textColorConfirm 颜色
     * @return EndTimePickerBuilder
     */
    public EndTimePickerBuilder setSubmitColor(int textColorConfirm) {
        mPickerOptions.textColorConfirm = textColorConfirm;
        return this;
    }

    /**
     * 定义取消按钮颜色
     *
     * @param textColorCancel 颜色
     * @return EndTimePickerBuilder
     */
    public EndTimePickerBuilder setCancelColor(int textColorCancel) {
        mPickerOptions.textColorCancel = textColorCancel;
        return this;
    }

    public EndTimePickerBuilder setDecorView(ViewGroup val) {
        // A null container is stored as null; the builder does not fall back to a default
        // container.
        mPickerOptions.decorView = val;
        return this;
    }


    /**
     * 设置选择器背景颜色
     *
     * @param bgColorWheel 选择器背景颜色
     * @return EndTimePickerBuilder
     */
    public EndTimePickerBuilder setBgColor(int bgColorWheel) {
        mPickerOptions.bgColorWheel = bgColorWheel;
        return this;
    }

    /**
     * 设置标题栏背景颜色
     *
     * @param bgColorTitle 颜色
     * @return EndTimePickerBuilder
     */
    public EndTimePickerBuilder setTitleBgColor(int bgColorTitle) {
        mPickerOptions.bgColorTitle = bgColorTitle;
        return this;
    }

    /**
     * 设置标题栏字体颜色
     *
     * @param textColorTitle 颜色
     * @return EndTimePickerBuilder
     */
    public EndTimePickerBuilder setTitleColor(int textColorTitle) {
        mPickerOptions.textColorTitle = textColorTitle;
        return this;
    }

    /**
     * 设置确定取消按钮字体大小
     *
     * @param textSizeSubmitCancel 大小
     * @return EndTimePickerBuilder
     */
    public EndTimePickerBuilder setSubCalSize(int textSizeSubmitCancel) {
        // The size is kept as the raw int passed in, with no unit conversion in the builder.
        mPickerOptions.textSizeSubmitCancel = textSizeSubmitCancel;
        return this;
    }

    /**
     * 设置标题栏文字大小
     *
     * @param textSizeTitle 大小
     * @return EndTimePickerBuilder
     */
    public EndTimePickerBuilder setTitleSize(int textSizeTitle) {
        mPickerOptions.textSizeTitle = textSizeTitle;
        return this;
    }

    /**
     * 设置滚轮文字大小
     *
     * @param textSizeContent 滚轮字体大小
     * @return EndTimePickerBuilder
     */
    public EndTimePickerBuilder setContentTextSize(int textSizeContent) {
        mPickerOptions.textSizeContent = textSizeContent;
        return this;
    }

    /**
     * 设置默认选中项
     *
     * @param date 默认选中的时间
     * @return EndTimePickerBuilder
     */
    public EndTimePickerBuilder setDate(Calendar date) {
        // The caller's Calendar object itself is stored. Moving that Calendar after this call
        // therefore also moves the default selection held in the options.
        mPickerOptions.date = date;
        return this;
    }

    /**
     * 设置自定义布局
     *
     * @param layoutRes      自定义布局
     * @param customListener 监听Listener
     * @return EndTimePickerBuilder
     */
    public EndTimePickerBuilder setLayoutRes(int layoutRes, CustomListener customListener) {
        // The layout and its listener are set in one call, so a custom layout always comes paired
        // with its callback. A null listener is stored as null.
        mPickerOptions.layoutRes = layoutRes;
        mPickerOptions.customListener = customListener;
        return this;
    }

    /**
     * 设置选中时间起始时间
     *
     * @param startDate 开始时间
     * @param endDate   结束时间
     * @return EndTimePickerBuilder
     */
    public EndTimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        // Both bounds are stored as given. Nothing checks that either is non-null or that
        // startDate comes before endDate, so an end that precedes the start is accepted here
        // unchanged.
        mPickerOptions.startDate = startDate;
        mPickerOptions.endDate = endDate;
        return this;
    }

    public EndTimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        // The multiplier is stored without clamping.
        mPickerOptions.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    public EndTimePickerBuilder setDividerColor(@ColorInt int dividerColor) {
        mPickerOptions.dividerColor = dividerColor;
        return this;
    }

    public EndTimePickerBuilder setDividerType(WheelView.DividerType dividerType) {
        mPickerOptions.dividerType = dividerType;
        return this;
    }

    /**
     * @param outSideColor 取消背景色
     * @return
     * @deprecated use {@link #setOutSideColor(int)} instead.
     */
    @Deprecated
    public EndTimePickerBuilder setBackgroundId(int outSideColor) {
        // This writes the same field as setOutSideColor, so of the two calls, only the later one
        // counts.
        mPickerOptions.outSideColor = outSideColor;
        return this;
    }

    public EndTimePickerBuilder setOutSideColor(@ColorInt int outSideColor) {
        mPickerOptions.outSideColor = outSideColor;
        return this;
    }

    /**
     * 设置分割线之间的文字的颜色
     *
     * @param textColorCenter
     * @return
     */
    public EndTimePickerBuilder setTextColorCenter(@ColorInt int textColorCenter) {
        mPickerOptions.textColorCenter = textColorCenter;
        return this;
    }

    /**
     * 设置分割线以外文字的颜色
     *
     * @param textColorOut
     * @return
     */
    public EndTimePickerBuilder setTextColorOut(@ColorInt int textColorOut) {
        mPickerOptions.textColorOut = textColorOut;
        return this;
    }


    /**
     * 设置是否循环滚动
     *
     * @param cyclic 是否循环
     * @return EndTimePickerBuilder
     */
    public EndTimePickerBuilder isCyclic(boolean cyclic) {
        mPickerOptions.cyclic = cyclic;
        return this;
    }

    /**
     * 设置点击外部是否取消
     *
     * @param cancelable 是否可以
     * @return EndTimePickerBuilder
     */
    public EndTimePickerBuilder setOutSideCancelable(boolean cancelable) {
        mPickerOptions.cancelable = cancelable;
        return this;
    }

    public EndTimePickerBuilder setLunarCalendar(boolean isLunarCalendar) {
        // This only stores a flag; no lunar conversion takes place in the builder.
        mPickerOptions.isLunarCalendar = isLunarCalendar;
        return this;
    }

    /**
     * label 单位的自定义
     */
    public EndTimePickerBuilder setLabel(String label_year, String label_month,
                                         String label_day,
                                         String label_hours,
                                         String label_minutes,
                                         String label_seconds) {
        // Each call replaces all six labels. Passing null for one unit clears any label set for it
        // earlier.
        mPickerOptions.label_year = label_year;
        mPickerOptions.label_month = label_month;
        mPickerOptions.label_day = label_day;
        mPickerOptions.label_hours = label_hours;
        mPickerOptions.label_minutes = label_minutes;
        mPickerOptions.label_seconds = label_seconds;

        return this;
    }

    /**
     * 设置各列文字的X轴偏移量
     *
     * @param x_offset_year
     * @param x_offset_month
     * @param x_offset_day
     * @param x_offset_hours
     * @param x_offset_minutes
     * @param x_offset_seconds
     * @return
     */
    public EndTimePickerBuilder setTextXOffset(int x_offset_year,
                                               int x_offset_month,
                                               int x_offset_day,
                                               int x_offset_hours,
                                               int x_offset_minutes,
                                               int x_offset_seconds) {
        // Like setLabel, each call overwrites every column offset. To change one column, the
        // caller must pass the current values for the other five.
        mPickerOptions.x_offset_year = x_offset_year;
        mPickerOptions.x_offset_month = x_offset_month;
        mPickerOptions.x_offset_day = x_offset_day;
        mPickerOptions.x_offset_hours = x_offset_hours;
        mPickerOptions.x_offset_minutes = x_offset_minutes;
        mPickerOptions.x_offset_seconds = x_offset_seconds;
        return this;
    }


    /**
     * 是否只显示中间选中项的label文字,false则每项item全部都带有label
     */
    public EndTimePickerBuilder isCenterLabel(boolean isCenterLabel) {
        mPickerOptions.isCenterLabel = isCenterLabel;
        return this;
    }

    /**
     * 设置条目选择改变监听
     *
     * @param timeSelectChangeListener
     * @return
     */
    public EndTimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener timeSelectChangeListener) {
        // There is one listener slot, so a second call replaces the first listener.
        mPickerOptions.timeSelectChangeListener = timeSelectChangeListener;
        return this;
    }

    /**
     *设置时间语句
     */
    public  EndTimePickerBuilder setTime(String monthdayStr,String hourStr,String minStr,String weekStr){
        // The four strings are stored together. Each call replaces all four, even with null.
        mPickerOptions.monthdayStr = monthdayStr;
        mPickerOptions.hourStr = hourStr;
        mPickerOptions.minStr = minStr;
        mPickerOptions.weekStr = weekStr;

        return  this;
    }

    public EndTimePickerView build() {
        // Each call creates a new EndTimePickerView from the shared options instance.
        return new EndTimePickerView(mPickerOptions);
    }
}
