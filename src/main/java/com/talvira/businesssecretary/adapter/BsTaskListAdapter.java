/*
 * Binds each task to a row of texts and a step progress bar. convert reads flag each time a row is
 * bound, so setFlag changes only the rows bound after it.
 */
package com.talvira.businesssecretary.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ProgressBar;

import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.bean.BsTaskListBean;

import java.util.List;

/**
 * Task list rows. The flag is the FindRole of the list: "1" (executor) shows who published the
 * task, "2" (publisher) shows who carries it out.
 */
public class BsTaskListAdapter extends BaseQuickAdapter<BsTaskListBean, BaseViewHolder> {

    public static final String FLAG_EXECUTOR = "1";
    public static final String FLAG_PROMULGATOR = "2";

    /**
     * Defaults to the executor view; any value other than FLAG_PROMULGATOR also shows the creator.
     */
    private String flag = FLAG_EXECUTOR;

    public BsTaskListAdapter(int layoutResId, @Nullable List<BsTaskListBean> data) {
        super(layoutResId, data);
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, BsTaskListBean item) {
        // Only FLAG_PROMULGATOR shows the executor name; every other flag, null included, shows
        // the creator.
        String person = FLAG_PROMULGATOR.equals(flag)
                ? "执行人：" + textOf(item.getExecutorName())
                : "发布人：" + textOf(item.getCreator());
        helper.setText(R.id.tv_bs_task_name, textOf(item.getTaskName()))
                .setText(R.id.tv_bs_task_status, textOf(item.getStatusText()))
                .setText(R.id.tv_bs_task_deadline, "截止时间：" + textOf(item.getDeadlineTime()))
                .setText(R.id.tv_bs_task_person, person)
                .setText(R.id.tv_bs_task_step, item.getCompletionStepCount() + "/" + item.getTaskStepCount())
                .setText(R.id.tv_bs_task_expire, textOf(item.getExpireText()))
                .setGone(R.id.tv_bs_task_expire, !TextUtils.isEmpty(item.getExpireText()));

        ProgressBar progressBar = helper.getView(R.id.pb_bs_task_step);
        // A step count of 0 or less would give max 0, so it falls back to max 1 with progress 0,
        // an empty bar. For example, 5 steps with 2 done gives max 5 and progress 2.
        progressBar.setMax(item.getTaskStepCount() > 0 ? item.getTaskStepCount() : 1);
        progressBar.setProgress(item.getTaskStepCount() > 0 ? item.getCompletionStepCount() : 0);
    }

    /**
     * Turns null into an empty string, so a null field shows as blank rather than "null".
     */
    private static String textOf(String s) {
        return s == null ? "" : s;
    }
}
