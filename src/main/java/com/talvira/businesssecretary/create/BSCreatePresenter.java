package com.talvira.businesssecretary.create;

import com.talvira.businesssecretary.manger.BSUserManager;
import com.talvira.businesssecretary.minemodel.model.BSCompanyResponseModel;
import com.talvira.businesssecretary.minemodel.model.BSEditCompanyModel;
import com.talvira.businesssecretary.model.BSCompanyModel;
import com.talvira.businesssecretary.model.BSProvinceBean;
import com.talvira.businesssecretary.model.BSStaffModel;
import com.talvira.businesssecretary.model.request.BSCityPickerModel;
import com.talvira.businesssecretary.model.request.BSCompanyRequestModel;
import com.talvira.businesssecretary.model.request.BSDictionaryDataRequestModel;
import com.talvira.businesssecretary.my.setting.model.request.BSApiBaseRequestModel;
import com.talvira.businesssecretary.network.BSAPIMoudle;
import com.talvira.businesssecretary.utils.BSCityUtils;
import com.talvira.lib.gui.BasePresenter;
import com.talvira.lib.httplib.BaseObserver;
import com.talvira.lib.httplib.rxUtils.RxUtils;
import com.talvira.lib.httplib.rxUtils.SwitchSchedulers;

import java.util.List;

/**
 * Sends the server requests for the enterprise screens. Each public method fills a request model,
 * calls BSAPIMoudle.getApi(), applies SwitchSchedulers.applySchedulers() and
 * RxUtils.bindUntilDestroy(mView), and forwards the result to a View callback. City data goes
 * through BSCityUtils conversion before it reaches the view. CreateEnterprises and editCompany
 * report both success and failure, while the other methods override only onSuccess and leave
 * failures to BaseObserver.
 */
public class BSCreatePresenter extends BasePresenter<BSCreateConteact.View> implements BSCreateConteact.Presenter {

    public BSCreatePresenter(BSCreateConteact.View view) {
        super(view);
    }

    /**
     * Created in start().
     */
    private BSCreateViewModel mModel;

    /**
     * Describe : 实现方法
     */
    @Override
    public void start() {
        mModel = new BSCreateViewModel();
    }

    /***
     * 获取省市地区信息的到city-picker插件
     */
    public void getCityPicker(String CodeType) {
        // BSCreateActivity passes "3" as the code type.
        BSCityPickerModel bsCityPickerModel = new BSCityPickerModel();
        bsCityPickerModel.CodeType = CodeType;
        BSAPIMoudle.getApi().cityPicker(bsCityPickerModel)
                .compose(SwitchSchedulers.applySchedulers())
                .compose(RxUtils.bindUntilDestroy(mView))
                .subscribe(new BaseObserver<List<BSProvinceBean>>() {
                    @Override
                    protected void onSuccess(List<BSProvinceBean> bsProvinceBeen) {
                        createCitData(bsProvinceBeen);
                    }
                });
    }

    /**
     * The conversion reports through two callbacks: the converted string goes to
     * setOnProvinceBean, and any error goes to onDataConversionFailure.
     */
    private void createCitData(List<BSProvinceBean> bsProvinceBeen) {
        BSCityUtils.conversionCity(bsProvinceBeen
                , cityData -> mView.setOnProvinceBean(cityData)
                , error -> mView.onDataConversionFailure());
    }

    /**
     * Describe:创建企业
     */
    public void CreateEnterprises(String Name, String IndustryCode, String Scale, String Province, String City, String Area, String TrueName) {
        // The fields are copied one to one with no checks here, because BSCreateActivity validates
        // them before calling.
        BSCompanyRequestModel bsCompanyRequestModel = new BSCompanyRequestModel();
        bsCompanyRequestModel.Name = Name;
        bsCompanyRequestModel.IndustryCode = IndustryCode;
        bsCompanyRequestModel.Scale = Scale;
        bsCompanyRequestModel.Province = Province;
        bsCompanyRequestModel.City = City;
        bsCompanyRequestModel.Area = Area;
        bsCompanyRequestModel.TrueName = TrueName;
        // Stored only once the server has created the company, and then the view is notified.
        BSAPIMoudle.getApi().insert(bsCompanyRequestModel)
                .compose(SwitchSchedulers.applySchedulers())
                .compose(RxUtils.bindUntilDestroy(mView))
                .subscribe(new BaseObserver<BSCompanyModel>() {
                    @Override
                    protected void onSuccess(BSCompanyModel o) {
                        // Stores the request model that was sent, not the returned BSCompanyModel,
                        // which is not read.
                        BSUserManager.setBSCompanyInfo(bsCompanyRequestModel);
                        mView.onCreateSuccess();
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.onCreateFailures(msg);
                    }
                });
    }

    /**
     * Describe :  获取企业的规模
     */
    public void findDictionaryData(String ParentCode) {
        BSDictionaryDataRequestModel bsDictionaryDataRequestModel = new BSDictionaryDataRequestModel();
        // BSSelectStaffActivity passes "CompanyScale" here to get the scale choices.
        bsDictionaryDataRequestModel.ParentCode = ParentCode;
        BSAPIMoudle.getApi().findDictionaryData(bsDictionaryDataRequestModel)
                .compose(SwitchSchedulers.applySchedulers())
                .compose(RxUtils.bindUntilDestroy(mView))
                .subscribe(new BaseObserver<List<BSStaffModel>>() {
                    @Override
                    protected void onSuccess(List<BSStaffModel> list) {
                        mView.onResponse(list);
                    }
                });
    }

    /***
     * 查询公司的详细信息
     */
    public void findCompany() {
        // The request carries no fields set by this method.
        BSApiBaseRequestModel bsApiBaseRequestModel = new BSApiBaseRequestModel();
        BSAPIMoudle.getApi().findCompany(bsApiBaseRequestModel)
                .compose(SwitchSchedulers.applySchedulers())
                .compose(RxUtils.bindUntilDestroy(mView))
                .subscribe(new BaseObserver<BSCompanyResponseModel>() {
                    @Override
                    protected void onSuccess(BSCompanyResponseModel bsCompanyResponseModels) {
                        mView.onSuccess(bsCompanyResponseModels);
                    }
                });
    }


    /**
     * Reports through the same onCreateSuccess and onCreateFailures callbacks as
     * CreateEnterprises, but does not update BSUserManager, and the returned string is not read.
     */
    public void editCompany(String Logo, String CompanyId, String Name, String IndustryCode, String Scale, String Province, String City, String Area) {
        BSEditCompanyModel bsEditCompanyModel = new BSEditCompanyModel();
        bsEditCompanyModel.Logo = Logo;
        bsEditCompanyModel.CompanyId = CompanyId;
        bsEditCompanyModel.Province = Province;
        bsEditCompanyModel.Name = Name;
        bsEditCompanyModel.IndustryCode = IndustryCode;
        bsEditCompanyModel.Scale = Scale;
        bsEditCompanyModel.City = City;
        bsEditCompanyModel.Area = Area;

        BSAPIMoudle.getApi().editCompany(bsEditCompanyModel)
                .compose(SwitchSchedulers.applySchedulers())
                .compose(RxUtils.bindUntilDestroy(mView))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String o) {
                        mView.onCreateSuccess();
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.onCreateFailures(msg);
                    }
                });
    }
}
