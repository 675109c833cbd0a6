/*
 * Shows the outcome of paying for a shop-opening order. On creation it starts a background task
 * that polls the pay status of the order code saved in UserInfoManager, plus a 60-second on-screen
 * countdown. The task's loadData and timeEnd callbacks both call loadPayResult, which stops the
 * countdown and shows either the retry panel or the success/failure panel with buttons rewired for
 * that state. The task and timer are kept in fields so the retry button can restart both and
 * onDestroy can cancel them. Intent extras supply the pay type, which picks the header icon, and
 * the amount to display.
 */
package com.talvira.sellershop.ui.Activity.ShopOpenOrder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselibrary.Util.ActivityUtils;
import com.base.baselibrary.Util.Md5Utils;
import com.base.baselibrary.Util.SharedPreferencesUtil;
import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.bean.LoadingType;
import com.base.baselibrary.okgo.OkGo;
import com.base.baselibrary.okgo.request.PostRequest;
import com.base.baselibrary.thread.WorkTaskExecutor;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvira.businesssecretary.manger.BSUserManager;
import com.talvira.sellershop.MainActivity;
import com.talvira.sellershop.R;
import com.talvira.sellershop.Web.WebViewActivity;
import com.talvira.sellershop.base.BaseLoginActivity;
import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.BaseMessage;
import com.talvira.sellershop.bean.EntityLoginBen;
import com.talvira.sellershop.bean.PayStateBean;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.manager.UserInfoManager;
import com.talvira.sellershop.ui.Activity.LicAttestation.PutInLicActivity;
import com.talvira.sellershop.ui.Activity.message.GlobalMessageActivity;
import com.talvira.sellershop.ui.Activity.order.OrderListActivity;
import com.talvira.sellershop.util.OkGoUtil;
import com.talvira.sellershop.view.TitleToolbar;
import com.talvira.sellershop.view.dialog.LogOutDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONObject;

public class FinishShopOrderActivity extends BaseLoginActivity implements View.OnClickListener {
    private TitleToolbar mToolbar;
    private TextView mTvMoneyPay;
    private TextView mTvBtnCheckOrder;
    private TextView mTvBtnPutInLic;
    /**
     * 1 and 3 choose two different payment icons, and 2 switches the title and tip to a submitted
     * state. Any other value keeps the layout defaults.
     */
    private int typePay;
    private String money;
    private ImageView mImgPay;

    private CountDownTimer timer;
    /**
     * Last successfully parsed pay status, written by the polling task and read by loadPayResult.
     * Null means no valid response has arrived yet.
     */
    private PayStateBean payStateBean;

    /**
     * Read once in receiverIntent and sent with every poll.
     */
    private String order_code;
    private WorkTaskExecutor.Task task;

    private View root_view_progress;
    private View root_view_again_try;
    private View root_view_success_or_failure;

    private TextView time_tv;

    /**
     * Packs the pay type and amount under the same keys receiverIntent reads.
     */
    public static void toActivity(Context context, int typePay, String price) {
        Bundle bundle = new Bundle();
        bundle.putInt("typePay", typePay);
        bundle.putString("money", price);
        ActivityUtils.openActivity(context, FinishShopOrderActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before queryPayResult, so order_code is set before the first poll builds its
        // parameters.
        receiverIntent();
        setContentView(R.layout.activity_finish_shop_order);
        queryPayResult();

        // Binds the panels and countdown text that showCutDown and loadPayResult toggle, so it
        // must run before showCutDown.
        initView();
        initData();
        showCutDown();
    }

    private void receiverIntent() {
        typePay = getIntent().getIntExtra("typePay", 0);
        money = getIntent().getStringExtra("money");
        order_code = UserInfoManager.getOrderCode();
    }

    private void queryPayResult() {
        // doTask returns true only when the server reports a non-zero pay status. Network errors,
        // parse errors, bad status codes, pay status 0 and a cancelled task all return false.
        task = new WorkTaskExecutor.Task(1, 60) {
            @Override
            public boolean doTask() {
                try {
                    // Each poll uses a fresh timestamp and a 16-character random nonce. The
                    // signature is computed over these, the app secret and the parameters, and is
                    // added after computing so it is not part of its own input.
                    String timestamp = Md5Utils.currentTime();
                    String Noncestr = Md5Utils.getRandomNumber(16);

                    Map<String, String> params = new HashMap<>();
                    params.put("PlatformType", "1");
                    params.put("OrderCode", order_code);
                    params.put("AppClientType", "1");

                    params.put("Timestamp", timestamp);
                    params.put("Noncestr", Noncestr);

                    String signature = Md5Utils.getSignature(timestamp, Noncestr, OkGoUtil.AppSecret, params);

                    params.put("Signature", signature);

                    // execute() blocks until the response arrives, so doTask can return the
                    // outcome directly. The headers carry the login token, session id and API
                    // version.
                    PostRequest request = OkGo.<String>post("https://order.api.example/api/OpenOrders/GetOrderPayStatus");
                    request.upJson(new JSONObject(params));

                    Response response = request.headers("Authorization", UserInfoManager.getToken())
                            .headers("SessionId", UserInfoManager.getSessionId())
                            .headers("ApiVersion", BSUserManager.getApiVersion())
                            .execute();
                    // When the task has been cancelled, the body is not parsed; the response is
                    // closed and false is returned.
                    if (!isCancel()) {
                        String result = response.body().string();
                        Gson gson = new Gson();
                        BaseData<BaseMessage<PayStateBean>> baseData = gson.fromJson(result, new TypeToken<BaseData<BaseMessage<PayStateBean>>>() {
                        }.getType());
                        boolean tradeFinished = false;//是否已经结束交易
                        // Requires outer status 200 and business status 1. Pay status 0 means
                        // payment is still in progress, so it keeps polling; any other status ends
                        // it.
                        if (baseData != null && baseData.getStatus() == 200 && baseData.getData().getStatus() == 1) {
                            payStateBean = baseData.getData().getBusinessData();
                            if (payStateBean.getPayStatus() != 0) {
                                tradeFinished = true;
                            }
                        }
                        return tradeFinished;
                    }
                    response.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            public void loadData() {
                loadPayResult();
            }

            @Override
            public void timeEnd() {
                super.timeEnd();
                loadPayResult();
            }
        }.start();

    }


    /**
     * Shows the progress panel, hides retry and displays the remaining whole seconds on each
     * one-second tick. onFinish is empty because switching panels is left to loadPayResult.
     */
    private void showCutDown(){
        root_view_progress.setVisibility(View.VISIBLE);
        root_view_again_try.setVisibility(View.GONE);
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                time_tv.setText(millisUntilFinished / 1000 + "");
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    /**
     * Stops the countdown and hides the progress panel only. The caller decides which panel
     * appears next.
     */
    private void cancelCutDown(){
        if (timer != null) {
            timer.cancel();
        }
        root_view_progress.setVisibility(View.GONE);
    }



    private void initView() {
        mToolbar = findViewById(R.id.toolbar);
        mTvMoneyPay = findViewById(R.id.tv_money_pay);
        mTvBtnCheckOrder = findViewById(R.id.tv_btn_check_order);
        mTvBtnCheckOrder.setOnClickListener(this);
        mTvBtnPutInLic = findViewById(R.id.tv_btn_PutInLic);
        mTvBtnPutInLic.setOnClickListener(this);
        mImgPay = findViewById(R.id.img_pay);

        root_view_progress = findViewById(R.id.finish_shop_progress_layout);
        root_view_again_try = findViewById(R.id.finish_shop_again_try_layout);
        root_view_success_or_failure = findViewById(R.id.finish_shop_success_or_failure_layout);

        time_tv = findViewById(R.id.finish_shop_time_tv);

        // Retry restarts the countdown and replaces the task field with a new polling task.
        findViewById(R.id.finish_shop_again_try_btn).setOnClickListener(v->{
            showCutDown();
            queryPayResult();
        });

        mToolbar.setRightText("联系客服");
        mToolbar.setOnRightClickListener(()->{
            WebViewActivity.toActivity(FinishShopOrderActivity.this, "http://shophtml.example/#/mine/chart");
        });

    }

    /**
     * A missing status shows retry. Status 0 (paying) also shows retry, 1 shows the success panel
     * and 2 or 3 show the failure panel. Any other value leaves only the progress panel hidden.
     */
    private void loadPayResult(){
        if(payStateBean==null){
            cancelCutDown();
            root_view_again_try.setVisibility(View.VISIBLE);
            return;
        }
        TextView tip_tv = findViewById(R.id.finish_shop_order_tip_tv);
        cancelCutDown();
        switch (payStateBean.getPayStatus()){
            case 0:
                //支付中
                root_view_again_try.setVisibility(View.VISIBLE);
                break;
            case 1:
                //支付成功
                root_view_success_or_failure.setVisibility(View.VISIBLE);
                tip_tv.setText("支付成功");
                mTvBtnPutInLic.setText("完成");
                mTvMoneyPay.setText(createMoney(money));
                findViewById(R.id.tv_btn_check_order).setVisibility(View.GONE);
                mImgPay.setImageResource(R.mipmap.pay_success_iv);
                // Replaces the initView listener, so onClick's finish-and-open-licence branch no
                // longer runs for this button in the success state.
                mTvBtnPutInLic.setOnClickListener(v->{
                    queryStoryState();
                });
                break;
            case 2:
            case 3:
                root_view_success_or_failure.setVisibility(View.VISIBLE);
                tip_tv.setText("支付失败");
                mImgPay.setImageResource(R.mipmap.pay_failure_iv);
                mTvBtnCheckOrder.setText("返回登录");
                mTvBtnPutInLic.setText("重新支付");
                mTvBtnPutInLic.setOnClickListener(v->{
                    // Retry payment reopens the confirmation page without the back extra.
                    AffirmShopOpenOrderActivity.toActivity(FinishShopOrderActivity.this);
                });

                mTvBtnCheckOrder.setOnClickListener(v->{
                    LogOutDialog dialog = LogOutDialog.newInstance();
                    // Confirming the dialog calls GlobalMessageActivity.requestLogOut with the
                    // dialog.
                    dialog.setListener(v1 -> GlobalMessageActivity.requestLogOut(dialog))
                            .loadDialog(FinishShopOrderActivity.this);
                });

                break;
            default:
                break;
        }
    }

    /**
     * On business status 1, stores the new session id under "USER"/"SessionId", finishes every
     * activity and opens MainActivity with the value 110. Other statuses or errors only show a
     * toast.
     */
    private void refreshSessionId() {
        OkGoUtil.doPost(this, "http://user.api.example/api/OpenAuth/RefreshLoginSessionId", null, new MainPageListener<EntityLoginBen>() {
            @Override
            public void success(EntityLoginBen baseData) {
                if (baseData.getData().getStatus() == 1) {
                    SharedPreferencesUtil.saveString("USER", "SessionId", baseData.getData().getBusinessData().getSessionId());
                    ActivityUtils.finishAll();
                    Intent intent = MainActivity.createIntent(FinishShopOrderActivity.this, 110);
                    startActivity(intent);
                } else {
                    ToastUtil.showShortToast(FinishShopOrderActivity.this, baseData.getData().getErrorMessage());
                }
            }

            @Override
            public void error(String error) {
                ToastUtil.showShortToast(FinishShopOrderActivity.this, error);
            }

            @Override
            public void start() {
                FinishShopOrderActivity.this.onShowLoading(LoadingType.DEFAULT_LOADING);
            }

            @Override
            public void onFinish() {
                FinishShopOrderActivity.this.onHideLoading();
            }
        });
    }

    /**
     * The red span starts after the label prefix, which is 6 characters long, and runs to the end.
     * For money "12.50" it covers indices 6 to 11.
     */
    private SpannableString createMoney(String money) {
        SpannableString spannableString = new SpannableString("支付金额:￥" + money);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF3A3C"));
        spannableString.setSpan(foregroundColorSpan, "支付金额:￥".length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    protected void initData() {
        super.initData();
        switch (typePay) {
            case 1:
                mImgPay.setImageResource(R.mipmap.icon_wx_big);
                break;
            case 2:
                mImgPay.setImageResource(R.mipmap.icon_auditing);
                mToolbar.setTitle("订单提交成功");
                TextView textView = findViewById(R.id.finish_shop_order_tip_tv);
                textView.setText("提交成功");
                break;
            case 3:
                mImgPay.setImageResource(R.mipmap.icon_zfb_big);
                break;
        }
        // Initial amount line. The success state later replaces it with the span built by
        // createMoney.
        mTvMoneyPay.setText(Html.fromHtml("支付金额:" + "<font color=#FF3A3C>" + "￥" + money + "</font>"));
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * Default handlers from initView; loadPayResult may later replace them with state-specific
     * listeners.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_btn_check_order:
                ActivityUtils.openActivity(FinishShopOrderActivity.this, OrderListActivity.class);
                break;
            case R.id.tv_btn_PutInLic:
                // Finishing first removes this page, so leaving the licence page does not return
                // here.
                finish();
                PutInLicActivity.toActivity(FinishShopOrderActivity.this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels polling and the countdown so neither calls back into views after the activity is
        // destroyed.
        super.onDestroy();
        if (task != null) {
            task.Cancel();
        }

        if(timer!=null){
            timer.cancel();
        }
    }


}
