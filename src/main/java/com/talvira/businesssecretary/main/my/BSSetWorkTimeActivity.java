/*
 * Lets the user view and change work days and daily hours through a shared selection dialog.
 * initView reads the current day id, day name and hour count from the intent and fills the two
 * text views, showing 未设置 when a value is empty. Both tap handlers open the same dialog with the
 * current values and both text views. The dialog's callback writes the chosen values back into
 * workDayId and workTime, so the next opening starts from them.
 */
package com.talvira.businesssecretary.main.my;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseTitleActivity;
import com.talvira.businesssecretary.databinding.ActivityBsworkTimeBinding;
import com.talvira.businesssecretary.view.dialog.SelectWorkTimeDialog;

public class BSSetWorkTimeActivity extends BSBaseTitleActivity<ActivityBsworkTimeBinding> {

    /**
     * Current selection. Each starts empty, then initView replaces it from the intent; it becomes
     * null if that extra is absent.
     */
    private String workDayId = "";
    private String workTime = "";

    @Override
    protected void setLeftIsTextOrImag() {
        setImagViewStub();
        setBaseTitle("工作时间设置");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bswork_time;
    }

    public void onWorkTime(View v) {
        Log.i("adsgadhsgajs", "workDayId:" + workDayId+ "workTime:" + workTime);
        // Differs from onDayWorkTime only in the final argument, 0 here and 1 there.
        SelectWorkTimeDialog.newInstance(mDataBinding.bsTvWorkTime, mDataBinding.bsTvDay, workDayId, workTime, 0)
                .newChange(new SelectWorkTimeDialog.OnChangeDateListener() {
                    @Override
                    public void timeChange(String dayId, String time) {
                        // Keeps the dialog's choice so the next dialog opens with it.
                        workDayId = dayId;
                        workTime = time;
                    }
                }).show(getSupportFragmentManager(), SelectWorkTimeDialog.TAG);
    }

    public void onDayWorkTime(View v) {
        SelectWorkTimeDialog.newInstance(mDataBinding.bsTvWorkTime, mDataBinding.bsTvDay, workDayId, workTime, 1)
                .newChange(new SelectWorkTimeDialog.OnChangeDateListener() {
                    @Override
                    public void timeChange(String dayId, String time) {
                        workDayId = dayId;
                        workTime = time;
                    }
                }).show(getSupportFragmentManager(), SelectWorkTimeDialog.TAG);
    }

    @Override
    protected void initView() {
        mDataBinding.setHandles(this);
        workDayId = getIntent().getStringExtra("workDayID");
        workTime = getIntent().getStringExtra("workTime");
        // The day name is only shown; the dialog gets workDayId, not this name.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("workDayName"))) {
            mDataBinding.bsTvWorkTime.setText(getIntent().getStringExtra("workDayName"));
        } else {
            mDataBinding.bsTvWorkTime.setText("未设置");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("workTime"))) {
            // An hour count of "8" is shown as "8小时制".
            mDataBinding.bsTvDay.setText(getIntent().getStringExtra("workTime") + "小时制");
        } else {
            mDataBinding.bsTvDay.setText("未设置");
        }
    }
}
