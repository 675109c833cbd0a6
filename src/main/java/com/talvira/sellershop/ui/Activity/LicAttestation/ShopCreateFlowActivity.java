/*
 * Drives the step-by-step shop opening screen. It gets the seller's application status either from
 * a serialized extra or from a server query, then routes by that status. A pending application
 * shows one of three ViewStub layouts: finished, under review, or unfinished with three step
 * indicators. An approved one refreshes the login session and opens MainActivity, and a rejected
 * one opens AuditApplyFailureActivity. The dataBean field is shared by the query callback,
 * loadState and onClick, and nextType, set while filling the unfinished layout, tells the next
 * button which step screen to open.
 */
package com.talvira.sellershop.ui.Activity.LicAttestation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselibrary.Util.ActivityUtils;
import com.base.baselibrary.Util.SharedPreferencesUtil;
import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.bean.LoadingType;
import com.base.baselibrary.manager.AppManager;
import com.talvira.sellershop.MainActivity;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.EntityLoginBen;
import com.talvira.sellershop.bean.EntityShopApplyStatus;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.manager.UserInfoManager;
import com.talvira.sellershop.ui.Activity.LoginAndRegistration.UserLockingActivity;
import com.talvira.sellershop.ui.Activity.ShopEnter.AddShopActivity;
import com.talvira.sellershop.ui.Activity.ShopEnter.ShopEnterMainActivity;
import com.talvira.sellershop.ui.Activity.ShopOpenOrder.AffirmShopOpenOrderActivity;
import com.talvira.sellershop.ui.Activity.ShopOpenOrder.PayOrderShopActivity;
import com.talvira.sellershop.util.CommonUtils;
import com.talvira.sellershop.util.OkGoUtil;
import com.talvira.sellershop.view.TitleToolbar;
import com.talvira.sellershop.view.dialog.LogOutDialog;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 分布开店流程控制
 */
public class ShopCreateFlowActivity extends BaseSSActivity implements View.OnClickListener {

    private TitleToolbar mToolbar;
    private ViewStub mViewStubUnfinish;
    private ViewStub mViewStubFinish;
    private ViewStub mViewStubUnderReview;
    private TextView mIdTvTitle;
    private TextView mTvLab1;
    private TextView mTvResult1;
    private TextView mTvLab2;
    private TextView mTvResult2;
    private TextView mTvLab3;
    private TextView mTvResult3;
    private TextView mTvBtnNext;
    /**
     * Application status used by both the loading path and onClick. It comes from the "data" extra
     * or is replaced by the query result, and onClick reads its order type and order number when
     * nextType is 3.
     */
    private EntityShopApplyStatus.BusinessDataBean dataBean;
    /**
     * Shop type copied from the status in the unfinished branch of loadGongingSate and passed to
     * PutInLicActivity whenever the licence screen is opened.
     */
    private int typeStore;
    private ImageView mImg2;
    private ImageView mImg3;
    private ImageView mImg1;
    /**
     * Read from UserInfoManager in onCreate. A value of 1 lets the query callback count payment as
     * done once the store and licence steps are done.
     */
    private int oldShopFlag;

    // 下一步：1添加门店 2提交资质 3支付费用
    private int nextType;

    /**
     * Asks AppManager to finish all activities before starting this one. The flag is stored as the
     * isPutIn extra, which picks the finished layout over the under-review layout when all three
     * steps are complete.
     */
    public static void toActivity(Context context, boolean flag) {
        AppManager.getAppManager().finishAllActivity();
        context.startActivity(new Intent(context, ShopCreateFlowActivity.class).putExtra("isPutIn", flag));
    }

    public static void toActivity(Context context) {
        context.startActivity(new Intent(context, ShopCreateFlowActivity.class));
    }

    /**
     * Passes an already known status as the serializable "data" extra, so onCreate skips the
     * server query and goes straight to loadState.
     */
    public static void toActivity(Context context, EntityShopApplyStatus.BusinessDataBean dataBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", dataBean);
        context.startActivity(new Intent(context, ShopCreateFlowActivity.class).putExtras(bundle));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before initView, which chooses between loadState and the server query
        // depending on whether this extra is present. It is null when the activity is started
        // through either of the other two toActivity overloads.
        dataBean = (EntityShopApplyStatus.BusinessDataBean) getIntent().getSerializableExtra("data");
        setContentView(R.layout.activity_shop_create_flow);
        oldShopFlag = UserInfoManager.queryOldShopFlag();
        initView();
        initEvent();
    }

    private void initView() {
        mToolbar = findViewById(R.id.toolbar);
        mToolbar.showBackIcon(false);
        mViewStubUnfinish = findViewById(R.id.viewStub_unfinish);
        mViewStubFinish = findViewById(R.id.viewStub_finish);
        mViewStubUnderReview = findViewById(R.id.viewStub_under_review);
        if (dataBean != null) {
            loadState(dataBean);
        } else {
            queryOrderState();
        }
    }

    //未完成
    private void inflateUnFinishView() {
        // A ViewStub can be inflated only once, and each load path inflates at most one of the
        // three stubs. The views looked up here exist only in the unfinished layout, so the step
        // marking and title setting in loadGongingSate must run after this call.
        View view = mViewStubUnfinish.inflate();
        mIdTvTitle = view.findViewById(R.id.id_tv_title);
        mTvLab2 = view.findViewById(R.id.tv_lab_2);
        mTvLab1 = view.findViewById(R.id.tv_lab_1);
        mTvLab3 = view.findViewById(R.id.tv_lab_3);
        mImg2 = view.findViewById(R.id.img_2);
        mImg3 = view.findViewById(R.id.img_3);
        mImg1 = view.findViewById(R.id.img_1);
        mTvResult1 = view.findViewById(R.id.tv_result_1);
        mTvResult2 = view.findViewById(R.id.tv_result_2);
        mTvResult3 = view.findViewById(R.id.tv_result_3);
        mTvBtnNext = view.findViewById(R.id.tv_btn_next);
        mTvBtnNext.setOnClickListener(this);

        // The toolbar back icon is hidden in initView, so this button is the way out of the page,
        // and it opens LogOutDialog instead of going back.
        view.findViewById(R.id.return_back_btn).setOnClickListener(v -> LogOutDialog.newInstance().show(getSupportFragmentManager(), LogOutDialog.TAG));
    }


    private void queryOrderState() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("PersonGuid", UserInfoManager.getPersonGuid());
        // Posts the person GUID. The start and onFinish callbacks show and hide the loading
        // indicator around the request.
        OkGoUtil.doPost(this, "https://user.sellerapi.example/api/SellerServiceApply/FindSellerShopApplyStatusV2",
                map, new MainPageListener<BaseData<EntityShopApplyStatus>>() {

                    @Override
                    public void success(BaseData<EntityShopApplyStatus> orderEntityBean) {
                        // A wrapper status other than 200, or an inner status other than 1, ends
                        // in a toast with the server's message. In that case no stub is inflated
                        // and nextType stays 0.
                        if (orderEntityBean.getStatus() != 200) {
                            error(orderEntityBean.getErrorMessage());
                            return;
                        }
                        if (orderEntityBean.getData().getStatus() == 1) {
                            dataBean = orderEntityBean.getData().getBusinessData();
                            // 如果被拉黑了
                            if (dataBean.getAccountStatus() == 3) {
                                ActivityUtils.openActivity(ShopCreateFlowActivity.this, UserLockingActivity.class);
                                ShopCreateFlowActivity.this.finish();
                                return;
                            }

                            // For apply type 2, a pending application with isPass false goes to
                            // ModifyQualificationActivity with its store id and apply number,
                            // while a passed one goes through loadState. Status 1 refreshes the
                            // session as in loadState, and statuses 2 and 3 also finish this
                            // screen after opening the failure page.
                            if (dataBean.getApplyType() == 2) {
                                switch (dataBean.getStatus()) {
                                    case 0:
                                        if (dataBean.isPass()) {
                                            loadState(dataBean);
                                        } else {
                                            ModifyQualificationActivity.toActivity(ShopCreateFlowActivity.this,
                                                    dataBean.getStoreId(), dataBean.getApplyNo());
                                            ShopCreateFlowActivity.this.finish();
                                        }
                                        break;
                                    case 1:
                                        refreshSessionId();
                                        break;
                                    case 2:
                                    case 3:
                                        AuditApplyFailureActivity.toActivity(ShopCreateFlowActivity.this, dataBean);
                                        ShopCreateFlowActivity.this.finish();
                                        break;
                                }
                            } else {
                                // With the old-shop flag at 1 and both the store and licence steps
                                // done, payment is marked done locally, so loadGongingSate takes
                                // its all-complete branch instead of asking for payment.
                                if (oldShopFlag == 1 && dataBean.isIsAddShop() && dataBean.isIsLicense()) {
                                    dataBean.setIsPayApply(true);
                                }
                                loadState(dataBean);
                            }
                        } else {
                            error(orderEntityBean.getData().getErrorMessage());
                        }
                    }

                    @Override
                    public void error(String e) {
                        ToastUtil.showShortToast(ShopCreateFlowActivity.this, e);
                    }

                    @Override
                    public void start() {
                        ShopCreateFlowActivity.this.onShowLoading(LoadingType.DEFAULT_LOADING);
                    }

                    @Override
                    public void onFinish() {
                        ShopCreateFlowActivity.this.onHideLoading();
                    }
                });
    }

    /**
     * Status 0 is pending and builds the page, 1 refreshes the session and moves on to
     * MainActivity, and 2 and 3 open AuditApplyFailureActivity. Any other value leaves the screen
     * without an inflated stub.
     */
    private void loadState(EntityShopApplyStatus.BusinessDataBean dataBean) {
        switch (dataBean.getStatus()) {
            case 0:
                loadGongingSate(dataBean);
                break;
            case 1:
                refreshSessionId();
                break;
            case 2:
            case 3:
                AuditApplyFailureActivity.toActivity(this, this.dataBean);
                break;

        }

    }

    /**
     * If all three steps are done, it shows the finished or the under-review layout depending on
     * the isPutIn extra. Store and licence done with order type 2, or apply type 2 with isPass,
     * also gives the under-review layout. Anything else gives the unfinished layout.
     */
    private void loadGongingSate(EntityShopApplyStatus.BusinessDataBean dataBean) {
        if (dataBean.isIsLicense() && dataBean.isIsPayApply() && dataBean.isIsAddShop()) {
            mToolbar.setTitle("完成商家申请");
            if (getIntent().getBooleanExtra("isPutIn", false)) {
                inflateFinishView();
            } else {
                inflateUnderReviewView();
            }
        } else if (dataBean.isIsAddShop() && dataBean.isIsLicense()
                && dataBean.getOrderType() == 2) {
            inflateUnderReviewView();

        } else if (dataBean.getApplyType() == 2 && dataBean.isPass()) {
            inflateUnderReviewView();
        } else {
            mToolbar.setTitle("未完成认证");
            inflateUnFinishView();
            typeStore = dataBean.getShopType();
            // Each done step marks its icon, label and result view as selected and sets the result
            // text to the done text. For example, with the store added and the licence submitted
            // but no payment, steps 1 and 3 are marked and step 2 is not.
            if (dataBean.isIsAddShop()) {
                setSelect(mImg1, mTvLab1, mTvResult1);
                setSelectText(mTvResult1);
            }
            if (dataBean.isIsPayApply()) {
                setSelect(mImg2, mTvLab2, mTvResult2);
                setSelectText(mTvResult2);
            }
            if (dataBean.isIsLicense()) {
                setSelect(mImg3, mTvLab3, mTvResult3);
                setSelectText(mTvResult3);
            }

            // The chain checks the store, then payment, then the licence, so the first missing
            // step sets the red title and nextType. The all-complete case is handled above, so at
            // least one flag is false here and nextType always becomes 1, 3 or 2. In the example
            // above, payment is missing, so nextType becomes 3.
            if (!dataBean.isIsAddShop()) {
                mIdTvTitle.setText(Html.fromHtml("添加门店-<font color=#FF4244>未完成</font>"));
                nextType = 1;
            } else if (!dataBean.isIsPayApply()) {
                mIdTvTitle.setText(Html.fromHtml("支付费用-<font color=#FF4244>未完成</font>"));
                nextType = 3;
            } else if (!dataBean.isIsLicense()) {
                mIdTvTitle.setText(Html.fromHtml("提交资质-<font color=#FF4244>未完成</font>"));
                nextType = 2;
            }
        }
    }

    //审核中
    private void inflateUnderReviewView() {
        View view = mViewStubUnderReview.inflate();
        view.findViewById(R.id.return_back_btn).setOnClickListener(view1 -> LogOutDialog.newInstance().show(getSupportFragmentManager(), LogOutDialog.TAG));
        mToolbar.setTitle("");
    }

    private void inflateFinishView() {
        View view = mViewStubFinish.inflate();
        view.findViewById(R.id.return_back_btn).setOnClickListener(view1 -> LogOutDialog.newInstance().show(getSupportFragmentManager(), LogOutDialog.TAG));
        mToolbar.setTitle("");
    }

    private void setSelect(View... v) {
        for (View view : v) {
            view.setSelected(true);
        }
    }

    private void setSelectText(TextView... v) {
        for (TextView view : v) {
            view.setText("已完成");
        }
    }


    @Override
    protected void initEvent() {
        super.initEvent();
        mToolbar.setOnRightClickListener(() -> CommonUtils.callKeFu(this));
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is used; both requests in this class go directly through OkGoUtil.
        return null;
    }

    @Override
    public void onClick(View v) {
        // Only the unfinished layout has this button, so loadGongingSate has already set nextType
        // before it can be clicked. The store step opens AddShopActivity or ShopEnterMainActivity
        // depending on UserInfoManager.getLookShopEnter.
        if (v.getId() == R.id.tv_btn_next) {
            switch (nextType) {
                case 1:
                    if (UserInfoManager.getLookShopEnter()) {
                        AddShopActivity.toActivity(this);
                    } else {
                        ShopEnterMainActivity.toActivity(this);
                    }
                    break;
                case 2:
                    PutInLicActivity.toActivity(this, typeStore);
                    break;
                case 3:
                    // Order type 0 opens the confirm-order screen. Type 1 reopens that screen when
                    // the order has expired and otherwise pays the existing order number. Type 2
                    // goes to the licence screen with the stored shop type. Other types do
                    // nothing.
                    switch (dataBean.getOrderType()) {
                        case 0:
                            AffirmShopOpenOrderActivity.toActivity(this);
                            break;
                        case 1:
                            if (dataBean.isExprie()) {
                                AffirmShopOpenOrderActivity.toActivity(this);
                            } else {
                                PayOrderShopActivity.toActivity(this, dataBean.getOrderNo());
                            }
                            break;
                        case 2:
                            PutInLicActivity.toActivity(this, typeStore);
                            break;

                    }
                    break;
            }
        }
    }

    /**
     * Posts with no parameters. On inner status 1 it saves the new session id under
     * USER/SessionId, records the pass status, opens MainActivity and closes this screen. Any
     * other status shows the server's message and leaves the page as it is.
     */
    private void refreshSessionId() {
        OkGoUtil.doPost(this, "https://user.sellerapi.example/api/OpenAuth/RefreshLoginSessionId",
                null,
                new MainPageListener<EntityLoginBen>() {

                    @Override
                    public void success(EntityLoginBen baseDataloginEntityBean) {
                        if (baseDataloginEntityBean.getData().getStatus() == 1) {
                            SharedPreferencesUtil.saveString("USER", "SessionId",
                                    baseDataloginEntityBean.getData().getBusinessData().getSessionId());
                            UserInfoManager.savePassStatus();
                            MainActivity.toActivity(ShopCreateFlowActivity.this);
                            ShopCreateFlowActivity.this.finish();
                        } else {
                            ToastUtil.showShortToast(ShopCreateFlowActivity.this,
                                    baseDataloginEntityBean.getData().getErrorMessage());
                        }
                    }

                    @Override
                    public void error(String e) {
                        ToastUtil.showShortToast(ShopCreateFlowActivity.this, e);

                    }

                    @Override
                    public void start() {
                        ShopCreateFlowActivity.this.onShowLoading(LoadingType.DEFAULT_LOADING);
                    }

                    @Override
                    public void onFinish() {
                        ShopCreateFlowActivity.this.onHideLoading();
                    }
                });
    }

}
