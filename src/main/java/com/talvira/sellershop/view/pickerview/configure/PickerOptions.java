package com.talvira.sellershop.view.pickerview.configure;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import com.talvira.sellershop.view.pickerview.listener.OnTimeOrPersonSelectedListener;
import com.talvira.sellershop.view.pickerview.view.WheelView;

/**
 * Settings of a picker, filled by SelectPickerBuilder and read by the picker views. Colours are
 * colour ints, text sizes are sp.
 */
public class PickerOptions {

    public Context context;
    public OnTimeOrPersonSelectedListener onTimeOrPersonSelected;
    public View.OnClickListener cancelListener;

    /** Preset value of the people-count / hours wheel. */
    public String timeOrpersonStr;

    public String label1;
    public String label2;
    public String label3;

    public String textContentConfirm;
    public String textContentCancel;
    public String textContentTitle;

    public int textColorConfirm = 0xFF057dff;
    public int textColorCancel = 0xFF057dff;
    public int textColorTitle = 0xFF000000;

    public int bgColorWheel = 0xFFFFFFFF;
    public int bgColorTitle = 0xFFf5f5f5;

    public int textSizeSubmitCancel = 17;
    public int textSizeTitle = 18;
    public int textSizeContent = 18;

    public int textColorOut = 0xFFa8a8a8;
    public int textColorCenter = 0xFF2a2a2a;
    public int dividerColor = 0xFFd5d5d5;
    public int outSideColor = -1;
    public float lineSpacingMultiplier = 1.6f;

    public boolean isDialog;
    public boolean cancelable = true;
    public boolean isCenterLabel = true;
    public boolean isRestoreItem = false;

    public Typeface font = Typeface.MONOSPACE;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;

    /** Where the picker is shown; the activity's content view when null. */
    public ViewGroup decorView;
}
