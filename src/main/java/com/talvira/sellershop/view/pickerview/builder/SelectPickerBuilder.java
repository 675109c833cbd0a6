/*
 * Collects picker settings into one PickerOptions object through chained setters, each writing a
 * single field, except setLabels, which writes three, and returning the builder. build passes that
 * same object, not a copy, to a new SelectePersonOrTimePickerView, so every picker built from one
 * builder shares it. Texts, colors, sizes, the title and the preset are read only while the picker
 * is constructed and must be set before build. The submit and cancel callbacks are read at click
 * time, so later changes to them still reach an existing picker.
 */
package com.talvira.sellershop.view.pickerview.builder;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.ColorInt;
import android.view.View;
import android.view.ViewGroup;

import com.talvira.sellershop.view.pickerview.SelectePersonOrTimePickerView;
import com.talvira.sellershop.view.pickerview.configure.PickerOptions;
import com.talvira.sellershop.view.pickerview.listener.OnTimeOrPersonSelectedListener;
import com.talvira.sellershop.view.pickerview.view.WheelView;

/**
 * 人数或时间选择器构造类
 */

public class SelectPickerBuilder {

    /**
     * Created in the constructor and never replaced, so every setter and every build call works on
     * this one instance.
     */
    private PickerOptions mPickerOptions;

    /**
     * The listener given here is the same field that setOnTimeOrPersonListener overwrites;
     * whichever was set last receives the submitted value.
     */
    public SelectPickerBuilder(Context context, OnTimeOrPersonSelectedListener listener) {

        mPickerOptions = new PickerOptions();
        mPickerOptions.context = context;
        mPickerOptions.onTimeOrPersonSelected = listener;
    }

    /**
     * 确定按钮文字
     *
     * @param textContentConfirm
     * @return
     */
    public SelectPickerBuilder setSubmitText(String textContentConfirm) {
        // An empty or null value makes the picker fall back to its submit string resource;
        // setCancelText behaves the same for cancel.
        mPickerOptions.textContentConfirm = textContentConfirm;
        return this;
    }

    /**
     * 取消按钮文字
     *
     * @param textContentCancel
     * @return
     */
    public SelectPickerBuilder setCancelText(String textContentCancel) {
        mPickerOptions.textContentCancel = textContentCancel;
        return this;
    }

    /**
     * 顶部标题
     *
     * @param textContentTitle
     * @return
     */
    public SelectPickerBuilder setTitleText(String textContentTitle) {
        // Besides the header text, the picker compares this title with a fixed literal to choose
        // its wheel entries, 2 to 5 on a match and 1 to 24 otherwise, so changing the title can
        // change the choices.
        mPickerOptions.textContentTitle = textContentTitle;
        return this;
    }

    /**
     * 是否Dialog模式
     *
     * @param isDialog
     * @return
     */
    public SelectPickerBuilder isDialog(boolean isDialog) {
        // The picker's isDialog override returns this value.
        mPickerOptions.isDialog = isDialog;
        return this;
    }

    /**
     * 取消按钮回调监听
     *
     * @param listener
     * @return
     */
    public SelectPickerBuilder setOnCancelClickListener(View.OnClickListener listener) {
        // Called from the cancel button before the picker dismisses; leaving it null still
        // dismisses.
        mPickerOptions.cancelListener = listener;
        return this;
    }

    /**
     * 确定文字颜色
     *
     * @param textColorConfirm
     * @return
     */
    public SelectPickerBuilder setSubmitColor(int textColorConfirm) {
        mPickerOptions.textColorConfirm = textColorConfirm;
        return this;
    }

    /**
     * 取消文字颜色
     *
     * @param textColorCancel
     * @return
     */
    public SelectPickerBuilder setCancelColor(int textColorCancel) {
        mPickerOptions.textColorCancel = textColorCancel;
        return this;
    }

    /**
     * 外部背景色
     *
     * @param bgColor_title
     * @return
     */
    @Deprecated
    public SelectPickerBuilder setBackgroundId(int bgColor_title) {
        // Writes the same outSideColor field as setOutSideColor, so the later of the two calls
        // wins.
        mPickerOptions.outSideColor = bgColor_title;
        return this;
    }

    /**
     * 外部背景色
     *
     * @param outSideColor
     * @return
     */
    public SelectPickerBuilder setOutSideColor(int outSideColor) {
        mPickerOptions.outSideColor = outSideColor;
        return this;
    }

    /**
     * 设置外部布局
     *
     * @param decorView
     * @return
     */
    public SelectPickerBuilder setDecorView(ViewGroup decorView) {
        mPickerOptions.decorView = decorView;
        return this;
    }

    /**
     * 滚轮背景颜色
     * @param bgColor_wheel
     * @return
     */
    public SelectPickerBuilder setBgColor(int bgColor_wheel) {
        // Applied to the LinearLayout holding the wheel, not to the wheel view itself.
        mPickerOptions.bgColorWheel = bgColor_wheel;
        return this;
    }

    /**
     * 标题背景颜色
     * @param bgColor_title
     * @return
     */
    public SelectPickerBuilder setTitleBgColor(int bgColor_title) {
        // Applied to the top bar that holds the title and both buttons.
        mPickerOptions.bgColorTitle = bgColor_title;
        return this;
    }

    /**
     * 标题字体颜色
     * @param textColorTitle
     * @return
     */
    public SelectPickerBuilder setTitleColor(int textColorTitle) {
        mPickerOptions.textColorTitle = textColorTitle;
        return this;
    }

    /**
     * 确定和取消按钮文字大小
     *
     * @param textSizeSubmitCancel
     * @return
     */
    public SelectPickerBuilder setSubCalSize(int textSizeSubmitCancel) {
        // One size shared by the submit and cancel buttons.
        mPickerOptions.textSizeSubmitCancel = textSizeSubmitCancel;
        return this;
    }

    /**
     * Title文字大小
     *
     * @param textSizeTitle
     * @return
     */
    public SelectPickerBuilder setTitleSize(int textSizeTitle) {
        mPickerOptions.textSizeTitle = textSizeTitle;
        return this;
    }

    /**
     * 设置滚轮文字大小
     *
     * @param textSizeContent
     * @return
     */
    public SelectPickerBuilder setContentTextSize(int textSizeContent) {
        mPickerOptions.textSizeContent = textSizeContent;
        return this;
    }

    /**
     * 是否支持点击屏幕或物理返回键取消
     *
     * @param cancelable
     * @return
     */
    public SelectPickerBuilder setOutSideCancelable(boolean cancelable) {
        mPickerOptions.cancelable = cancelable;
        return this;
    }

    /**
     * 设置选项的单位
     *
     * @param label1 单位
     * @return
     */
    public SelectPickerBuilder setLabels(String label1, String label2, String label3) {
        // Stores all three labels in one call, so a null argument replaces any label set earlier.
        mPickerOptions.label1 = label1;
        mPickerOptions.label2 = label2;
        mPickerOptions.label3 = label3;
        return this;
    }

    /**
     * 设置条目高度间距倍数
     * @param lineSpacingMultiplier
     * @return
     */
    public SelectPickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        mPickerOptions.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    /**
     * 分割线颜色
     *
     * @param dividerColor
     * @return
     */
    public SelectPickerBuilder setDividerColor(@ColorInt int dividerColor) {
        mPickerOptions.dividerColor = dividerColor;
        return this;
    }
    /**
     * 分割线类型
     * @param dividerType
     * @return
     */
    public SelectPickerBuilder setDividerType(WheelView.DividerType dividerType) {
        mPickerOptions.dividerType = dividerType;
        return this;
    }

    /**
     * 设置分割线之间的文字的颜色
     * @param textColorCenter
     * @return
     */
    public SelectPickerBuilder setTextColorCenter(int textColorCenter) {
        mPickerOptions.textColorCenter = textColorCenter;
        return this;
    }

    /**
     * 分割线以外的文字颜色
     * @param textColorOut
     * @return
     */
    public SelectPickerBuilder setTextColorOut(@ColorInt int textColorOut) {
        mPickerOptions.textColorOut = textColorOut;
        return this;
    }

    /**
     * 设置字体
     * @param font
     * @return
     */
    public SelectPickerBuilder setTypeface(Typeface font){
        mPickerOptions.font = font;
        return this;
    }

    /**
     * 是否只
     * 显示中间选中项的Label文字
     * 及item是否只显示中间选中项的Label文字的开关
     * false则每项item全部都带有label。
     * @param isCenterLabel
     * true:只显示中间label , false:每项item全部都带有label
     * @return
     */
    public SelectPickerBuilder isCenterLabel(boolean isCenterLabel){
        mPickerOptions.isCenterLabel = isCenterLabel;
        return this;
    }

    /**
     * 设置是否重置选中项
     * @param isRestoreItem
     * @return
     */
    public SelectPickerBuilder isRestoreItem(boolean isRestoreItem){
        mPickerOptions.isRestoreItem = isRestoreItem;
        return this;
    }

    /**
     * 设置选择回调
     * @param listener
     * @return
     */
    public SelectPickerBuilder setOnTimeOrPersonListener(OnTimeOrPersonSelectedListener listener) {
        // Replaces the listener passed to the constructor; since submit reads it at click time,
        // calling this after build still changes where an existing picker sends its value.
        mPickerOptions.onTimeOrPersonSelected = listener;
        return this;
    }
    public <T> SelectePersonOrTimePickerView<T> build() {
        // Each call creates a new picker around the same options object, so settings changed
        // between two build calls affect the second picker and the click-time callbacks of the
        // first.
        return new SelectePersonOrTimePickerView<T>(mPickerOptions);
    }

    /**
     * 设置默认选中的值
     * @param startTime
     * @return
     */
    public SelectPickerBuilder setTimeOrPersonStr(String startTime) {
        // The picker selects the wheel entry equal to this string; an empty or null value leaves
        // its own default in place, and a value matching no entry is still returned on submit
        // unless the user scrolls.
        mPickerOptions.timeOrpersonStr = startTime;
        return this;
    }

}
