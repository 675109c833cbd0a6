/*
 * Shows the amount and remaining time of a shop opening order and lets the user pay for it with
 * WeChat Pay or Alipay. On creation it reads the order code from the intent and asks the server
 * for the order info, which fills in the amount, starts a countdown and labels the pay button.
 * Tapping pay first checks the countdown label. While time remains, it requests payment parameters
 * for the chosen channel and hands them to the WeChat client, or to Alipay's PayTask on a worker
 * thread. On success, both channels close this screen and open FinishShopOrderActivity with the
 * amount; an expired countdown sends the user back to AffirmShopOpenOrderActivity.
 */
package com.talvira.sellershop.ui.Activity.ShopOpenOrder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.base.baselibrary.Util.ActivityUtils;
import com.base.baselibrary.Util.SharedPreferencesUtil;
import com.base.baselibrary.Util.StringUtils;
import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.bean.LoadingType;
import com.base.baselibrary.sdk.pay.wxpay.WXPayClient;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.EntityBaseData;
import com.talvira.sellershop.bean.EntityPayOrderDetailBean;
import com.talvira.sellershop.bean.PayResult;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.util.OkGoUtil;
import com.talvira.sellershop.view.TitleToolbar;
import com.talvira.sellershop.view.dialog.CommonTipDialog;
import com.talvira.sellershop.view.dialog.OpenStoryDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class PayOrderShopActivity extends BaseSSActivity implements View.OnClickListener {
    private TitleToolbar mToolbar;
    private RadioButton mRbPayZfb;
    private RadioButton mRbPayWx;
    /**
     * Message code that marks an Alipay result sent from the payment thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private RadioGroup mRgPayType;
    private TextView mTvPayAffirm;
    private TextView mTvTimeResidue;
    private TextView mTvPayMoney;
    /**
     * Kept so that onDestroy can cancel it; Countdown assigns it once the order info has arrived.
     */
    private CountDownTimer timer;
    private String OrderCode;
    /**
     * Amount formatted to two decimals in getApplyOpenOrderInfo; it is saved before paying and
     * passed to the finish screen.
     */
    private String money;
    /**
     * Starts empty but becomes "Wechat" in initView when the default radio is checked. Its values
     * are the PaymentType strings sent to the server.
     */
    private String payType = "";
    private String story_name;
    public static final String key_story_name = "story_name";
    private TextView story_name_tv;
    /**
     * Text the countdown label shows once time is up; onClick compares the label against it to
     * decide whether the order has expired.
     */
    private final String time_end_tip = "00:00:00";

    public static void toActivity(Context context, String mOrderCode) {
        context.startActivity(new Intent(context, PayOrderShopActivity.class).putExtra("OrderCode", mOrderCode));
    }

    /**
     * Overload that also passes a name to be shown in story_name_tv; the two-argument version
     * leaves that view as the layout defines it.
     */
    public static void toActivity(Context context, String mOrderCode, String story_name) {
        context.startActivity(new Intent(context, PayOrderShopActivity.class)
                .putExtra("OrderCode", mOrderCode)
                .putExtra(key_story_name, story_name));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before the views are built. initData needs both OrderCode and
        // story_name_tv, so initView must run before it.
        receiverIntent();
        setContentView(R.layout.activity_pay_order_shop);
        initView();
        initEvent();
        initData();
    }

    private void receiverIntent() {
        this.OrderCode = getIntent().getStringExtra("OrderCode");
        this.story_name = getIntent().getStringExtra(key_story_name);
    }

    @Override
    protected void initData() {
        super.initData();
        getApplyOpenOrderInfo();
        if (!TextUtils.isEmpty(story_name)) {
            story_name_tv.setText(story_name);
        }
    }

    private void initView() {
        mToolbar = findViewById(R.id.toolbar);
        mTvTimeResidue = findViewById(R.id.tv_time_residue);
        mTvPayMoney = findViewById(R.id.tv_pay_money);
        mRbPayZfb = findViewById(R.id.rb_pay_zfb);
        mRbPayWx = findViewById(R.id.rb_pay_wx);
        mRgPayType = findViewById(R.id.rg_pay_type);
        mTvPayAffirm = findViewById(R.id.tv_pay_affirm);
        story_name_tv = findViewById(R.id.pay_order_shop_story_name_tv);
        mTvPayAffirm.setOnClickListener(this);
        // The listener is registered before the check() call below, so the default check fires it
        // and payType starts as Wechat. Reversing the two calls would leave payType empty until
        // the user taps a radio.
        mRgPayType.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_pay_wx:
                    payType = "Wechat";
                    break;
                case R.id.rb_pay_zfb:
                    payType = "AliPay";
                    break;
            }
        });
        mRgPayType.check(R.id.rb_pay_wx);

        // The back arrow opens the confirm-order screen without finishing this activity.
        mToolbar.setOnLeftClickListener(() -> ActivityUtils.openActivity(PayOrderShopActivity.this, AffirmShopOpenOrderActivity.class));
    }

    @Override
    protected void initEvent() {
        super.initEvent();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pay_affirm:
                // This can only be empty if no radio handled the check, because initView
                // preselects WeChat.
                if (payType.isEmpty()) {
                    ToastUtil.showShortToast(PayOrderShopActivity.this, "请选择支付方式");
                    return;
                }

                // Expiry is judged from the label text. Only the countdown's onFinish writes
                // time_end_tip, so any other text counts as time left, including the layout's
                // initial text if the order info never arrived.
                String mTime = mTvTimeResidue.getText().toString();
                if (mTime!=null&&!time_end_tip.equals(mTime)){
                    getFindOnlineOrderPaymentParam();
                }else{
                    ToastUtil.showShortToast(getApplicationContext(), "订单时间已经过期，请重新下单");
                    // The expired branch shows a toast and a dialog whose button reopens the
                    // confirm-order screen and closes this one.
                    OpenStoryDialog.newInstance()
                            .setContent("订单支付超时，请重新提交订单")
                            .setLeftBtnText("重新提交")
                            .setListener(() -> {
                                AffirmShopOpenOrderActivity.toActivity(PayOrderShopActivity.this);
                                finish();
                            })
                            .loadDialog(this);

                }
                break;
            default:

                break;
        }
    }


    /**
     * 获取订单信息（金额、剩余时间）
     */
    private void getApplyOpenOrderInfo() {
        Map<String, String> mMap = new LinkedHashMap<>();
        mMap.put("OrderCode", OrderCode);
        OkGoUtil.doPost(this, "https://order.api.example/api/OrderInfo/GetApplyOpenOrderInfo", mMap, new MainPageListener<EntityPayOrderDetailBean>() {
            @Override
            public void success(EntityPayOrderDetailBean mEntityApplyStoreBean) {
                if (mEntityApplyStoreBean.getData().getStatus() == 1) {
                    String amount = mEntityApplyStoreBean.getData().getBusinessData().getAmount();
                    String newAmount = "";
                    // Pads and then cuts to two decimals without rounding: "12.5" becomes "12.500"
                    // and then "12.50", and "12.345" becomes "12.34". An amount with no dot, such
                    // as "12", gets ".00" appended.
                    if (amount.contains(".")) {
                        // 补零后截取两位小数，避免小数不足两位时越界
                        newAmount = (amount + "00").substring(0, amount.indexOf(".") + 3);
                    } else {
                        newAmount = amount + ".00";
                    }
                    // The formatted amount is written back into the bean, so money and the price
                    // label use the same text.
                    mEntityApplyStoreBean.getData().getBusinessData().setAmount(newAmount);
                    money = mEntityApplyStoreBean.getData().getBusinessData().getAmount();
                    // The same remaining seconds drive both the initial label and the countdown,
                    // so the label is already correct before the first tick.
                    mTvTimeResidue.setText(StringUtils.getHMS(mEntityApplyStoreBean.getData().getBusinessData().getRemainingSeconds()));
                    Countdown(mEntityApplyStoreBean.getData().getBusinessData().getRemainingSeconds());
                    mTvPayMoney.setText(String.valueOf("￥" + mEntityApplyStoreBean.getData().getBusinessData().getAmount()));
                    mTvPayAffirm.setText("确认支付");
                } else {
                    // A server-side failure goes through error(), so it appears as the same toast
                    // as a network error.
                    error(mEntityApplyStoreBean.getData().getErrorMessage());
                }
            }

            @Override
            public void error(String msg) {
                ToastUtil.showShortToast(PayOrderShopActivity.this, msg);
            }

            @Override
            public void start() {
                // The loading indicator wraps the request; onFinish hides it again.
                onShowLoading(LoadingType.DEFAULT_LOADING);
            }

            @Override
            public void onFinish() {
                onHideLoading();

            }

        });

    }

    /**
     * 获取支付数据
     */
    private void getFindOnlineOrderPaymentParam() {
        Map<String, String> mMap = new LinkedHashMap<>();
        mMap.put("OrderCode", OrderCode);
        // payType is whichever radio is checked at the moment of the tap.
        mMap.put("PaymentType", payType);
        mMap.put("ClientType", OkGoUtil.ClientType);
        mMap.put("AppType", "1");
        OkGoUtil.doPost(this, "https://order.api.example/api/Payment/FindOnlineOrderPaymentParamPackage", mMap, new MainPageListener<EntityBaseData>() {
            @Override
            public void success(EntityBaseData mData) {
                // Same two-level check as the info request: outer status 200, then inner status 1;
                // otherwise the error message from the level that failed is toasted.
                if (mData.getStatus() == 200) {
                    if (mData.getData().getStatus() == 1) {
                        // The amount is stored under the USER preferences key "Amount" before
                        // either channel starts.
                        SharedPreferencesUtil.saveString("USER", "Amount", money);
                        /**
                         * 判断支付方式获取相关支付数据
                         */
                        if (payType.equals("AliPay")) {
                            // The business data is a string in both branches: an Alipay order
                            // string here, and a JSON object that create parses for WeChat below.
                            payAli((String) mData.getData().getBusinessData());
                        } else if (payType.equals("Wechat")) {
                            WXPayClient.getInstance().startPay(create((String) mData.getData().getBusinessData()));
                        }
                    } else {
                        error(mData.getData().getErrorMessage());
                    }
                } else {
                    error(mData.getErrorMessage());
                }
            }

            @Override
            public void error(String msg) {
                ToastUtil.showShortToast(PayOrderShopActivity.this, msg);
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
     * 调用微信
     */
    private WXPayClient.Data create(String result) {
        // Builds the WeChat request from the JSON keys PartnerId, NonceStr, Sign, TimeStamp and
        // PrepayId; the app id is a constant set here, not a value from the response. If parsing
        // throws, the stack trace is printed and the Data is returned with only the fields set
        // before the failure.
        WXPayClient.Data mData = new WXPayClient.Data();
        try {
            JSONObject jsonObject = new JSONObject(result);
            mData.setAppId("WECHAT_APP_ID_PLACEHOLDER")
                    .setPartnerId(jsonObject.getString("PartnerId"))
                    .setNonceStr(jsonObject.getString("NonceStr"))
                    .setSign(jsonObject.getString("Sign"))
                    .setTimeStamp(jsonObject.getString("TimeStamp"))
                    .setPrepayId(jsonObject.getString("PrepayId"))
                    .setListener(new WXPayClient.Listener() {
                        @Override
                        public void noInstallWX() {
                            ToastUtil.showShortToast(getApplicationContext(), "未安装微信，无法微信支付");
                        }

                        @Override
                        public void payResult(int errcode, String errstr) {
                            // Only errcode 0 moves on, passing 1 to the finish screen where the
                            // Alipay path passes 3. Any other code leaves the user on this screen
                            // without a message.
                            if (errcode == 0) {
                                finish();
                                FinishShopOrderActivity.toActivity(PayOrderShopActivity.this, 1 , money);
                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mData;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks and keeps onFinish from opening its dialog after the
        // activity is gone.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 计时器
     */
    private void Countdown(int mInt) {
        // For 90 remaining seconds the total is 90000 ms. Each tick shows millisUntilFinished /
        // 1000 as whole seconds, counting down toward zero.
        timer = new CountDownTimer(mInt * 1000, 1000) { // 参数依次为总时长,和计时的时间间隔
            @Override
            public void onTick(long millisUntilFinished) {
                mTvTimeResidue.setText(StringUtils.getHMS((int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                // Writing time_end_tip is what makes a later tap on pay take the expired branch.
                mTvTimeResidue.setText(time_end_tip);
                CommonTipDialog.newInstance()
                        .setListener(() -> {
                            AffirmShopOpenOrderActivity.toActivity(PayOrderShopActivity.this);
                            finish();
                        })
                        .loadDialog(PayOrderShopActivity.this);


            }
        }.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by payV2; PayResult reads the status and memo
                    // from it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showShortToast(PayOrderShopActivity.this, "支付成功");
                        finish();
                        // Passes 3 and the formatted money to the finish screen, where the WeChat
                        // path passes 1.
                        FinishShopOrderActivity.toActivity(PayOrderShopActivity.this, 3 , money);
                    } else {
                        // For any other status, the memo text from the SDK result is shown as the
                        // reason.
                        ToastUtil.showShortToast(PayOrderShopActivity.this, payResult.getMemo());
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * 支付宝支付业务
     */
    private void payAli(final String str) {
        // An empty order string stops here, before any thread is started.
        if (TextUtils.isEmpty(str)) {
            ToastUtil.showShortToast(PayOrderShopActivity.this, "网络异常,请稍后重试");
            return;
        }
        // payV2 blocks until the Alipay flow ends, so it runs on a worker thread and hands its
        // result map to mHandler as an SDK_PAY_FLAG message.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(PayOrderShopActivity.this);
            Map<String, String> result = alipay.payV2(str, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * No presenter is used; the requests go directly through OkGoUtil.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
