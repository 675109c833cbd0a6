/*
 * Sends member add, detail, permission, delete, update and position lookups to the API from values
 * the view supplies, and passes each result back to BSMemberConteact.View. Every method follows
 * one pattern: fill a request model, call a BSAPIMoudle.getApi() endpoint, compose
 * SwitchSchedulers.applySchedulers() and RxUtils.bindUntilDestroy(mView), then subscribe a
 * BaseObserver that forwards onSuccess or onFailure to mView. The presenter keeps no state of its
 * own beyond the inherited mView. Requests are independent, so no call order is required between
 * them.
 */
package com.talvira.businesssecretary.management.member;

import com.talvira.businesssecretary.model.BSMemberModel;
import com.talvira.businesssecretary.model.OperationPowerResponseModel;
import com.talvira.businesssecretary.model.request.BSAddUserRequestModel;
import com.talvira.businesssecretary.model.request.BSDetailsRequestModel;
import com.talvira.businesssecretary.model.request.BSEditUserRequestModel;
import com.talvira.businesssecretary.model.request.BSPositionDetailsRequestModel;
import com.talvira.businesssecretary.model.request.BSStaffDetailsRequestModel;
import com.talvira.businesssecretary.my.setting.model.BSPositionListViewModel;
import com.talvira.businesssecretary.network.BSAPIMoudle;
import com.talvira.businesssecretary.utils.BSPawUtils;
import com.talvira.lib.gui.BasePresenter;
import com.talvira.lib.httplib.BaseObserver;
import com.talvira.lib.httplib.rxUtils.RxUtils;
import com.talvira.lib.httplib.rxUtils.SwitchSchedulers;

public class BSMemberPresenter extends BasePresenter<BSMemberConteact.View> implements BSMemberConteact.Presenter{

    /**
     * The view is handed to BasePresenter, which supplies the mView that every observer below
     * calls back into.
     */
    public BSMemberPresenter(BSMemberConteact.View view) {
        super(view);
    }

    /**
     * Nothing is loaded on start; requests go out only when the view calls one of the public
     * methods.
     */
    @Override
    public void start() {

    }



    /**
     * 添加同事
     * @param userName 姓名
     * @param mobile 手机
     * @param loginPwd 登录密码
     * @param deptId 部门ID
     * @param positionId 职务ID
      * @param level 职级
     * @param entryDate  到职时间
     * @param sex 性别
     * @param shareScore 股份数
     * @param salary 工资
     * @param optionGrantScore 期权授予数量
     */
    public void onAddMember(String userName, String mobile, String loginPwd, String deptId, String positionId, String level, String entryDate, String sex, String shareScore, String salary, String optionGrantScore) {
        // CompanyId is always sent as an empty string, and every other field is copied from the
        // arguments unchanged.
        BSAddUserRequestModel requestModel = new BSAddUserRequestModel();
        // The raw loginPwd never goes into the request; only the value returned by
        // BSPawUtils.desPaw is stored in LoginPwd.
        String password = BSPawUtils.desPaw(loginPwd);
        requestModel.CompanyId = "";
        requestModel.DeptId = deptId;
        requestModel.EntryDate = entryDate;
        requestModel.Level = level;
        requestModel.LoginPwd = password;
        requestModel.Mobile = mobile;
        requestModel.PositionId = positionId;
        requestModel.UserName = userName;
        requestModel.Sex = sex;
        requestModel.ShareScore = shareScore;
        requestModel.Salary = salary;
        // The optionGrantScore argument is carried in the request's OptionScore field.
        requestModel.OptionScore = optionGrantScore;
        // The String payload of a successful response is ignored; the view is told only that the
        // call succeeded, or is given the failure message.
        BSAPIMoudle.getApi().addCompanyStaff(requestModel)
                .compose(SwitchSchedulers.applySchedulers())
                .compose(RxUtils.bindUntilDestroy(mView))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String bsMemberModel) {
                        mView.onAddMemberSuccess();
                    }
                    @Override
                    public void onFailure(String e) {
                        mView.onAddMemberFailure(e);
                    }
                });
    }

    /**
     * 获取同事详情
     *
     * @param userId 同事Id
     * @param mobile 同事手机号
     */
    public void getMemberDetails(String userId, String mobile) {
        // UserId and Mobile are both sent exactly as passed, with no check that either is present.
        BSStaffDetailsRequestModel requestModel = new BSStaffDetailsRequestModel();
        requestModel.UserId = userId;
        requestModel.Mobile = mobile;
        BSAPIMoudle.getApi().findCompanyStaffDetails(requestModel)
                .compose(SwitchSchedulers.applySchedulers())
                .compose(RxUtils.bindUntilDestroy(mView))
                .subscribe(new BaseObserver<BSMemberModel>() {
                    @Override
                    protected void onSuccess(BSMemberModel bsMemberModel) {
                        mView.onAddMemberSuccess(bsMemberModel);
                    }
                });
    }

    /**
     * 检查操作权限
     *
     * @param userId 同事Id
     */
    public void checkOperationPower(String userId) {
        // Only UserId is filled in; the Mobile field of the shared staff-details model is left
        // unset for this call.
        BSStaffDetailsRequestModel requestModel = new BSStaffDetailsRequestModel();
        requestModel.UserId = userId;
        // Only the success path is forwarded, and the whole OperationPowerResponseModel is handed
        // to the view as received.
        BSAPIMoudle.getApi().checkOperationPower(requestModel).compose(SwitchSchedulers.applySchedulers()).compose(RxUtils.bindUntilDestroy(mView)).subscribe(new BaseObserver<OperationPowerResponseModel>() {
            @Override
            protected void onSuccess(OperationPowerResponseModel responseModel) {
                mView.onCheckOperationPowerSuccess(responseModel);
            }
        });
    }

    /**
     * 信息管理删除成员
     *
     * @param userId 员工id
     */
    public void onDeleteMember(String userId) {
        // Deletion reports through onAddMemberSuccess and onAddMemberFailure, the same callbacks
        // as onAddMember, so a view handling them must track which request it issued.
        BSDetailsRequestModel detailsRequestModel = new BSDetailsRequestModel();
        detailsRequestModel.UserId = userId;
        BSAPIMoudle.getApi().deleteCompanyUser(detailsRequestModel)
                .compose(SwitchSchedulers.applySchedulers())
                .compose(RxUtils.bindUntilDestroy(mView))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String bsMemberModel) {
                        mView.onAddMemberSuccess();
                    }

                    @Override
                    public void onFailure(String e) {
                        mView.onAddMemberFailure(e);
                    }
                });
    }

    /**
     * 更新成员
     *
     * @param userId 同事Id
     * @param userName 姓名
     * @param mobile 手机
     * @param deptIdList
     * @param positionId  职务Id
     * @param level 职级
     * @param sex 性别
     * @param entryDate 到职时间
     * @param shareScore 股份数
     * @param salary 工资
     * @param optionGrantScore 期权授予数量

     */
    public void onUpdateMember(String userId, String userName, String mobile, String deptIdList, String positionId, String level,String sex, String entryDate,String shareScore, String salary, String optionGrantScore) {
        // The parameter order here puts sex before entryDate, the reverse of onAddMember, so
        // callers must match each signature separately. No password or CompanyId is sent, and
        // department ids go in DeptIdList as a single string.
        BSEditUserRequestModel requestModel = new BSEditUserRequestModel();
        requestModel.UserId = userId;
        requestModel.UserName = userName;
        requestModel.Mobile = mobile;
        requestModel.DeptIdList = deptIdList;
        requestModel.PositionId = positionId;
        requestModel.Level = level;
        requestModel.EntryDate= entryDate;
        requestModel.Sex = sex;
        requestModel.ShareScore = shareScore;

        requestModel.Salary = salary;
        requestModel.OptionScore = optionGrantScore;
        BSAPIMoudle.getApi().onUpdateMember(requestModel)
                .compose(SwitchSchedulers.applySchedulers())
                .compose(RxUtils.bindUntilDestroy(mView))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String bsMemberModel) {
                        mView.onUpdateSuccess();
                    }
                    @Override
                    public void onFailure(String e) {
                        mView.onUpdateFailure(e);
                    }
                });
    }

    /**
     * 根据职务ID获取职务信息
     *
     * @param mPositionId 职务Id
     */
    public void findPositionDetailsById(String mPositionId) {
        BSPositionDetailsRequestModel requestModel = new BSPositionDetailsRequestModel();
        requestModel.PositionId = mPositionId;
        // A success delivers the position model to mView.onSuccess, and a failure passes its
        // message to onGetPositionInfoFailure.
        BSAPIMoudle.getApi().findPositionDetailsById(requestModel)
                .compose(SwitchSchedulers.applySchedulers())
                .compose(RxUtils.bindUntilDestroy(mView))
                .subscribe(new BaseObserver<BSPositionListViewModel>() {
                    @Override
                    protected void onSuccess(BSPositionListViewModel bsPositionListViewModel) {
                        mView.onSuccess(bsPositionListViewModel);
                    }
                    @Override
                    public void onFailure(String e) {
                        mView.onGetPositionInfoFailure(e);
                    }
                });
    }
}
