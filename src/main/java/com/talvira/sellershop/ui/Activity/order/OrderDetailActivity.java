/*
 * Shows an order's details and a status area. Its refund button starts ApplyRefundActivity for a
 * result. When that screen reports RESULT_OK under this screen's request code, this screen
 * finishes as well. After a committed refund, the user is left on the success screen, with neither
 * the detail nor the refund screen underneath it.
 */
package com.talvira.sellershop.ui.Activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.talvira.sellershop.R;
import com.talvira.sellershop.view.TitleToolbar;

public class OrderDetailActivity extends BaseSSActivity {
    private TitleToolbar titleToolbar;

    //申请退款按钮
    private TextView apply_refund_btn;
    //申请退款请求码
    private final int request_code = 110;
    //状态显示
    private ImageView state_show_iv;
    private TextView state_show_tv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        initView();
    }

    private void initView() {
        titleToolbar = findViewById(R.id.order_detail_title_bar);
        titleToolbar.setTitle("订单详情");
        state_show_iv = findViewById(R.id.order_detail_state_show_iv);
        state_show_tv = findViewById(R.id.order_detail_state_show_tip_tv);

        apply_refund_btn = findViewById(R.id.order_detail_apply_refund_btn);
        // The request is launched with the fixed code 110, which is how onActivityResult tells
        // this reply apart from any other.
        apply_refund_btn.setOnClickListener(view -> {
            Intent intent = new Intent(OrderDetailActivity.this, ApplyRefundActivity.class);
            startActivityForResult(intent, request_code);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other outcome, such as leaving the refund screen with back, which returns
        // RESULT_CANCELED, keeps this detail screen open.
        if (requestCode == request_code && resultCode == RESULT_OK) {//提交退款成功返回界面
            finish();
        }
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
