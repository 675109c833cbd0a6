/*
 * Covers the member message screen's two actions. Opening a card for a new phone checks the name
 * and type toasts, picks a card type from a wheel popup once the types have loaded, and confirms.
 * The server then holds a new Vip row with zero balance, and the app opens the recharge QR screen.
 * The QR bitmap is decoded with ZXing to check the payment URL; the debug pay endpoint settles the
 * order, and an EventBus post updates the shown message. Recharging a card shows its stored member
 * data, and paying 200 brings the balance to 700.
 */
package com.talvira.sellershop.ui.Activity.MembershipCard;

import static com.talvira.sellershop.testing.AppFlow.text;
import static com.talvira.sellershop.testing.ShopFlow.started;
import static com.talvira.sellershop.testing.ShopFlow.toastIs;
import static com.talvira.sellershop.testing.ShopFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.base.baselibrary.citypicker.style.citypickerview.widget.wheel.WheelView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.talvira.sellershop.R;
import com.talvira.sellershop.testing.SeedSession;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import server.BackendProcess;

/** A card is opened and a card recharged; each gives a pending payment on the server and the payment QR screen. */
@RunWith(RobolectricTestRunner.class)
public class MemberMessageActivityTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }


    /**
     * Native graphics mode gives the QR bitmap real pixels that ZXing can decode; the decode can
     * throw checked exceptions.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void openCard() throws Exception {
        // Cards are opened here as a clerk.
        SeedSession.beautyClerk();
        MemberMessageActivity open = Robolectric.buildActivity(MemberMessageActivity.class,
                MemberMessageActivity.createIntent(RuntimeEnvironment.getApplication(), "13700000009", MemberMessageActivity.action_open_card)).setup().get();
        open.findViewById(R.id.member_message_sure_open_card_btn).performClick();
        assertTrue(toastIs("请输入名字"));
        ((EditText) open.findViewById(R.id.member_message_name_edit)).setText("周新客");
        open.findViewById(R.id.member_message_sure_open_card_btn).performClick();
        assertTrue(toastIs("请选择会员卡类型"));

        // the card types arrive from the server after the screen opens; until then the picker is empty (closed again)
        PopupWindow[] picker = new PopupWindow[1];
        assertTrue(waitFor(() -> {
            open.findViewById(R.id.member_message_card_type_tv).performClick();
            picker[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            WheelView wheel = picker[0].getContentView().findViewById(R.id.wheelView1);
            // The types have arrived once the wheel holds any item; otherwise the popup is
            // cancelled and the click is retried on the next poll.
            if (wheel.getViewAdapter().getItemsCount() > 0) return true;
            picker[0].getContentView().findViewById(R.id.tv_cancel).performClick();
            return false;
        }));
        // Confirming takes the wheel's current item, which the next lines show is 金卡 at 1000.00.
        picker[0].getContentView().findViewById(R.id.tv_confirm).performClick();
        assertEquals("金卡", text(open, R.id.member_message_card_type_tv));
        assertEquals("￥1000.00", text(open, R.id.member_message_pay_money_edit));
        open.findViewById(R.id.member_message_sure_open_card_btn).performClick();
        Intent qr = started(RechargeScanCodeActivity.class);
        String card = SeedSession.table("Vip");
        // On failure the message prints the whole table. AvailableMoney is 0.0 because nothing has
        // been paid yet.
        assertTrue(card, card.matches("(?s).*\"CardPersonName\":\"周新客\",\"CardPhone\":\"13700000009\".*\"AvailableMoney\":0\\.0,\"SaleAccountId\":\"80002\".*"));

        // The QR of this recharge order; the payment arrives and its push shows the amount.
        RechargeScanCodeActivity pay = Robolectric.buildActivity(RechargeScanCodeActivity.class, qr).setup().get();
        assertEquals("用户正在支付", text(pay, R.id.recharge_scan_code_code_result_tv));
        String order = qr.getStringExtra(RechargeScanCodeActivity.key_order_code);
        ImageView code = pay.findViewById(R.id.recharge_scan_code_code_show_iv);
        // The QR image is set asynchronously, so the test waits for a BitmapDrawable.
        assertTrue(waitFor(() -> code.getDrawable() instanceof BitmapDrawable));
        Bitmap b = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // The pixels are copied into an ARGB int array, the form RGBLuminanceSource takes.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // The decoded text must carry the store id and this order's code.
        assertEquals("https://h5.example/#/pay?StoreId=20002&RechargeOrderCode=" + order, new QRCodeReader().decode(
                new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText());
        // The debug pay call settles the order on the server, and the card it returns holds
        // 1000.0.
        assertTrue(BackendProcess.get("/debug/pay?code=" + order).contains("\"AvailableMoney\":1000.0"));
        // The amount is posted as a String on the default bus; idling the main looper delivers it
        // before the text is read.
        EventBus.getDefault().post("1000");
        ShadowLooper.idleMainLooper();
        assertEquals("用户支付了1000元", text(pay, R.id.recharge_scan_code_code_result_tv));
    }

    @Test
    public void rechargeCard() {
        SeedSession.beautySeller();
        MemberMessageActivity recharge = Robolectric.buildActivity(MemberMessageActivity.class,
                MemberMessageActivity.createIntent(RuntimeEnvironment.getApplication(), "V95001", MemberMessageActivity.action_recharge_card)).setup().get();
        // The card's data is loaded from the server, so the test waits for the type.
        assertTrue(waitFor(() -> "金卡".equals(text(recharge, R.id.member_message_card_type_tv))));
        assertEquals("孙会员", text(recharge, R.id.member_message_name_edit));
        assertEquals("13700000001", text(recharge, R.id.member_message_phone_edit));
        recharge.findViewById(R.id.member_message_sure_open_card_btn).performClick();
        // Without an amount, the recharge is refused with a toast.
        assertTrue(toastIs("请输入支付价格"));
        ((EditText) recharge.findViewById(R.id.member_message_pay_money_edit)).setText("200");
        recharge.findViewById(R.id.member_message_sure_open_card_btn).performClick();
        Intent qr = started(RechargeScanCodeActivity.class);
        // The action number is passed on to the QR screen.
        assertEquals(MemberMessageActivity.action_recharge_card, qr.getIntExtra("action", 0));
        String order = qr.getStringExtra(RechargeScanCodeActivity.key_order_code);
        // The seeded 500.0 plus 200 gives 700.0 once the order is paid.
        assertTrue(BackendProcess.get("/debug/pay?code=" + order).contains("\"AvailableMoney\":700.0"));
    }
}
