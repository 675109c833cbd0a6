/*
 * Bottom sheet for editing the working schedule in one of two modes: type 0 lists weekdays from
 * BsWorkTimeListBean.data(), and any other value lists day times from dataDay(). newInstance
 * stores the target TextViews, the current weekday and time ids and the mode in static fields, and
 * initView copies the ids into per-instance fields. Each tap changes one id and saves both ids at
 * once through setWorkTime. On success the dialog reports the pair through the
 * OnChangeDateListener set by newChange and updates the label for the active mode.
 */
package com.talvira.businesssecretary.view.dialog;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.base.baselibrary.Util.DisplayUtil;
import com.base.baselibrary.base.BaseFragmentDialog;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.adapter.BsMyWorkTimeAdapter;
import com.talvira.businesssecretary.base.BSBaseActivity;
import com.talvira.businesssecretary.bean.BsWorkTimeListBean;
import com.talvira.businesssecretary.main.my.model.BSSetWorkTimeRequestModel;
import com.talvira.businesssecretary.network.BSAPIMoudle;
import com.talvira.lib.httplib.BaseObserver;
import com.talvira.lib.httplib.rxUtils.SwitchSchedulers;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * @Description: 底部对话框 - 选择时间
 */

public class SelectWorkTimeDialog extends BaseFragmentDialog {

    public static final String TAG = "SelectWorkTimeDialog";

    private BsMyWorkTimeAdapter bsMyWorkTimeAdapter;

    private static TextView bsTvWorkTime;
    private static TextView bsTvDay;
    private View.OnClickListener listener;

    private static String workWeekId; //星期
    private static String workDayTime; //时间

    /**
     * Any value other than 0 is treated as the time mode, both in initView and in the success
     * callback.
     */
    private static int type; //是否是星期类型 0：是星期 1：是时间
    public interface  OnChangeDateListener {
        /**
         * Receives the full pair after a successful save, although a single tap changes only one
         * of the two.
         */
        void timeChange(String workWeekId, String workDayTime); //时间
    }

    public static SelectWorkTimeDialog newInstance(TextView tvWorkTime, TextView tvTime, String workDayStr, String workDayTimeStr, int mType) {
        bsTvWorkTime = tvWorkTime;
        bsTvDay = tvTime;

        workWeekId = workDayStr;
        workDayTime = workDayTimeStr;
        type = mType;

        return new SelectWorkTimeDialog();
    }
    /**
     * 选择的回调
     * @param listener 回调方法
     * @return
     */
    public SelectWorkTimeDialog setListener(View.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    private OnChangeDateListener onChangeDate; //时间改变

    /**
     * Must be set before any row is tapped, because the success callback calls onChangeDate
     * directly.
     */
    public SelectWorkTimeDialog newChange(OnChangeDateListener mOnChangeDate) {
        onChangeDate = mOnChangeDate;
        return this;
    }

    @Override
    protected int getDialogWidth() {
        return DisplayUtil.dip2px(getContext(), 375);
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bs_dialog_select_work_time_type;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Seeding from the static values means a weekday tap resends the current time id and a
        // time tap resends the current weekday id, so the request always carries both fields.
        WorkingDay = workWeekId;
        WorkingDayTime = workDayTime;

        RecyclerView rvWorkTime = findViewById(R.id.rv_worktime);
        rvWorkTime.setLayoutManager(new LinearLayoutManager(getContext()));
        if(type == 0){

            bsMyWorkTimeAdapter = new BsMyWorkTimeAdapter(R.layout.item_bs_work_time_list, BsWorkTimeListBean.data());
        }else{
            bsMyWorkTimeAdapter = new BsMyWorkTimeAdapter(R.layout.item_bs_work_time_list, BsWorkTimeListBean.dataDay());
        }
        rvWorkTime.setAdapter(bsMyWorkTimeAdapter);

        bsMyWorkTimeAdapter.setOnItemClickListener((adapter, view, position) -> {

            if(type == 0){
                // For example, tapping row 2 in weekday mode sets WorkingDay to
                // data().get(2).workTimeId and WorkingDayStr to its name, and WorkingDayTime stays
                // as passed to newInstance.
                WorkingDay = BsWorkTimeListBean.data().get(position).workTimeId;
                WorkingDayStr = BsWorkTimeListBean.data().get(position).workTimeName;

            }else{
                WorkingDayTime = BsWorkTimeListBean.dataDay().get(position).workTimeId;
                WorkingDayTimeStr = BsWorkTimeListBean.dataDay().get(position).workTimeName;

            }
            setWorkTime();
        });

        //取消
        findViewById(R.id.worktime_type_cancel_tv).setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * Per-instance working copies: the id fields go into the request, and the Str fields hold the
     * display text written to a label after success.
     */
    private String WorkingDay = "";
    private String WorkingDayTime = "";
    private String WorkingDayStr = "";
    private String WorkingDayTimeStr = "";

    /**
     * 设置上班时间
     */
    private void setWorkTime() {
        BSBaseActivity mbsBaseActivity = (BSBaseActivity)getActivity();

        BSSetWorkTimeRequestModel requestModel = new BSSetWorkTimeRequestModel();
        requestModel.WorkingDay = WorkingDay;
        requestModel.WorkingDayTime = WorkingDayTime;

        BSAPIMoudle.getApi().setWorkTime(requestModel)
                .compose(SwitchSchedulers.applySchedulers())
                .compose(mbsBaseActivity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<String>() {

                    @Override
                    protected void onSuccess(String data) {
                        dismiss();

                        onChangeDate.timeChange(WorkingDay, WorkingDayTime);

                        // Only the label for the mode being edited changes; the Str field for the
                        // other mode stays empty and is never written.
                        if(type == 0){
                            bsTvWorkTime.setText(WorkingDayStr);
                        }else{
                            bsTvDay.setText(WorkingDayTimeStr);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // On failure the dialog closes without calling the listener or touching
                        // the labels, so the caller's shown values stay as before.
                        dismiss();
                    }
                });
    }

}
