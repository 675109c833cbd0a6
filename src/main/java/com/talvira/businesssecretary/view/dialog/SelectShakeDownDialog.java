/*
 * Bottom sheet listing probation-period choices from BsWorkTimeListBean.dataShakeDown(). Tapping
 * one sends its id to the server as the ProbationPeriod setting, and on success writes its name
 * into the TextView given to newInstance. That TextView sits in a static field, so the latest
 * newInstance call decides which view any instance updates. The host activity must be a
 * BSBaseActivity, because the request is bound to its lifecycle. Cancel and a failed request both
 * only dismiss the dialog.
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
import com.talvira.businesssecretary.main.my.model.BSSetShakeDownRequestModel;
import com.talvira.businesssecretary.network.BSAPIMoudle;
import com.talvira.lib.httplib.BaseObserver;
import com.talvira.lib.httplib.rxUtils.SwitchSchedulers;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * @Description: 底部对话框 - 选择试用期设置
 */

public class SelectShakeDownDialog extends BaseFragmentDialog {

    public static final String TAG = "SelectShakeDownDialog";

    private BsMyWorkTimeAdapter bsMyWorkTimeAdapter;

    private static TextView bsTvShakeDown;
    private View.OnClickListener listener;

    public static SelectShakeDownDialog newInstance(TextView tv) {
        bsTvShakeDown = tv;
        return new SelectShakeDownDialog();
    }

    /**
     * 选择的回调
     * @param listener 回调方法
     * @return
     */
    public SelectShakeDownDialog setListener(View.OnClickListener listener) {
        this.listener = listener;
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
        RecyclerView rvWorkTime = findViewById(R.id.rv_worktime);
        rvWorkTime.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list comes from one dataShakeDown() call, and setShakeTime calls it again and
        // indexes by the clicked position, so both calls must return entries in the same order.
        bsMyWorkTimeAdapter = new BsMyWorkTimeAdapter(R.layout.item_bs_work_time_list, BsWorkTimeListBean.dataShakeDown());
        rvWorkTime.setAdapter(bsMyWorkTimeAdapter);

        bsMyWorkTimeAdapter.setOnItemClickListener((adapter, view, position) -> {

            setShakeTime(position);
        });

        //取消
        findViewById(R.id.worktime_type_cancel_tv).setOnClickListener(v -> {
            dismiss();
        });
    }

    private String WorkingDay = "";
    private String WorkingDayTime = "";
    private String WorkingDayStr = "";
    private String WorkingDayTimeStr = "";

    /**
     * 提交所选项并更新显示
     * @param position
     */
    private void setShakeTime(int position) {
        // bindUntilEvent comes from BSBaseActivity, so the host must be one; any other activity
        // makes this cast throw ClassCastException.
        BSBaseActivity mbsBaseActivity = (BSBaseActivity)getActivity();

        BSSetShakeDownRequestModel requestModel = new BSSetShakeDownRequestModel();
        // The tapped entry's id is the value sent; for example, tapping the second row sends
        // dataShakeDown().get(1).workTimeId.
        requestModel.SetVaule = BsWorkTimeListBean.dataShakeDown().get(position).workTimeId;
        requestModel.SetType = "ProbationPeriod";

        BSAPIMoudle.getApi().setBaseConfig(requestModel)
                .compose(SwitchSchedulers.applySchedulers())
                .compose(mbsBaseActivity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<String>() {

                    @Override
                    protected void onSuccess(String data) {
                        dismiss();

                        // The label changes only after the server accepts the value, so on failure
                        // the TextView keeps its previous text.
                        bsTvShakeDown.setText(BsWorkTimeListBean.dataShakeDown().get(position).workTimeName);
                    }

                    @Override
                    public void onFailure(String msg) {
                        dismiss();
                    }
                });
    }

}
