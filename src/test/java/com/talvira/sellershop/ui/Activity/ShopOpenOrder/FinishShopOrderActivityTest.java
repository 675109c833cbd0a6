/*
 * Drives the payment result screen under Robolectric against the backend process. Each test gets
 * an order from the ShopFlow helpers and opens FinishShopOrderActivity with pay type 1 and the
 * amount "398.00" as extras. It then checks what the screen shows and where its single button
 * leads. One test marks the order paid on the server before opening the screen, and the other
 * leaves it unpaid. The screen field holds the controller of the last screen opened, so the After
 * hook can tear it down.
 */
package com.talvira.sellershop.ui.Activity.ShopOpenOrder;

import static com.talvira.sellershop.testing.ShopFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvira.sellershop.MainActivity;
import com.talvira.sellershop.R;
import com.talvira.sellershop.ui.Activity.LicAttestation.PutInLicActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class FinishShopOrderActivityTest {

    /**
     * The backend is started once for the class, and both tests read and write its tables.
     */
    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    /**
     * Set only by open. It stays null if a test fails before opening, which is why leave checks
     * it.
     */
    private ActivityController<FinishShopOrderActivity> screen;

    private FinishShopOrderActivity open() {
        // setup runs create, start and resume, so the screen is live and starts its work at once.
        // The amount extra is what tv_money_pay later shows as "支付金额:￥398.00".
        screen = Robolectric.buildActivity(FinishShopOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                FinishShopOrderActivity.class).putExtra("typePay", 1).putExtra("money", "398.00")).setup();
        return screen.get();
    }

    /** The screen is destroyed once left, as the system does; that ends its 60 s pay-status poll (its own thread). */
    @After
    public void leave() {
        // The lifecycle steps run in reverse of setup's order: pause, stop, then destroy.
        if (screen != null) screen.pause().stop().destroy();
    }

    /** Once the server has the payment, the screen shows success; "完成" routes on by the shop state (home). */
    @Test
    public void paidOrderShowsSuccessThenHome() {
        String code = ordered("小林水果店");
        // The order is marked paid before the screen opens, so the test only has to wait for the
        // tip to change.
        BackendProcess.get("/debug/paid?order=" + code);
        FinishShopOrderActivity f = open();
        TextView tip = f.findViewById(R.id.finish_shop_order_tip_tv);
        // The tip changes only after the screen hears from the server, so the condition is passed
        // to waitFor and its boolean result is asserted.
        assertTrue(waitFor(() -> "支付成功".equals(tip.getText().toString())));
        assertEquals("支付金额:￥398.00", ((TextView) f.findViewById(R.id.tv_money_pay)).getText().toString());
        // On success, both the check-order button and the progress layout are hidden.
        assertEquals(View.GONE, f.findViewById(R.id.tv_btn_check_order).getVisibility());
        assertEquals(View.GONE, f.findViewById(R.id.finish_shop_progress_layout).getVisibility());
        TextView done = f.findViewById(R.id.tv_btn_PutInLic);
        assertEquals("完成", done.getText().toString());
        // started(MainActivity.class) must return an intent, so "完成" leads home for this shop's
        // state.
        done.performClick();
        assertNotNull(started(MainActivity.class));
    }

    /** While the server has no payment the screen keeps waiting with the amount and the channel's icon; the licence button leads on to PutInLic. */
    @Test
    public void unpaidOrderKeepsWaiting() {
        ordered("小林水果店");
        FinishShopOrderActivity f = open();
        // settle gives the screen time to check the server. The order was never marked paid, so
        // the progress layout must still be visible.
        settle(2500);
        assertEquals(View.VISIBLE, f.findViewById(R.id.finish_shop_progress_layout).getVisibility());
        // The server's OpenOrder table still holds PayStatus 0, so waiting did not change the
        // order.
        assertTrue(table("OpenOrder").contains("\"PayStatus\":0"));
        assertEquals("支付金额:￥398.00", ((TextView) f.findViewById(R.id.tv_money_pay)).getText().toString());
        // typePay 1 selects the icon_wx_big image, and getCreatedFromResId reports which resource
        // the drawable came from.
        assertEquals(R.mipmap.icon_wx_big, shadowOf(((ImageView) f.findViewById(R.id.img_pay)).getDrawable()).getCreatedFromResId());
        // In the unpaid state, the same button leads to PutInLicActivity instead of home.
        click(f, R.id.tv_btn_PutInLic);
        assertNotNull(started(PutInLicActivity.class));
    }
}
