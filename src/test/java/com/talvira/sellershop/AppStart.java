/*
 * A single test method runs the app like a user. It grants the requested permissions and shows the
 * launcher, then loops every 50 ms: it idles the main looper, prints new toasts and dialogs, runs
 * started services and follows the next started activity. Each screen followed, and the one login
 * tap, restarts the quiet clock, so the run ends once QUIET_MS pass without either. The loop and
 * its helpers share controllers, current, lastToast and lastDialog; show keeps the live screens
 * and their lifecycle, and the last two keep each toast or dialog from being printed twice.
 */
package com.talvira.sellershop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talvira.sellershop.ui.Activity.LoginAndRegistration.LoginPawActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import server.BackendProcess;

/**
 * The start command (README): starts the backend stand-in, boots SSApplication and the launcher
 * (SplashActivity) under Robolectric, follows each activity (and service) the app starts, prints
 * each screen's class and the texts it shows, and writes the last screen to target/app-start/:
 * last-screen.png when the machine can draw, else last-screen.txt (a dump of its views).
 * With -Dlogin=PHONE:PASSWORD it fills the login screen's fields and taps its login button once.
 * Not a test (no *Test name): run it with
 * mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false [-Dlogin=13800000000:123456]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = {MainActivityTest.RealTabHost.class, MainActivityTest.RealTabSpec.class})
public class AppStart {

    /** How long no new activity may be started before the run ends, ms. */
    private static final long QUIET_MS = 6000;
    private static final File OUT = new File("target/app-start");

    // Every activity built and not yet destroyed, in start order; show pauses the visible one and
    // destroys those the app has finished.
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    // The screen shown last; it is what the login step fills in and what is printed and saved at
    // the end.
    private Activity current;
    // The last toast text and dialog reported, so the polling loop prints each only once.
    private String lastToast;
    private Dialog lastDialog;

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Without -Dlogin the property is empty, so loginDone starts true and the login step never
        // runs.
        String login = System.getProperty("login", "");
        boolean loginDone = login.isEmpty();
        // Permissions are granted before the splash starts so the app's first checks already find
        // them.
        grantRequestedPermissions(app);
        say("== application " + app.getClass().getName() + (login.isEmpty() ? "" : ", login " + login.split(":")[0]));

        // The launcher intent carries ACTION_MAIN and CATEGORY_LAUNCHER, as the system's own start
        // of the app would.
        show(Robolectric.buildActivity(SplashActivity.class, new Intent(app, SplashActivity.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)));
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < QUIET_MS) {
            // The real sleep gives background threads time to work, while the idle runs the main
            // looper's tasks due in the next 50 ms.
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            reportToastAndDialog();
            startServices(app);
            // One started intent is taken per pass; the continue skips the login check so that
            // queued starts are all followed first.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                // Intents for other apps are not followed and leave the quiet clock running.
                if (follow(next)) quietSince = System.currentTimeMillis();
                continue;
            }
            // The login runs once, only on the password login screen, and only after more than a
            // second with no new screen, which gives that screen time to settle.
            if (!loginDone && current instanceof LoginPawActivity && System.currentTimeMillis() - quietSince > 1000) {
                loginDone = true;
                // The limit of 2 keeps colons in the password: 13800000000:ab:c gives phone
                // 13800000000 and password ab:c, and with no colon the password is empty.
                String[] up = login.split(":", 2);
                say("   (login: fill phone and password, tap the login button)");
                ((EditText) current.findViewById(R.id.edit_phone)).setText(up[0]);
                ((EditText) current.findViewById(R.id.edit_paw)).setText(up.length > 1 ? up[1] : "");
                current.findViewById(R.id.tv_login).performClick();
                // Restarting the clock gives the login's answer and the next screen a full
                // QUIET_MS to appear.
                quietSince = System.currentTimeMillis();
            }
        }
        // After the loop, current is the last screen shown, and its texts and picture or dump end
        // the run.
        printTexts(current);
        writeLastScreen(current);
        say("== last screen: " + current.getClass().getName());
    }

    /** Builds and shows the activity an intent names; the screen it replaces is printed first. */
    @SuppressWarnings("unchecked")
    private boolean follow(Intent intent) throws Exception {
        // An intent without a component, such as an implicit one, has no class name and is treated
        // as another app's.
        String name = intent.getComponent() == null ? null : intent.getComponent().getClassName();
        Class<?> cls = null;
        try {
            cls = name == null ? null : Class.forName(name);
        } catch (ClassNotFoundException e) {
            // not the app's
        }
        // A class that is found but is not an Activity is reported the same way.
        if (cls == null || !Activity.class.isAssignableFrom(cls)) {
            say("   (intent to another app: " + intent + ")");
            return false;
        }
        printTexts(current);
        show(Robolectric.buildActivity((Class<Activity>) cls, intent));
        return true;
    }

    private void show(ActivityController<? extends Activity> controller) {
        for (ActivityController<? extends Activity> c : controllers) {
            // Only the visible screen that is not finishing is paused and stopped; finishing
            // screens are destroyed after the new one is up.
            if (c.get() == current && !current.isFinishing()) c.pause().stop();
        }
        controller.setup();
        controllers.add(controller);
        current = controller.get();
        say("-> " + current.getClass().getName());
        // Screens the app finished are destroyed, as the system would.
        for (ActivityController<? extends Activity> c : new ArrayList<>(controllers)) {
            // The loop runs over a copy because it removes entries, and current is kept even if it
            // is already finishing.
            if (c.get() != current && c.get().isFinishing()) {
                c.pause().stop().destroy();
                controllers.remove(c);
            }
        }
    }

    /** IntentServices the app starts run as the system would run them. */
    @SuppressWarnings("unchecked")
    private void startServices(Application app) throws Exception {
        Intent service;
        // Drains every queued service start; a start without a component is skipped.
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            if (service.getComponent() == null) continue;
            Class<?> cls = Class.forName(service.getComponent().getClassName());
            say("   (service " + cls.getName() + ")");
            Robolectric.buildService((Class<Service>) cls, service).create().startCommand(0, 1);
        }
    }

    private void reportToastAndDialog() {
        String toast = ShadowToast.getTextOfLatestToast();
        // A new toast whose text equals the last one is not printed again.
        if (toast != null && !toast.equals(lastToast)) {
            lastToast = toast;
            say("   toast: " + toast);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Dialogs are told apart by identity, and one already dismissed is not reported.
        if (dialog != null && dialog != lastDialog && dialog.isShowing()) {
            lastDialog = dialog;
            say("   dialog " + dialog.getClass().getName() + ": " + String.join(" | ", texts(dialog.getWindow().getDecorView())));
        }
    }

    private void printTexts(Activity activity) {
        if (activity == null) return;
        say("   " + activity.getClass().getSimpleName() + " shows: " + String.join(" | ", texts(activity.getWindow().getDecorView())));
    }

    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // An invisible or gone view hides its whole subtree; texts are trimmed, blank ones are
        // dropped and line breaks become spaces.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim().replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** A picture of the last screen where drawing works, else a text dump of its view tree. */
    private void writeLastScreen(Activity activity) throws Exception {
        OUT.mkdirs();
        View root = activity.getWindow().getDecorView();
        File png = new File(OUT, "last-screen.png");
        File txt = new File(OUT, "last-screen.txt");
        // Both old outputs are deleted so the folder holds only this run's result.
        png.delete();
        txt.delete();
        try {
            int w = root.getWidth() > 0 ? root.getWidth() : 1080;
            int h = root.getHeight() > 0 ? root.getHeight() : 1920;
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            if (drawn(bitmap)) {
                try (OutputStream out = new FileOutputStream(png)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                // An empty PNG file counts as failure and falls through to the text dump.
                if (png.length() > 0) {
                    say("== picture: " + png.getPath());
                    return;
                }
            }
        } catch (Throwable e) {
            // Any Throwable, including errors from native drawing, sends the run to the text dump.
            say("   (cannot draw: " + e + ")");
        }
        try (PrintWriter w = new PrintWriter(txt, StandardCharsets.UTF_8.name())) {
            dump(root, "", w);
        }
        say("== view dump: " + txt.getPath());
    }

    /** Whether the bitmap holds more than one colour (a machine that can't draw leaves it blank). */
    private static boolean drawn(Bitmap bitmap) {
        // Every 7th pixel in each direction is compared with the top-left one: a 1080x1920 bitmap
        // gives 155 by 275, or 42,625 samples.
        int first = bitmap.getPixel(0, 0);
        for (int y = 0; y < bitmap.getHeight(); y += 7) {
            for (int x = 0; x < bitmap.getWidth(); x += 7) {
                if (bitmap.getPixel(x, y) != first) return true;
            }
        }
        return false;
    }

    private static void dump(View v, String indent, PrintWriter w) {
        StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
        // Views without an id print no id, and one whose resource name cannot be found prints its
        // number instead.
        if (v.getId() != View.NO_ID) {
            try {
                line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException e) {
                line.append(" #").append(v.getId());
            }
        }
        if (v.getVisibility() != View.VISIBLE) line.append(v.getVisibility() == View.GONE ? " [gone]" : " [invisible]");
        line.append(" (").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append(')');
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            line.append(" \"").append(t.getText()).append('"');
            // An empty text view shows its hint, if any, so blank input fields can still be told
            // apart.
            if (t.getText().length() == 0 && t.getHint() != null) line.append(" hint \"").append(t.getHint()).append('"');
        }
        w.println(line);
        // Children of a gone group are left out, while those of an invisible group are still
        // listed.
        if (v instanceof ViewGroup && v.getVisibility() != View.GONE) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ", w);
        }
    }

    /** The user accepts every permission the app asks for. */
    private static void grantRequestedPermissions(Application app) throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        // requestedPermissions is null when the manifest asks for none, and then nothing is
        // granted.
        if (info.requestedPermissions != null) shadowOf(app).grantPermissions(info.requestedPermissions);
    }

    private static void say(String s) {
        System.out.println(s);
    }
}
