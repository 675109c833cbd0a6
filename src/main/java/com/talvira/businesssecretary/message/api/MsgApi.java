/*
 * Retrofit interface for the message and task endpoints. Each method POSTs its argument as the
 * request body and returns an RxJava Observable wrapping the server reply in HttpResponse. Calls
 * that only need success or failure use the raw HttpResponse, while queries and submits give it a
 * typed payload. Most calls take a SubmitModel; two take a caller-built RequestBody and one takes
 * a UserBean. Each path starts with "/", so Retrofit resolves it from the host root rather than
 * below any path in the base URL.
 */
package com.talvira.businesssecretary.message.api;

import com.base.baselibrary.bean.TaskMessageBean;
import com.talvira.businesssecretary.message.model.bean.FindDetailModel;
import com.talvira.businesssecretary.message.model.bean.GrowS;
import com.talvira.businesssecretary.message.model.bean.MessageStateBean;
import com.talvira.businesssecretary.message.model.bean.StandarAnswer;
import com.talvira.businesssecretary.message.model.bean.SubmitModel;
import com.talvira.businesssecretary.message.model.bean.TaskStepDetail;
import com.talvira.businesssecretary.message.model.bean.TypeListItem;
import com.talvira.businesssecretary.minemodel.entity.UserBean;
import com.talvira.lib.httplib.HttpResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MsgApi {


    /**
     * Sends the UserBean as the body and returns the message type list.
     */
    @POST("/api/Message/FindTypeList")
    Observable<HttpResponse<List<TypeListItem>>> findTypeList(@Body UserBean userBean);

    /**
     * 关闭任务
     * @return
     */
    @POST("/api/Task/Stop")
    Observable<HttpResponse> Stop(@Body SubmitModel model);

    /**
     * 开始任务
     * @return
     */
    @POST("/api/Task/Start")
    Observable<HttpResponse> start(@Body SubmitModel model);

    /**
     * 申诉
     * @return
     */
    @POST("/api/TaskAnswer/Appeal")
    Observable<HttpResponse> appeal(@Body SubmitModel model);

    /**
     * 修改分数
     * @return
     */
    @POST("/api/TaskAnswer/ModifyAnswerScore")
    Observable<HttpResponse> ModifyAnswerScore(@Body SubmitModel model);


    /**
     * 获取评分标准答案
     * @return
     */
    @POST("/api/TaskAnswer/FindScoringStandardAnswer")
    Observable<HttpResponse<StandarAnswer>> FindScoringStandardAnswer(@Body SubmitModel model);

    /**
     * 获取成长值
     * @return
     */
    @POST("/api/Task/FindGrowthScore")
    Observable<HttpResponse<GrowS>> FindGrowthScore(@Body SubmitModel model);

    /**
     * 修改成长值
     * @return
     */
    @POST("/api/Task/ModifyGrowthScore")
    Observable<HttpResponse> ModifyGrowthScore(@Body SubmitModel model);

    /**
     * Returns the early-warning state for a task, given through the SubmitModel.
     */
    @POST("/api/Task/FindEarlyWarningMessage")
    Observable<HttpResponse<MessageStateBean>> queryTaskWarningMessage(@Body SubmitModel model);

    /**
     * Takes a caller-built RequestBody, so the caller chooses the body's content and encoding; the
     * reply is the task message list for the conversation.
     */
    @POST("/api/Task/FindTaskMessageInfo")
    Observable<HttpResponse<List<TaskMessageBean>>> querySessionMessageList(@Body RequestBody requestBody);

    @POST("/api/Task/FindDetail")
    Observable<HttpResponse<FindDetailModel>> findDetail(@Body RequestBody requestBody);

    /**
     * Posts to the answer upsert endpoint, which the presenter uses to change an answer already
     * given; the payload is returned as a String.
     */
    @POST("/api/TaskAnswer/Upsert")
    Observable<HttpResponse<String>> changeTaskAnswer(@Body SubmitModel model);

    /**
     * Submits a task answer; the presenter's submit call reports the result back with the answer
     * and list position.
     */
    @POST("/api/TaskAnswer/Submit")
    Observable<HttpResponse<String>> submit(@Body SubmitModel model);

    /**  获取任务步骤详细信息 */
    @POST("/api/TaskStep/FindDetail")
    Observable<HttpResponse<TaskStepDetail>> taskStepFindDetail(@Body SubmitModel model);

    /** 获取任务步骤简要信息 */
    @POST("/api/TaskStep/FindBriefDetail")
    Observable<HttpResponse<TaskStepDetail>> taskStepFindBriefDetail(@Body SubmitModel model);

    /** 完成任务 */
    @POST("/api/Task/Complete")
    Observable<HttpResponse<String>> completeTask(@Body SubmitModel model);

    /** 进入下一步 */
    @POST("/api/TaskStep/Next")
    Observable<HttpResponse<String>> nextTask(@Body SubmitModel model);
}
