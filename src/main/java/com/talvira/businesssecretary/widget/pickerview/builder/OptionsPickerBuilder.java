/*
 * Collects settings for a single-wheel list picker into one PickerOptions, created as
 * TYPE_PICKER_OPTIONS with the context and select listener from the constructor. Each setter
 * overwrites one field and returns the builder, so calls can be chained. build() passes that same
 * options object to a new OptionsPickerView, which keeps the reference. Styling setters must run
 * before build(), because the view reads colours, sizes and texts while it constructs itself.
 */
package com.talvira.businesssecretary.widget.pickerview.builder;

import android.content.Context;
import android.support.annotation.ColorInt;

import com.talvira.businesssecretary.widget.pickerview.configure.PickerOptions;
import com.talvira.businesssecretary.widget.pickerview.listener.OnOptionsSelectListener;
import com.talvira.businesssecretary.widget.pickerview.view.OptionsPickerView;

/**
 * Fluent builder for OptionsPickerView: each setter writes one field of the PickerOptions and
 * returns this; build() hands the options to the view.
 */
public class OptionsPickerBuilder {
    /**
     * Shared with every view that build() creates, so building twice yields views backed by one
     * options object.
     */
    private PickerOptions mPickerOptions;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mPickerOptions = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
        mPickerOptions.context = context;
        mPickerOptions.optionsSelectListener = listener;
    }

    /**
     * Governs only taps on the dimmed area around the sheet; the cancel button dismisses
     * regardless.
     */
    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        mPickerOptions.cancelable = cancelable;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String textContentCancel) {
        mPickerOptions.textContentCancel = textContentCancel;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int textColorCancel) {
        mPickerOptions.textColorCancel = textColorCancel;
        return this;
    }

    /**
     * One size, in sp, used by both the cancel and the submit button.
     */
    public OptionsPickerBuilder setSubCalSize(int textSizeSubmitCancel) {
        mPickerOptions.textSizeSubmitCancel = textSizeSubmitCancel;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int bgColorTitle) {
        mPickerOptions.bgColorTitle = bgColorTitle;
        return this;
    }

    public OptionsPickerBuilder setTitleSize(int textSizeTitle) {
        mPickerOptions.textSizeTitle = textSizeTitle;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int textColorTitle) {
        mPickerOptions.textColorTitle = textColorTitle;
        return this;
    }

    public OptionsPickerBuilder setTitleText(String textContentTitle) {
        mPickerOptions.textContentTitle = textContentTitle;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(@ColorInt int dividerColor) {
        mPickerOptions.dividerColor = dividerColor;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(@ColorInt int textColorCenter) {
        mPickerOptions.textColorCenter = textColorCenter;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int textSizeContent) {
        mPickerOptions.textSizeContent = textSizeContent;
        return this;
    }

    public OptionsPickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        mPickerOptions.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    /**
     * Stored as the initial index; OptionsPickerView applies it when setPicker supplies the items,
     * so it must be set before that call.
     */
    public OptionsPickerBuilder setSelectOptions(int option1) {
        mPickerOptions.option1 = option1;
        return this;
    }

    public OptionsPickerBuilder setTextColorOut(@ColorInt int textColorOut) {
        mPickerOptions.textColorOut = textColorOut;
        return this;
    }

    /**
     * T is inferred from the caller's target type and fixes the item type later passed to
     * setPicker.
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(mPickerOptions);
    }
}
