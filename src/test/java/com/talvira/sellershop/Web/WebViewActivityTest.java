/*
 * Drives WebViewActivity under Robolectric against a backend started once per class, with the
 * app's delayed init run before each test. Page messages go to the bridge view's
 * PageMessageReceiver as JSON with a handler name, optional data and optional callback id. Replies
 * are read back from the last URL the shadowed WebView loaded, which holds the script that passes
 * a message to the page. Tests cover the wallet link, user-data replies, page actions, WeChat and
 * Alipay failures, photo picking, image saving and the expired-session dialog.
 */
package com.talvira.sellershop.Web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.widget.LinearLayout;

import com.base.baselibrary.webview.X5JSBridgeHelper;
import com.luck.picture.lib.config.PictureConfig;
import com.talvira.sellershop.R;
import com.talvira.sellershop.SSApplication;
import com.talvira.sellershop.ui.Activity.LoginAndRegistration.LoginPawActivity;
import com.talvira.sellershop.ui.Activity.message.GlobalMessageActivity;
import com.talvira.sellershop.ui.Activity.myStory.MyWalletActivity;
import com.talvira.sellershop.ui.Activity.serverOrder.RelatedServerOrderListActivity;
import com.talvira.sellershop.view.dialog.SessionExpiredDialog;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import server.BackendProcess;

/**
 * The H5 container: a page's bridge calls arrive as the page's messages would (through the bridge's
 * JavaScript interface) and reach the handlers WebViewActivity registers; what goes back to the page
 * is the last script the view was asked to run.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * This is the address the wallet's balance item must open, and open() starts on the same page.
     */
    private static final String URL = "http://shophtml.example/#/mine/money/account";
    private Application app;

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        // Runs the init the splash's idle task runs, so the app is set up without the splash.
        SSApplication.getInstance().delayInitTask(app);
    }

    @Test
    public void walletOpensPageAndPageGetsUserData() throws Exception {
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        wallet.findViewById(R.id.my_wallet_balance_layout).performClick();
        // The wallet starts the web screen itself, so the intent is read from the wallet's shadow
        // and reused to build WebViewActivity.
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(URL, next.getStringExtra("url"));

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        LinearLayout content = web.findViewById(R.id.activity_web_content_layout);
        // The bridge view is the content layout's first child, and it was loaded with the intent's
        // url extra.
        assertEquals(URL, ((X5JSBridgeHelper.X5BridgeWebView) content.getChildAt(0)).getUrl());
        X5JSBridgeHelper.X5BridgeWebView view = view(web);
        // the page asks for the user data; the handler is there once the data is read
        waitFor(() -> {
            fromPage(view, "getUserInfo", null, "cb_user");
            return toPage(view).contains("cb_user");
        });
        JSONObject answer = answer(view);
        assertEquals("cb_user", answer.getString("responseId"));
        // responseData is itself a JSON string, so it is parsed a second time.
        JSONObject user = new JSONObject(answer.getString("responseData"));
        assertTrue(user.has("AppId") && user.has("DeviceNo") && user.has("ClientType"));
        assertEquals(3, user.getInt("controlVersion"));
        fromPage(view, "getShopInfo", null, "cb_shop");
        assertEquals("cb_shop", answer(view).getString("responseId"));
        fromPage(view, "getStoreInfo", null, "cb_store");
        assertEquals("cb_store", answer(view).getString("responseId"));
    }

    @Test
    public void pageActions() throws Exception {
        WebViewActivity web = open();
        X5JSBridgeHelper.X5BridgeWebView view = view(web);

        // A callNumber request becomes a dial intent with the number wrapped in a tel: URI, here
        // tel:13800000000.
        fromPage(view, "callNumber", "{\"value\":\"13800000000\"}", null);
        Intent dial = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:13800000000"), dial.getData());

        fromPage(view, "doAction", "{\"action\":\"showToast\",\"value\":\"已保存\"}", null);
        assertEquals("已保存", toast());

        fromPage(view, "doAction", "{\"action\":\"setStatusBar\",\"value\":\"#ff0000\"}", null);
        // #ff0000 parses to 0xFFFF0000, which equals Color.RED.
        assertEquals(Color.RED, web.getWindow().getStatusBarColor());

        fromPage(view, "doAction", "{\"action\":\"relatePayOrder\",\"value\":\"SO1001\"}", null);
        Intent related = shadowOf(web).getNextStartedActivity();
        assertEquals(RelatedServerOrderListActivity.class.getName(), related.getComponent().getClassName());
        assertEquals("SO1001", related.getStringExtra("order_code"));

        fromPage(view, "doAction", "{\"action\":\"loginInOtherDevice\"}", null);
        // This start is recorded on the application rather than the web activity, so it is read
        // from the application's shadow.
        Intent global = shadowOf(app).getNextStartedActivity();
        assertEquals(GlobalMessageActivity.class.getName(), global.getComponent().getClassName());

        // WeChat is not installed here: the page's pay call ends in the code's own message
        fromPage(view, "setPay", "{\"type\":\"1\",\"params\":\"p1\",\"orderInfo\":\"{\\\"PartnerId\\\":\\\"1\\\","
                + "\\\"NonceStr\\\":\\\"n\\\",\\\"Sign\\\":\\\"s\\\",\\\"TimeStamp\\\":\\\"1\\\",\\\"PrepayId\\\":\\\"w1\\\"}\"}", null);
        // The pay path answers later, so the toast is polled.
        waitFor(() -> "未安装微信，无法微信支付".equals(toast()));

        fromPage(view, "doAction", "{\"action\":\"finishPage\"}", null);
        assertTrue(web.isFinishing());
    }

    @Test
    public void alipayWithoutAlipayAppAnswersFailure() throws Exception {
        WebViewActivity web = open();
        X5JSBridgeHelper.X5BridgeWebView view = view(web);
        // a device has been up longer than the SDK's 3 s repeat guard
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(5));
        // no Alipay app and no way to Alipay's servers: the SDK's own answer reaches the page as failure
        fromPage(view, "setPay", "{\"type\":\"2\",\"params\":\"p2\",\"orderInfo\":\"app_id=1&biz_content=x&sign=s\"}", null);
        // The Alipay result reaches the page as a setPayResult handler call, not as a callback
        // reply.
        waitFor(() -> toPage(view).contains("setPayResult"));
        JSONObject toPage = answer(view);
        assertEquals("setPayResult", toPage.getString("handlerName"));
        // The call's data is a JSON string in which type and params echo the request.
        JSONObject result = new JSONObject(toPage.getString("data"));
        assertEquals("2", result.getString("type"));
        assertEquals("failure", result.getString("state"));
        assertEquals("p2", result.getString("params"));
        assertEquals("系统繁忙，请稍后再试", result.getString("tip"));
    }

    @Test
    public void pageGetsPickedPhotoAndSavesImage() throws Exception {
        // Storage permissions are granted before the page opens, so picking and saving need no
        // permission prompt here.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        WebViewActivity web = open();
        X5JSBridgeHelper.X5BridgeWebView view = view(web);

        fromPage(view, "doAction", "{\"action\":\"getPhoto\",\"value\":\"BankCard\"}", null);
        Intent pick = shadowOf(web).getNextStartedActivity();
        // getPhoto opens a content picker. The four bytes written next give a known payload for
        // the reply.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picture = new File(app.getCacheDir(), "card.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        // Delivers the picked file as a RESULT_OK result, and idling then runs what the result
        // posted.
        shadowOf(web).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ShadowLooper.idleMainLooper();
        JSONObject toPage = answer(view);
        assertEquals("setPhoto", toPage.getString("handlerName"));
        JSONObject photo = new JSONObject(toPage.getString("data"));
        assertEquals("BankCard", photo.getString("description"));
        // Base64 of the bytes 1, 2, 3, 4 is AQIDBA==, and trim drops any line break around it.
        assertEquals("AQIDBA==", photo.getString("image").trim());

        fromPage(view, "doAction", "{\"action\":\"saveImage\",\"value\":\"https://h5.example/img/seller-bg.png\"}", null);
        // The start toast shows at once and the success toast later, so only the second is polled.
        assertEquals("开始保存", toast());
        waitFor(() -> "保存成功".equals(toast()));
    }

    @Test
    public void expiredSessionDialogLeadsToLogin() throws Exception {
        WebViewActivity web = open();
        fromPage(view(web), "doAction", "{\"action\":\"sessionIdExpired\"}", null);
        // The dialog is found by a tag equal to its class's simple name.
        DialogFragment dialog = (DialogFragment) web.getSupportFragmentManager()
                .findFragmentByTag(SessionExpiredDialog.class.getSimpleName());
        assertNotNull(dialog);
        assertEquals("登录已过期，请重新登录", ((android.widget.TextView) dialog.getDialog()
                .findViewById(R.id.session_expired_tip_tv)).getText().toString());
        dialog.getDialog().findViewById(R.id.session_expired_sure_btn).performClick();
        // Confirming the dialog starts the login screen, which is recorded on the application's
        // shadow.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginPawActivity.class.getName(), next.getComponent().getClassName());
    }

    private WebViewActivity open() {
        // Every page these tests open has isNeedData set to true.
        Intent intent = new Intent(app, WebViewActivity.class).putExtra("url", URL).putExtra("isNeedData", true);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // Runs work the activity posted during setup before any message is sent.
        ShadowLooper.idleMainLooper();
        return web;
    }

    private static X5JSBridgeHelper.X5BridgeWebView view(WebViewActivity web) {
        X5JSBridgeHelper.X5BridgeWebView view = (X5JSBridgeHelper.X5BridgeWebView)
                ((LinearLayout) web.findViewById(R.id.activity_web_content_layout)).getChildAt(0);
        // the page has loaded: the bridge script is in and messages go straight to the page
        view.getWebViewClient().onPageFinished(view, view.getUrl());
        return view;
    }

    /** A page's WebViewJavascriptBridge.callHandler(name, data, cb) as it reaches the app. */
    private static void fromPage(X5JSBridgeHelper.X5BridgeWebView view, String handler, String data, String callbackId) {
        try {
            JSONObject message = new JSONObject().put("handlerName", handler);
            if (data != null) message.put("data", data);
            if (callbackId != null) message.put("callbackId", callbackId);
            // PageMessageReceiver is an inner class, so it is created on this view. send takes the
            // message JSON as a page script would pass it.
            view.new PageMessageReceiver().send(message.toString());
        } catch (Exception e) {
            // Wrapped as unchecked so the helper can run inside a BooleanSupplier, which cannot
            // throw checked exceptions.
            throw new RuntimeException(e);
        }
        // Idling runs anything the message posted before the caller checks for effects.
        ShadowLooper.idleMainLooper();
    }

    private static String toPage(X5JSBridgeHelper.X5BridgeWebView view) {
        String url = shadowOf((android.webkit.WebView) view.getView()).getLastLoadedUrl();
        // With nothing loaded this gives an empty string, so contains checks fail instead of
        // throwing.
        return url == null ? "" : url;
    }

    /** The message last handed to the page's WebViewJavascriptBridge._handleMessageFromNative. */
    private static JSONObject answer(X5JSBridgeHelper.X5BridgeWebView view) throws Exception {
        String js = toPage(view);
        // Takes the text between the first '(' and the last ')' of the script, which is the quoted
        // message literal. JSONTokener.nextValue unquotes it to a String, and that String is then
        // parsed as the message object.
        String quoted = js.substring(js.indexOf('(') + 1, js.lastIndexOf(')'));
        return new JSONObject((String) new org.json.JSONTokener(quoted).nextValue());
    }

    /** The text of the app's toast (ToastUtil shows its own view). */
    private static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // Null when no toast was shown, otherwise the text of the view with id tv inside the
        // toast's own view.
        return toast == null ? null : ((android.widget.TextView) toast.getView().findViewById(R.id.tv)).getText().toString();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 200 times with 50 ms sleeps, about 10 s, idling the main looper each
        // round. The last assert fails the test if the condition never held.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }
}
