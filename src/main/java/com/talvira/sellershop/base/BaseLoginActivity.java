/*
 * Runs the post-login chain of server calls and then routes the user to a screen. getMeInfo
 * fetches and stores the seller profile. queryStoryState refreshes the session id, and success
 * there starts queryOrderState, whose result goes to handleStoryState. handleStoryState starts
 * queryLoginUserId, then clears the activity stack and opens the lock, introduction,
 * order-confirmation, payment or main screen. getMeInfo, refreshSessionId and queryOrderState pass
 * control on only when the response has HTTP status 200 and business status 1. queryLoginUserId
 * binds push aliases for the account's ids and starts the IM login when a token is present.
 */
package com.talvira.sellershop.base;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.base.baselibrary.Util.ActivityUtils;
import com.base.baselibrary.Util.DeviceUuidFactory;
import com.base.baselibrary.Util.SharedPreferencesUtil;
import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.base.BaseView;
import com.base.baselibrary.bean.LoadingType;
import com.base.baselibrary.sdk.push.PushClient;
import com.netease.nim.uikit.thirdcaller.NimThirdCaller;
import com.netease.nim.uikit.thirdcaller.Preferences;
import com.talvira.sellershop.Constants.Constants;
import com.talvira.sellershop.MainActivity;
import com.talvira.sellershop.SSApplication;
import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.BaseMessage;
import com.talvira.sellershop.bean.EntityLoginBen;
import com.talvira.sellershop.bean.LoginUserBean;
import com.talvira.sellershop.bean.ShopPersonBean;
import com.talvira.sellershop.bean.StoryMessageBean;
import com.talvira.sellershop.bean.StoryOpenStateBean;
import com.talvira.sellershop.im.DefaultRefreshTokenImpl;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.manager.UserInfoManager;
import com.talvira.sellershop.ui.Activity.LoginAndRegistration.UserLockingActivity;
import com.talvira.sellershop.ui.Activity.ShopEnter.AddShopActivity;
import com.talvira.sellershop.ui.Activity.ShopOpenOrder.AffirmShopOpenOrderActivity;
import com.talvira.sellershop.ui.Activity.ShopOpenOrder.PayOrderShopActivity;
import com.talvira.sellershop.util.OkGoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 用于处理登录逻辑接口的类
 */
public abstract class BaseLoginActivity<V extends BaseView, T extends BasePresenter<V>> extends BaseSSActivity<V, T> {
    /**
     * 获取用户基本信息
     */
    protected void getMeInfo() {

        // Loading is shown on start, and every failure path hides it here. On success the
        // indicator stays up and queryStoryState continues, and that request hides it in its own
        // onFinish. onFinish here does nothing, so the indicator is not dropped between the two
        // requests.
        OkGoUtil.doPost(this, "https://user.api.example/api/SellerUser/FindSellerInfo", null, new MainPageListener<BaseData<BaseMessage<ShopPersonBean>>>() {
            @Override
            public void success(BaseData<BaseMessage<ShopPersonBean>> bean) {
                if (bean.getStatus() == 200) {
                    if (bean.getData().getStatus() == 1) {
                        //获取到个人信息
                        SSApplication.getInstance().shopPersonBean = bean.getData().getBusinessData();
                        UserInfoManager.savePhoneTel(bean.getData().getBusinessData().getPhoneTel());
                        UserInfoManager.savePersonGuid(bean.getData().getBusinessData().getPersonGuid());
                        queryStoryState();
                    } else {
                        ToastUtil.showShortToast(BaseLoginActivity.this, bean.getData().getErrorMessage());
                        onHideLoading();
                    }
                } else {
                    ToastUtil.showShortToast(BaseLoginActivity.this, bean.getErrorMessage());
                    onHideLoading();
                }
            }

            @Override
            public void error(String error) {
                onHideLoading();
            }

            @Override
            public void start() {
                onShowLoading(LoadingType.DEFAULT_LOADING);
            }

            @Override
            public void onFinish() {
            }
        });
    }


    /**
     * Holds the last account fetched by queryLoginUserId. It is set and read only inside that
     * method's success callback.
     */
    private LoginUserBean loginUserBean;

    /**
     * 获取是否开过店
     */
    protected void queryStoryState() {
        // Only starts the session-id refresh. The open-state query runs from its success callback,
        // so the new session id is saved before queryOrderState posts.
        refreshSessionId();
    }

    /**
     * 获取开店状态
     */
    private void queryOrderState() {

        Map<String, String> map = new LinkedHashMap<>();
        OkGoUtil.doPost(this, "https://user.api.example/api/SellerServiceApply/FindSellerShopApplyStatusV2", map, new MainPageListener<BaseData<BaseMessage<StoryOpenStateBean>>>() {
            @Override
            public void success(BaseData<BaseMessage<StoryOpenStateBean>> data) {

                // HTTP and business failures are both routed through error, which only toasts. The
                // loading indicator is hidden in onFinish, and start does nothing, so this request
                // shows no indicator of its own.
                if (data.getStatus() != 200) {
                    error(data.getErrorMessage());
                } else {
                    if (data.getData().getStatus() != 1) {
                        error(data.getData().getErrorMessage());
                    } else {
                        StoryOpenStateBean bean = data.getData().getBusinessData();
                        handleStoryState(bean);
                    }
                }
            }

            @Override
            public void error(String error) {
                ToastUtil.showShortToast(BaseLoginActivity.this, error);
            }

            @Override
            public void onFinish() {
                onHideLoading();
            }

            @Override
            public void start() {
            }
        });
    }


    /**
     * 查询帐号
     */
    private void queryLoginUserId() {
        Map<String, String> params = new HashMap<>();
        // Every callback except success is empty, so a failed lookup shows no message and leaves
        // push aliases and IM login untouched.
        OkGoUtil.doPost(null, "https://user.api.example/api/OpenAuth/FindLoginUserId", params, new MainPageListener<BaseData<BaseMessage<LoginUserBean>>>() {
            @Override
            public void success(BaseData<BaseMessage<LoginUserBean>> data) {
                // The HTTP status is not checked here. Only a null response, null data or a
                // business status other than 1 stops the binding.
                if (null == data || null == data.getData() || data.getData().getStatus() != 1) {
                    return;
                }
                Log.i("queryLoginUserId", "queryLoginUserId");
                // Each non-empty id (user, store, cashier, company user) is prefixed with
                // Constants.push_prefix, bound at once as a push alias and collected in this list.
                // For example, userId "42" becomes push_prefix + "42".
                List<String> aliasList = new ArrayList<>();
                loginUserBean = data.getData().getBusinessData();
                if (!TextUtils.isEmpty(loginUserBean.getUserId())) {
                    String alias = Constants.push_prefix + loginUserBean.getUserId();
                    Log.i("queryLoginUserId ", " UserId " + alias);
                    aliasList.add(alias);
                    PushClient.alias().setAlias(alias).bind();
                }
                if (!TextUtils.isEmpty(loginUserBean.getStoreId())) {
                    String alias = Constants.push_prefix + loginUserBean.getStoreId();
                    Log.i("queryLoginUserId ", " StoreId " + alias);
                    aliasList.add(alias);
                    PushClient.alias().setAlias(alias).bind();
                }
                if (!TextUtils.isEmpty(loginUserBean.getCashierId())) {
                    String alias = Constants.push_prefix + loginUserBean.getCashierId();
                    aliasList.add(alias);
                    Log.i("queryLoginUserId ", " CashierId " + alias);
                    PushClient.alias().setAlias(alias).bind();
                }
                // The company user id is nested, so its holder is null-checked before the id is
                // read.
                if (loginUserBean.getCompanyUserInfo() != null && !TextUtils.isEmpty(loginUserBean.getCompanyUserInfo().getCompanyUserId())) {
                    String alias = Constants.push_prefix + loginUserBean.getCompanyUserInfo().getCompanyUserId();
                    aliasList.add(alias);
                    Log.i("queryLoginUserId ", " CompanyUserId " + alias);
                    PushClient.alias().setAlias(alias).bind();
                }
                // The IM login is attempted only when a token exists. The account id is handed to
                // loginYunXin unchecked.
                String yXToken = loginUserBean.getYXToken();
                if (!TextUtils.isEmpty(yXToken)) {
                    String yxAccId = loginUserBean.getYXAccId();
                    loginYunXin(yxAccId, yXToken);
                }

                // The device alias is always added, so the list saved below holds at least this
                // one entry even when the account has no ids.
                String device = DeviceUuidFactory.queryID(getApplicationContext());
                String alias = Constants.push_prefix + device;
                aliasList.add(alias);
                Log.i("queryLoginUserId ", " DeviceId " + alias);
                PushClient.alias().setAlias(Constants.push_prefix + device).bind();

                UserInfoManager.saveRoleType(loginUserBean.getLoginUserType());

                PushClient.Alias.saveAll(aliasList);
            }

            @Override
            public void error(String error) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void start() {

            }
        });

    }


    /**
     * Logs in to IM only when Preferences holds no stored account, so an existing account is not
     * logged in again. Hyphens are removed from the account id first, turning "ab-12-cd" into
     * "ab12cd". Any exception is printed and swallowed, including the one split throws on a null
     * accid.
     */
    private void loginYunXin(String accid, String token) {
        String saveAccid = Preferences.getUserAccount();
        try {
            if (TextUtils.isEmpty(saveAccid)) {
                StringBuffer sb = new StringBuffer();
                String[] split = accid.split("-");
                for (String s : split) {
                    sb.append(s);
                }
                NimThirdCaller.login(sb.toString(), token, new DefaultRefreshTokenImpl());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 是否显示开店页面
     */
    protected void handleStoryState(StoryOpenStateBean bean) {
        // Started first and runs asynchronously, so push binding and IM login proceed whichever
        // screen the branches below open.
        queryLoginUserId();

        // The apply number and store id are saved only when non-empty, so an empty value leaves
        // any previously saved one in place.
        if(!TextUtils.isEmpty(bean.getApplyNo())){
            UserInfoManager.saveApplyNo(bean.getApplyNo());
        }
        if (!TextUtils.isEmpty(bean.getStoreId())) {
            UserInfoManager.saveStoryId(bean.getStoreId());
        }
        // The lock flag is stored on the application before routing. A locked account goes to
        // UserLockingActivity whatever its status.
        SSApplication.getInstance().isLock = bean.isLock();
        if (bean.isLock()) {
            ActivityUtils.finishAll();
            ActivityUtils.openActivity(this, UserLockingActivity.class);
        } else {
            // Status 14 opens the introduction page. Status 1 with no order number opens order
            // confirmation; with an order number it saves that number and fetches the shop before
            // payment. Any other status opens MainActivity with that status.
            if (bean.getStatus() == 14) {//介绍页
                ActivityUtils.finishAll();
                ActivityUtils.openActivity(this, AddShopActivity.class);
            } else if (bean.getStatus() == 1) {
                if (TextUtils.isEmpty(bean.getOrderNo())) {//没有订单
                    ActivityUtils.finishAll();
                    ActivityUtils.openActivity(this, AffirmShopOpenOrderActivity.class);
                } else {
                    //请求订单信息
                    UserInfoManager.saveOrderCode(bean.getOrderNo());
                    querySellerShop(bean.getOrderNo());
                }
            } else {//进入主页
                // The intent is built before finishAll clears the stack, and this activity still
                // serves as the context that starts it.
                Intent intent = MainActivity.createIntent(this, bean.getStatus());
                ActivityUtils.finishAll();
                startActivity(intent);
            }
        }
    }


    /**
     * 刷新SessionId
     */
    private void refreshSessionId() {
        // Loading is shown on start and hidden on finish. A non-200 status is passed to error for
        // a toast, and a business failure toasts directly and ends the chain. On success the
        // SessionId is written to the "USER" preferences before queryOrderState is started.
        OkGoUtil.doPost(this, "https://user.api.example/api/OpenAuth/RefreshLoginSessionId", null, new MainPageListener<EntityLoginBen>() {
            @Override
            public void success(EntityLoginBen ben) {
                if (ben.getStatus() != 200) {
                    error(ben.getErrorMessage());
                    return;
                }
                if (ben.getData().getStatus() == 1) {
                    SharedPreferencesUtil.saveString("USER", "SessionId", ben.getData().getBusinessData().getSessionId());
                    queryOrderState();
                } else {
                    ToastUtil.showShortToast(BaseLoginActivity.this, ben.getData().getErrorMessage());
                }
            }

            @Override
            public void error(String error) {
                ToastUtil.showShortToast(BaseLoginActivity.this, error);
            }

            @Override
            public void start() {
                onShowLoading(LoadingType.DEFAULT_LOADING);
            }

            @Override
            public void onFinish() {
                onHideLoading();
            }
        });
    }

    /**
     * 请求订单信息
     */
    private void querySellerShop(String code) {
        Map<String, String> map = new LinkedHashMap<>();
        // The request map stays empty. code is only handed on to PayOrderShopActivity, together
        // with the returned shop name, after the stack is cleared.
        OkGoUtil.doPost(this, "https://user.api.example/api/SellerServiceApply/GetSellerShopInfo", map, new MainPageListener<BaseData<BaseMessage<StoryMessageBean>>>() {
            @Override
            public void success(BaseData<BaseMessage<StoryMessageBean>> data) {
                if (data.getStatus() != 200) {
                    error(data.getErrorMessage());
                } else {
                    if (data.getData().getStatus() != 1) {
                        error(data.getData().getErrorMessage());
                    } else {
                        ActivityUtils.finishAll();
                        PayOrderShopActivity.toActivity(BaseLoginActivity.this, code, data.getData().getBusinessData().getShopName());
                    }
                }
            }

            @Override
            public void error(String error) {
                ToastUtil.showShortToast(BaseLoginActivity.this, error);
            }

            @Override
            public void start() {
                onShowLoading(LoadingType.DEFAULT_LOADING);
            }

            @Override
            public void onFinish() {
                onHideLoading();
            }
        });
    }
}
