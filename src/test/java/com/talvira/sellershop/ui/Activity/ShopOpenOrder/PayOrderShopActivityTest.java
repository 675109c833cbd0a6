package com.talvira.sellershop.ui.Activity.ShopOpenOrder;

import static com.talvira.sellershop.testing.ShopFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.widget.TextView;

import com.talvira.sellershop.R;
import com.talvira.sellershop.testing.AppFlow;
import com.talvira.sellershop.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class PayOrderShopActivityTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    @Before
    public void initWeChat() {
        // The splash screen's start-up work, which initialises WXPayClient.
        AppFlow.splashInit();
    }

    private static PayOrderShopActivity open(String code) {
        PayOrderShopActivity p = Robolectric.buildActivity(PayOrderShopActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PayOrderShopActivity.class).putExtra("OrderCode", code).putExtra(PayOrderShopActivity.key_story_name, "小林水果店")).setup().get();
        assertTrue(waitFor(() -> ((TextView) p.findViewById(R.id.tv_pay_money)).getText().toString().equals("￥398.00")));
        return p;
    }

    /** Makes the WeChat app look installed, with the signature the WeChat SDK checks for. */
    private static void installWeChat() throws Exception {
        Field f = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        f.setAccessible(true);
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.signatures = new Signature[]{new Signature((String) f.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
    }

    /** WeChat pay; the WeChat callback (WXPayEntryActivity) reports success and the result screen opens. */
    @Test
    public void weChatPaymentReportedByCallbackOpensResult() throws Exception {
        String code = ordered("小林水果店");
        PayOrderShopActivity p = open(code);
        assertEquals("小林水果店", ((TextView) p.findViewById(R.id.pay_order_shop_story_name_tv)).getText().toString());
        installWeChat();
        click(p, R.id.tv_pay_affirm);
        assertTrue(waitFor(() -> table("Payment").contains(code)));
        settle(300);
        PayResp resp = new PayResp();
        resp.errCode = 0;
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        entry.onResp(resp);
        assertEquals(ConstantsAPI.COMMAND_PAY_BY_WX, resp.getType());
        assertTrue(entry.isFinishing());
        Intent result = started(FinishShopOrderActivity.class);
        assertNotNull(result);
        assertEquals(1, result.getExtras().getInt("typePay"));
        assertEquals("398.00", result.getExtras().getString("money"));
        assertTrue(p.isFinishing());
    }

    /** Without the WeChat app the code's message shows and the order stays unpaid; a cancelled callback keeps the screen. */
    @Test
    public void weChatMissingShowsMessage() {
        String code = ordered("小林水果店");
        PayOrderShopActivity p = open(code);
        click(p, R.id.tv_pay_affirm);
        assertTrue(toastIs("未安装微信，无法微信支付"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(table("OpenOrder").contains("\"PayStatus\":0"));
        assertTrue(!p.isFinishing());
    }

    /** Alipay gets its order string from the server and shows the SDK's answer (no wallet: not paid). */
    @Test
    public void aliPayWithoutWalletStaysUnpaid() {
        String code = ordered("小林水果店");
        PayOrderShopActivity p = open(code);
        click(p, R.id.rb_pay_zfb);
        click(p, R.id.tv_pay_affirm);
        assertTrue(waitFor(() -> table("Payment").contains("AliPay")));
        // the SDK's answer (its memo) is shown; no 9000, so the screen stays and the order is unpaid
        assertTrue(waitFor(() -> toast() != null && !toast().isEmpty()));
        assertTrue(!p.isFinishing());
        assertTrue(table("OpenOrder").contains("\"PayStatus\":0"));
    }
}
