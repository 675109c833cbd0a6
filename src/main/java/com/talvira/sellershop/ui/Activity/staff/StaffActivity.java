/*
 * Builds the staff home screen from two network lookups that onCreate starts independently: one
 * fetches the company user and, on status 1, fills one of two layouts chosen by the stored project
 * type and the user's cashier and staff flags; the other fetches the login user and re-binds push
 * aliases. In this class setContentView is called only from that company-user response path. Click
 * handlers open other screens, and the camera entry asks for a runtime permission whose answer
 * arrives in onRequestPermissionsResult. A task posted to a main-looper handler opens a web page
 * one second later and is removed in onDestroy.
 */
package com.talvira.sellershop.ui.Activity.staff;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.baselibrary.Util.ActivityUtils;
import com.base.baselibrary.Util.DeviceUuidFactory;
import com.base.baselibrary.Util.GlideUtil;
import com.base.baselibrary.Util.StringUtils;
import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.hook.ActivityHook;
import com.base.baselibrary.router.Router;
import com.base.baselibrary.router.iprovider.BusinessSecretaryProvider;
import com.base.baselibrary.sdk.push.PushClient;
import com.talvira.sellershop.Constants.Constants;
import com.talvira.sellershop.R;
import com.talvira.sellershop.Web.WebViewActivity;
import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.BaseMessage;
import com.talvira.sellershop.bean.CompanyUserBean;
import com.talvira.sellershop.bean.LoginUserBean;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.manager.UserInfoManager;
import com.talvira.sellershop.ui.Activity.MembershipCard.MembershipCardListActivity;
import com.talvira.sellershop.ui.Activity.Setting.AccountSecurityActivity;
import com.talvira.sellershop.ui.Activity.myStory.InputCodeActivity;
import com.talvira.sellershop.ui.Activity.myStory.ScanCodeActivity;
import com.talvira.sellershop.ui.Activity.receipt.ReceiptCodeActivity;
import com.talvira.sellershop.ui.Activity.serverOrder.ServerOrderListActivity;
import com.talvira.sellershop.ui.service.GetCommonDataService;
import com.talvira.sellershop.util.OkGoUtil;
import com.talvira.sellershop.view.dialog.LogOutDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StaffActivity extends BaseSSActivity {

    private static final String TAG = StaffActivity.class.getSimpleName();
    /**
     * Request code for the camera permission; onRequestPermissionsResult compares against it to
     * tell the scan request apart from any other result.
     */
    private final int camera_request_code = 111;
    private RelativeLayout staff_oa_layout;
    private ImageView person_icon_iv;
    private TextView person_name_tv;
    private TextView person_phone_tv;
    private TextView story_name_tv;
    /**
     * Null until the company-user response reaches loadData; both layout builders and the OA click
     * handler read it.
     */
    private CompanyUserBean companyUserBean;
    /**
     * Read once in onCreate; the value 1 selects the pedicure layout in loadData, any other value
     * selects the staff layout.
     */
    private int projectType;
    /**
     * Written by the login-user response and read only inside that same callback.
     */
    private LoginUserBean loginUserBean;


    //主线程执行
    private Runnable delay_task = () -> WebViewActivity.toActivity(this, "https://shop-html.example/#/mine/qrcode");
    /**
     * Bound to the main looper so the delayed task starts the web page on the UI thread.
     */
    private Handler mainThread = new Handler(Looper.getMainLooper());


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The service is started and the orientation hook applied before super.onCreate, so both
        // are in place before the base class sets the activity up.
        GetCommonDataService.startService(this);
        ActivityHook.hookOrientation(this);
        super.onCreate(savedInstanceState);
        // Must be read before queryCompanyUser runs, because loadData branches on it when that
        // response arrives.
        projectType = UserInfoManager.getProjectType();
        queryCompanyUser();
        queryLoginUserId();
    }

    /**
     * Posts with no parameters; on status 1 it drops all existing aliases, then binds one alias
     * per known id, each prefixed with Constants.push_prefix. User, cashier and company-user ids
     * are bound only when non-empty, the device id always, so a user with only a user id ends up
     * with two aliases. Non-1 statuses and errors are ignored silently.
     */
    private void queryLoginUserId(){
        String url = "https://user-api.example/api/OpenAuth/FindLoginUserId";
        OkGoUtil.doPost(TAG, url, new HashMap<>(), new MainPageListener<BaseData<BaseMessage<LoginUserBean>>>() {
            @Override
            public void success(BaseData<BaseMessage<LoginUserBean>> response) {
                if (null != response && response.getData() != null && response.getData().getStatus() == 1) {

                    //清空推送标签
                    PushClient.Alias.unBindAll();
                    // Collects every alias bound in this pass so saveAll can record the full set
                    // at the end.
                    List<String> aliasList = new ArrayList<>();

                    loginUserBean = response.getData().getBusinessData();

                    //绑定userId用户
                    if ( !TextUtils.isEmpty(loginUserBean.getUserId())){
                        String tagAlias = Constants.push_prefix + loginUserBean.getUserId();
                        aliasList.add(tagAlias);
                        PushClient.alias().setAlias(tagAlias).bind(); //绑定标签
                    }

                    //绑定收款码标签
                    if ( !TextUtils.isEmpty(loginUserBean.getCashierId())){
                        String tagAlias = Constants.push_prefix + loginUserBean.getCashierId();
                        aliasList.add(tagAlias);
                        PushClient.alias().setAlias(tagAlias).bind();
                    }

                    //绑定公司id标签
                    if ( loginUserBean.getCompanyUserInfo() != null &&  !TextUtils.isEmpty(loginUserBean.getCompanyUserInfo().getCompanyUserId())){
                        String tagAlias = Constants.push_prefix + loginUserBean.getCompanyUserInfo().getCompanyUserId();
                        aliasList.add(tagAlias);
                        PushClient.alias().setAlias(tagAlias).bind();
                    }

                    //设备id
                    String tagAlias = DeviceUuidFactory.queryID(getApplicationContext());
                    aliasList.add(Constants.push_prefix+tagAlias);
                    PushClient.alias().setAlias(Constants.push_prefix+tagAlias).bind();

                    // Stores the role type for other screens through UserInfoManager.
                    UserInfoManager.saveRoleType(loginUserBean.getLoginUserType());


                    //保存全部标签
                    PushClient.Alias.saveAll(aliasList);
                }
            }

            @Override
            public void start() {

            }

            @Override
            public void error(String errorMessage) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * projectType == 1 时的页面
     */
    private void loadPedicurePage() {
        // Layout for projectType 1; relies on companyUserBean, which loadData assigns just before
        // calling this.
        setContentView(R.layout.activity_new_staff);
        story_name_tv = findViewById(R.id.staff_story_name_tv);
        person_icon_iv = findViewById(R.id.staff_person_icon_iv);
        person_name_tv = findViewById(R.id.staff_person_name_tv);
        person_phone_tv = findViewById(R.id.staff_person_phone_tv);
        String url = companyUserBean.getUserImg();
        GlideUtil.showCircle(this, url, R.mipmap.person_default_icon, person_icon_iv);
        person_name_tv.setText(companyUserBean.getUserName());
        story_name_tv.setText(companyUserBean.getStoreName());
        // The label shows the mobile passed through StringUtils.phoneEncrypt, while the raw mobile
        // is what gets saved below.
        person_phone_tv.setText(StringUtils.phoneEncrypt(companyUserBean.getMobile()));

        // Saves the user's mobile, cashier id, name and store id through UserInfoManager for use
        // outside this screen.
        UserInfoManager.savePhoneTel(companyUserBean.getMobile());
        UserInfoManager.saveCashierId(companyUserBean.getCashierId());
        UserInfoManager.saveUserName(companyUserBean.getUserName());
        UserInfoManager.saveStoryId(companyUserBean.getStoreId());

        //点击事件

        //收款码
        findViewById(R.id.staff_collection_code_layout).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Passes the store id and cashier id under the keys story_id and CashierId.
            bundle.putString("story_id", companyUserBean.getStoreId());
            bundle.putString("CashierId", companyUserBean.getCashierId());
            ActivityUtils.openActivity(StaffActivity.this, ReceiptCodeActivity.class, bundle);
        });


        //扫码验证
        findViewById(R.id.staff_scan_code_verification_layout).setOnClickListener(v -> {
            // Runtime permission checks exist only from API 23; on older versions the scanner
            // opens directly.
            if (Build.VERSION.SDK_INT >= 23) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    String[] permissions = new String[]{Manifest.permission.CAMERA};
                    // The answer comes back to onRequestPermissionsResult, which opens the scanner
                    // when granted.
                    requestPermissions(permissions, camera_request_code);
                } else {
                    ActivityUtils.openActivity(StaffActivity.this, ScanCodeActivity.class);
                }
            } else {
                ActivityUtils.openActivity(StaffActivity.this, ScanCodeActivity.class);
            }
        });

        //录入验证
        findViewById(R.id.staff_input_verification_layout).setOnClickListener(v -> {
            ActivityUtils.openActivity(StaffActivity.this, InputCodeActivity.class);
        });

        //会员卡
        findViewById(R.id.staff_member_card_layout).setOnClickListener(v -> {
            ActivityUtils.openActivity(StaffActivity.this, MembershipCardListActivity.class);
        });


        //服务单
        findViewById(R.id.staff_server_code_layout).setOnClickListener(v -> {
            ActivityUtils.openActivity(StaffActivity.this, ServerOrderListActivity.class);
        });

        //钱包
        findViewById(R.id.staff_wallet_layout).setOnClickListener(v -> {
            WebViewActivity.toActivity(this,"https://shop-html.example#/mine/footbath/billListAccount");

        });


        //OA
        findViewById(R.id.staff_oa_layout).setOnClickListener(v -> {
            // The OA entry opens the company tool only for company staff; everyone else sees a
            // toast.
            if (null != companyUserBean && companyUserBean.isCompanyStaff()) {
                openCompanyStaff();
            } else {
                ToastUtil.showShortToast(getApplicationContext(), "尚未加入企秘");
            }
        });
        //设置
        findViewById(R.id.staff_setting_layout).setOnClickListener(v -> {
            AccountSecurityActivity.toActivity(this);
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == camera_request_code) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ActivityUtils.openActivity(StaffActivity.this, ScanCodeActivity.class);
            } else {
                ToastUtil.showShortToast(getApplicationContext(), "拍照权限被拒绝，无法扫码");
            }
        }
    }

    /**
     * 其他 projectType 时的页面
     */
    private void initView() {
        // Layout for every projectType other than 1; both entries are wired first and then hidden
        // according to the user's flags.
        setContentView(R.layout.activity_staff);
        staff_oa_layout = findViewById(R.id.staff_oa_layout);
        story_name_tv = findViewById(R.id.staff_story_name_tv);

        person_icon_iv = findViewById(R.id.staff_person_icon_iv);
        person_name_tv = findViewById(R.id.staff_person_name_tv);
        person_phone_tv = findViewById(R.id.staff_person_phone_tv);


        findViewById(R.id.staff_collection_code_layout).setOnClickListener(v -> {
            openCashier();
        });

        findViewById(R.id.staff_oa_layout).setOnClickListener(v -> {
            openCompanyStaff();
        });

        String url = companyUserBean.getUserImg();
        GlideUtil.showCircle(this, url, R.mipmap.person_default_icon, person_icon_iv);
        person_name_tv.setText(companyUserBean.getUserName());
        story_name_tv.setText(companyUserBean.getStoreName());
        person_phone_tv.setText(StringUtils.phoneEncrypt(companyUserBean.getMobile()));

        // Users who are not company staff never see the OA row.
        if (!companyUserBean.isCompanyStaff()) {
            staff_oa_layout.setVisibility(View.GONE);
        }

        // Users who are not cashiers never see the collection-code row.
        if (!companyUserBean.isCashier()) {
            findViewById(R.id.staff_collection_code_layout).setVisibility(View.GONE);
        }

        // Logout is delegated to LogOutDialog shown through the fragment manager.
        findViewById(R.id.staff_login_out_btn).setOnClickListener(v -> {
            LogOutDialog.newInstance().show(getSupportFragmentManager(), LogOutDialog.TAG);
        });
    }

    /**
     * 查询用户信息
     */
    private void queryCompanyUser() {
        // Sends an empty UserId; a status of 1 hands the business data to loadData, any other
        // status is routed through error so its message appears as a toast.
        String url = "https://user-api.example/api/OpenAuth/FindCompanyUser";
        Map<String, String> params = new HashMap<>();
        params.put("UserId", "");

        OkGoUtil.doPost(TAG, url, params, new MainPageListener<BaseData<BaseMessage<CompanyUserBean>>>() {
            @Override
            public void success(BaseData<BaseMessage<CompanyUserBean>> response) {
                int status = response.getData().getStatus();
                if (status == 1) {
                    loadData(response.getData().getBusinessData());
                } else {
                    error(response.getData().getErrorMessage());
                }
            }

            @Override
            public void start() {

            }

            @Override
            public void error(String errorMessage) {
                ToastUtil.showShortToast(getApplicationContext(), errorMessage);
            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * Stores the bean and builds the page. Trace for projectType 0: cashier only schedules the web
     * page for one second later and shows the staff layout with the OA row hidden; cashier and
     * staff shows the layout with no automatic navigation; staff only opens the company tool and
     * shows the layout.
     */
    private void loadData(@NonNull CompanyUserBean bean) {
        this.companyUserBean = bean;
        if (projectType == 1) {
            loadPedicurePage();
        } else {
            if (bean.isCashier() && bean.isCompanyStaff()) {
                //员工又是收款人
                initView();
            } else if (bean.isCashier()) {
                //收款人
                openCashier();
                // initView runs right away, so the staff layout exists beneath the web page that
                // the delayed task opens.
                initView();
            } else {
                //员工
                openCompanyStaff();
                initView();
            }
        }
    }

    /**
     * 启动企秘
     */
    private void openCompanyStaff() {
        // Router may return no provider, in which case a toast replaces the navigation.
        BusinessSecretaryProvider businessSecretaryProvider = Router.createBusinessSecretary();
        if (null != businessSecretaryProvider) {
            businessSecretaryProvider.openBusinessSecretary(this, 1);
        } else {
            ToastUtil.showShortToast(this, "加载企秘页面失败");
        }
    }

    /**
     * 延迟1秒打开收款码
     */
    private void openCashier() {
        // Each call queues another copy, so tapping the collection row twice within a second opens
        // the page twice.
        mainThread.postDelayed(delay_task, 1000);
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is used by this screen.
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending delayed task so the web page does not open after this activity is
        // gone.
        mainThread.removeCallbacks(delay_task);
    }
}
