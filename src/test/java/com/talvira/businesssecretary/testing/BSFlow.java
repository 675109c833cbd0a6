package com.talvira.businesssecretary.testing;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talvira.businesssecretary.main.BSMainActivity;
import com.talvira.sellershop.R;
import com.talvira.sellershop.SplashActivity;
import com.talvira.sellershop.testing.AppFlow;
import com.talvira.sellershop.ui.Activity.staff.StaffActivity;
import com.talvira.sellershop.ui.Activity.staff.StaffLoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import server.BackendProcess;

/**
 * Business-secretary test steps: the app started as a user starts it (splash runs the app's
 * deferred init, ARouter included), a staff login, the staff home that opens the module through
 * BSProvider, and lookups of the texts a screen shows.
 */
public final class BSFlow {

    private BSFlow() {
    }

    /** Splash: the app's one-shot init (token ticket, ARouter route groups, ...). */
    public static void startApp() {
        AppFlow.grantAll();
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    }

    /** The seeded staff logs in; the staff home opens the business secretary: the intent it started. */
    public static Intent openFromStaffHome(Class<? extends Activity> expected) {
        startApp();
        Intent staff = AppFlow.loginStaff();
        Robolectric.buildActivity(StaffActivity.class, staff).setup();
        return AppFlow.started(expected);
    }

    /** A new user without a company (a staff account registered on the server) logs in on the staff login; the staff home opens the module. */
    public static Intent openAsNewUser(String phone, Class<? extends Activity> expected) {
        startApp();
        BackendProcess.get("/debug/seller?phone=" + phone + "&password=123456&type=7");
        StaffLoginActivity login = Robolectric.buildActivity(StaffLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.edit_paw)).setText("123456");
        login.findViewById(R.id.tv_login).performClick();
        Robolectric.buildActivity(StaffActivity.class, AppFlow.started(StaffActivity.class)).setup();
        return AppFlow.started(expected);
    }

    /** The seeded staff's business secretary main screen, opened from the staff home. */
    public static BSMainActivity main() {
        Intent i = openFromStaffHome(BSMainActivity.class);
        BSMainActivity main = Robolectric.buildActivity(BSMainActivity.class, i).setup().get();
        settle(); // its first lists (organisation, departments) have loaded
        return main;
    }

    /** The seeded staff made a company manager (admin) on the server, on the main screen. */
    public static BSMainActivity mainAsManager() {
        BackendProcess.get("/debug/set?name=Staff&key=UserId&value=" + AppFlow.STAFF_ID + "&IsManager=true");
        return main();
    }

    /** The screen the app started last (skipping others), built and resumed from its intent. */
    public static <T extends Activity> T next(Class<T> screen) {
        return Robolectric.buildActivity(screen, AppFlow.started(screen)).setup().get();
    }

    /** The business secretary main screen of the account with this phone, logged in on the staff login. */
    public static BSMainActivity mainAs(String phone) {
        settle(); // the previous account's screens get their answers first, then its identity is dropped
        com.talvira.businesssecretary.manger.BSUserManager.setIdentityModel(null);
        startApp();
        while (org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens started for the previous account (by its steps, or by the splash on its session): not this login's
        }
        String password = null; // the phone's staff account (UserType 7) has its own password
        for (com.google.gson.JsonElement e : new com.google.gson.JsonParser().parse(BackendProcess.get("/debug/table?name=Account"))
                .getAsJsonObject().getAsJsonArray("Rows")) {
            com.google.gson.JsonObject a = e.getAsJsonObject();
            if (phone.equals(a.get("Phone").getAsString()) && "7".equals(a.get("UserType").getAsString())) password = a.get("Password").getAsString();
        }
        StaffLoginActivity login = Robolectric.buildActivity(StaffLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.edit_paw)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        Robolectric.buildActivity(StaffActivity.class, AppFlow.started(StaffActivity.class)).setup();
        BSMainActivity main = Robolectric.buildActivity(BSMainActivity.class, AppFlow.started(BSMainActivity.class)).setup().get();
        String userId = row("Account", "Phone", phone).get("UserId").getAsString();
        AppFlow.waitFor(() -> userId.equals(com.talvira.businesssecretary.manger.BSUserManager.getUserId())
                && userId.equals(com.talvira.businesssecretary.manger.BSUserManager.getInstance().userId));
        settle();
        return main;
    }

    /**
     * The seller (张店主) releases a task named name for the staff 李店员, picked on
     * the executor screen; the default deadline (today or tomorrow 18:00) and questions stay on.
     */
    public static void releaseTaskForStaff(String name) {
        BSMainActivity main = mainAs(AppFlow.SELLER_PHONE);
        main.findViewById(com.talvira.businesssecretary.R.id.rb_bs_task).performClick();
        AppFlow.waitFor(() -> main.findViewById(com.talvira.businesssecretary.R.id.bs_add_task_iv) != null);
        main.findViewById(com.talvira.businesssecretary.R.id.bs_add_task_iv).performClick();
        com.talvira.businesssecretary.main.task.aitivity.BSAddTaskActivity add = Robolectric.buildActivity(
                com.talvira.businesssecretary.main.task.aitivity.BSAddTaskActivity.class,
                AppFlow.started(com.talvira.businesssecretary.main.task.aitivity.BSAddTaskActivity.class)).setup().get();
        ((EditText) add.findViewById(com.talvira.businesssecretary.R.id.edit_task_content)).setText(name);
        add.findViewById(com.talvira.businesssecretary.R.id.lay_task_staff).performClick();
        Intent asked = org.robolectric.Shadows.shadowOf(add).getNextStartedActivityForResult().intent;
        Activity pick = Robolectric.buildActivity(com.talvira.businesssecretary.main.task.aitivity.BSTaskSelectStaffActivity.class, asked).setup().get();
        clickRow(waitText(pick, "李店员"));
        AppFlow.waitFor(pick::isFinishing);
        org.robolectric.Shadows.shadowOf(add).receiveResult(asked, org.robolectric.Shadows.shadowOf(pick).getResultCode(),
                org.robolectric.Shadows.shadowOf(pick).getResultIntent());
        waitText(add, "李店员");
        idle(1100); // the screen ignores taps within 1 s of the last
        findText(add.getWindow().getDecorView(), "发布").performClick();
        AppFlow.waitFor(add::isFinishing);
    }

    /** The first shown view under root whose text is text, or null. */
    public static TextView findText(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = findText(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The server's row of table whose field key reads value (the last such row), or null. */
    public static com.google.gson.JsonObject row(String table, String key, String value) {
        com.google.gson.JsonObject found = null;
        String body = BackendProcess.get("/debug/table?name=" + table);
        for (com.google.gson.JsonElement e : new com.google.gson.JsonParser().parse(body).getAsJsonObject().getAsJsonArray("Rows")) {
            com.google.gson.JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.isJsonPrimitive() && value.equals(v.getAsString())) found = e.getAsJsonObject();
        }
        return found;
    }

    /** The first EditText under root, or null. */
    public static EditText firstEdit(View root) {
        if (root instanceof EditText) return (EditText) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText e = firstEdit(((ViewGroup) root).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    /** Waits until the activity shows the text. */
    public static TextView waitText(Activity a, String text) {
        try {
            AppFlow.waitFor(() -> findText(a.getWindow().getDecorView(), text) != null);
        } catch (AssertionError e) {
            StringBuilder shown = new StringBuilder();
            texts(a.getWindow().getDecorView(), shown);
            throw new AssertionError("'" + text + "' not shown; shown: " + shown, e);
        }
        return findText(a.getWindow().getDecorView(), text);
    }

    private static void texts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.append('[').append(((TextView) v).getText()).append(']');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Text of the app's latest toast (ToastUtil shows it in its own view), or null. */
    public static String toast() {
        return com.talvira.sellershop.testing.ShopFlow.toast();
    }

    /** Waits until the latest toast reads text. */
    public static void waitToast(String text) {
        AppFlow.waitFor(() -> text.equals(toast()));
    }

    /** Taps the list row (the RecyclerView child) that holds the view. */
    public static void clickRow(View inRow) {
        View v = inRow;
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) v = (View) v.getParent();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Waits until the module's HTTP client has no call under way and their answers have reached the main looper. */
    public static void settle() {
        okhttp3.Dispatcher http = com.talvira.businesssecretary.network.BSAPIMoudle.getOkHttpClient().dispatcher();
        for (int quiet = 0; quiet < 3; ) {
            idle(50);
            quiet = http.runningCallsCount() + http.queuedCallsCount() == 0 ? quiet + 1 : 0;
        }
    }

    /** Idles the main looper for about ms milliseconds. */
    public static void idle(long ms) {
        com.talvira.sellershop.testing.ShopFlow.settle(ms);
    }
}
