/*
 * Shows the amount received for an order. The user can close the screen or, for any action other
 * than 3, go on to link the order code to a service order. All values arrive through the intent
 * built by createIntent and are read in onCreate before the views are filled.
 */
package com.talvira.sellershop.ui.Activity.MembershipCard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.talvira.sellershop.R;
import com.talvira.sellershop.ui.Activity.serverOrder.RelatedServerOrderListActivity;

public class ReceiptResultActivity extends BaseSSActivity {
    private static final String key_money = "money";
    public static final String key_order_code = "order_code";
    private String money;
    private int action;
    private String order_code;

    /**
     * The "action" key is written as a literal here and in receiverIntent, so the two must stay
     * identical.
     */
    public static Intent createIntent(Context context, int action, String money, String order_code) {
        return new Intent(
                context,
                ReceiptResultActivity.class)
                .putExtra(key_money, money)
                .putExtra("action", action)
                .putExtra(key_order_code, order_code);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_result);
        receiverIntent();
        initView();
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    private void initView() {
        ((TextView)findViewById(R.id.receipt_result_show_money_tv)).setText(new StringBuffer().append("￥").append(money));
        findViewById(R.id.receipt_result_finish_btn).setOnClickListener(view -> finish());
        // Action 3 hides the bind button. Any other value, including the default 0 when the extra
        // is missing, shows it and wires it.
        if (action == 3) {
            findViewById(R.id.receipt_result_bind_server_order_btn).setVisibility(View.GONE);
        } else {
            findViewById(R.id.receipt_result_bind_server_order_btn).setVisibility(View.VISIBLE);
            findViewById(R.id.receipt_result_bind_server_order_btn).setOnClickListener(view -> {
                // Opens the related service-order list for this order code and then finishes, so
                // Back does not return to the result screen.
                startActivity(RelatedServerOrderListActivity.createIntent(this, order_code));
                finish();
            });
        }
    }


    private void receiverIntent() {
        money = getIntent().getStringExtra(key_money);
        order_code = getIntent().getStringExtra(key_order_code);
        // A missing action extra reads as 0.
        action = getIntent().getIntExtra("action", 0);
    }
}
