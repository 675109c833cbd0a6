/*
 * Binds the rows of a message list into a RecyclerView: each Msg item gets a layout by its view
 * type, registered in the constructor, and convert fills that layout from the item's content,
 * push, task detail or task step data. Five types share the short task layout, so their branches
 * write to the same view ids and set visibility on recycled views. The role given at construction
 * is the only state the branches share. It picks whether the executor or the creator is named, and
 * whether a start button can appear.
 */
package com.talvira.businesssecretary.message.ui.adapter;

import android.widget.LinearLayout;

import com.base.baselibrary.baseRecyclerViewAdapter.BaseMultiItemQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.message.model.bean.FindDetailModel;
import com.talvira.businesssecretary.message.model.bean.Msg;
import com.talvira.businesssecretary.message.model.bean.MsgBusinessPush;
import com.talvira.businesssecretary.message.typeList.ui.view.MsgRwListView;

import java.util.List;

public class MultipleItemMsgAdapter extends BaseMultiItemQuickAdapter<Msg, BaseViewHolder> {

    /**
     * Set once in the constructor. A value of 2 labels task lines with the executor's name and
     * never builds the start button. Any other value labels them with the creator, and only a
     * value of 1 can make the start button visible.
     */
    private int role;

    /**
     * Items must be Msg objects whose type is one of the nine registered here. Five of the types
     * map to msg_item_task_short, so their bindings share task_name, task_problem and
     * task_stoptime.
     */
    public MultipleItemMsgAdapter(List data, int role) {
        super(data);
        this.role = role;
        addItemType(Msg.type_receiver, R.layout.msg_item_left_layout);
        addItemType(Msg.type_receiver_push, R.layout.msg_item_task_short);
        addItemType(Msg.type_send, R.layout.msg_item_right_layout);
        addItemType(Msg.type_task_detail, R.layout.msg_item_rwdetail_layout);
        addItemType(Msg.type_task_shot_detail, R.layout.msg_item_task_short);
        addItemType(Msg.TYPE_RW_GrowthScore, R.layout.msg_item_task_short);
        addItemType(Msg.TYPE_RW_GrowthC, R.layout.msg_item_task_short);
        addItemType(Msg.type_task_tip_detail, R.layout.msg_item_task_short);
        addItemType(Msg.TYPE_TIME, R.layout.msg_item_time);
    }

    @Override
    protected void convert(BaseViewHolder helper, Msg item) {
        switch (helper.getItemViewType()) {
            case Msg.type_receiver:
                helper.setText(R.id.left_msg, item.getContent());
                break;
            case Msg.type_receiver_push:
                MsgBusinessPush msgBusinessPush = item.getMsgBusinessPush();
                helper.setText(R.id.task_name, msgBusinessPush.getTitle());
                helper.setText(R.id.task_problem, msgBusinessPush.getContent());
                // Views are reused across the types that share this layout, and TYPE_RW_GrowthScore with status 5
                // hides this view, so it is made visible again here.
                helper.setVisible(R.id.task_stoptime, true);
                break;
            case Msg.type_send:
                helper.setText(R.id.right_msg, item.getContent());
                break;
            case Msg.type_task_detail:
                FindDetailModel findDetailModel = item.getFindDetailModel();
                helper.setText(R.id.taskname, findDetailModel.getTaskName());

                // Both branches append the deadline after the name; only the label prefix and the
                // person shown differ by role.
                if (role == 2) {
                    helper.setText(R.id.creator_executorname, "执行人：" + item.getFindDetailModel().getExecutorName() + "     截止时间：" + findDetailModel.getDeadlineTime());
                } else {
                    helper.setText(R.id.creator_executorname, "发布人：" + item.getFindDetailModel().getCreator() + "     截止时间：" + findDetailModel.getDeadlineTime());
                }
                helper.setText(R.id.status, "当前状态：" + findDetailModel.getStatusText());
                LinearLayout linearLayout = helper.getView(R.id.mdg_rwd_boxlay);
                // Step views are rebuilt on each bind. Without clearing, a recycled holder that
                // showed 3 steps and is rebound to an item with 2 would show 5.
                linearLayout.removeAllViews();
                for (FindDetailModel.TaskStepListBean taskStepListBean : findDetailModel.getTaskStepList()) {
                    MsgRwListView msgRwListView = new MsgRwListView(mContext);
                    msgRwListView.setInfo(taskStepListBean);
                    linearLayout.addView(msgRwListView);
                }
                break;

            case Msg.type_task_shot_detail:
                // The step number is appended to a fixed label, so step 3 reads as that label
                // followed by "3".
                helper.setText(R.id.task_name, "当前步骤" + item.getTaskStepListBean().getStepNo());
                helper.setText(R.id.task_problem, item.getTaskStepListBean().getProblem());
                helper.setText(R.id.task_stoptime, item.getTaskStepListBean().getStopTime());
                break;

            case Msg.TYPE_TIME:
                helper.setText(R.id.time_tv, item.getContent());
                break;
            case Msg.TYPE_RW_GrowthScore:
                int status = item.getFindDetailModel().getStatus();
                // Only statuses 4 and 5 write text. Any other status leaves whatever a recycled
                // holder last showed in these views.
                switch (status) {
                    case 4:
                        helper.setText(R.id.task_name, "中止提醒：你的任务已被中止");
                        helper.setText(R.id.task_problem, "本次任务总成长值" + item.getFindDetailModel().getGrowthScore());
                        helper.setText(R.id.task_stoptime, "备注：" + item.getFindDetailModel().getStopingReason());
                        break;
                    case 5:
                        helper.setText(R.id.task_name, "本次任务已完成");
                        helper.setText(R.id.task_problem, "任务总成长值" + item.getFindDetailModel().getGrowthScore());
                        // The completed case hides the stop-time line. Of the types sharing this
                        // layout, only the push branch makes that line visible again.
                        helper.setVisible(R.id.task_stoptime, false);
                        break;
                }

                break;

            case Msg.TYPE_RW_GrowthC:
                helper.setText(R.id.task_name, "你已修改任务总成长值");
                helper.setText(R.id.task_problem, "修改后的总成长" + item.getFindDetailModel().getGrowthScore_C());
                helper.setText(R.id.task_stoptime, "备注：" + item.getFindDetailModel().getReason());
                break;
            case Msg.type_task_tip_detail:
                helper.setText(R.id.task_name, item.getFindDetailModel().getTaskName());
                // The problem line and the button are hidden first. The button is shown again only
                // by the checks below.
                helper.setVisible(R.id.task_problem, false);
                if (role == 2) {
                    helper.setText(R.id.task_stoptime, "执行人：" + item.getFindDetailModel().getExecutorName() + "     截止时间：" + item.getFindDetailModel().getDeadlineTime());
                } else {
                    helper.setText(R.id.task_stoptime, "发布人：" + item.getFindDetailModel().getCreator() + "     截止时间：" + item.getFindDetailModel().getDeadlineTime());
                }
                helper.setVisible(R.id.task_btn, false);
                //添加按钮
                if (role != 2) {
                    FindDetailModel.TaskStepListBean taskStepListBean = item.getTaskStepListBean();
                    // With no step attached, binding stops here, so the button stays hidden and no
                    // click listener is registered.
                    if (taskStepListBean == null) return;
                    helper.addOnClickListener(R.id.task_btn);
                    helper.setText(R.id.task_btn_txt, "开始任务");
                    // The button is visible only for step 1 with status 0 and role 1. For example,
                    // stepNo 1, status 0 and role 3 still leaves it hidden.
                    helper.setVisible(R.id.task_btn, taskStepListBean.getStepNo() == 1 && taskStepListBean.getStatus() == 0 && role == 1);
                }
                break;
            default:
                break;
        }
    }
}
