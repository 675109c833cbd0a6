/*
 * Holds every setting the picker views read, as public mutable fields with defaults; a builder
 * fills one instance and the view keeps that same object, so the builder and the view share this
 * state.
 */
package com.talvira.businesssecretary.widget.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.talvira.businesssecretary.widget.pickerview.listener.CustomListener;
import com.talvira.businesssecretary.widget.pickerview.listener.OnGrowthSelectListener;
import com.talvira.businesssecretary.widget.pickerview.listener.OnOptionsSelectListener;
import com.talvira.businesssecretary.widget.pickerview.listener.OnTaskEndTimeSelectListener;
import com.talvira.businesssecretary.widget.pickerview.listener.OnTimeSelectChangeListener;
import com.talvira.businesssecretary.widget.pickerview.listener.OnTimeSelectListener;
import com.talvira.businesssecretary.widget.pickerview.view.WheelView;

import java.util.Calendar;

/**
 * Every setting of the picker views, written by the builders and read by the views. Sizes are in
 * sp, colours are colour ints.
 */
public class PickerOptions {

    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    /**
     * TYPE_PICKER_OPTIONS or TYPE_PICKER_TIME, as given by the builder.
     */
    public final int buildType;

    public PickerOptions(int buildType) {
        this.buildType = buildType;
    }

    public Context context;
    /**
     * When null, BasePickerView attaches to the activity's content view, which requires context to
     * be an Activity.
     */
    public ViewGroup decorView;
    /**
     * Zero keeps the built-in title bar; any other layout resource replaces it and is handed to
     * customListener.
     */
    public int layoutRes;
    public CustomListener customListener;
    public boolean isDialog;

    // listeners
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public OnTaskEndTimeSelectListener onTaskEndTimeSelectListener;
    public OnGrowthSelectListener onGrowthSelectListener;
    /**
     * Run by the title bar's cancel button before the picker dismisses itself.
     */
    public View.OnClickListener cancelListener;

    // options picker
    public int option1;

    // time picker
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    /**
     * Starting point: TimePickerView copies it and clamps it into startDate..endDate, and
     * EndTimePickerView lists days from it; null means the current time in both.
     */
    public Calendar date;
    /**
     * Null leaves TimePickerView at its built-in lower bound.
     */
    public Calendar startDate;
    /**
     * Null in TimePickerView means its built-in upper bound; in EndTimePickerView it limits the
     * day wheel to a single day.
     */
    public Calendar endDate;
    public boolean cyclic = false;
    public boolean isLunarCalendar = false;

    public String label_year, label_month, label_day, label_hours, label_minutes, label_seconds;
    public int x_offset_year, x_offset_month, x_offset_day, x_offset_hours, x_offset_minutes, x_offset_seconds;

    // end time picker: the preselected day ("M月d日"), hour, minute and weekday
    public String monthdayStr;
    /**
     * Preselected hour as "00" to "23" and minute as "00" to "59"; values without padding match no
     * item and select the first one.
     */
    public String hourStr;
    public String minStr;
    public String weekStr;

    // growth date picker: the preselected year and month
    public String year;
    /**
     * A one-digit value such as "3" is padded to two digits before the lookup.
     */
    public String month;

    // title bar and buttons
    public String textContentConfirm = "确定";
    public String textContentCancel = "取消";
    public String textContentTitle = "";
    public int textColorConfirm = 0xFF057DFF;
    public int textColorCancel = 0xFF057DFF;
    public int textColorTitle = 0xFF000000;
    public int bgColorWheel = 0xFFFFFFFF;
    public int bgColorTitle = 0xFFF5F5F5;
    public int textSizeSubmitCancel = 17;
    public int textSizeTitle = 18;

    // wheels
    public int textSizeContent = 18;
    public int textColorOut = 0xFFA8A8A8;
    public int textColorCenter = 0xFF2A2A2A;
    public int dividerColor = 0xFFD5D5D5;
    public int outSideColor = Color.parseColor("#60000000");
    public float lineSpacingMultiplier = 1.6f;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    /**
     * Gravity of the row that holds the wheels.
     */
    public int textGravity = Gravity.CENTER;
    public boolean isCenterLabel = true;
    /**
     * Read only by the dimmed layer's tap handler; the cancel button ignores it.
     */
    public boolean cancelable = true;
}
