/*
 * Shows the message and step history of one task and lets the current user act on its steps.
 * Arguments from newInstance give the task and user ids, initView builds the list and routes row
 * buttons to the presenter, and initData asks the presenter for the messages and the warning tip.
 * The presenter answers through the update methods. The role stored in type decides whether
 * publisher-only buttons appear, and TaskStepID, taken from the last message, goes out with step
 * requests. EventBus pushes for the same task trigger a fresh query.
 */
package com.talvira.businesssecretary.message.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.baselibrary.Util.DisplayUtil;
import com.base.baselibrary.Util.KeyBoardUtils;
import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.bean.TaskMessageBean;
import com.base.baselibrary.sdk.okhttp.RequestBodyUtils;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.manger.BSUserManager;
import com.talvira.businesssecretary.message.contract.MessageContract;
import com.talvira.businesssecretary.message.model.MessageModel;
import com.talvira.businesssecretary.message.model.bean.FindDetailModel;
import com.talvira.businesssecretary.message.model.bean.MessageStateBean;
import com.talvira.businesssecretary.message.model.bean.MsgBusinessPush;
import com.talvira.businesssecretary.message.model.bean.SubmitModel;
import com.talvira.businesssecretary.message.presenter.MessagePresenter;
import com.talvira.businesssecretary.message.ui.adapter.TaskMessageListAdapter;
import com.talvira.businesssecretary.message.ui.view.ChangeFDialog;
import com.talvira.lib.gui.BaseFragment;
import com.talvira.lib.httplib.BaseObserver;
import com.talvira.lib.httplib.rxUtils.SwitchSchedulers;
import com.talvira.lib.utils.BindEventBus;
import com.talvira.lib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

@BindEventBus
public class MessageFragment extends BaseFragment<MessagePresenter> implements MessageContract.View, View.OnClickListener {
    public static final String TAG = "MessageFragment";
    private TaskMessageListAdapter messageListAdapter;

    /**
     * Values for type; role_promulgator is chosen when the first message's publisher id matches
     * the logged-in user, role_executor otherwise.
     */
    public static final int role_executor = 1;  //执行人
    public static final int role_promulgator = 2; //发布人

    /**
     * Starts at 0, which matches neither role, so doUserUITask returns early and the adapter's
     * publisher check answers false until isPromulgator assigns a role.
     */
    private int type = 0;   //用户身份 发布  接收
    /**
     * Both EventBus receivers call equals on this value, so it is expected to be non-null once
     * initBundleData has run.
     */
    private String taskId = ""; //任务ID
    private String userId;

    /**
     * Only the initial, empty list given to the adapter; later lists go through setNewData, and
     * the rest of the class reads messageListAdapter.getData() instead of this field.
     */
    private List<TaskMessageBean> messageList = new ArrayList<>();

    protected RecyclerView recyclerView;
    protected EditText etInput;
    /**
     * operateLayout, inputLayout and tip_tv stay null until their ViewStub is inflated on first
     * use by the matching create method.
     */
    private LinearLayout operateLayout;
    private LinearLayout inputLayout;
    private ImageView titleBack;
    private TextView tip_tv;

    /**
     * Step id of the newest message in the last loaded list; it is sent with startTask,
     * submitTaskAnswer and changeTaskAnswer whatever row was tapped.
     */
    private String TaskStepID = "";

    /**
     * Stores the ids under "id" and "userId", the keys initBundleData reads back.
     */
    public static MessageFragment newInstance(String taskId, String uid) {
        MessageFragment inventoryFragment = new MessageFragment();
        Bundle args = new Bundle();
        args.putString("id", taskId);
        args.putString("userId", uid);
        inventoryFragment.setArguments(args);
        return inventoryFragment;
    }

    @Override
    protected MessagePresenter getPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.activity_message_content, parent,false);
    }

    @Override
    protected void initBundleData() {
        // Only filled when the fragment was built through newInstance; the adapter receives userId
        // at construction, so this must run before initView.
        Bundle arguments = getArguments();
        taskId = arguments.getString("id");
        userId = arguments.getString("userId");
    }

    @Override
    protected void initData() {
        // Two separate requests; their results return through updateSessionMessageList and
        // updateTaskWarningMessage, in either order.
        mPresenter.queryMessageList(taskId);
        mPresenter.queryTaskWarningMessage(taskId);
    }

    /**
     * Posts a JSON body holding taskId under "Id" to findDetail on the threads set by
     * SwitchSchedulers; the success callback takes no action.
     */
    private void queryTaskDetail() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Id", taskId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBodyUtils.createJsonBody(jsonObject.toString());
        MessageModel.getApi().findDetail(body)
                .compose(SwitchSchedulers.applySchedulers())
                .subscribe(new BaseObserver<FindDetailModel>() {
                    @Override
                    protected void onSuccess(FindDetailModel findDetailModel) {

                    }
                });
    }

    @Override
    public List<TaskMessageBean> getCurrentMessageList() {
        // Returns the adapter's own list, so the presenter sees exactly the rows on screen.
        return messageListAdapter.getData();
    }

    @Override
    public String getCurrentUserId() {
        return userId;
    }

    @Override
    public void updateSessionMessageList(List<TaskMessageBean> messageList) {
        // Must run before setNewData, because the role is only assigned while the adapter's data
        // is still empty.
        isPromulgator(messageList);
        messageListAdapter.setNewData(messageList);
        // Scrolls to the newest message, the last row.
        scrollIndexPosition(recyclerView, messageListAdapter.getData().size() - 1);

        // An empty or null list keeps the previous TaskStepID.
        if (messageList != null && messageList.size() > 0) {
            TaskStepID = messageList.get(messageList.size() - 1).getStepId();
            Log.i(TAG, " 最后步骤的id " + TaskStepID);
        }

        // Rebuilds the publisher's action bar from the newest message's buttons.
        doUserUITask();

    }

    /**
     * Assigns the role once, on the first non-empty list that arrives while the adapter is still
     * empty. For example, a publisher id equal to BSUserManager's userId gives type 2. A null
     * publisher leaves type at 0.
     */
    private void isPromulgator(List<TaskMessageBean> messageList) {
        if (messageListAdapter.getData().size() == 0 && messageList.size() > 0) {
            TaskMessageBean messageBean = messageList.get(0);
            if (messageBean.getPublisher() != null) {
                type = messageBean.getPublisher().getUserId().equals(BSUserManager.getInstance().userId) ? role_promulgator : role_executor;
            }
        }
    }

    /**
     * Does nothing unless a LinearLayoutManager is set, which initView installs.
     */
    private void scrollIndexPosition(RecyclerView recyclerView, int position) {
        if (recyclerView.getLayoutManager() == null) {
            return;
        }
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            layoutManager.scrollToPosition(position);
        }
    }

    /**
     * The result is cached because a ViewStub leaves the hierarchy once inflated, so a second
     * lookup by its id would no longer find it.
     */
    private LinearLayout createOperateLayout() {
        if (operateLayout == null) {
            ViewStub viewStub = getView().findViewById(R.id.task_message_view_stub_operate_layout);
            operateLayout = (LinearLayout) viewStub.inflate();
        }
        return operateLayout;
    }

    /**
     * The close control hides tip_tv's parent container, the same view updateTaskWarningMessage
     * makes visible again, so later warnings can reopen the tip.
     */
    private TextView createTipTextView() {
        if (tip_tv == null) {
            ViewStub viewStub = getView().findViewById(R.id.task_message_view_stub_tip_layout);
            View view = viewStub.inflate();
            tip_tv = view.findViewById(R.id.task_message_tip_tv);
            View closeTip = view.findViewById(R.id.bs_message_waring_layout);
            closeTip.setOnClickListener(v -> ((ViewGroup) tip_tv.getParent()).setVisibility(View.GONE));
        }
        return tip_tv;
    }

    @Override
    public void updateTaskWarningMessage(MessageStateBean messageStateBean) {
        // A null or empty message leaves any tip already shown in place.
        if (messageStateBean != null && !TextUtils.isEmpty(messageStateBean.getMessage())) {
            TextView textView = createTipTextView();
            ((ViewGroup) textView.getParent()).setVisibility(View.VISIBLE);
            textView.setText(messageStateBean.getMessage());
        }
    }

    private LinearLayout createInputLayout() {
        if (inputLayout == null) {
            ViewStub viewStub = getView().findViewById(R.id.task_message_view_stub_input_layout);
            inputLayout = (LinearLayout) viewStub.inflate();
        }
        return inputLayout;
    }

    /**
     * Only the publisher sees this bar. It is first hidden so stale buttons vanish, then rebuilt
     * from the comma-separated codes in the newest message's OptionBtn. "6" gives a stop-task
     * button and "7" a change-score button. Each matching case clears the bar, so with "6,7" only
     * the score button remains, and with "6,3" the default case for "3" hides the bar.
     */
    public void doUserUITask() {
        if (type != role_promulgator) {
            return;
        }

        if (operateLayout != null) {
            operateLayout.setVisibility(View.GONE);
        }

        if (messageListAdapter.getData().size() == 0) {
            return;
        }

        TaskMessageBean bean = messageListAdapter.getData().get(messageListAdapter.getData().size() - 1);

        if (TextUtils.isEmpty(bean.getOptionBtn())) {
            return;
        }

        // A lone "," splits to an empty array, because split drops trailing empty strings, and so
        // reaches the length check below.
        String[] splitStrings;
        if (bean.getOptionBtn().contains(",")) {
            splitStrings = bean.getOptionBtn().split(",");
        } else {
            splitStrings = new String[]{bean.getOptionBtn()};
        }

        if (splitStrings == null || splitStrings.length == 0) {
            return;
        }
        // Inflated only when there is at least one code, so the stub stays unused for messages
        // without buttons.
        operateLayout = createOperateLayout();

        for (int i = 0; i < splitStrings.length; i++) {
            switch (splitStrings[i]) {
                case "6":       //执行人正在执行 任务步骤   这个时候发布者可以操作 中止任务   条件： 最后的步骤是否存在buttonType = 6
                    // 显示一键中止任务按钮
                    operateLayout.setVisibility(View.VISIBLE);
                    operateLayout.removeAllViews();
                    TextView tv_termination = createOperate("终止任务", v -> showInterruptTaskDialog());
                    operateLayout.addView(tv_termination);
                    break;

                case "7":       //执行人已经完成步骤
                    operateLayout.setVisibility(View.VISIBLE);
                    operateLayout.removeAllViews();
                    TextView btn_ChangeScore = createOperate("修改任务得分", v -> {
                        showChangeGrowthScoreDialog();
                    });
                    operateLayout.addView(btn_ChangeScore);
                    break;

                default:
                    operateLayout.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Builds one styled action button. With 11dp as both the horizontal padding and the left
     * margin, and 7dp as the vertical padding, the buttons sit spaced in the horizontal bar.
     */
    private TextView createOperate(String buttonName, View.OnClickListener clickListener) {
        TextView tv_termination = new TextView(getActivity());
        tv_termination.setOnClickListener(clickListener);
        tv_termination.setTextSize(13);
        tv_termination.setText(buttonName);
        tv_termination.setTextColor(Color.parseColor("#ff2e2e2e"));

        int padding = DisplayUtil.dip2px(getActivity(), 11);
        int padding_vertical = DisplayUtil.dip2px(getActivity(), 7);
        tv_termination.setPadding(padding, padding_vertical, padding, padding_vertical);
        tv_termination.setBackgroundResource(R.drawable.bs_shape_message_operate_bg);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = padding;
        tv_termination.setLayoutParams(params);
        return tv_termination;
    }

    @Override
    public void updateCompleteTaskResult(int position) {
        // The position is the stepPosition the row reported on its click; setting OptionBtn to "0"
        // and redrawing only that row updates it without reloading.
        messageListAdapter.getData().get(position).setOptionBtn("0");
        messageListAdapter.notifyItemChanged(position);
    }

    @Override
    protected void initView() {
        recyclerView = mView.findViewById(R.id.recycler_view);
        titleBack = mView.findViewById(R.id.title_back);
        titleBack.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The role check is a lambda the adapter can call at any time, so it sees type after
        // isPromulgator changes it.
        messageListAdapter = new TaskMessageListAdapter(userId, messageList, () -> type == role_promulgator);
        recyclerView.setAdapter(messageListAdapter);

        // Row button codes 1 to 5 each map to one presenter call or input action, and other codes
        // are ignored. stepPosition comes back in the matching update callback to pick the row to
        // reset.
        messageListAdapter.setChildClickListener((operator, stepPosition) -> {
            switch (operator) {
                case 1:      //开始任务  执行人对应的按钮

                    ((MessagePresenter) mPresenter).startTask(taskId,TaskStepID, stepPosition);
                    break;
                case 2:      //完成步骤  执行人对应的按钮
                    operateTaskAnswer(role_executor, stepPosition);
                    break;

                case 3:      //修改步骤  发布人对应的按钮
                    operateTaskAnswer(role_promulgator, stepPosition);
                    break;

                case 4:     //完成任务 执行人对应的按钮
                    ((MessagePresenter) mPresenter).completeTask(taskId, stepPosition);
                    break;

                case 5:     //下一步  发布人对应的按钮
                    ((MessagePresenter) mPresenter).nextTask(taskId, stepPosition);
                    break;
            }
        });

    }

    @Override
    public void updateNextTaskResult(String serviceID, int position) {
        messageListAdapter.getData().get(position).setOptionBtn("0");
        messageListAdapter.notifyItemChanged(position);
    }

    /**
     * Opens the answer box for a step. Each call replaces the send listener, so the most recently
     * tapped step and role win. The listener reads etInput only when clicked, so it works whatever
     * the order of tv_send and et_input among the children.
     */
    private void operateTaskAnswer(final int role, final int stepIndex) {
        inputLayout = createInputLayout();

        if (inputLayout.getVisibility() != View.VISIBLE) {
            inputLayout.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < inputLayout.getChildCount(); i++) {
            View childAt = inputLayout.getChildAt(i);
            if (childAt.getId() == R.id.tv_send) {
                childAt.setOnClickListener(v -> {

                    String content = etInput.getText().toString();

                    if (!TextUtils.isEmpty(content)) {
                        // An executor submits a new answer and a publisher changes one; both carry
                        // the newest step id rather than the tapped row's.
                        if (role == role_executor) {
                            ((MessagePresenter) mPresenter).submitTaskAnswer(TaskStepID,taskId, content, stepIndex);
                        } else if (role == role_promulgator) {
                            ((MessagePresenter) mPresenter).changeTaskAnswer(TaskStepID,taskId,  content, stepIndex);
                        }

                        // Cleared as soon as the request is sent, before the result arrives.
                        etInput.setText("");
                    } else {
                        ToastUtil.showShortToast(mContext, "请输入内容");
                    }
                });
            } else if (childAt.getId() == R.id.et_input) {
                etInput = (EditText) childAt;
                etInput.setFocusable(true);
                etInput.setFocusableInTouchMode(true);
                etInput.requestFocus();
                //打开软键盘
                KeyBoardUtils.handleKeyBoard(true, getActivity());
            }
        }
    }

    @Override
    public void updateSubmitTaskResult(String operator, int position) {
        // inputLayout is non-null here because the submit came from the box operateTaskAnswer
        // inflated.
        inputLayout.setVisibility(View.GONE);

        KeyBoardUtils.KeyBoardCancle(getActivity());

        messageListAdapter.getData().get(position).setOptionBtn("0");
        messageListAdapter.notifyItemChanged(position);
    }

    @Override
    public void updateStartTaskResult(int position) {
        messageListAdapter.getData().get(position).setOptionBtn("0");
        messageListAdapter.notifyItemChanged(position);
    }

    @Override
    public void updateStopTaskResult() {
        // createOperateLayout guarantees a view to clear even if the stop came before any bar was
        // built.
        operateLayout = createOperateLayout();
        operateLayout.removeAllViews();
        operateLayout.setVisibility(View.GONE);
    }

    /**
     * A push for this task reloads the whole list through the presenter rather than inserting the
     * pushed message, so order and role come from the server list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverMessage(TaskMessageBean taskMessageBean) {
        if (taskMessageBean == null) {
            return;
        }

        if (taskId.equals(taskMessageBean.getTaskId())) {
            List<TaskMessageBean> list = new ArrayList<>();
            list.add(taskMessageBean);
            mPresenter.queryMessageList(taskId);
        }
    }

    /**
     * businessId must hold at least two "|"-separated parts, the first being the task id. For
     * example, "abc|x" matches a screen whose taskId is "abc". Only the warning tip is refreshed,
     * and the local taskId shadows the field, hence this.taskId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverMessage(MsgBusinessPush msgBusinessPush) {
        if (msgBusinessPush == null) {
            return;
        }
        String[] splitStrings = msgBusinessPush.getBusinessId().split("\\|");
        String taskId = null;
        if (splitStrings != null && splitStrings.length > 1) {
            taskId = splitStrings[0];
            if (!this.taskId.equals(taskId)) {
                return;
            }
        } else {
            return;
        }

        mPresenter.queryTaskWarningMessage(this.taskId);
    }

    // 修改得分
    public void showChangeGrowthScoreDialog() {
        ChangeFDialog.newInstance().setTitle("修改总成长值").sethintString("请输入备注").setType(ChangeFDialog.type_change_total_fd)
                .setListener(((score, s) -> {
                    SubmitModel model = new SubmitModel();
                    model.setTaskId(taskId);
                    model.setAgree(true);
                    model.setGrowthScore(score);
                    model.setReason(s);

                    MessageModel.getApi().ModifyGrowthScore(model)
                            .compose(SwitchSchedulers.applySchedulers())
                            .subscribe(new BaseObserver() {
                                @Override
                                protected void onSuccess(Object o) {
                                    ToastUtils.show("修改成长分成功");
                                }
                            });

                })).showDialog(getActivity());
    }

    /**
     * The typed reason goes to the presenter's stopTask, and the first callback argument is
     * ignored; the result arrives in updateStopTaskResult, which clears the bar.
     */
    private void showInterruptTaskDialog() {
        ChangeFDialog.newInstance().setTitle("确认中止任务")
                .setGoneEDts(true)
                .sethintString("请输入理由")
                .setListener((success, reason) -> {
                    ((MessagePresenter) mPresenter).stopTask(taskId, reason);

                }).showDialog(getActivity());
    }

    @Override
    public void onClick(View v) {
        // The back arrow closes the whole host activity, not just this fragment.
        if (v.getId() == R.id.title_back) {
            getActivity().finish();
        }
    }
}
