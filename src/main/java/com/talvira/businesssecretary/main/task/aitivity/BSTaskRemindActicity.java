/*
 * Shows a picker of task reminder times and returns the chosen one to the caller. initData fetches
 * the times from the API. On success or failure, doTaskTimeToUI builds one radio button per entry,
 * with a local "no reminder" entry placed first, and checks that first button. Tapping any button
 * calls serSelectResult, which sets RESULT_OK with the extras "name" (the reminder text) and
 * "timeId" (the entry id) and finishes the screen.
 */
package com.talvira.businesssecretary.main.task.aitivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.base.baselibrary.Util.ActivityUtils;
import com.base.baselibrary.Util.DisplayUtil;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseTitleActivity;
import com.talvira.businesssecretary.databinding.ActivityBsTaskRemindBinding;
import com.talvira.businesssecretary.main.task.model.TaskTimeBean;
import com.talvira.businesssecretary.network.BSAPIMoudle;
import com.talvira.lib.httplib.BaseObserver;
import com.talvira.lib.httplib.rxUtils.RxUtils;
import com.talvira.lib.httplib.rxUtils.SwitchSchedulers;

import java.util.ArrayList;
import java.util.List;

public class BSTaskRemindActicity extends BSBaseTitleActivity<ActivityBsTaskRemindBinding> {

    /**
     * Opens the picker with only a context and passes no extras.
     */
    public static void toActivity(Context context){
        ActivityUtils.openActivity(context, BSTaskRemindActicity.class);
    }

    @Override
    protected void setLeftIsTextOrImag() {
        setImagViewStub();
        setBaseTitle("提醒");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bs_task_remind;
    }

    @Override
    protected void initView() {
        mDataBinding.setHandles(this);
        task_time_radio_group = getView(R.id.bs_task_time_radio_group);
    }

    /**
     * Looked up in initView; doTaskTimeToUI adds its buttons here, so initView must have run
     * before the query result arrives.
     */
    private RadioGroup task_time_radio_group;

    /**
     * Starts empty and is only appended to: first the local "no reminder" entry at index 0, then
     * the server entries in their order.
     */
    private List<TaskTimeBean> taskTimeBeanList = new ArrayList<>();


    /**
     * 选择结果
     * @param checked
     */
    private void  serSelectResult(TaskTimeBean checked){
        // A null bean sets no result and leaves the screen open.
        if (checked != null) {
            setResult(RESULT_OK,new Intent().putExtra("name",checked.getReminderText()).putExtra("timeId",checked.getId()));
            finish();
        }
    }

    @Override
    protected void initData() {
        queryTaskTime();
    }

    @Override
    protected void initEvent() {

    }

    /**
     * 查询任务提醒时间
     */

    private void queryTaskTime() {
        BSAPIMoudle.getApi().queryTaskTime(new TaskTimeBean())
                .compose(SwitchSchedulers.applySchedulers())
                .compose(RxUtils.bindUntilDestroy(this))
                .subscribe(new BaseObserver<List<TaskTimeBean>>() {
                    @Override
                    protected void onSuccess(List<TaskTimeBean> bean) {
                        doTaskTimeToUI(bean);
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        // A failed request still builds the list, holding only the "no reminder"
                        // choice, so the picker always has at least one option.
                        doTaskTimeToUI(null);
                    }
                });
    }

    /**
     * 处理数据刷新UI
     * @param timeBeans 任务时间
     */
    private void doTaskTimeToUI(List<TaskTimeBean> timeBeans){
        taskTimeBeanList.add(new TaskTimeBean().setId(0).setReminderText("不提醒").setId(-1));
        if (timeBeans != null && timeBeans.size() > 0) {
            taskTimeBeanList.addAll(timeBeans);
        }

        // Each button's view id equals its list index, and the bean records the same index through
        // setViewId. For example, two server entries give three buttons with ids 0, 1 and 2.
        for (int i = 0 ;i < taskTimeBeanList.size() ;i++){
            TaskTimeBean taskTimeBean = taskTimeBeanList.get(i);
            taskTimeBean.setViewId(i) ;
            RadioButton inflate = (RadioButton) View.inflate(this, R.layout.item_task_time, null);
            inflate.setText(taskTimeBean.getReminderText());
            inflate.setId(i);
            // Every row is 375dp wide and 40dp high. The first row gets a 17dp bottom margin and
            // every later row 1dp.
            RadioGroup.LayoutParams layoutParam = new RadioGroup.LayoutParams(DisplayUtil.dip2px(this,375),DisplayUtil.dip2px(this,40));
            if (i == 0){
                layoutParam.bottomMargin = DisplayUtil.dip2px(this,17);
            }else{
                layoutParam.bottomMargin = DisplayUtil.dip2px(this,1);
            }
            task_time_radio_group.addView(inflate,layoutParam);
            // The listener captures this row's bean, so a tap returns that entry even when the
            // button is already checked.
            inflate.setOnClickListener(v -> {
                serSelectResult(taskTimeBean);
            });
        }
        // Checks id 0, which is the "no reminder" button because view ids are list indices.
        task_time_radio_group.check(0);
    }

}
