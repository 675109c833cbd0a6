/*
 * Shows the order found for a voucher code, passed in as a CodeShopBean under the TAG extras key.
 * It adds one row per product, then uses the business status to pick the icon, the text and which
 * buttons are visible. The confirm-consume button posts the code for verification. When the server
 * reports status 1, the activity sets RESULT_OK and finishes, and InputCodeActivity reads that
 * result to close itself.
 */
package com.talvira.sellershop.ui.Activity.myStory;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.BaseMessage;
import com.talvira.sellershop.bean.CodeShopBean;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.util.OkGoUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ConsumptionResultActivity extends BaseSSActivity implements View.OnClickListener {
    /**
     * Public because InputCodeActivity uses it as the extras key for the order bean.
     */
    public static final String TAG = ConsumptionResultActivity.class.getSimpleName();

    /**
     * Null when the extras have no entry under TAG; loadData then leaves the screen empty.
     */
    private CodeShopBean codeShopBean;
    private TextView tip_tv;
    private ImageView tip_iv;
    private LinearLayout childLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_consumption_result);

        //receiverIntent
        receiverIntent();

        //initView
        initView();

        loadData();
    }

    /**
     * Requires the launching intent to carry extras, since the bundle is used without a null
     * check.
     */
    private void receiverIntent() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        codeShopBean = (CodeShopBean) bundle.getSerializable(TAG);
    }

    private void initView() {
        tip_iv = findViewById(R.id.consumption_result_tip_iv);
        tip_tv = findViewById(R.id.consumption_result_tip_tv);

        childLayout = findViewById(R.id.consumption_result_child_layout);

        findViewById(R.id.consumption_result_cancel_btn).setOnClickListener(this);
        findViewById(R.id.consumption_result_sure_btn).setOnClickListener(this);
        findViewById(R.id.consumption_result_sure_cost_btn).setOnClickListener(this);

    }

    /**
     * Each product row repeats the order's create time and verification code next to that
     * product's name and price. For example, an order with two products gives two rows showing the
     * same code.
     */
    private void loadData() {
        if (codeShopBean != null) {
            for (CodeShopBean.OrderProduceDetailListBean bean:codeShopBean.getOrderProduceDetailList()){
                View view=View.inflate(this,R.layout.item_consumption_result,null);
                TextView time=view.findViewById(R.id.consumption_result_time_tv);
                TextView shopName=view.findViewById(R.id.consumption_result_shop_name_tv);
                TextView price=view.findViewById(R.id.consumption_result_price_tv);
                TextView psw=view.findViewById(R.id.consumption_result_psw_tv);

                time.setText(codeShopBean.getCreateTime());
                shopName.setText(bean.getProductName());
                // The price value is shown as returned, after a yuan sign, with no formatting.
                price.setText("￥"+bean.getPrice());
                psw.setText(codeShopBean.getVerificationCode());

                childLayout.addView(view);
            }
            // Status 1 (not yet consumed) shows sure_layout and hides the single close button.
            // Statuses 2 to 5 do the reverse and only change the icon and text. Any other value
            // leaves the views as the layout defines them.
            switch (codeShopBean.getBusinessStatus()){
                case 1:
                    tip_iv.setImageResource(R.mipmap.no_consumption_tip);
                    findViewById(R.id.consumption_result_sure_layout).setVisibility(View.VISIBLE);
                    findViewById(R.id.consumption_result_sure_btn).setVisibility(View.GONE);
                    tip_tv.setText("密码正确，是否消费此劵");
                    break;
                case 2:
                    findViewById(R.id.consumption_result_sure_layout).setVisibility(View.GONE);
                    findViewById(R.id.consumption_result_sure_btn).setVisibility(View.VISIBLE);
                    tip_iv.setImageResource(R.mipmap.alread_consumption);
                    tip_tv.setText("此劵已消费");
                    break;
                case 3:
                    findViewById(R.id.consumption_result_sure_layout).setVisibility(View.GONE);
                    findViewById(R.id.consumption_result_sure_btn).setVisibility(View.VISIBLE);
                    tip_iv.setImageResource(R.mipmap.expired_consumption);
                    tip_tv.setText("此劵已退款");
                    break;
                case 4:
                    findViewById(R.id.consumption_result_sure_layout).setVisibility(View.GONE);
                    findViewById(R.id.consumption_result_sure_btn).setVisibility(View.VISIBLE);
                    tip_iv.setImageResource(R.mipmap.expired_consumption);
                    tip_tv.setText("此劵已取消");
                    break;
                case 5:
                    findViewById(R.id.consumption_result_sure_layout).setVisibility(View.GONE);
                    findViewById(R.id.consumption_result_sure_btn).setVisibility(View.VISIBLE);
                    tip_iv.setImageResource(R.mipmap.expired_consumption);
                    tip_tv.setText("此劵已过期");
                    break;
            }

        }
    }

    /**
     * 核销
     *
     * @param map
     */
    private void verificationCode(Map<String, String> map) {

        OkGoUtil.doPost(TAG, "http://order.api.example/api/OrderInfo/VerificationOrders", map, new MainPageListener<BaseData<BaseMessage>>() {
            @Override
            public void start() {

            }

            @Override
            public void success(BaseData<BaseMessage> date) {

                if (date != null && date.getData() != null) {
                    if (date.getData().getStatus() == 1) {
                        ToastUtil.showShortToast(getApplicationContext(), "成功核销订单");
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        // Reuses this listener's own error() so failures all show the same short
                        // toast.
                        error(date.getData().getErrorMessage());
                    }
                    return;
                }
                error("数据异常");
            }

            @Override
            public void error(String error) {
                ToastUtil.showShortToast(getApplicationContext(), error);
            }

            @Override
            public void onFinish() {

            }
        });

    }

    /**
     * Parses "yyyy-MM-dd HH:mm" text and returns Date.toString() in the default format. A parse
     * failure or null input returns null.
     */
    private String formatTime(String formatBefore) {
        String formatAfter;

        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date parse = format.parse(formatBefore);
            formatAfter = parse.toString();
        } catch (Exception e) {
            formatAfter = null;
            e.printStackTrace();
        }

        return formatAfter;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * Cancel and close both finish without setting a result, so InputCodeActivity stays open for
     * another code.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.consumption_result_cancel_btn:
            case R.id.consumption_result_sure_btn:
                finish();
                break;
            case R.id.consumption_result_sure_cost_btn:
                Map<String, String> map = new HashMap<>();
                // Sends the code held in the bean, under the same "VerificationCode" key the
                // lookup in InputCodeActivity used.
                map.put("VerificationCode", codeShopBean.getVerificationCode());
                verificationCode(map);
                break;

        }
    }
}
