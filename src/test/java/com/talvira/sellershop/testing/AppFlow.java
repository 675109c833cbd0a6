package com.talvira.sellershop.testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.talvira.sellershop.MainActivity;
import com.talvira.sellershop.R;
import com.talvira.sellershop.SSApplication;
import com.talvira.sellershop.ui.Activity.fandom.GroupMainActivity;
import com.talvira.sellershop.ui.Activity.LoginAndRegistration.LoginPawActivity;
import com.talvira.sellershop.ui.Activity.staff.StaffActivity;
import com.talvira.sellershop.ui.Activity.staff.StaffLoginActivity;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.team.TeamService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Shared test steps: waiting for the app's HTTP answers on the main looper, granting the
 * manifest's dangerous permissions, and logging the seeded seller / staff in through the real
 * login screens (the app stores its login state itself).
 */
public final class AppFlow {

    public static final String SELLER_PHONE = "13800000000";
    public static final String STAFF_PHONE = "13800000001";
    public static final String PASSWORD = "123456";
    /** User ids of the seeded seller and staff (GUIDs), and the seller's IM account (its GUID without hyphens). */
    public static final String SELLER_ID = "6f1c2a9e-3b4d-4e8a-9c71-5d2e8f010001";
    public static final String STAFF_ID = "6f1c2a9e-3b4d-4e8a-9c71-5d2e8f010002";
    public static final String SELLER_IM = "6f1c2a9e3b4d4e8a9c715d2e8f010001";
    /** The seeded fan group of store 20001, an IM team of the seller. */
    public static final String FAN_GROUP = "70001";

    private AppFlow() {
    }

    /** Idles the main looper every 50 ms until cond holds; fails after ~15 s. */
    public static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("condition not met in 15 s; last toast: " + lastToast());
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Grants the manifest's dangerous permissions. Robolectric knows no protection levels of the
     * framework's permissions, so every permission the manifest requests is granted (the normal
     * ones are granted on install anyway).
     */
    public static void grantAll() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
            shadowOf(app).grantPermissions(info.requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The splash screen's deferred start-up work (SSApplication.delayInitTask: token ticket, base
     * config, router, ...), which the login screens rely on; waits for the base config.
     */
    public static void splashInit() {
        SSApplication app = SSApplication.getInstance();
        app.delayInitTask(app);
        waitFor(() -> app.baseConfigBean != null);
    }

    /** The seeded seller logs in with the password on LoginPawActivity; returns the MainActivity intent. */
    public static Intent loginSeller() {
        grantAll();
        splashInit();
        LoginPawActivity login = Robolectric.buildActivity(LoginPawActivity.class).setup().get();
        fill(login, SELLER_PHONE, PASSWORD);
        login.findViewById(R.id.tv_login).performClick();
        return started(MainActivity.class);
    }

    /** The seller logs in and MainActivity starts; the IM stand-in takes the seller's teams from its server. */
    public static MainActivity sellerMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, loginSeller()).setup().get();
        waitFor(() -> NIMClient.getService(TeamService.class).queryTeamBlock(FAN_GROUP) != null);
        return main;
    }

    /** The seeded fan group's GroupMainActivity, as JoinGroupListActivity opens it. */
    public static GroupMainActivity groupMain(FragmentActivity from) {
        return Robolectric.buildActivity(GroupMainActivity.class, GroupMainActivity.createArg(from, FAN_GROUP)).setup().get();
    }

    /** The seeded staff opens the staff login from LoginPawActivity and logs in; returns the StaffActivity intent. */
    public static Intent loginStaff() {
        grantAll();
        splashInit();
        LoginPawActivity login = Robolectric.buildActivity(LoginPawActivity.class).setup().get();
        fill(login, STAFF_PHONE, PASSWORD);
        login.findViewById(R.id.tv_login_staff).performClick();
        Intent staffLogin = started(StaffLoginActivity.class);
        StaffLoginActivity staff = Robolectric.buildActivity(StaffLoginActivity.class, staffLogin).setup().get();
        fill(staff, STAFF_PHONE, PASSWORD);
        staff.findViewById(R.id.tv_login).performClick();
        return started(StaffActivity.class);
    }

    /** Text of the last toast shown (the app's ToastUtil shows a custom view), or null. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        TextView text = toast.getView().findViewById(com.base.baselibrary.R.id.tv);
        return text == null ? null : text.getText().toString();
    }

    private static void fill(Activity a, String phone, String password) {
        ((EditText) a.findViewById(R.id.edit_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.edit_paw)).setText(password);
    }

    /** Waits for the app to start the given screen (skipping others it starts first) and returns its intent. */
    public static Intent started(Class<? extends Activity> screen) {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] found = new Intent[1];
        List<String> seen = new ArrayList<>();
        long end = System.currentTimeMillis() + 15_000;
        while (found[0] == null) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                if (next.getComponent().getClassName().equals(screen.getName())) found[0] = next;
                else seen.add(next.getComponent().getShortClassName());
                continue;
            }
            if (System.currentTimeMillis() > end) {
                fail(screen.getSimpleName() + " not started in 15 s; started " + seen + "; last toast: " + lastToast());
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return found[0];
    }

    /** The answer of an IM stand-in call (it answers on the main looper). */
    public static <T> T result(InvocationFuture<T> future) {
        List<T> holder = new ArrayList<>();
        future.setCallback(new RequestCallbackWrapper<T>() {
            @Override
            public void onResult(int code, T result, Throwable exception) {
                holder.add(result);
            }
        });
        ShadowLooper.idleMainLooper();
        return holder.get(0);
    }

    /** The first view of the type (with the text, if given) in the tree. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text a TextView of the screen shows. */
    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits for the screen to show a dialog fragment and returns it. */
    public static DialogFragment dialog(FragmentActivity screen) {
        DialogFragment[] found = new DialogFragment[1];
        waitFor(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && f.getView() != null) found[0] = (DialogFragment) f;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
