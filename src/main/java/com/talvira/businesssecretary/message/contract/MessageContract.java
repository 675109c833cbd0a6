/*
 * MVP contract for the task message screen: the View is the UI, and the Presenter runs stop,
 * start, submit, complete and next-step requests and sends the results back through the View's
 * update methods. Presenter methods that take a pos pass it back unchanged in the matching View
 * callback, so the View knows which list item to refresh.
 */
package com.talvira.businesssecretary.message.contract;

import com.base.baselibrary.bean.TaskMessageBean;
import com.talvira.businesssecretary.message.model.bean.MessageStateBean;
import com.talvira.businesssecretary.message.model.bean.MsgListDaoBean;
import com.talvira.lib.vp.IContentView;
import com.talvira.lib.vp.IPresenter;

import java.util.List;

public interface MessageContract {

    interface View extends IContentView {

        String getCurrentUserId();
        void updateSessionMessageList(List<TaskMessageBean> beans);


        void updateStartTaskResult(int pos);

        void updateStopTaskResult();

        /**
         * Lets the presenter read the messages now shown, for example when filtering or updating
         * one item.
         */
        List<TaskMessageBean > getCurrentMessageList();

        void updateTaskWarningMessage(MessageStateBean bean);

        void updateCompleteTaskResult(int pos);

        void updateSubmitTaskResult(String answer, int pos);

        /**
         * Receives the task id and position given to nextTask, so the View can update that entry.
         */
        void updateNextTaskResult(String taskId, int pos);
    }

    interface Presenter extends IPresenter {

        void delete(MsgListDaoBean bean);

        void filterMessageList(List<TaskMessageBean> datas);

        void queryTaskWarningMessage(String taskId);

        void stopTask(String taskId,String stepId);

        void startTask(String taskId,String stepId, int pos);

        void submitTaskAnswer(String taskId, String stepId, String answer, int pos);

        void changeTaskAnswer(String taskId, String stepId, String answer, int pos);

        void completeTask(String taskId, int pos);

        void nextTask(String taskId, int pos);

        void queryMessageList(String userId );

    }
}
