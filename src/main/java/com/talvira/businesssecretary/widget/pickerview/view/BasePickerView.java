/*
 * Builds, shows and hides the shared bottom-sheet frame of every picker from a PickerOptions. The
 * constructor assembles a full-screen dimmed FrameLayout holding a vertical panel anchored to the
 * bottom. That panel has a header, either the built-in title bar or an inflated custom layout,
 * above a horizontal row that subclasses fill with addWheel. Submit calls the subclass's
 * returnData and then dismiss; cancel runs the optional cancel listener and then dismiss. A
 * showing flag makes repeated show() or dismiss() calls no-ops.
 */
package com.talvira.businesssecretary.widget.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvira.businesssecretary.widget.pickerview.configure.PickerOptions;

/**
 * Common frame of the pickers: a dimmed layer over the activity content with, at the bottom, a
 * title bar (cancel, title, submit) above a row of wheels. show() adds the layer to the decor view
 * and dismiss() removes it; a tap outside dismisses when the options allow it.
 */
public abstract class BasePickerView {

    protected final PickerOptions mPickerOptions;
    protected final Context context;
    private final ViewGroup decorView;
    private final FrameLayout rootView;
    protected final LinearLayout wheelsLayout;
    private boolean showing;

    public BasePickerView(PickerOptions pickerOptions) {
        this.mPickerOptions = pickerOptions;
        this.context = pickerOptions.context;
        // Without an explicit container the context must be an Activity, since it is cast to find
        // the android.R.id.content view; the picker is then laid over the activity's content.
        this.decorView = pickerOptions.decorView != null ? pickerOptions.decorView
                : (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);

        rootView = new FrameLayout(context);
        rootView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.setBackgroundColor(pickerOptions.outSideColor);
        // Clickable so touches on the dimmed area are consumed instead of reaching the views
        // underneath.
        rootView.setClickable(true);
        rootView.setOnClickListener(v -> {
            if (mPickerOptions.cancelable) {
                dismiss();
            }
        });

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // The panel consumes its own taps; without this, a tap on an empty part of the sheet would
        // fall through to rootView and dismiss the picker.
        content.setClickable(true);
        content.setBackgroundColor(pickerOptions.bgColorWheel);
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.gravity = Gravity.BOTTOM;
        rootView.addView(content, contentParams);

        // Created here but added after the header, so the wheels sit below the title bar or custom
        // layout.
        wheelsLayout = new LinearLayout(context);
        wheelsLayout.setOrientation(LinearLayout.HORIZONTAL);
        wheelsLayout.setGravity(pickerOptions.textGravity);
        wheelsLayout.setBackgroundColor(pickerOptions.bgColorWheel);

        if (pickerOptions.layoutRes != 0) {
            // A custom layout replaces the title bar; its own buttons are wired by customListener.
            View custom = LayoutInflater.from(context).inflate(pickerOptions.layoutRes, content, false);
            content.addView(custom);
            if (pickerOptions.customListener != null) {
                pickerOptions.customListener.customLayout(custom);
            }
        } else {
            content.addView(createTitleBar());
        }
        content.addView(wheelsLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private View createTitleBar() {
        // Horizontal padding of both buttons; at density 2.0, dp(15) gives 30 px.
        int padding = dp(15);
        FrameLayout bar = new FrameLayout(context);
        bar.setBackgroundColor(mPickerOptions.bgColorTitle);
        // Fixed 44 dp high; the three texts share one FrameLayout and are placed by gravity:
        // cancel at the start, the title centred, submit at the end.
        bar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        TextView cancel = new TextView(context);
        cancel.setText(mPickerOptions.textContentCancel);
        cancel.setTextColor(mPickerOptions.textColorCancel);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeSubmitCancel);
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(padding, 0, padding, 0);
        // The cancel listener runs before dismiss, so it sees the picker still attached.
        cancel.setOnClickListener(v -> {
            if (mPickerOptions.cancelListener != null) {
                mPickerOptions.cancelListener.onClick(v);
            }
            dismiss();
        });
        bar.addView(cancel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));

        TextView title = new TextView(context);
        title.setText(mPickerOptions.textContentTitle);
        title.setTextColor(mPickerOptions.textColorTitle);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeTitle);
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        TextView submit = new TextView(context);
        submit.setText(mPickerOptions.textContentConfirm);
        submit.setTextColor(mPickerOptions.textColorConfirm);
        submit.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeSubmitCancel);
        submit.setGravity(Gravity.CENTER);
        submit.setPadding(padding, 0, padding, 0);
        // returnData runs before dismiss, so the listener reads the wheels' final positions while
        // the picker is still attached.
        submit.setOnClickListener(v -> {
            returnData(v);
            dismiss();
        });
        bar.addView(submit, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        return bar;
    }

    /**
     * Adds a wheel styled from the options to the row, sharing the width with the other wheels.
     */
    protected WheelView addWheel(String label) {
        WheelView wheel = new WheelView(context);
        wheel.setTextSize(mPickerOptions.textSizeContent);
        wheel.setTextColorOut(mPickerOptions.textColorOut);
        wheel.setTextColorCenter(mPickerOptions.textColorCenter);
        wheel.setDividerColor(mPickerOptions.dividerColor);
        wheel.setDividerType(mPickerOptions.dividerType);
        wheel.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier);
        wheel.setCyclic(mPickerOptions.cyclic);
        wheel.setLabel(label);
        wheel.isCenterLabel(mPickerOptions.isCenterLabel);
        // Width 0 with weight 1 splits the row equally: three wheels each get a third of its
        // width.
        wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /**
     * Hands the selection to the listener; called when submit is pressed.
     */
    protected abstract void returnData(View submitView);

    /**
     * Ignored while already showing, so the layer is never added twice to the decor view.
     */
    public void show() {
        if (showing) {
            return;
        }
        showing = true;
        decorView.addView(rootView);
        rootView.requestFocus();
    }

    /**
     * A no-op unless showing; it is called from submit, cancel and outside taps.
     */
    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        decorView.removeView(rootView);
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Converts dp to pixels with the display density and truncates: at density 1.5, dp(15) is 22.5
     * and yields 22.
     */
    protected int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /**
     * Left-pads one-digit values with a zero: 7 gives "07" and 12 gives "12"; used for hours,
     * minutes and months.
     */
    static String twoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
