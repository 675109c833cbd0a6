package com.talvira.sellershop.testing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.base.baselibrary.Util.SharedPreferencesUtil;
import com.talvira.sellershop.R;
import com.talvira.sellershop.ui.Activity.ShopEnter.AddShopActivity;
import com.talvira.sellershop.ui.Activity.ShopEnter.ShopTypeActivity;
import com.talvira.sellershop.ui.Activity.ShopOpenOrder.AffirmShopOpenOrderActivity;
import com.talvira.sellershop.ui.Activity.ShopOpenOrder.PayOrderShopActivity;
import com.talvira.sellershop.ui.Activity.ShopEnter.UpdateStoryActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;
import java.util.function.BooleanSupplier;

import server.BackendProcess;

/** Shop-opening test steps: a new seller's session, waits, the toast shown, and the apply screen driven as a user does. */
public final class ShopFlow {

    private ShopFlow() {
    }

    /** Creates a registered seller without a shop on the server and stores its session as the app does after login. */
    public static String newSeller() {
        String phone = "139" + (10000000 + new Random().nextInt(89999999));
        String body = BackendProcess.get("/debug/seller?phone=" + phone + "&password=123456");
        String sid = body.replaceAll(".*\"SessionId\":\"([^\"]+)\".*", "$1");
        SharedPreferencesUtil.saveString("USER", "SessionId", sid);
        return phone;
    }

    public static void grantAll() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE, Manifest.permission.RECORD_AUDIO);
    }

    /** Idles the main looper until the condition holds (at most ~10 s). */
    public static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return condition.getAsBoolean();
    }

    /** Text of the app's last toast (ToastUtil shows it in its own view), or null. */
    public static String toast() {
        if (ShadowToast.getLatestToast() == null) return null;
        View v = ShadowToast.getLatestToast().getView();
        TextView tv = v == null ? null : v.findViewById(R.id.tv);
        return tv == null ? ShadowToast.getTextOfLatestToast() : tv.getText().toString();
    }

    /** Waits for the toast to read text. */
    public static boolean toastIs(String text) {
        return waitFor(() -> text.equals(toast()));
    }

    /** Waits for the next activity the app starts and returns its intent, or null. */
    public static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = shadowOf(app).getNextStartedActivity()) != null);
        return found[0];
    }

    /** Waits for the app to start activity cls (skipping others) and returns its intent, or null. */
    public static Intent started(Class<? extends Activity> cls) {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent i = shadowOf(app).getNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The address StoreAddressActivity hands back for Shenzhen, Nanshan. */
    public static UpdateStoryActivity.AddressMessage nanshan() {
        UpdateStoryActivity.AddressMessage m = new UpdateStoryActivity.AddressMessage();
        m.provinceText = "广东省";
        m.cityText = "深圳市";
        m.districtText = "南山区";
        m.provinceCode = "440000";
        m.cityCode = "440300";
        m.districtCode = "440305";
        m.addressText = "科技园南路8号";
        m.latitude = 22.5405;
        m.longitude = 113.9465;
        return m;
    }

    /** Fills AddShopActivity (name, the address from the address screen, first open type, no referrer). */
    public static void fillApply(AddShopActivity add, String shopName) {
        settle(1500);
        type(add, R.id.add_shop_shop_name_edit, shopName);
        click(add, R.id.tv_city);
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("AddressMessage", nanshan()));
        click(add, R.id.ll_open_type);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm).performClick();
        click(add, R.id.add_shop_recommend_no_select_layout);
    }

    /** Fills UpdateStoryActivity's physical-shop form: name, address, phone, first category, face photo. */
    public static void fillShop(UpdateStoryActivity a, String shopName) {
        type(a, R.id.edit_name_shop, shopName);
        click(a, R.id.edit_site_shop);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("AddressMessage", nanshan()));
        type(a, R.id.edit_phone_shop, "075512345678");
        click(a, R.id.ll_type_shop);
        chooseShopType(a);
        click(a, R.id.rl_up_img_shop);
        runForResult(a, com.talvira.sellershop.ui.Activity.ShopEnter.ShopImgSampleActivity.class, R.id.tv_affirm);
        pickFile(a, "face.png");
    }

    /** A new seller applies for a shop through AddShopActivity; returns the phone. */
    public static String applied(String shopName) {
        String phone = newSeller();
        AddShopActivity add = Robolectric.buildActivity(AddShopActivity.class).setup().get();
        fillApply(add, shopName);
        click(add, R.id.tv_btn_next);
        if (started(AffirmShopOpenOrderActivity.class) == null) throw new AssertionError("not applied; toast: " + toast());
        return phone;
    }

    /** A new seller applies and confirms the opening order (AffirmShopOpenOrderActivity); returns the order code. */
    public static String ordered(String shopName) {
        applied(shopName);
        AffirmShopOpenOrderActivity affirm = Robolectric.buildActivity(AffirmShopOpenOrderActivity.class).setup().get();
        waitFor(() -> ((TextView) affirm.findViewById(R.id.tv_price)).getText().toString().startsWith("￥"));
        click(affirm, R.id.tv_btn_next);
        Intent pay = started(PayOrderShopActivity.class);
        if (pay == null) throw new AssertionError("no payment screen; toast: " + toast());
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop what the steps above opened
        }
        return pay.getStringExtra("OrderCode");
    }

    /**
     * Runs the screen host just started for a result (expected: cls), taps clickId there and hands
     * its result back to host; returns the screen.
     */
    public static <T extends Activity> T runForResult(Activity host, Class<T> cls, int clickId) {
        Intent i = shadowOf(host).getNextStartedActivityForResult().intent;
        if (!cls.getName().equals(i.getComponent().getClassName())) throw new AssertionError("started " + i);
        T screen = Robolectric.buildActivity(cls, i).setup().get();
        screen.findViewById(clickId).performClick();
        shadowOf(host).receiveResult(i, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /** Runs the business-category screen host opened (ShopTypeActivity) and taps its first category. */
    public static void chooseShopType(Activity host) {
        Intent i = shadowOf(host).getNextStartedActivityForResult().intent;
        if (!ShopTypeActivity.class.getName().equals(i.getComponent().getClassName())) throw new AssertionError("started " + i);
        ShopTypeActivity type = Robolectric.buildActivity(ShopTypeActivity.class, i).setup().get();
        android.support.v7.widget.RecyclerView list = type.findViewById(R.id.rcl_main);
        if (!waitFor(() -> list.getChildCount() > 0)) throw new AssertionError("no categories; toast: " + toast());
        list.getChildAt(0).performClick();
        shadowOf(host).receiveResult(i, shadowOf(type).getResultCode(), shadowOf(type).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** Answers the image picker host just opened with a small picture file. */
    public static void pickFile(Activity host, String name) {
        Intent i = shadowOf(host).getNextStartedActivityForResult().intent;
        if (!Intent.ACTION_GET_CONTENT.equals(i.getAction())) throw new AssertionError("started " + i);
        java.io.File f = new java.io.File(host.getCacheDir(), name);
        try {
            java.nio.file.Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) name.length()});
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(host).receiveResult(i, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(f)));
        ShadowLooper.idleMainLooper();
    }

    /** Rows of a server table as JSON text. */
    public static String table(String name) {
        return BackendProcess.get("/debug/table?name=" + name);
    }

    /** Lets answers in flight arrive for about ms milliseconds. */
    public static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
