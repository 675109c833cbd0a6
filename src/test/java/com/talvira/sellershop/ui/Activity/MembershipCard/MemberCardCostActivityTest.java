/*
 * Tests paying from a member's card. After a beauty-shop seller is seeded, the cost screen opens
 * with an action number, a member phone and, for service orders, an order code and price. The
 * first test checks the balance shown and rejects an empty amount and one over the balance. It
 * then pays 100 and binds that payment to an open service order through the related-order list and
 * the transaction detail. The second test pays a service order's price directly; the third shows
 * that an unknown phone closes the screen.
 */
package com.talvira.sellershop.ui.Activity.MembershipCard;

import static com.talvira.sellershop.testing.AppFlow.text;
import static com.talvira.sellershop.testing.ShopFlow.started;
import static com.talvira.sellershop.testing.ShopFlow.toastIs;
import static com.talvira.sellershop.testing.ShopFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.talvira.sellershop.R;
import com.talvira.sellershop.testing.SeedSession;
import com.talvira.sellershop.ui.Activity.serverOrder.RelatedServerOrderListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import server.BackendProcess;

/** A member pays by card, and the payment is then bound to a service order. */
@RunWith(RobolectricTestRunner.class)
public class MemberCardCostActivityTest {

    @Before
    public void server() {
        // Runs before every test rather than once per class; each test then seeds its own session.
        BackendProcess.start();
    }


    @Test
    public void payByCardThenBindServiceOrder() {
        SeedSession.beautySeller();
        // Action 2 with no order code or price, unlike the service-order call further down.
        MemberCardCostActivity cost = Robolectric.buildActivity(MemberCardCostActivity.class,
                MemberCardCostActivity.createIntent(RuntimeEnvironment.getApplication(), 2, "13700000001", null, null)).setup().get();
        // The balance is loaded from the server, so it is polled; later sums start from 500.0.
        assertTrue(waitFor(() -> "￥500.0".equals(text(cost, R.id.member_card_balance_tv))));
        assertEquals("示例美容院店铺卡", text(cost, R.id.member_card_name_tv));
        cost.findViewById(R.id.member_card_cost_sure_btn).performClick();
        assertTrue(toastIs("请输入金额"));
        ((EditText) cost.findViewById(R.id.member_card_cost_edit)).setText("600");
        // Typing an amount shows the result tip at once, before confirming.
        assertEquals(View.VISIBLE, cost.findViewById(R.id.member_card_cost_result_tip_tv).getVisibility());
        cost.findViewById(R.id.member_card_cost_sure_btn).performClick();
        // 600 exceeds the 500.0 balance, so the payment is refused with a toast.
        assertTrue(toastIs("卡内余额不足"));
        ((EditText) cost.findViewById(R.id.member_card_cost_edit)).setText("100");
        cost.findViewById(R.id.member_card_cost_sure_btn).performClick();
        Intent receipt = started(ReceiptResultActivity.class);
        // 500.0 - 100 = 400.0 left on the Vip row.
        assertTrue(SeedSession.table("Vip").contains("\"AvailableMoney\":400.0"));

        ReceiptResultActivity result = Robolectric.buildActivity(ReceiptResultActivity.class, receipt).setup().get();
        // The receipt shows the paid amount without decimals, unlike the balance string; the match
        // is exact.
        assertEquals("￥100", text(result, R.id.receipt_result_show_money_tv));
        result.findViewById(R.id.receipt_result_bind_server_order_btn).performClick();
        Intent bind = started(RelatedServerOrderListActivity.class);

        // Choose the open service order S90002 for this payment and confirm on the transaction detail.
        RelatedServerOrderListActivity related = Robolectric.buildActivity(RelatedServerOrderListActivity.class, bind).setup().get();
        RecyclerView list = related.findViewById(R.id.server_order_list_recycler_view);
        // Only these two open orders are listed, in this order.
        assertTrue(waitFor(() -> SeedSession.texts(list, R.id.item_order_number_tv).equals(Arrays.asList("钱技师(手牌号9)", "赵技师(手牌号8)"))));
        // The first row's pay button selects that order for this payment.
        SeedSession.item(list, 0).findViewById(R.id.item_server_order_btn_pay).performClick();
        TransactionDetailsActivity detail = Robolectric.buildActivity(TransactionDetailsActivity.class, started(TransactionDetailsActivity.class)).setup().get();
        assertTrue(waitFor(() -> "￥100.0".equals(text(detail, R.id.transaction_detail_money_tv))));
        assertEquals("支付类型:      会员卡支付", text(detail, R.id.transaction_detail_order_type_tv));
        detail.findViewById(R.id.transaction_detail_sure_btn).performClick();
        assertTrue(toastIs("分配服务单成功"));
        assertTrue(detail.isFinishing());
        String code = receipt.getStringExtra(ReceiptResultActivity.key_order_code);
        // (?s) lets .* span newlines. [^\[]* keeps the match from crossing a '[' between
        // ServiceCode and OrderCode, so the S90002 record itself must carry this receipt's code
        // and Status 3.
        assertTrue(SeedSession.table("OrderWaiter").matches("(?s).*\"ServiceCode\":\"S90002\",[^\\[]*\"OrderCode\":\"" + code + "\",\"Status\":3,.*"));
    }

    /** From a service order (action 3), the order's member price is charged to a card that holds enough. */
    @Test
    public void payServiceOrderByCard() {
        SeedSession.beautySeller();
        MemberCardCostActivity cost = Robolectric.buildActivity(MemberCardCostActivity.class,
                MemberCardCostActivity.createIntent(RuntimeEnvironment.getApplication(), 3, "13700000001", "S90001", "158.0")).setup().get();
        assertTrue(waitFor(() -> "￥500.0".equals(text(cost, R.id.member_card_balance_tv))));
        // No amount is typed; the order's price is charged.
        cost.findViewById(R.id.member_card_cost_sure_btn).performClick();
        started(ReceiptResultActivity.class);
        // 500.0 - 158.0 = 342.0.
        assertTrue(SeedSession.table("Vip").contains("\"AvailableMoney\":342.0"));
        assertTrue(SeedSession.table("OrderWaiter").matches("(?s).*\"ServiceCode\":\"S90001\",[^\\[]*\"Status\":3,.*"));
    }

    @Test
    public void unknownCardCloses() {
        SeedSession.beautySeller();
        MemberCardCostActivity cost = Robolectric.buildActivity(MemberCardCostActivity.class,
                MemberCardCostActivity.createIntent(RuntimeEnvironment.getApplication(), 2, "13711112222", null, null)).setup().get();
        // This phone has no card, so the screen toasts and finishes during setup.
        assertTrue(toastIs("该会员卡不存在,请先创建"));
        assertTrue(cost.isFinishing());
    }
}
