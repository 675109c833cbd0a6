/*
 * Presenter for the phone-entry screen that requests an SMS code either to register or to reset a
 * password. Both methods delegate to a SettingPhoneModel, show the default loading indicator on
 * start and hide it on finish. Each filters the response by status before calling the View, so
 * only accepted results reach the success callbacks.
 */
package com.talvira.sellershop.mvp.presenter.LoginAndRegistration;

import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.bean.LoadingType;
import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.BaseMessage;
import com.talvira.sellershop.bean.EntityBaseData;
import com.talvira.sellershop.bean.RegisterPhoneBean;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.mvp.contract.LoginAndRegistration.SettingPhoneContract;
import com.talvira.sellershop.mvp.model.LoginAndRegistration.SettingPhoneModel;

public class SettingPhonePresenter extends BasePresenter<SettingPhoneContract.View>
    implements SettingPhoneContract.Presenter{


    private SettingPhoneContract.Model model;


    public SettingPhonePresenter(SettingPhoneContract.View mView) {
        this.mView = mView;
        model = new SettingPhoneModel(this);
    }


    @Override
    public void SendSmsCodeByRegister(String phone, String countryCode) {
        model.SendSmsCodeByRegister(phone, countryCode, new MainPageListener<BaseData<BaseMessage<RegisterPhoneBean>>>() {
            @Override
            public void success(BaseData<BaseMessage<RegisterPhoneBean>> data) {
                // Outer status 200 and inner status 1 are both needed to hand the business data to
                // onRegisterSendCode. Otherwise the error message from the level that failed is
                // shown: the inner one for outer 200 with inner 2, the outer one for any other
                // outer status.
                if (data.getStatus() == 200) {
                    if (data.getData().getStatus() == 1) {
                        mView.onRegisterSendCode(data.getData().getBusinessData());
                    } else {
                        mView.onError(data.getData().getErrorMessage());
                    }
                } else {
                    mView.onError(data.getErrorMessage());
                }
            }

            @Override
            public void error(String message) {
                mView.onError(message);
            }

            @Override
            public void start() {
                mView.onShowLoading(LoadingType.DEFAULT_LOADING);
            }

            @Override
            public void onFinish() {
                mView.onHideLoading();
            }
        });

    }



    @Override
    public void SendSmsCodeByResetPassword(String phone, String countryCode) {
        // The reset-password response is a flat entity, so only one status level is checked here.
        model.SendSmsCodeByResetPassword(phone, countryCode, new MainPageListener<EntityBaseData>() {

            @Override
            public void success(EntityBaseData ben) {

                if (ben.getStatus() == 200) {
                    // Only a 200 status reaches onGetSendSmsCode with the whole entity; any other
                    // status shows the entity's error message.
                    mView.onGetSendSmsCode(ben);
                } else {
                    mView.onError(ben.getErrorMessage());
                }
            }

            @Override
            public void error(String message) {
                mView.onError(message);

            }

            @Override
            public void start() {
                mView.onShowLoading(LoadingType.DEFAULT_LOADING);
            }

            @Override
            public void onFinish() {
                mView.onHideLoading();
            }
        });


    }



}
