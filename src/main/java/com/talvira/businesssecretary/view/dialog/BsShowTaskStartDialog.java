/*
 * Shows a top-anchored popup telling the user a task's time has arrived. It fills in the publisher
 * name, the message and a formatted time from the TaskMessageBean given to newInstance. That bean
 * is stored in a static field, so newInstance must run before the view is built. Both action texts
 * dismiss the dialog, finish the host activity and open MessageActivity for the task; destroying
 * the dialog's view also finishes the host activity.
 */
package com.talvira.businesssecretary.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.base.baselibrary.Util.DisplayUtil;
import com.base.baselibrary.base.BaseFragmentDialog;
import com.base.baselibrary.bean.TaskMessageBean;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.bSWeb.ui.MessageActivity;
import com.talvira.businesssecretary.utils.BSMyUtils;

/**
 * @Description: 提示用户到达时间
 */

public class BsShowTaskStartDialog extends BaseFragmentDialog {

    public static final String TAG = "BsShowTaskStartDialog";

    private View.OnClickListener listener;
    /**
     * Static, so every instance reads the bean from the most recent newInstance call.
     */
    private static TaskMessageBean taskMessageBean;

    public static BsShowTaskStartDialog newInstance(TaskMessageBean messageBean) {
        taskMessageBean = messageBean;
        return new BsShowTaskStartDialog();
    }
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new Dialog(getActivity(), R.style.dialog_no_black_bg);
    }
    /**
     * 选择的回调
     * @param listener 回调方法
     * @return
     */
    public BsShowTaskStartDialog setListener(View.OnClickListener listener) {
        this.listener = listener;
        return this;
    }
    @Override
    public int getLayoutId() {
        return R.layout.bs_dialog_task_start;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        TextView tvName = findViewById(R.id.tv_name);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvTime = findViewById(R.id.tv_time);
        TextView tvSeeDetail = findViewById(R.id.tv_see_detial);
        TextView tvGotodo = findViewById(R.id.tv_gotodo);

        tvName.setText(taskMessageBean.getPublisher().getName());
        tvTitle.setText(taskMessageBean.getMessage());
        // Only the first extra entry carries the time; a null entry leaves the time text as the
        // layout sets it.
        if (taskMessageBean.getExtStr().get(0) != null){
            tvTime.setText(BSMyUtils.getTimeShow(taskMessageBean.getExtStr().get(0).getValue()));
        }

        tvSeeDetail.setOnClickListener(view -> gotoMessageActivity());

        tvGotodo.setOnClickListener(view -> gotoMessageActivity());

    }

    /**
     * 跳转评论界面
     */
    private void gotoMessageActivity() {
        dismiss();
        getActivity().finish();
        // This runs after finish(), so MessageActivity is started from the closing host activity,
        // for the task id in the static bean.
        MessageActivity.lanuch(getActivity(), taskMessageBean.getTaskId());
    }

    @Override
    protected int getDialogWidth() {
        return DisplayUtil.dip2px(getContext(), 360);
    }
    @Override
    protected int getGravity() {
        return Gravity.TOP;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // getActivity() is null once the fragment is detached, hence the check; otherwise closing
        // the dialog in any way also closes the host activity.
        if(getActivity() != null){
            getActivity().finish();
        }
    }

}
