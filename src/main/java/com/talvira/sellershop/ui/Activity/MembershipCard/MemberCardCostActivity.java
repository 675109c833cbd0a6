/*
 * Charges an amount to a member's stored-value card, which is looked up by phone number. The
 * charge is either a free payment or the card payment for a waiter's service order. Card details
 * are fetched on every resume. The text watcher compares the typed amount with the card balance
 * and shows a shortfall tip, and the confirm handler reads that tip to block payment. In the
 * waiter flow (action 3) the amount is fixed to the order total, and the order is settled first so
 * its settlement code can go into the card payment call. A successful payment opens the receipt
 * screen, sets RESULT_OK and closes this screen.
 */
package com.talvira.sellershop.ui.Activity.MembershipCard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.bean.LoadingType;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.VipCardCostResultBean;
import com.talvira.sellershop.bean.VipCardDetailBean;
import com.talvira.sellershop.event.EventAction;
import com.talvira.sellershop.event.core.EventMessage;
import com.talvira.sellershop.ui.Fragment.main.ServerOrderChildFragment;
import com.talvira.sellershop.util.NetTaskRequestUtils;
import com.talvira.sellershop.view.TitleToolbar;

import java.util.HashMap;
import java.util.Map;

public class MemberCardCostActivity extends BaseSSActivity {
    private static final String TAG = MemberCardCostActivity.class.getSimpleName();
    private TextView story_name_tv;
    private TextView balance_tv;
    private TextView phone_tv;
    private TextView pay_result_tip_tv;
    private EditText cost_edit;
    private VipCardDetailBean vipCardDetailBean;
    private static final String key_phone = "phone";
    private String phone;
    private int action;
    /**
     * Filled only by the waiter-flow settlement response and sent only with a waiter-flow card
     * payment; it stays null in the guest flow.
     */
    private String settlementCode;//订单结算码
    /**
     * Service order codes from the "serverCode" extra, sent as ServiceCodes when the order is
     * settled.
     */
    private String serverCods;
    private String totalMoney;

    /**
     * Extra keys here must match receiverIntent: "phone" is the same string as key_phone. Action 3
     * selects the waiter settlement flow, and any other value runs plain card payment.
     */
    public static Intent createIntent(Context context, int action,String phone,String serverCods,String totalMoney) {
        return new Intent(context, MemberCardCostActivity.class)
                .putExtra("action", action)
                .putExtra("phone", phone)
                .putExtra("serverCode", serverCods)
                .putExtra("money", totalMoney);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_card_cost);
        receiverIntent();
        initView();
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just once, so the balance shown and checked is fetched again
        // after returning from the recharge screen opened below.
        requestCardDetail();
    }

    private void receiverIntent() {
        phone = getIntent().getStringExtra(key_phone);
        action = getIntent().getIntExtra("action", 0);
        serverCods = getIntent().getStringExtra("serverCode");
        totalMoney = getIntent().getStringExtra("money");
    }

    private void initView() {
        TitleToolbar title_bar = findViewById(R.id.member_card_cost_title_bar);
        title_bar.setTitle("会员卡消费");
        story_name_tv = findViewById(R.id.member_card_name_tv);
        balance_tv = findViewById(R.id.member_card_balance_tv);
        phone_tv = findViewById(R.id.member_card_phone_tv);
        pay_result_tip_tv = findViewById(R.id.member_card_cost_result_tip_tv);
        cost_edit = findViewById(R.id.member_card_cost_edit);
        // The watcher is attached before the order total is filled in. At that point no card
        // details exist, so it returns early, and loadData replays it once the card arrives.
        cost_edit.addTextChangedListener(textWatcher);
        if (action == 3) {
            //服务员从点单结算到会员卡支付
            cost_edit.setText(totalMoney);
            // Locked so the paid amount is the order total passed in by the caller.
            cost_edit.setEnabled(false);
        }

        //点击充值
        findViewById(R.id.member_card_recharge_tv).setOnClickListener((v) -> {
            // Recharge needs the card number, so taps before the card details arrive are ignored.
            if (vipCardDetailBean == null) {
                return;
            }
            // The card number travels in MemberMessageActivity's phone parameter; for the recharge
            // action that screen stores it under its order-code key and reads it back as the card
            // number.
            startActivity(MemberMessageActivity.createIntent(this, vipCardDetailBean.getVipCardNo(), MemberMessageActivity.action_recharge_card));
        });

        //点击确认消费
        findViewById(R.id.member_card_cost_sure_btn).setOnClickListener((v) -> {
            if (TextUtils.isEmpty(cost_edit.getText().toString())) {
                ToastUtil.showShortToast(getApplicationContext(), "请输入金额");
                return;
            }
            // The text watcher shows this tip only when the amount exceeds the available balance,
            // so its visibility serves as the balance check here. For example, a balance of 50 and
            // an input of 60 blocks payment.
            if (pay_result_tip_tv.getVisibility() == View.VISIBLE) {
                ToastUtil.showShortToast(getApplicationContext(), "卡内余额不足");
                return;
            }
            if (vipCardDetailBean == null) {
                ToastUtil.showShortToast(getApplicationContext(), "查询卡信息出错，无法消费");
                return;
            }
            // The waiter flow must settle first because the card payment in this mode sends the
            // settlement code that the settlement call returns.
            if (action == 3) {
                //服务员从点单结算到会员卡支付
                requestSettlementServerOrder();
            } else {
                //客人自己任意刷卡消费
                requestCardPay();
            }
        });
    }

    //订单结算
    private void requestSettlementServerOrder() {
        Map<String, Object> map = new HashMap<>();
        map.put("ServiceCodes", serverCods);
        map.put("VipFlag", true);
        map.put("ServiceCodeType", 1);
        NetTaskRequestUtils.create()
                .setUrl("https://order.api.shop.example/api/OrderWaiterManage/OrderWaitersSettle")
                .setBody(map)
                .executeResult(TAG, new NetTaskRequestUtils.OnRequestResultListener<String>() {
                    @Override
                    public void onStart() {
                        onShowLoading(LoadingType.DEFAULT_LOADING);
                    }

                    // Loading stays on after success so it spans into requestCardPay, whose own
                    // callbacks show and then hide it. The error path below hides it itself.
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(String result) {
                        // The raw string result is used as the settlement code.
                        settlementCode = result;
                        requestCardPay();
                    }

                    @Override
                    public void onError(String msg) {
                        onHideLoading();
                        ToastUtil.showShortToast(getApplicationContext(), msg);
                    }
                });
    }

    //显示卡内详情
    private void requestCardDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("PhoneTle", phone);
        NetTaskRequestUtils.create()
                .setUrl("https://user.api.shop.example/api/VipManage/GetVipInfo")
                .setBody(map)
                .executeResult(TAG, new NetTaskRequestUtils.OnRequestResultListener<VipCardDetailBean>() {
                    @Override
                    public void onStart() {
                        onShowLoading(LoadingType.DEFAULT_LOADING);
                    }

                    @Override
                    public void onFinish() {
                        onHideLoading();
                    }

                    @Override
                    public void onSuccess(VipCardDetailBean result) {
                        // A null result is stored as well; loadData handles it by closing the
                        // screen.
                        vipCardDetailBean = result;
                        loadData();
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }

    //消费
    private void requestCardPay() {
        Map<String, Object> map = new HashMap<>();
        // Safe to dereference here only because the confirm handler returns early while
        // vipCardDetailBean is null.
        map.put("VipCardNo", vipCardDetailBean.getVipCardNo());
        if (action == 3) {
            map.put("SettlementCode", settlementCode);
        }
        // The amount is read once, and the same string goes both to the server and to the receipt
        // screen, so later edits cannot make them differ.
        String money = cost_edit.getText().toString();
        map.put("TotalAmt", money);
        NetTaskRequestUtils.create()
                .setUrl("https://order.api.shop.example/api/OrderWaiterManage/VipPayMent")
                .setBody(map)
                .executeResult(TAG, new NetTaskRequestUtils.OnRequestResultListener<VipCardCostResultBean>() {
                    @Override
                    public void onStart() {
                        onShowLoading(LoadingType.DEFAULT_LOADING);
                    }

                    @Override
                    public void onFinish() {
                        onHideLoading();
                    }

                    @Override
                    public void onSuccess(VipCardCostResultBean result) {
                        // The receipt screen gets the action, the amount sent and the order code
                        // from the payment result.
                        startActivity(ReceiptResultActivity.createIntent(MemberCardCostActivity.this, action, money, result.getOrderCode()));
                        setResult(RESULT_OK);
                        // Only the waiter flow notifies ServerOrderChildFragment (EventAction.action_refresh). Card
                        // pay started by the guest sends no event.
                        if (action == 3) {
                            //服务员从点单结算到会员卡支付
                            EventMessage.create().setAction(EventAction.action_refresh)
                                    .setReceivers(ServerOrderChildFragment.TAG).notifyEvent();
                        }
                        finish();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showShortToast(getApplicationContext(), msg);
                    }
                });
    }

    private void loadData() {
        // No card exists for this phone, so the user is told to create one and the screen closes.
        if (vipCardDetailBean == null) {
            ToastUtil.showShortToast(getApplicationContext(), "该会员卡不存在,请先创建");
            finish();
            return;
        }

        story_name_tv.setText(new StringBuffer().append(vipCardDetailBean.getShopName()).append("店铺卡"));
        balance_tv.setText("￥" + vipCardDetailBean.getAvailableMoney());
        phone_tv.setText(new StringBuffer().append("会员手机号：").append(vipCardDetailBean.getCardPhone()));
        // Re-runs the balance check on the current text, because text set before the card loaded
        // was skipped by the watcher.
        textWatcher.afterTextChanged(cost_edit.getText());
    }


    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the field directly rather than s; the result is the same because this watcher
            // is attached only to cost_edit.
            String money = cost_edit.getText().toString();
            if (vipCardDetailBean == null) {
                return;
            }
            try {
                // The tip shows only for a non-empty amount above the balance. With 80.5
                // available, "100" shows it, while "80" or an empty field hides it.
                pay_result_tip_tv.setVisibility(!TextUtils.isEmpty(money) && Double.valueOf(money) > vipCardDetailBean.getAvailableMoney() ? View.VISIBLE : View.GONE);
            } catch (NumberFormatException e) {
                // Unparseable text such as "." hides the tip instead of throwing.
                pay_result_tip_tv.setVisibility(View.GONE);
            }
        }
    };
}
