/*
 * Declares the backend's POST endpoints as a Retrofit interface, and Retrofit generates the
 * implementation at runtime (BSAPIMoudle.getApi obtains one). Each method takes exactly one @Body
 * model, which the configured converter serializes. Each returns an RxJava Observable of an
 * HttpResponse whose type argument tells the converter how to parse the payload: a model, a List
 * of models, a Boolean or a plain String. Most write calls return only a String payload, while
 * queries return models. Several request types, notably BSApiBaseRequestModel, are shared by many
 * endpoints, so changing their fields changes every call that sends them.
 */
package com.talvira.businesssecretary.network;

import com.talvira.businesssecretary.base.BSBaseCommonRequestModel;
import com.talvira.businesssecretary.main.message.BSAbnormalWarningModel;
import com.talvira.businesssecretary.main.message.BSAbnormalWarningRequestModel;
import com.talvira.businesssecretary.main.my.model.BSEditMyInfosRequestModel;
import com.talvira.businesssecretary.main.my.model.BSEvaluateEachOtherModel;
import com.talvira.businesssecretary.main.my.model.BSEvaluateEachOtherRequestModel;
import com.talvira.businesssecretary.main.my.model.BSGoOtherEvaluateRequestModel;
import com.talvira.businesssecretary.main.my.model.BSGotoEvaluateUserListModel;
import com.talvira.businesssecretary.main.my.model.BSGrowthValueInfoModel;
import com.talvira.businesssecretary.main.my.model.BSGrowthValueModel;
import com.talvira.businesssecretary.main.my.model.BSRelaseEvaluateRequestModel;
import com.talvira.businesssecretary.main.my.model.BSSaveActionRequestModel;
import com.talvira.businesssecretary.main.my.model.BSSetShakeDownRequestModel;
import com.talvira.businesssecretary.main.my.model.BSSetWorkTimeRequestModel;
import com.talvira.businesssecretary.main.my.model.BSUserCenterViewModel;
import com.talvira.businesssecretary.main.task.model.BSReleaseTaskModel;
import com.talvira.businesssecretary.main.task.model.BsTaskCountModel;
import com.talvira.businesssecretary.main.task.model.ExecutorBean;
import com.talvira.businesssecretary.main.task.model.TaskTimeBean;
import com.talvira.businesssecretary.minemodel.model.BSCompanyResponseModel;
import com.talvira.businesssecretary.minemodel.model.BSEditCompanyModel;
import com.talvira.businesssecretary.model.BSCheckUserIdentityModel;
import com.talvira.businesssecretary.model.BSCompanyModel;
import com.talvira.businesssecretary.model.BSDepartmentModel;
import com.talvira.businesssecretary.model.BSDeptDeleteModel;
import com.talvira.businesssecretary.model.BSMemberModel;
import com.talvira.businesssecretary.model.BSProvinceBean;
import com.talvira.businesssecretary.model.BSStaffModel;
import com.talvira.businesssecretary.model.IndustryModel;
import com.talvira.businesssecretary.model.OperationPowerResponseModel;
import com.talvira.businesssecretary.model.request.BSAddUserRequestModel;
import com.talvira.businesssecretary.model.request.BSCityPickerModel;
import com.talvira.businesssecretary.model.request.BSCompanyRequestModel;
import com.talvira.businesssecretary.model.request.BSCompanyStaffListRequestMode;
import com.talvira.businesssecretary.model.request.BSDeptAddRequestModel;
import com.talvira.businesssecretary.model.request.BSDeptDeleteRequestModel;
import com.talvira.businesssecretary.model.request.BSDeptListRequestModel;
import com.talvira.businesssecretary.model.request.BSDetailsRequestModel;
import com.talvira.businesssecretary.model.request.BSDictionaryDataRequestModel;
import com.talvira.businesssecretary.model.request.BSEditUserRequestModel;
import com.talvira.businesssecretary.model.request.BSIndustryListModel;
import com.talvira.businesssecretary.model.request.BSManagerSetRequestModel;
import com.talvira.businesssecretary.model.request.BSPositionDetailsRequestModel;
import com.talvira.businesssecretary.model.request.BSPositionEditRequestModel;
import com.talvira.businesssecretary.model.request.BSStaffDetailsRequestModel;
import com.talvira.businesssecretary.my.setting.admin.model.BSAdminModel;
import com.talvira.businesssecretary.my.setting.admin.model.BSAdminRequestModel;
import com.talvira.businesssecretary.my.setting.admin.model.BSSetAdminRequestModel;
import com.talvira.businesssecretary.my.setting.model.BSCompanyManagerViewModel;
import com.talvira.businesssecretary.my.setting.model.BSEvaluateWithMePartListModel;
import com.talvira.businesssecretary.my.setting.model.BSGrowthValueConfigViewModel;
import com.talvira.businesssecretary.my.setting.model.BSMyBounsDetialModel;
import com.talvira.businesssecretary.my.setting.model.BSMyBounsGuessModel;
import com.talvira.businesssecretary.my.setting.model.BSMyEvaluateListModel;
import com.talvira.businesssecretary.my.setting.model.BSPositionListViewModel;
import com.talvira.businesssecretary.my.setting.model.BSTaskConfigModel;
import com.talvira.businesssecretary.my.setting.model.BsTaskActionListModel;
import com.talvira.businesssecretary.my.setting.model.request.BSApiBaseRequestModel;
import com.talvira.businesssecretary.my.setting.model.request.BSCompanyIdRequestModel;
import com.talvira.businesssecretary.my.setting.model.request.BSCompanyManagerRequestModel;
import com.talvira.businesssecretary.my.setting.model.request.BSEvluateWithMePartRequestModel;
import com.talvira.businesssecretary.my.setting.model.request.BSGrowthValueConfigRequestModel;
import com.talvira.businesssecretary.my.setting.model.request.BSGrowthValueListRequestModel;
import com.talvira.businesssecretary.my.setting.model.request.BSMyBounsGuessRequestModel;
import com.talvira.businesssecretary.my.setting.model.request.BSMyEvluateListRequestModel;
import com.talvira.businesssecretary.my.setting.model.request.BSPositionSetRequestModel;
import com.talvira.businesssecretary.my.setting.model.request.BSTaskActionListRequestModel;
import com.talvira.businesssecretary.my.setting.model.request.BSTaskListRequestModel;
import com.talvira.businesssecretary.my.setting.model.request.BSTaskSettlCycleRequestModel;
import com.talvira.businesssecretary.my.setting.model.request.BSUpgradeCycleEditRequestModel;
import com.talvira.businesssecretary.my.setting.model.request.TaskConfigRequestModel;
import com.talvira.lib.httplib.HttpResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * BS接口服务
 */
public interface BSApiService {

    /**
     * Sends the shared BSApiBaseRequestModel, the same type used by findAdminList, findPersonList,
     * findGrowthValue, findDetail, findUserCenter and others. A field added to it is therefore
     * posted to all of those endpoints.
     */
    @POST("api/Company/FindCompany")
    Observable<HttpResponse<BSCompanyResponseModel>> findCompany(@Body BSApiBaseRequestModel model);

    /**
     * Uses its own BSCompanyManagerRequestModel rather than the shared base model, so a request
     * built for findCompany cannot be passed here.
     */
    @POST("api/Company/FindCompanyManage")
    Observable<HttpResponse<BSCompanyManagerViewModel>> findCompanyManage(@Body BSCompanyManagerRequestModel model);

    /**
     * Shares both its request type and its BSAdminModel element type with findPersonList. Only the
     * path, FindAdminList versus FindPICList, decides which list comes back.
     */
    @POST("api/Company/FindAdminList")
    Observable<HttpResponse<List<BSAdminModel>>> findAdminList(@Body BSApiBaseRequestModel model);

    /**
     * The Java name says person while the server path says PIC. It pairs with companyPersonSet and
     * removePerson, which post to CompanyPICSet and RemovePIC.
     */
    @POST("api/Company/FindPICList")
    Observable<HttpResponse<List<BSAdminModel>>> findPersonList(@Body BSApiBaseRequestModel model);


    /**
     * Assignment calls post BSSetAdminRequestModel, and removal calls post a different type,
     * BSAdminRequestModel. The response carries only a String payload, not an updated list, so the
     * list must be fetched again to see the change.
     */
    @POST("api/Company/CompanyAdminSet")
    Observable<HttpResponse<String>> companyAdminSet(@Body BSSetAdminRequestModel model);

    /**
     * Same request model as companyAdminSet; only the CompanyPICSet path distinguishes the two.
     */
    @POST("api/Company/CompanyPICSet")
    Observable<HttpResponse<String>> companyPersonSet(@Body BSSetAdminRequestModel model);

    /**
     * Takes BSAdminRequestModel, not the BSSetAdminRequestModel used by the set calls, so a set
     * request object cannot be reused to remove.
     */
    @POST("api/Company/RemoveAdmin")
    Observable<HttpResponse<String>> removeAdmin(@Body BSAdminRequestModel model);

    /**
     * The PIC counterpart of removeAdmin, with the same request type.
     */
    @POST("api/Company/RemovePIC")
    Observable<HttpResponse<String>> removePerson(@Body BSAdminRequestModel model);

    /**
     * Java names and paths do not line up one to one. findGrowthValue posts to
     * UserManager/FindGrowthValueConfig, while findGrowthValueConfig below posts to
     * BaseConfig/FindBaseConfig.
     */
    @POST("api/UserManager/FindGrowthValueConfig")
    Observable<HttpResponse<BSGrowthValueModel>> findGrowthValue(@Body BSApiBaseRequestModel model);

    /**
     * Unlike findGrowthValue, it needs a BSCompanyIdRequestModel and returns the
     * base-configuration view model.
     */
    @POST("api/BaseConfig/FindBaseConfig")
    Observable<HttpResponse<BSGrowthValueConfigViewModel>> findGrowthValueConfig(@Body BSCompanyIdRequestModel model);

    /**
     * Reads task configuration. modifyTaskConfig writes it back through TaskConfig/Modify with a
     * TaskConfigRequestModel.
     */
    @POST("api/TaskConfig/FindDetail")
    Observable<HttpResponse<BSTaskConfigModel>> findDetail(@Body BSApiBaseRequestModel model);

    /**
     * Despite the List in its path, it returns a single BSGrowthValueInfoModel rather than a List.
     */
    @POST("api/UserManager/FindGrowthValueList")
    Observable<HttpResponse<BSGrowthValueInfoModel>> findGrowthValueConfigDetails(@Body BSGrowthValueListRequestModel model);

    /**
     * getMyBouns and getMyBounsDetial send the same BSMyBounsGuessRequestModel to FindReward and
     * FindRewardDetails, so one filled request object fits both calls.
     */
    @POST("api/UserManager/FindReward")
    Observable<HttpResponse<BSMyBounsGuessModel>> getMyBouns(@Body BSMyBounsGuessRequestModel model);

    /**
     * Returns one BSMyBounsDetialModel, not a List, for the reward details.
     */
    @POST("api/UserManager/FindRewardDetails")
    Observable<HttpResponse<BSMyBounsDetialModel>> getMyBounsDetial(@Body BSMyBounsGuessRequestModel model);

    /**
     * Its BSMemberModel element type is also what findCompanyStaffDetails returns for a single
     * member.
     */
    @POST("api/UserManager/FindCompanyStaffList")
    Observable<HttpResponse<List<BSMemberModel>>> findCompanyStaffList(@Body BSCompanyStaffListRequestMode model);

    /**
     * Adds a fixed header, urlname with value public, to this request alone. No other method in
     * this interface sets it.
     */
    @Headers("urlname:public")
    @POST("api/CommonData/FindBasicsDataToTree")
    Observable<HttpResponse<List<BSProvinceBean>>> cityPicker(@Body BSCityPickerModel cityPickerModel);

    /**
     * The request type BSIndustryListModel comes from the request package even though its name
     * ends in Model.
     */
    @POST("api/CommonData/FindIndustryList")
    Observable<HttpResponse<List<IndustryModel>>> findIndustryList(@Body BSIndustryListModel model);

    /**
     * Returns the user-centre view built from the shared base request model.
     */
    @POST("api/UserManager/FindUserCenter")
    Observable<HttpResponse<BSUserCenterViewModel>> findUserCenter(@Body BSApiBaseRequestModel model);

    /**
     * The method name says Ask while the path is TaskStepTemplate/FindList. The same controller is
     * used by actionAdd, actionUpdate, actionDelete and restarDefault.
     */
    @POST("api/TaskStepTemplate/FindList")
    Observable<HttpResponse<List<BsTaskActionListModel>>> findTaskAskList(@Body BSTaskActionListRequestModel model);

    /**
     * Lists evaluations. The statistics endpoint below, on the same MutualEvalu controller,
     * returns a single model rather than a List.
     */
    @POST("api/MutualEvalu/FindList")
    Observable<HttpResponse<List<BSMyEvaluateListModel>>> getMyEvaluateList(@Body BSMyEvluateListRequestModel model);

    /**
     * Uses BSEvluateWithMePartRequestModel, a different type from the list call's
     * BSMyEvluateListRequestModel.
     */
    @POST("api/MutualEvalu/FindStatistics")
    Observable<HttpResponse<BSEvaluateWithMePartListModel>> getEvaluateWithMePartList(@Body BSEvluateWithMePartRequestModel model);

    /**
     * Unlike most write calls here, it returns the created company as a BSCompanyModel instead of
     * a String.
     */
    @POST("api/Company/Insert")
    Observable<HttpResponse<BSCompanyModel>> insert(@Body BSCompanyRequestModel model);

    //查找部门
    @POST("api/Department/FindDepartmentList")
    Observable<HttpResponse<List<BSDepartmentModel>>> findDepartmentList(@Body BSDeptListRequestModel model);

    //新建部门
    @POST("api/Department/AddDept")
    Observable<HttpResponse<String>> addDept(@Body BSDeptAddRequestModel model);

    //部门下是否存在子部门
    @POST("api/Department/ExistsChild")
    Observable<HttpResponse<BSDeptDeleteModel>> existsChild(@Body BSDeptDeleteRequestModel model);

    //部门下是否存在员工
    @POST("api/Department/ExistsUsers")
    Observable<HttpResponse<Boolean>> existsUsers(@Body BSDeptDeleteRequestModel model);

    //确认删除部门提交接口
    @POST("api/Department/DeleteDept")
    Observable<HttpResponse<String>> deleteDept(@Body BSDeptDeleteRequestModel model);

    //获取预置的字典数据
    @POST("api/CommonData/FindDictionaryData")
    Observable<HttpResponse<List<BSStaffModel>>> findDictionaryData(@Body BSDictionaryDataRequestModel model);

    //新增员工
    @POST("api/UserManager/AddCompanyStaff")
    Observable<HttpResponse<String>> addCompanyStaff(@Body BSAddUserRequestModel model);

    //编辑员工信息（仅自己）
    @POST("api/UserManager/EditUserInfo")
    Observable<HttpResponse<String>> updateType(@Body BSEditMyInfosRequestModel model);

    //编辑员工信息（主管以上才可操作
    @POST("api/UserManager/EditCompanyStaff")
    Observable<HttpResponse<String>> onUpdateMember(@Body BSEditUserRequestModel model);

    //获取员工详情
    @POST("api/UserManager/FindCompanyStaffDetails")
    Observable<HttpResponse<BSMemberModel>> findCompanyStaffDetails(@Body BSStaffDetailsRequestModel model);


    //新增岗位
    @POST("api/Position/Add")
    Observable<HttpResponse<String>> addPosition(@Body BSPositionSetRequestModel model);

    //修改岗位
    @POST("api/Position/Edit")
    Observable<HttpResponse<String>> editPosition(@Body BSPositionEditRequestModel model);

    //获取岗位列表
    @POST("api/Position/FindPositionList")
    Observable<HttpResponse<List<BSPositionListViewModel>>> findPositionList(@Body BSApiBaseRequestModel model);

    //获取岗位详情
    @POST("api/Position/FindPositionDetailsById")
    Observable<HttpResponse<BSPositionListViewModel>> findPositionDetailsById(@Body BSPositionDetailsRequestModel model);

    /**
     * The capitalized method names here and on FindCommentUserList, AnalysisDeadlineTime and
     * StatisticsNumByStatus copy the server path segment directly.
     */
    @POST("api/MutualEvalu/FindStatisticsRanking")
    Observable<HttpResponse<List<BSEvaluateEachOtherModel>>> FindStatisticsRanking(@Body BSEvaluateEachOtherRequestModel model);
    //彼此评价，进入其他人的评价列表接口
    @POST("api/UserManager/FindCommentUserList")
    Observable<HttpResponse<List<BSGotoEvaluateUserListModel>>> FindCommentUserList(@Body BSGoOtherEvaluateRequestModel model);
    //发布彼此评价
    @POST("api/MutualEvalu/Submit")
    Observable<HttpResponse<String>> relaseEvaluate(@Body BSRelaseEvaluateRequestModel model);

    /**
     * Returns executors as a List of ExecutorBean, using the shared base request model.
     */
    @POST("api/Task/FindLatestExecutor")
    Observable<HttpResponse<List<ExecutorBean>>> findLatestExecutor(@Body BSApiBaseRequestModel model);

    /**
     * releaseTask and AnalysisDeadlineTime both post BSReleaseTaskModel, so one populated model
     * can be sent to either.
     */
    @POST("api/Task/Release")
    Observable<HttpResponse<String>> releaseTask(@Body BSReleaseTaskModel model);

    /**
     * Returns its analysis as a plain String payload rather than a typed model.
     */
    @POST("api/Task/AnalysisDeadlineTime")
    Observable<HttpResponse<String>> AnalysisDeadlineTime(@Body BSReleaseTaskModel model);

    //编辑工作日设置
    @POST("api/BaseConfig/WorkingDaySet")
    Observable<HttpResponse<String>> setWorkTime(@Body BSSetWorkTimeRequestModel model);

    //编辑任务结算周期设置
    @POST("api/BaseConfig/TaskSettlCycleSet")
    Observable<HttpResponse<String>> onTaskSettlCycleSet(@Body BSTaskSettlCycleRequestModel model);

    //编辑任务升级周期设置
    @POST("api/BaseConfig/CheckCycleSet")
    Observable<HttpResponse<String>> editGrowthValueUpgradeCycle(@Body BSUpgradeCycleEditRequestModel model);

    //编辑成长值设置
    @POST("api/UserManager/EditGrowthValueConfig")
    Observable<HttpResponse<String>> editGrowthValueUpgradeCycle(@Body BSGrowthValueConfigRequestModel model);

    //获取任务提醒时间列表数据
    @POST("api/TaskReminderTime/FindList")
    Observable<HttpResponse<List<TaskTimeBean>>> queryTaskTime(@Body TaskTimeBean model);

    //设置基础配置
    @POST("api/BaseConfig/SetBaseConfig")
    Observable<HttpResponse<String>> setBaseConfig(@Body BSSetShakeDownRequestModel model);


    //查询当前用户身份信息
    @POST("api/UserManager/CheckUserIdentityByUserId")
    Observable<HttpResponse<BSCheckUserIdentityModel>> checkUserIdentityByUserId(@Body BSApiBaseRequestModel model);

    //主管设置
    @POST("api/Department/SetManager")
    Observable<HttpResponse<String>> setDeptManager(@Body BSManagerSetRequestModel model);

    /**
     * Insert, Update and Remove all post BSSaveActionRequestModel. Only the path decides whether a
     * step template is created, changed or removed.
     */
    @POST("api/TaskStepTemplate/Insert")
    Observable<HttpResponse<String>> actionAdd(@Body BSSaveActionRequestModel model);

    @POST("api/TaskStepTemplate/Update")
    Observable<HttpResponse<String>> actionUpdate(@Body BSSaveActionRequestModel model);

    @POST("api/TaskStepTemplate/Remove")
    Observable<HttpResponse<String>> actionDelete(@Body BSSaveActionRequestModel model);

    /**
     * The only endpoint here whose body is BSBaseCommonRequestModel from the base package.
     */
    @POST("api/TaskStepTemplate/RestoreDefault")
    Observable<HttpResponse<String>> restarDefault(@Body BSBaseCommonRequestModel model);

    /**
     * The write side of findDetail. It posts TaskConfigRequestModel, not the base model that
     * findDetail sends.
     */
    @POST("api/TaskConfig/Modify")
    Observable<HttpResponse<String>> modifyTaskConfig(@Body TaskConfigRequestModel model);

    /**
     * Returns a List of BsTaskCountModel, one per status, for the filters in
     * BSTaskListRequestModel.
     */
    @POST("api/Task/StatisticsNumByStatus")
    Observable<HttpResponse<List<BsTaskCountModel>>> StatisticsNumByStatus(@Body BSTaskListRequestModel model);

    //删除员工
    @POST("api/UserManager/DeleteCompanyUser")
    Observable<HttpResponse<String>> deleteCompanyUser(@Body BSDetailsRequestModel model);

    /**
     * This and the next two paths start with a slash, so Retrofit resolves them against the host
     * root of the base URL and drops any path segment the base URL has. Paths without the slash
     * are appended to the base URL's path instead. The two styles reach the same server route only
     * when the base URL has no path beyond the host.
     */
    @POST("/api/Message/FindList")
    Observable<HttpResponse<List<BSAbnormalWarningModel>>> findList(@Body BSAbnormalWarningRequestModel model);

    // 重要事件列表——        撤销超时提醒
    @POST("/api/Message/ModeifyStatus")
    Observable<HttpResponse<String>> modeifyStatus(@Body BSAbnormalWarningRequestModel model);

    //检查操作权限
    @POST("/api/UserManager/CheckOperationPower")
    Observable<HttpResponse<OperationPowerResponseModel>> checkOperationPower(@Body BSStaffDetailsRequestModel model);


    //公司编辑
    @POST("api/Company/Edit")
    Observable<HttpResponse<String>> editCompany(@Body BSEditCompanyModel model);


}
