/*
 * Renders one task step from FindDetailModel as a row of text views. Both constructors inflate the
 * layout and look up the child views, so setInfo can be called only after construction. setInfo
 * writes the step label and a time line, then branches on the status code, and some branches
 * return before the stop-time and score fields are set.
 */
package com.talvira.businesssecretary.message.typeList.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.message.model.bean.FindDetailModel;

public class MsgRwListView extends LinearLayout {
    TextView problem, answertime, status, timetext, appealscore, score;
    RelativeLayout layoutRoot;
    private Context mContext;

    /**
     * Prefixes for the time line; the choice between them depends only on whether the status is 4.
     */
    String AnswerTime = "完成时间：";
    String StopTime = "截止时间：";

    public MsgRwListView(Context context) {
        super(context);
        initView();
    }

    public MsgRwListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setInfo(FindDetailModel.TaskStepListBean taskStepListBean) {
        // For stepNo 2 and problem "X" this shows "步骤2:X".
        problem.setText("步骤" + taskStepListBean.getStepNo() + ":" + taskStepListBean.getProblem());
        // Status 4 (finished) shows the answer time; every other status shows the stop time.
        answertime.setText(taskStepListBean.getStatus() == 4 ?
                AnswerTime + taskStepListBean.getAnswerTime() : StopTime + taskStepListBean.getStopTime());
        // Cases 0 to 3 return early, so only status 4 or an unlisted status reaches the stop-time
        // and score code below.
        switch (taskStepListBean.getStatus()) {
            case 0:// 0-待执行,1-正常,2-即将超时,3-已超时,4-已完成
                status.setText("待执行");
                timetext.setVisibility(GONE);
                return;
            case 1:
                status.setText("正常");
                timetext.setVisibility(GONE);
                return;
            case 2:
                // Status 2 changes neither the visibility nor the text of timetext, so the row
                // keeps whatever timetext already held.
                status.setText("即将到期");
                return;
            case 3:
                status.setText("超时");
                timetext.setText(taskStepListBean.getTimeText());
                return;
            case 4:
                status.setText("完成");
                timetext.setVisibility(GONE);
                break;
        }

        // Reached after case 4 has hidden timetext, so an empty stop time keeps it hidden, while a
        // non-empty one only sets its text.
        if (taskStepListBean.getStopTime().isEmpty()) {
            timetext.setVisibility(GONE);
        } else {
            timetext.setText(taskStepListBean.getStopTime());
        }

        appealscore.setVisibility(GONE);
        // The appeal score stays hidden and only the system score is shown.
        score.setText("系统评分：" + taskStepListBean.getScore());

    }

    /**
     * Binds all child views from the inflated layout into the fields that setInfo writes to.
     */
    private void initView() {
        mContext = getContext();
        inflate(mContext, R.layout.msg_item_rwdetail_step_layout, this);
        problem = findViewById(R.id.problem);
        answertime = findViewById(R.id.answertime);
        status = findViewById(R.id.status);
        timetext = findViewById(R.id.timetext);
        appealscore = findViewById(R.id.appealscore);
        score = findViewById(R.id.score);
        layoutRoot = findViewById(R.id.layout_root);
    }

}
