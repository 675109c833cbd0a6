/*
 * Shows the store's wallet screen. On creation it posts a request for store statistics with no
 * parameters. When the reply has status 1, it writes the total money, prefixed with a yuan sign,
 * into the balance text view. The activity itself is the click listener for seven wallet rows:
 * onClick opens six of them as fixed pages in WebViewActivity, and opens ReceiptCodeActivity with
 * the store and cashier ids for the receipt-code row. The statistics bean is the state shared
 * between the network callback and the display step.
 */
package com.talvira.sellershop.ui.Activity.myStory;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.base.baselibrary.Util.ActivityUtils;
import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.hook.ActivityHook;
import com.talvira.sellershop.R;
import com.talvira.sellershop.Web.WebViewActivity;
import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.BaseMessage;
import com.talvira.sellershop.bean.StoryStaticsBean;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.manager.UserInfoManager;
import com.talvira.sellershop.ui.Activity.receipt.ReceiptCodeActivity;
import com.talvira.sellershop.util.OkGoUtil;
import com.talvira.sellershop.view.TitleToolbar;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

public class MyWalletActivity extends BaseSSActivity implements View.OnClickListener {

    private static final String TAG = MyWalletActivity.class.getSimpleName();
    private TitleToolbar titleToolbar;
    /**
     * Business data from the last successful statistics reply. It stays null until then, so
     * loadData must only run after the callback has assigned it.
     */
    private StoryStaticsBean storyStaticsBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The orientation hook runs before super.onCreate, so it acts ahead of the base class
        // setup.
        ActivityHook.hookOrientation(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        // The request is asynchronous. loadData finds the balance view by id instead of through a
        // field, so it does not depend on initView having assigned anything first.
        queryStoryStatics();
        initView();
    }

    protected void queryStoryStatics(){
        Map<String,String> map = new HashMap<>();
        // The parameter map stays empty, so the request body carries no explicit arguments.
        OkGoUtil.doPost(TAG, "http://user.api.example/api/Store/FindStoreMyStatisticsData", map, new MainPageListener<BaseData<BaseMessage<StoryStaticsBean>>>() {
            @Override
            public void success(BaseData<BaseMessage<StoryStaticsBean>> data) {
                // A null wrapper or a null inner message goes to error, which only shows a toast.
                // A status other than 1 shows the server's error message. In both cases the
                // balance text keeps its layout default.
                if (data != null && data.getData() != null){
                    BaseMessage<StoryStaticsBean> baseMessage = data.getData();
                    if (baseMessage.getStatus() == 1){
                        storyStaticsBean = baseMessage.getBusinessData();
                        loadData();
                    }else {
                        ToastUtil.showShortToast(getApplicationContext(),baseMessage.getErrorMessage());
                    }
                }else {
                    error("数据为空");
                }
            }

            @Override
            public void error(String message) {
                ToastUtil.showShortToast(getApplicationContext(),message);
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
     * The total is joined to the yuan sign by string concatenation, so its own text form is shown
     * with no rounding or formatting applied here.
     */
    private void loadData(){
        ((TextView)findViewById(R.id.my_wallet_balance_tv)).setText("￥" + storyStaticsBean.getTotalMoney());
    }

    private double formatDouble(double d) {
        BigDecimal bigDecimal = new BigDecimal(d);
        bigDecimal = bigDecimal.setScale(2, RoundingMode.DOWN);
        return bigDecimal.doubleValue();
    }

    private void initView() {
        // The toolbar gets a white back icon and white title on a blue background, matching the
        // wallet header.
        titleToolbar = findViewById(R.id.my_wallet_title_bar);
        titleToolbar.setLeftIcon(R.mipmap.white_return);
        titleToolbar.setBackBG(Color.parseColor("#198AEA"));
        titleToolbar.setTitle("我的钱包", Color.parseColor("#ffffff"));

        // All seven rows share this activity as listener and onClick dispatches on the view id. A
        // new row therefore needs both a listener here and a case in onClick.
        findViewById(R.id.my_wallet_bank_card_layout).setOnClickListener(this);
        findViewById(R.id.my_wallet_income_layout).setOnClickListener(this);
        findViewById(R.id.my_wallet_red_package_layout).setOnClickListener(this);
        findViewById(R.id.my_wallet_coupon_layout).setOnClickListener(this);
        findViewById(R.id.my_wallet_balance_layout).setOnClickListener(this);
        findViewById(R.id.my_wallet_receipt_code_layout).setOnClickListener(this);
        findViewById(R.id.my_wallet_locked_amount_layout).setOnClickListener(this);
    }

    /**
     * This screen uses no presenter and returns null to the base class.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // A view id with no matching case does nothing.
        switch (v.getId()) {
            case R.id.my_wallet_balance_layout:
                WebViewActivity.toActivity(this, "http://shophtml.example/#/mine/money/account");
                break;
            case R.id.my_wallet_bank_card_layout:
                WebViewActivity.toActivity(this, "http://shophtml.example/#/mine/money/BankCard");
                break;
            case R.id.my_wallet_coupon_layout:
                WebViewActivity.toActivity(this, "http://shophtml.example/#/mine/coupon");
                break;
            case R.id.my_wallet_income_layout:
                WebViewActivity.toActivity(this, "http://shophtml.example/#/index/alliance");
                break;
            case R.id.my_wallet_locked_amount_layout:
                WebViewActivity.toActivity(this, "http://shophtml.example/#/index/frozen");
                break;
            case R.id.my_wallet_receipt_code_layout:
                // The story id is always put, even when empty or null. The cashier id is added
                // only when TextUtils.isEmpty is false, which rules out both null and "".
                // ReceiptCodeActivity therefore sees no "CashierId" key when there is no cashier.
                Bundle bundle = new Bundle();
                // 添加收银id信息
                bundle.putString("story_id", UserInfoManager.getStoryId());
                String cashierId = UserInfoManager.getCashierId();
                if (!TextUtils.isEmpty(cashierId)) {
                    bundle.putString("CashierId", cashierId);
                }
                ActivityUtils.openActivity(this, ReceiptCodeActivity.class,bundle);
                break;
            case R.id.my_wallet_red_package_layout:
                WebViewActivity.toActivity(this, "http://shophtml.example/#/mine/redpacket");
                break;
        }
    }
}
