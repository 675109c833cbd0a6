/*
 * Turns task actions from MessageContract.View into network calls and turns their replies into
 * view updates. Each task call builds a SubmitModel, sends it through MessageModel.getApi(), and
 * composes it with SwitchSchedulers.applySchedulers and RxUtils.bindUntilDestroy(mView). On
 * success it hands the view back the list position the view passed in. The session message list
 * goes through filterMessageList, which labels each message for display and inserts time tips
 * before the view receives it. Deleting a stored message list is handed to the disk-IO executor.
 */
package com.talvira.businesssecretary.message.presenter;

import android.annotation.SuppressLint;

import com.base.baselibrary.bean.TaskMessageBean;
import com.base.baselibrary.sdk.okhttp.RequestBodyUtils;
import com.talvira.businesssecretary.message.contract.MessageContract;
import com.talvira.businesssecretary.message.model.MessageModel;
import com.talvira.businesssecretary.message.model.bean.MessageStateBean;
import com.talvira.businesssecretary.message.model.bean.MsgListDaoBean;
import com.talvira.businesssecretary.message.model.bean.SubmitModel;
import com.talvira.businesssecretary.network.BSBaseObserver;
import com.talvira.lib.AppEngine;
import com.talvira.lib.gui.BasePresenter;
import com.talvira.lib.httplib.BaseObserver;
import com.talvira.lib.httplib.rxUtils.RxUtils;
import com.talvira.lib.httplib.rxUtils.SwitchSchedulers;
import com.talvira.lib.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@SuppressLint("CheckResult")
public class MessagePresenter extends BasePresenter<MessageContract.View> implements MessageContract.Presenter {

    public MessagePresenter(MessageContract.View view) {
        super(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void startTask(String taskId, String stepId, int pos) {
        SubmitModel submitModel = new SubmitModel();
        submitModel.setTaskId(taskId);
        submitModel.setStepId(stepId);
        MessageModel.getApi().start(submitModel)
                .compose(SwitchSchedulers.applySchedulers())
                .compose(RxUtils.bindUntilDestroy(mView))
                .subscribe(new BaseObserver() {
                    @Override
                    protected void onSuccess(Object bean) {
                        mView.updateStartTaskResult(pos);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        super.onFailure(errorMsg);
                        ToastUtils.show("开始任务失败");
                    }
                });
    }

    @Override
    public void completeTask(String taskId, int pos) {
        SubmitModel submitModel = new SubmitModel();
        submitModel.setTaskId(taskId);
        MessageModel.getApi().completeTask(submitModel)
                .compose(SwitchSchedulers.applySchedulers())
                .compose(RxUtils.bindUntilDestroy(mView))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String bean) {
                        mView.updateCompleteTaskResult(pos);
                    }
                });
    }

    @Override
    public void changeTaskAnswer(String stepId, String taskId, String answer, int position) {
        SubmitModel submitModel = new SubmitModel();
        submitModel.setStepId(stepId);
        submitModel.setTaskId(taskId);
        submitModel.setAnswer(answer);
        MessageModel.getApi().changeTaskAnswer(submitModel)
                .compose(SwitchSchedulers.applySchedulers())
                .compose(RxUtils.bindUntilDestroy(mView))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String bean) {
                        mView.updateSubmitTaskResult(bean,position);
                    }
                });
    }

    @Override
    public void nextTask(String taskId, int position) {
        SubmitModel submitModel = new SubmitModel();
        submitModel.setTaskId(taskId);
        MessageModel.getApi().nextTask(submitModel)
                .compose(SwitchSchedulers.applySchedulers())
                .compose(RxUtils.bindUntilDestroy(mView))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String bean) {
                        mView.updateNextTaskResult(bean,position);
                    }
                });
    }

    @Override
    public void submitTaskAnswer(String stepId, String taskId, String answer, int position) {
        SubmitModel submitModel = new SubmitModel();
        submitModel.setStepId(stepId);
        submitModel.setTaskId(taskId);
        submitModel.setAnswer(answer);
        MessageModel.getApi().submit(submitModel)
                .compose(SwitchSchedulers.applySchedulers())
                .compose(RxUtils.bindUntilDestroy(mView))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String bean) {
                        mView.updateSubmitTaskResult(bean,position);
                    }
                });
    }

    @Override
    public void stopTask(String taskId, String stopReason) {
        SubmitModel submitModel = new SubmitModel();
        submitModel.setTaskId(taskId);
        submitModel.setStopingReason(stopReason);
        MessageModel.getApi().Stop(submitModel)
                .compose(SwitchSchedulers.applySchedulers())
                .compose(RxUtils.bindUntilDestroy(mView))
                .subscribe(new BaseObserver() {
                    @Override
                    protected void onSuccess(Object bean) {
                        mView.updateStopTaskResult();
                    }
                });
    }

    @Override
    public void queryTaskWarningMessage(String taskId) {
        SubmitModel submitModel = new SubmitModel();
        submitModel.setTaskId(taskId);
        MessageModel.getApi().queryTaskWarningMessage(submitModel)
                .compose(SwitchSchedulers.applySchedulers())
                .compose(RxUtils.bindUntilDestroy(mView))
                .subscribe(new BaseObserver<MessageStateBean>() {
                    @Override
                    protected void onSuccess(MessageStateBean bean) {
                        mView.updateTaskWarningMessage(bean);
                    }
                });
    }

    /**
     * Builds a one-key object such as {"TaskId":"42"}. If put throws, the stack trace is printed
     * and the empty object is returned.
     */
    private JSONObject createCommonArg(String str, String value) {
        JSONObject object = new JSONObject();
        try {
            object.put(str, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    @Override
    public void queryMessageList(String taskId) {
        // Unlike the task calls, this request body is a raw JSON string built by createCommonArg
        // rather than a SubmitModel.
        MessageModel.getApi().querySessionMessageList(RequestBodyUtils.createJsonBody(createCommonArg("TaskId", taskId).toString()))
                .compose(SwitchSchedulers.applySchedulers())
                .compose(RxUtils.bindUntilDestroy(mView))
                .subscribe(new BaseObserver<List<TaskMessageBean>>() {
                    @Override
                    protected void onSuccess(List<TaskMessageBean> taskMessageBeans) {
                        filterMessageList( taskMessageBeans);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        super.onFailure(errorMsg);
                    }
                });
    }

    @Override
    public void filterMessageList(List<TaskMessageBean> taskMessageBeans) {
        // An empty reply returns at once, leaving the view's list unchanged, and
        // updateSessionMessageList is not called.
        if (taskMessageBeans.size() == 0) {return;}
        Observable.create((ObservableEmitter<List<TaskMessageBean>> emitter) -> {
            List<TaskMessageBean> mCurrentTaskMessageBeansList = new ArrayList<>();
            TaskMessageBean taskMessageBean = null;
            // The comparison starts from the last item already shown in the view, so the first new
            // message gets a time tip only if it is at least ten minutes later. With an empty view
            // list the reference stays null, and the first message always gets a tip.
            if (((MessageContract.View) mView).getCurrentMessageList().size() > 0) {
                taskMessageBean=(TaskMessageBean) ((MessageContract.View) mView).getCurrentMessageList().get(((MessageContract.View) mView).getCurrentMessageList().size() - 1);
            }
            String currentUserId = ((MessageContract.View) mView).getCurrentUserId();
            for (int i = 0; i < taskMessageBeans.size(); i++) {
                TaskMessageBean e = taskMessageBeans.get(i);
                // From the second message on, the reference is the last item added to the new list
                // so far, whether a tip or a message. Both carry a message's createDate.
                if (i != 0 && mCurrentTaskMessageBeansList.size() > 0) {
                    taskMessageBean = mCurrentTaskMessageBeansList.get(mCurrentTaskMessageBeansList.size() - 1);
                }
                // 首条消息或与上一条间隔较长时插入时间提示
                if (taskMessageBean == null) {
                    // Only this first tip carries the message's publisher; the gap tips below do
                    // not.
                    mCurrentTaskMessageBeansList.add(TaskMessageBean.create().setShowType(TaskMessageBean.show_type_tip).setPublisher(e.getPublisher())
                            .setShowTipContent(e.getCreateDate()).setCreateDate(e.getCreateDate()));
                } else if (taskMessageBean != null && intervalTime(e.getCreateDate(), taskMessageBean.getCreateDate())) {

                    mCurrentTaskMessageBeansList.add(TaskMessageBean.create().setShowType(TaskMessageBean.show_type_tip)
                            .setShowTipContent(e.getCreateDate()).setCreateDate(e.getCreateDate()));
                }
                // show_type_self when the current user is the compared publisher or executor, show_type_other otherwise.
                // Types 1, 3 and 6 compare the publisher and take role_promulgator, while 2, 4 and 8 compare
                // the executor and take role_executor. Type 5 is always show_type_other with role_service. Other types are
                // dropped, though a tip may already have been added for them.
                switch (e.getMessageType()) {
                    case 1:
                        mCurrentTaskMessageBeansList.add(e.setShowType(currentUserId.equals(e.getPublisher().getUserId()) ? TaskMessageBean.show_type_self : TaskMessageBean.show_type_other).setRole(TaskMessageBean.role_promulgator));
                        break;

                    case 2:
                        mCurrentTaskMessageBeansList.add(e.setShowType(currentUserId.equals(e.getExecutor().getUserId()) ? TaskMessageBean.show_type_self : TaskMessageBean.show_type_other).setRole(TaskMessageBean.role_executor));
                        break;

                    case 3:
                        mCurrentTaskMessageBeansList.add(e.setShowType(currentUserId.equals(e.getPublisher().getUserId()) ? TaskMessageBean.show_type_self : TaskMessageBean.show_type_other).setRole(TaskMessageBean.role_promulgator));
                        break;

                    case 4:
                    case 8:
                        mCurrentTaskMessageBeansList.add(e.setShowType(currentUserId.equals(e.getExecutor().getUserId()) ? TaskMessageBean.show_type_self : TaskMessageBean.show_type_other).setRole(TaskMessageBean.role_executor));
                        break;

                    case 5:
                        mCurrentTaskMessageBeansList.add(e.setShowType(TaskMessageBean.show_type_other).setRole(TaskMessageBean.role_service));
                        break;

                    case 6:
                        mCurrentTaskMessageBeansList.add(e.setShowType(currentUserId.equals(e.getPublisher().getUserId()) ? TaskMessageBean.show_type_self : TaskMessageBean.show_type_other).setRole(TaskMessageBean.role_promulgator));
                        break;
                    case 7:
                        // A stop message is itself shown as a show_type_tip with the fixed text 终止任务 and
                        // its own createDate.
                        mCurrentTaskMessageBeansList.add(e.setShowType(TaskMessageBean.show_type_tip).setShowTipContent("终止任务").setCreateDate(e.getCreateDate()));
                        break;
                    default:
                        break;
                }
            }
            // The whole labeled list goes out as one item, so the view gets a single update per
            // reply.
            emitter.onNext(mCurrentTaskMessageBeansList);
        }).compose(SwitchSchedulers.applySchedulers()).compose(RxUtils.bindUntilDestroy(mView))
                .subscribe(new BSBaseObserver<List<TaskMessageBean>>(){
                    @Override
                    public void onNext(List<TaskMessageBean> taskMessageBeans) {
                        super.onNext(taskMessageBeans);
                        mView.updateSessionMessageList(taskMessageBeans);
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Any exception thrown while labeling reaches here after the base
                        // handling, and its message is shown as a toast.
                        super.onError(e);
                        ToastUtils.show(e.getMessage());
                    }
                });

    }

    /**
     * Returns true when date1 is at least 600 seconds after date2, both in yyyy-MM-dd HH:mm:ss
     * form. For example, 10:05:00 after 09:50:00 is 900 seconds and gives true, while 09:55:00
     * after 09:50:00 is 300 seconds and gives false. An earlier date1 gives a negative difference
     * and false. An unparseable or null date prints the stack trace and also gives false, so no
     * tip is added.
     */
    private static boolean intervalTime(String date1, String date2) {
        boolean bearFlag = false;
        // A new format is made per call, so no SimpleDateFormat, which is not thread-safe, is
        // shared between calls.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            long dateTime1 = format.parse(date1).getTime();
            long dateTime2 = format.parse(date2).getTime();
            if ((dateTime1 - dateTime2) / 1000 >= 600) {
                bearFlag = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bearFlag;
    }

    @Override
    public void delete(MsgListDaoBean data) {
        // DataRepository.delete writes synchronously, so it runs on the disk-IO executor. The view
        // gets no callback when it finishes.
        AppEngine.getAppExecutors().diskIO().execute(() -> {
            AppEngine.getmDataRepository().delete(data);
        });
    }

}
