/*
 * Shows a QR code image for a membership-card payment and waits for a pushed payment message.
 * onCreate sets up the status bar, reads the intent, builds the views and then requests the code
 * image for actions 1 and 2. A String posted on the default EventBus is shown as the amount paid,
 * and a refresh event is sent to MembershipCardListActivity by its tag. EventBus registration
 * follows loadData and is undone in onDestroy, together with releasing the status-bar helper.
 */
package com.talvira.sellershop.ui.Activity.MembershipCard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselibrary.Util.GlideUtil;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.bean.LoadingType;
import com.gyf.barlibrary.ImmersionBar;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.CardPayCodeBean;
import com.talvira.sellershop.event.EventAction;
import com.talvira.sellershop.event.core.EventMessage;
import com.talvira.sellershop.manager.UserInfoManager;
import com.talvira.sellershop.util.NetTaskRequestUtils;
import com.talvira.sellershop.view.TitleToolbar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeScanCodeActivity extends BaseSSActivity {
    private static final String TAG = "RechargeScanCodeActivity";
    private static final String key_name = "name";
    public static final String key_order_code = "order_code";
    private String name;
    private String order_code;
    private TextView pay_result_tv;
    private ImageView code_iv;
    /**
     * Set from the intent. Actions 1 and 2 both load the card QR code, and only 1 also sends the
     * order code. Any other value, including the default 0, loads no code.
     */
    private int action;
    /**
     * Kept in a field so onDestroy can release it.
     */
    private ImmersionBar immersionBar;


    public static Intent createIntent(Context context, String name, String order_code, int action) {
        return new Intent(
                context,
                RechargeScanCodeActivity.class)
                .putExtra(key_name, name)
                .putExtra(key_order_code, order_code)
                .putExtra("action", action);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_scan_code);
        initStatusBar();
        receiverIntent();
        initView();
        loadData();
        // The subscriber below receives String events only once this registration has run.
        EventBus.getDefault().register(this);

    }

    private void loadData() {
        // Case 1 shares case 2's call. The default branch does nothing, so the code image stays
        // empty for other actions.
        switch (action) {
            case 1:
            case 2:
                requestOpenCardCode();
            default:
                break;
        }
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    private void initStatusBar() {
        immersionBar = ImmersionBar.with(this);
        // The status-bar colour matches the toolbar background set in initView.
        immersionBar
                .statusBarColor("#198AEA").keyboardEnable(true)
                .fitsSystemWindows(true)
                .init();
    }

    private void initView() {


        TitleToolbar titleToolbar = findViewById(R.id.recharge_scan_code_title_bar);

        // White back icon and title on a blue bar that matches the status bar.
        titleToolbar.setLeftIcon(R.mipmap.white_return);
        titleToolbar.setBackBG(Color.parseColor("#198AEA"));
        titleToolbar.setTitle("充值",Color.parseColor("#ffffff"));

        pay_result_tv = findViewById(R.id.recharge_scan_code_code_result_tv);
        code_iv = findViewById(R.id.recharge_scan_code_code_show_iv);

        // This text stays until a payment push arrives or the code request fails.
        pay_result_tv.setText("用户正在支付");

    }


    private void receiverIntent() {
        name = getIntent().getStringExtra(key_name);
        order_code = getIntent().getStringExtra(key_order_code);
        action = getIntent().getIntExtra("action", 0);
    }


    /**
     * Runs on the main thread because it writes to a TextView. Any String posted to the default
     * EventBus while this activity is registered is treated as the amount paid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushMessage(String message) {
        pay_result_tv.setText(new StringBuffer().append("用户支付了").append(message).append("元"));
        // Asks the sold-card list to reload. The event is addressed to
        // MembershipCardListActivity.TAG with action_refresh, which is the action that activity
        // registers for.
        EventMessage.create().setAction(EventAction.action_refresh).setReceivers(MembershipCardListActivity.TAG).notifyEvent();
    }

    /**
     * Requests the QR image for opening or recharging a card. StoreId is always sent and
     * RechargeOrderCode only for action 1. On success the returned file url is loaded into
     * code_iv. On error the message replaces the status text.
     */
    private void requestOpenCardCode() {
        Map<String, Object> params = new HashMap<>();
        params.put("StoreId", UserInfoManager.getStoryId());
        if (action == 1) {
            params.put("RechargeOrderCode", order_code);
        }
        NetTaskRequestUtils.create()
                .setUrl("http://user.api.example/api/VipManage/VipOpenQrCodeUrl")
                .setBody(params)
                .executeResult(TAG, new NetTaskRequestUtils.OnRequestResultListener<CardPayCodeBean>() {
                    @Override
                    public void onSuccess(CardPayCodeBean res) {
                        GlideUtil.show(RechargeScanCodeActivity.this, res.getFileUrl(), code_iv);
                    }

                    @Override
                    public void onStart() {
                        // The loading indicator spans the request from start to finish.
                        onShowLoading(LoadingType.DEFAULT_LOADING);
                    }

                    @Override
                    public void onFinish() {
                        onHideLoading();
                    }

                    @Override
                    public void onError(String msg) {
                        pay_result_tv.setText(msg);
                    }
                });
    }

    /**
     * Asks for the store account's QR image, whose result is the image url itself, and shows it in
     * code_iv. Errors leave the screen unchanged.
     */
    private void requestPayMoneyCode() {
        Map<String, Object> params = new HashMap<>();
        params.put("StoreId", UserInfoManager.getStoryId());
        NetTaskRequestUtils.create()
                .setUrl("http://user.api.example/api/Store/FindStoreAccountQrCodeImage")
                .setBody(params)
                .executeResult(TAG, new NetTaskRequestUtils.OnRequestResultListener<String>() {
                    @Override
                    public void onSuccess(String res) {
                        GlideUtil.show(RechargeScanCodeActivity.this, res, code_iv);
                    }

                    @Override
                    public void onStart() {
                        onShowLoading(LoadingType.DEFAULT_LOADING);
                    }

                    @Override
                    public void onFinish() {
                        onHideLoading();
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null only if onDestroy runs before initStatusBar has set the field.
        if (immersionBar != null) {
            immersionBar.destroy();
        }
        EventBus.getDefault().unregister(this);
    }
}
