/*
 * Confirms a shop-opening order before payment. It loads the seller's shop profile and the pending
 * application's price with two requests, then fills in the shop name, a composed address, a
 * referee line and the price. The user picks online (1) or offline (2) payment. Pressing next
 * submits the application number and pay type, saves the returned order code and opens the payment
 * page. Editing the shop opens AddShopActivity for a result, and a successful edit repeats both
 * requests. storyMessageBean is shared state: editing, the back-button redirect and the shop name
 * passed to payment all depend on it having loaded.
 */
package com.talvira.sellershop.ui.Activity.ShopOpenOrder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.bean.LoadingType;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.BaseMessage;
import com.talvira.sellershop.bean.EntityBaseData;
import com.talvira.sellershop.bean.FindSellerApplyBean;
import com.talvira.sellershop.bean.StoryMessageBean;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.manager.UserInfoManager;
import com.talvira.sellershop.ui.Activity.ShopEnter.AddShopActivity;
import com.talvira.sellershop.util.OkGoUtil;
import com.talvira.sellershop.view.TitleToolbar;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.LinkedHashMap;
import java.util.Map;

public class AffirmShopOpenOrderActivity extends BaseSSActivity implements View.OnClickListener {

    /**
     * Intent extra key read by receiverIntent. When true and the shop profile has loaded, the back
     * button opens the shop editor instead of leaving the page.
     */
    public static final String key_has_back = "back";

    private TitleToolbar mToolbar;
    private ImageView mImgHead;
    private TextView mTvOpenType;
    private TextView mTvTime;
    private TextView mTvPrice;
    private RadioButton mRbPayLine;
    private RadioGroup mRgPayType;
    private TextView mTvPricePay;
    private TextView mTvBtnNext;
    private RadioButton mRbPayOffline;

    /**
     * Sent as OrderType. It stays 1 until the radio group reports a change; the offline button
     * sets it to 2 and any other button sets it back to 1.
     */
    private int payType = 1;
    /**
     * Price string after netGetOrderData has cut or padded it to exactly two decimals.
     */
    private String money;
    /**
     * Shop profile from GetSellerShopInfo. It is null until that request succeeds, so
     * returnChangeStory, onBackPressed and the payment hand-off each check it first.
     */
    private StoryMessageBean storyMessageBean;

    private TextView story_name_tv;
    private TextView story_address_tv;
    private TextView story_recommend_tv;

    private boolean hasBack = false;

    /**
     * Request code matched in onActivityResult to tell a return from AddShopActivity apart from
     * other results.
     */
    private final int request_change_story = 11;

    /**
     * Starts the page without the back extra, so hasBack stays false and the back button behaves
     * normally.
     */
    public static void toActivity(Context context) {
        context.startActivity(new Intent(context, AffirmShopOpenOrderActivity.class));
    }

    public static Intent createArg(Context context, boolean hasBack) {
        Intent intent = new Intent(context, AffirmShopOpenOrderActivity.class);
        intent.putExtra(key_has_back, hasBack);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_affirm_shop_open_order);
        querySellerShop();//查询店铺信息

        receiverIntent();
        initView();
        initEvent();
        // initData leads to netGetOrderData, so the price request starts only after initView has
        // bound the text views it writes to.
        initData();

    }


    private void receiverIntent() {
        hasBack = getIntent().getBooleanExtra(key_has_back, false);
    }

    private void querySellerShop() {
        OkGoUtil.doPost(this, "http://user.api.example/api/SellerServiceApply/GetSellerShopInfo", new LinkedHashMap<String, String>(), new MainPageListener<BaseData<BaseMessage<StoryMessageBean>>>() {
            @Override
            public void success(BaseData<BaseMessage<StoryMessageBean>> baseData) {
                // Two status levels must both pass: the outer status must be 200 and the inner
                // business status must be 1. Otherwise the matching error message goes to error(),
                // which shows it as a toast.
                if (baseData.getStatus() != 200) {
                    error(baseData.getErrorMessage());
                    return;
                }
                if (baseData.getData().getStatus() != 1) {
                    error(baseData.getData().getErrorMessage());
                    return;
                }

                storyMessageBean = baseData.getData().getBusinessData();
                loadStoryData();
            }

            @Override
            public void error(String error) {
                ToastUtil.showShortToast(AffirmShopOpenOrderActivity.this, error);
            }

            @Override
            public void start() {
                AffirmShopOpenOrderActivity.this.onShowLoading(LoadingType.DEFAULT_LOADING);
            }

            @Override
            public void onFinish() {
                AffirmShopOpenOrderActivity.this.onHideLoading();
            }
        });
    }

    /**
     * Builds the address by prefixing province, city and area only when the street address does
     * not already contain each one. For example, province "P", city "C", area "A" and address "C A
     * Road 5" give "P" + "C A Road 5".
     */
    private void loadStoryData(){
        if(storyMessageBean==null){
            return;
        }

        story_name_tv.setText(storyMessageBean.getShopName());

        StringBuffer address = new StringBuffer();
        if(!storyMessageBean.getAddress().contains(storyMessageBean.getProvinceText())){
            address.append(storyMessageBean.getProvinceText());
        }
        if(!storyMessageBean.getAddress().contains(storyMessageBean.getCityText())){
            address.append(storyMessageBean.getCityText());
        }

        if(!storyMessageBean.getAddress().contains(storyMessageBean.getAreaText())){
            address.append(storyMessageBean.getAreaText());
        }

        address.append(storyMessageBean.getAddress());

        story_address_tv.setText(address);

        StringBuffer recommend = new StringBuffer();
        recommend.append("推荐人：");

        // Flag 0 prints the "none" text, 1 prints the name plus a masked phone, and 2 prints the
        // name plus the referee user id. Any other flag leaves only the label.
        switch (storyMessageBean.getRefereeFlag()){
            case 0:
                recommend.append("无");
                break;
            case 1:
                String mobile = storyMessageBean.getRefereeUserPhone();
                recommend.append(storyMessageBean.getRefereeName());
                recommend.append(" ");
                // Keeps the first three characters and everything from index 7. An 11-digit
                // "13812345678" becomes "138****5678". A 5-digit number appends "123****" before
                // substring(7, 5) throws, and the catch keeps what was already appended.
                try {
                    recommend.append(mobile.substring(0,3));
                    recommend.append("****");
                    recommend.append(mobile.substring(7,mobile.length()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                recommend.append(storyMessageBean.getRefereeName());
                recommend.append(" ");
                recommend.append(storyMessageBean.getRefereeUserId());
                break;
            default:
                break;
        }

        story_recommend_tv.setText(recommend);

    }

    private void initView() {
        mToolbar = findViewById(R.id.toolbar);
        mImgHead = findViewById(R.id.img_head);
        mTvOpenType = findViewById(R.id.tv_open_type);
        mTvTime = findViewById(R.id.tv_time);
        mTvPrice = findViewById(R.id.tv_price);
        mRbPayLine = findViewById(R.id.rb_pay_line);
        mRgPayType = findViewById(R.id.rg_pay_type);
        mTvPricePay = findViewById(R.id.tv_price_pay);
        mTvBtnNext = findViewById(R.id.tv_btn_next);
        mRbPayOffline = findViewById(R.id.rb_pay_offline);
        story_name_tv = findViewById(R.id.story_name_tv);
        story_address_tv = findViewById(R.id.story_address_tv);
        story_recommend_tv = findViewById(R.id.story_recommend_tv);

        mTvBtnNext.setOnClickListener(this);
        // Maps the checked button id to the pay type kept for netApplyOpenServiceOrder.
        mRgPayType.setOnCheckedChangeListener((group, checkedId) -> payType = checkedId == R.id.rb_pay_offline ? 2 : 1);
        findViewById(R.id.story_edit_btn).setOnClickListener(this);

        // The toolbar's left button opens the shop editor rather than closing the page.
        mToolbar.setOnLeftClickListener(()-> returnChangeStory());
    }

    @Override
    protected void initData() {
        super.initData();

        netGetOrderData();
    }



    @Override
    public void onBackPressed() {
        // The editor replaces normal back navigation only when the page was created with hasBack
        // true and the profile is present. Otherwise the default back action runs.
        if(hasBack && storyMessageBean!=null){
            returnChangeStory();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.story_edit_btn:
                returnChangeStory();
                break;
            case R.id.tv_btn_next:
                netApplyOpenServiceOrder();
                break;
            default:
                break;
        }
    }


    /**
     * Hands the loaded profile to AddShopActivity through its createArg bundle and waits for a
     * result. Without a profile it shows a toast and stays on this page.
     */
    private void returnChangeStory(){
        if(storyMessageBean==null){
            ToastUtil.showShortToast(getApplicationContext(),"获取店铺信息失败，无法修改");
            return;
        }
        Intent intent = new Intent(this,AddShopActivity.class);
        Bundle bundle = AddShopActivity.createArg(storyMessageBean);
        intent.putExtras(bundle);
        startActivityForResult(intent,request_change_story);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the editor reloads shop and order data. A cancelled edit
        // leaves the shown values untouched.
        if(requestCode==request_change_story&&resultCode==RESULT_OK){
            querySellerShop();
            netGetOrderData();
        }
    }


    /**
     * 获取订单数据
     */
    private void netGetOrderData() {
        Map<String, String> param = new LinkedHashMap<>();
        // The stored application number selects which application's price is returned.
        param.put("ApplyNo", UserInfoManager.getApplyNo());
        OkGoUtil.doPost(this, "http://user.api.example/api/SellerServiceApply/FindSellerApplyModel", param, new MainPageListener<BaseData<FindSellerApplyBean>>() {
            @Override
            public void success(BaseData<FindSellerApplyBean> baseData) {
                if (baseData.getData().getStatus() == 1) {
                    String moneyStr = baseData.getData().getBusinessData().getMoney();
                    // Normalises to two decimals by truncating, not rounding. "12.5" becomes
                    // "12.500" cut to indexOf(".")+3 = 5 characters, giving "12.50". "12.345"
                    // becomes "12.34". "12" becomes "12.00".
                    if (moneyStr.contains(".")) {
                        // pad so that values with fewer than two decimals still cut to two
                        moneyStr = (moneyStr + "00").substring(0, moneyStr.indexOf(".") + 3);
                    } else {
                        moneyStr = moneyStr + ".00";
                    }
                    // The formatted string is written back into the bean, so the field and both
                    // labels below read the same two-decimal value.
                    baseData.getData().getBusinessData().setMoney(moneyStr);
                    money = baseData.getData().getBusinessData().getMoney();
                    mTvTime.setText(baseData.getData().getBusinessData().getOpenTypeText());
                    mTvPrice.setText("￥" + baseData.getData().getBusinessData().getMoney());
                    // Html.fromHtml renders the amount in red after the plain label.
                    mTvPricePay.setText(Html.fromHtml("应付金额:" + "<font color=#FF3A3C>" + "￥" + baseData.getData().getBusinessData().getMoney() + "</font>"));
                } else {
                    ToastUtil.showShortToast(AffirmShopOpenOrderActivity.this, baseData.getData().getErrorMessage());
                }
            }

            @Override
            public void error(String error) {
                ToastUtil.showShortToast(AffirmShopOpenOrderActivity.this, error);
            }

            @Override
            public void start() {
                AffirmShopOpenOrderActivity.this.onShowLoading(LoadingType.DEFAULT_LOADING);
            }

            @Override
            public void onFinish() {
                AffirmShopOpenOrderActivity.this.onHideLoading();
            }
        });
    }

    /**
     * 保留两位小数
     */
    private double formatDouble(double num) {
        // new BigDecimal(double) takes the exact binary value and DOWN truncates toward zero. For
        // example, 1.239 gives 1.23 and -1.239 gives -1.23.
        return new BigDecimal(num).setScale(2, RoundingMode.DOWN).doubleValue();
    }

    /**
     * 申请开通服务进行支付
     */
    private void netApplyOpenServiceOrder() {
        Map<String, String> param = new LinkedHashMap<>();
        param.put("ApplyNo", UserInfoManager.getApplyNo());
        // OrderType carries the pay type chosen through the radio group: 1 online, 2 offline.
        param.put("OrderType", String.valueOf(payType));

        OkGoUtil.doPost(this, "https://order.api.example/api/OpenOrders/ApplyOpenServiceOrder", param, new MainPageListener<EntityBaseData>() {
            @Override
            public void success(EntityBaseData baseData) {
                if (baseData.getStatus() != 200) {
                    error(baseData.getErrorMessage());
                    return;
                }
                if (baseData.getData().getStatus() != 1) {
                    error(baseData.getData().getErrorMessage());
                    return;
                }

                // The business data is the order code. Saving it lets FinishShopOrderActivity poll
                // that order through UserInfoManager.getOrderCode.
                String order = (String)baseData.getData().getBusinessData();
                UserInfoManager.saveOrderCode(order);
                // An empty shop name is passed when the profile never loaded.
                PayOrderShopActivity.toActivity(AffirmShopOpenOrderActivity.this, order,storyMessageBean!=null?storyMessageBean.getShopName():"");
            }

            @Override
            public void error(String error) {
                ToastUtil.showShortToast(AffirmShopOpenOrderActivity.this, error);
            }

            @Override
            public void start() {
                AffirmShopOpenOrderActivity.this.onShowLoading(LoadingType.DEFAULT_LOADING);
            }

            @Override
            public void onFinish() {
                AffirmShopOpenOrderActivity.this.onHideLoading();
            }
        });
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is returned; every request is issued directly from this activity.
        return null;
    }
}
