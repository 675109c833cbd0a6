/*
 * Builds a single-wheel picker of numeric strings from the PickerOptions assembled by
 * SelectPickerBuilder. The constructor stores the options and then runs initView, which inflates
 * the layout, applies button and title texts, colors and sizes, fills the wheel list and moves the
 * wheel to the preset value. Scrolling keeps timeOrpersonStr in step with the wheel. The submit
 * button hands that string to onTimeOrPersonSelected, the cancel button calls cancelListener, and
 * either button then dismisses the picker.
 */
package com.talvira.sellershop.view.pickerview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvira.sellershop.R;
import com.talvira.sellershop.view.BasePickerView;
import com.talvira.sellershop.view.pickerview.adapter.ArrayWheelAdapter;
import com.talvira.sellershop.view.pickerview.configure.PickerOptions;
import com.talvira.sellershop.view.pickerview.listener.OnItemSelectedListener;
import com.talvira.sellershop.view.pickerview.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 人数或时间选择器
 */
@SuppressWarnings("unchecked")
public class SelectePersonOrTimePickerView<T> extends BasePickerView implements View.OnClickListener {


    private WheelView wv_person_or_time;

    /**
     * Wheel entries as strings, built once in getTimeOrPersonList and indexed by both the initial
     * selection and the scroll listener.
     */
    private List<String> wvList;

    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";

    /**
     * Value handed back on submit: the preset from the options if one was given, then whatever
     * entry the wheel last landed on.
     */
    private String timeOrpersonStr = "";


    public SelectePersonOrTimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context);
        // Must be set before initView, which reads the options throughout.
        this.mPickerOptions = pickerOptions;
        initView(pickerOptions.context);
    }


    private void initView(Context context) {
        setDialogOutSideCancelable();
        initViews();
        initAnim();
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        mLayoutInflater.inflate(R.layout.pickerview_person_and_time_picker, contentContainer);
        // -----确定和取消按钮
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        RelativeLayout rv_topbar = (RelativeLayout) findViewById(R.id.rv_topbar);
        Button btnSubmit = (Button) findViewById(R.id.btnSubmit);
        Button btnCancel = (Button) findViewById(R.id.btnCancel);
        btnSubmit.setTag(TAG_SUBMIT);
        btnCancel.setTag(TAG_CANCEL);
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        // Empty or null custom texts fall back to the string resources for the buttons and to a
        // blank title.
        btnSubmit.setText(TextUtils.isEmpty(mPickerOptions.textContentConfirm) ? context.getResources().getString(R.string.pickerview_submit) : mPickerOptions.textContentConfirm);
        btnCancel.setText(TextUtils.isEmpty(mPickerOptions.textContentCancel) ? context.getResources().getString(R.string.pickerview_cancel) : mPickerOptions.textContentCancel);
        tvTitle.setText(TextUtils.isEmpty(mPickerOptions.textContentTitle) ? "" : mPickerOptions.textContentTitle);
		btnSubmit.setTextColor(mPickerOptions.textColorConfirm);
     	btnCancel.setTextColor(mPickerOptions.textColorCancel);
		tvTitle.setTextColor(mPickerOptions.textColorTitle);
        rv_topbar.setBackgroundColor(mPickerOptions.bgColorTitle);
		// 设置文字大小
		btnSubmit.setTextSize(mPickerOptions.textSizeSubmitCancel);
     	btnCancel.setTextSize(mPickerOptions.textSizeSubmitCancel);
		tvTitle.setTextSize(mPickerOptions.textSizeTitle);
        // 设置选择器颜色
       LinearLayout timepickerView = (LinearLayout) findViewById(R.id.timepicker);
        timepickerView.setBackgroundColor(mPickerOptions.bgColorWheel);
         // -----人数或时间转轮
        wv_person_or_time = (WheelView) findViewById(R.id.wv_person_or_time);
        // Order matters: the list and adapter must exist and the preset must be copied before
        // initClickItem searches the list for it.
        getTimeOrPersonList();
        getDefaultString();
        initClickItem();
        setEvent(context);

    }

    private void getDefaultString() {
        // The preset is kept even when it matches no entry, so submitting without scrolling
        // returns it unchanged.
        if(!TextUtils.isEmpty(mPickerOptions.timeOrpersonStr)){
            timeOrpersonStr=mPickerOptions.timeOrpersonStr;
            timeOrpersonStr = mPickerOptions.timeOrpersonStr;
        }
    }

    private void initClickItem() {
        // Each match moves the wheel, but the entries are distinct numbers, so at most one
        // matches; with preset "4" and entries 2 to 5, index 2 is selected.
        for (int i = 0; i < wvList.size(); i++) {
            if(wvList.get(i).equals(timeOrpersonStr)){
                wv_person_or_time.setCurrentItem(i);
            }
        }
        wv_person_or_time.setCyclic(false);
    }

    private void setEvent(Context context) {

        wv_person_or_time.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Only scrolling updates the value; the initial setCurrentItem relies on
                // timeOrpersonStr already holding the preset.
                timeOrpersonStr = wvList.get(index);
            }
        });
    }

    private void getTimeOrPersonList() {
        wvList = new ArrayList<>();
        // The title decides the wheel content: only this exact title literal yields 2 to 5, four
        // entries, while any other or empty title yields 1 to 24.
        if(!TextUtils.isEmpty(mPickerOptions.textContentTitle)&&mPickerOptions.textContentTitle.equals("规定人数（人）")){
            for (int i = 2; i <= 5; i++) {
                wvList.add(i+"");
            }
        }else{
            for (int i = 1; i <= 24; i++) {
                wvList.add(i+"");
            }
        }
        wv_person_or_time.setAdapter(new ArrayWheelAdapter(wvList));
    }



    @Override
    public void onClick(View v) {
        // Only the two buttons get this listener, and initView gives each a String tag.
        String tag = (String) v.getTag();
        if (tag.equals(TAG_SUBMIT)) {
            returnData();
        } else if (tag.equals(TAG_CANCEL)) {
            if (mPickerOptions.cancelListener != null) {
                mPickerOptions.cancelListener.onClick(v);
            }
        }
        // Runs after either button, so the picker closes whether or not a callback was set.
        dismiss();
    }

    /**
     * 返回选中的数据
     */
    private void returnData() {
        // With no listener set, submit only dismisses.
        if (mPickerOptions.onTimeOrPersonSelected != null) {
            mPickerOptions.onTimeOrPersonSelected.onTimeOrPersonSelected(timeOrpersonStr);
        }
    }


    @Override
    public boolean isDialog() {
        return mPickerOptions.isDialog;
    }

}
