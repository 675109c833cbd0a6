/*
 * Handles two card operations, chosen by the action extra: opening a new member card for a phone
 * number, or recharging an existing card by its card number. On create it loads the list of card
 * types and, for recharge, the card's details. Both responses call filterCardType, which shows the
 * card's own type name once both have arrived, in whichever order. Opening needs a name and a type
 * picked from the wheel, whose price fills the locked amount field; recharging sends the typed
 * amount. Both submit through one request method that, on success, opens the scan-code payment
 * screen with the returned order code and closes this one.
 */
package com.talvira.sellershop.ui.Activity.MembershipCard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.bean.LoadingType;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.OpenVipCardResultBean;
import com.talvira.sellershop.bean.VipCardBean;
import com.talvira.sellershop.bean.VipCardDetailBean;
import com.talvira.sellershop.manager.UserInfoManager;
import com.talvira.sellershop.util.DoubleUtils;
import com.talvira.sellershop.util.KeyBoardUtils;
import com.talvira.sellershop.util.NetTaskRequestUtils;
import com.talvira.sellershop.view.PickerWheelViewFactory;
import com.talvira.sellershop.view.TitleToolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MemberMessageActivity extends BaseSSActivity implements View.OnClickListener {
    private static final String TAG = MemberMessageActivity.class.getSimpleName();
    private static final String key_phone = "phone";
    private static final String key_order_code = "order_code";


    public static final String key_action = "action";
    /**
     * Any action other than action_open_card takes the recharge path in createIntent, initView and
     * onClick.
     */
    public static final int action_open_card = 1;
    public static final int action_recharge_card = 2;
    private TextView phone_tv;
    private EditText name_edit;
    private TextView card_type_tv;
    private TextView open_card_person_tv;
    private TextView scale_person_tv;
    private EditText pay_money_edit;
    private TextView sure_btn;
    private String phone;
    private int currentAction;
    private String role_type;
    private String vipCardNo;
    private final int request_code_scale = 1;
    private List<VipCardBean> cardTypeList = new ArrayList<>();
    /**
     * The type chosen in the picker; only the open-card path requires and sends it.
     */
    private VipCardBean currentVipCardBean;
    /**
     * The type id of an existing card, taken from its details. 0 means not yet known, and
     * filterCardType waits while it is 0.
     */
    private int currentCardTypeId;
    private final String money_prefix = "￥";

    /**
     * The second argument is a phone number when opening but a card number when recharging. In the
     * recharge case it is stored under key_order_code and read back into vipCardNo, leaving phone
     * null until the card details fill the phone view.
     */
    public static Intent createIntent(Context context, String phone, int action) {
        if (action == action_open_card) {
            return new Intent(context, MemberMessageActivity.class)
                    .putExtra(key_phone, phone).putExtra(key_action, action);
        } else {
            return new Intent(context, MemberMessageActivity.class)
                    .putExtra(key_order_code, phone).putExtra(key_action, action);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_message);
        receiverIntent();
        initView();
        // initView has already started the card-detail request for recharge, so the two responses
        // can arrive in either order.
        requestCardTypeList();
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    private void receiverIntent() {
        phone = getIntent().getStringExtra(key_phone);
        currentAction = getIntent().getIntExtra(key_action, 0);
        role_type = UserInfoManager.getUserType();
        vipCardNo = getIntent().getStringExtra(key_order_code);
    }

    private void initView() {
        TitleToolbar title_bar = findViewById(R.id.member_message_title_bar);
        title_bar.setTitle("会员卡信息");
        phone_tv = findViewById(R.id.member_message_phone_edit);
        name_edit = findViewById(R.id.member_message_name_edit);
        card_type_tv = findViewById(R.id.member_message_card_type_tv);
        open_card_person_tv = findViewById(R.id.member_message_open_card_person_tv);
        scale_person_tv = findViewById(R.id.member_message_scale_person_tv);
        pay_money_edit = findViewById(R.id.member_message_pay_money_edit);
        sure_btn = findViewById(R.id.member_message_sure_open_card_btn);
        sure_btn.setSelected(true);

        card_type_tv.setOnClickListener(this);
        findViewById(R.id.member_message_scale_person_layout).setOnClickListener(this);
        sure_btn.setOnClickListener(this);

        if (currentAction == action_open_card) {
            phone_tv.setText(phone);
            sure_btn.setText("确认开卡");
            // Opening charges the chosen type's fixed price, so the amount cannot be edited and is
            // filled from the picker.
            pay_money_edit.setEnabled(false);

            //隐藏介绍人 经办人
            findViewById(R.id.member_message_scale_person_layout).setVisibility(View.GONE);
            findViewById(R.id.member_message_open_person_layout).setVisibility(View.GONE);
        } else {
            requestCardDetail();//查询会员卡详情
            sure_btn.setText("充值");
            // An existing card keeps its type, so the picker is disabled and the type name comes
            // from filterCardType.
            card_type_tv.setEnabled(false);

            //隐藏介绍人 经办人
            findViewById(R.id.member_message_scale_person_layout).setVisibility(View.GONE);
            findViewById(R.id.member_message_open_person_layout).setVisibility(View.GONE);
        }
    }

    /**
     * 显示会员卡自己的类型
     */
    private void filterCardType() {
        if (action_open_card == currentAction) {
            return;
        }
        // Returns until both the card's type id and the type list are present, so whichever
        // response arrives second fills in the name.
        if (currentCardTypeId == 0 || cardTypeList.size() <= 0) {
            return;
        }
        for (VipCardBean bean : cardTypeList) {
            // If no type matches the id, the text is left as it was.
            if (bean.getId() == currentCardTypeId) {
                card_type_tv.setText(bean.getCardTypeName());
                return;
            }
        }
    }

    //查询会员卡的详情
    private void requestCardDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("VipCardNo", vipCardNo);
        NetTaskRequestUtils.create().setUrl("https://user.api.shop.example/api/VipManage/GetVipInfo")
                .setBody(map)
                .executeResult(TAG, new NetTaskRequestUtils.OnRequestResultListener<VipCardDetailBean>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(VipCardDetailBean result) {
                        if (result == null) {
                            return;
                        }
                        name_edit.setText(result.getCardPersonName());
                        // The holder name comes from the card and is locked; after recharge it is
                        // passed on to the payment screen.
                        name_edit.setEnabled(false);
                        phone_tv.setText(result.getCardPhone());
                        currentCardTypeId = result.getCardTypeId();
                        filterCardType();
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }

    private void requestCardTypeList() {
        NetTaskRequestUtils.create()
                .setUrl("https://user.api.shop.example/api/VipManage/GetVipTypes")
                .executeResult(TAG, new NetTaskRequestUtils.OnRequestResultListener<List<VipCardBean>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(List<VipCardBean> result) {
                        // Appends rather than replaces, which relies on this request running once
                        // per screen, from onCreate.
                        cardTypeList.addAll(result);
                        filterCardType();
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.member_message_sure_open_card_btn:
                if (currentAction == action_open_card) {
                    //开会员卡
                    String name = name_edit.getText().toString();
                    if (TextUtils.isEmpty(name)) {
                        ToastUtil.showShortToast(getApplicationContext(), "请输入名字");
                        return;
                    }
                    if (currentVipCardBean == null) {
                        ToastUtil.showShortToast(getApplicationContext(), "请选择会员卡类型");
                        return;
                    }
                    Map<String, Object> map = new HashMap<>();
                    map.put("VipPhone", phone);
                    map.put("VipName", name);
                    // The type id is sent as a string.
                    map.put("VipCardTypeId", "" + currentVipCardBean.getId());
                    requestOpenOrRechargeVipCard("https://user.api.shop.example/api/VipManage/VipOpen", map);
                } else {
                    //充值
                    String money = pay_money_edit.getText().toString();
                    if (TextUtils.isEmpty(money)) {
                        ToastUtil.showShortToast(getApplicationContext(), "请输入支付价格");
                        return;
                    }
                    // Removes the currency sign by dropping the first character, so "￥100" becomes
                    // "100"; this only works when the sign is at the front.
                    if (money.contains(money_prefix)) {
                        money = money.substring(1, money.length());
                    }
                    Map<String, Object> map = new HashMap<>();
                    // The same amount is sent as both the received amount and the charged amount.
                    map.put("VipCardNo", vipCardNo);
                    map.put("ReceivedAmount", money);
                    map.put("Amount", money);
                    map.put("InOutAmt", true);
                    requestOpenOrRechargeVipCard("https://user.api.shop.example/api/VipManage/VipRecharge", map);
                }
                break;
            case R.id.member_message_card_type_tv:
                //会员卡类型
                KeyBoardUtils.handleKeyBoard(false, this);
                // Labels are built in cardTypeList order, so the picker position maps straight
                // back to the matching bean below.
                List<String> list = new LinkedList<>();
                for (VipCardBean bean : cardTypeList) {
                    double val = DoubleUtils.formatDouble(bean.getOpenCardMoney());
                    // The price shows as is when DoubleUtils reports two decimal places; otherwise
                    // a "0" is appended, so a price printing as 12.5 shows as 12.50.
                    list.add(new StringBuffer().append(bean.getCardTypeName()).append(" （")
                            .append(money_prefix).append(DoubleUtils.decimalPlaces(val) == 2 ? val : (val + "0")).append("）")
                            .toString());
                }
                PickerWheelViewFactory.create(this, "会员卡类型", list, (item, position) -> {
                    currentVipCardBean = cardTypeList.get(position);
                    card_type_tv.setText(currentVipCardBean.getCardTypeName());
                    // Raw price with the sign in front. The open-card request does not read this
                    // field, so the sign only affects display.
                    pay_money_edit.setText(money_prefix + currentVipCardBean.getOpenCardMoney());//如果是开卡,则显示价格
                });
                break;
            case R.id.member_message_scale_person_layout:
                //介绍人
                break;

        }
    }


    /**
     * Shared by opening and recharging; only the URL and the body differ.
     */
    private void requestOpenOrRechargeVipCard(String url, Map<String, Object> body) {
        NetTaskRequestUtils.create()
                .setUrl(url)
                .setBody(body)
                .executeResult(TAG, new NetTaskRequestUtils.OnRequestResultListener<OpenVipCardResultBean>() {
                    @Override
                    public void onStart() {
                        onShowLoading(LoadingType.DEFAULT_LOADING);
                    }

                    @Override
                    public void onFinish() {
                        onHideLoading();
                    }

                    @Override
                    public void onSuccess(OpenVipCardResultBean result) {
                        // The name in the field and the returned recharge order code go to the
                        // scan-code screen, along with the current action.
                        startActivity(RechargeScanCodeActivity.createIntent(MemberMessageActivity.this,
                                name_edit.getText().toString(), result.getRechargeOrderCode(), currentAction));
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }
}
