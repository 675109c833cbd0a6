/*
 * Drives the app-update flow end to end against a running backend. promptFor resets the server,
 * publishes a version and runs the splash. It then replays the UpdateVersionService the splash
 * started and builds the prompt activity that service opened. Each test clicks the dialog's button
 * and follows one path. In the optional path, the system DownloadManager gets the request and a
 * simulated completion broadcast triggers install. In the forced path, the app downloads the apk
 * itself. Both paths end in assertInstallerOpened, which waits for an ACTION_VIEW intent carrying
 * the apk MIME type.
 */
package com.talvira.sellershop.ui.Activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.talvira.sellershop.R;
import com.talvira.sellershop.SplashActivity;
import com.talvira.sellershop.testing.AppFlow;
import com.talvira.sellershop.ui.Activity.LoginAndRegistration.LoginPawActivity;
import com.talvira.sellershop.ui.service.UpdateVersionService;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import server.BackendProcess;

/** The splash's version check against the server's version record, the prompt, the download and the install hand-off. */
@RunWith(RobolectricTestRunner.class)
public class VersionUpdateActivityTest {

    /**
     * Starts the backend once for the class; every later BackendProcess.get call talks to it.
     */
    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    /** FileProvider keeps its roots per authority in a static map; each Robolectric test has its own storage folders. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // The private field name must match the support library's FileProvider, or
        // getDeclaredField throws and every test fails in setup.
        java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** The app starts; the version service the splash starts finds the published version and opens the prompt. */
    private static VersionUpdateActivity promptFor(String query) throws Exception {
        // Order matters: a fresh app process, then an empty server, then one published version, so
        // the check sees only this version.
        GlobalMessageActivityTest.freshProcess();
        BackendProcess.get("/debug/reset");
        String url = BackendProcess.get("/debug/publishVersion?" + query);
        // The server answers with the apk URL it published; the message shows that URL if it lacks
        // ".apk".
        assertTrue(url, url.contains(".apk"));
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Idles the main looper so the splash's delayed work runs, including starting the version
        // service and the login screen.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Builds the screen the splash moved on to, using the intent it actually started.
        Robolectric.buildActivity(LoginPawActivity.class, AppFlow.started(LoginPawActivity.class)).setup();
        Intent service = shadowOf(app).getNextStartedService();
        // Other services may have been started before the update service; they are skipped until
        // its intent is found.
        while (!UpdateVersionService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(app).getNextStartedService();
        }
        // Runs the service with the exact intent the splash sent, so the version check and the
        // prompt launch happen here.
        Robolectric.buildService(UpdateVersionService.class, service).create().startCommand(0, 1);
        Intent prompt = AppFlow.started(VersionUpdateActivity.class);
        return Robolectric.buildActivity(VersionUpdateActivity.class, prompt).setup().get();
    }

    @Test
    public void optionalUpdateHandsTheApkToSystemDownload() throws Exception {
        // The remark is percent-encoded in the query; the dialog must show it decoded.
        VersionUpdateActivity screen = promptFor("code=9.9.9&remark=%E4%BF%AE%E5%A4%8D%E9%97%AE%E9%A2%98");
        DialogFragment dialog = AppFlow.dialog(screen);
        assertEquals("修复问题", ((TextView) dialog.getView().findViewById(R.id.select_update_content_tv)).getText().toString());
        dialog.getView().findViewById(R.id.dialog_select_update_btn).performClick();
        // Choosing to update closes the prompt, and the download continues outside it.
        assertTrue(screen.isFinishing());
        // The system's DownloadManager got the server's apk URL and the app's download path.
        DownloadManager dm = (DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE);
        long id = -1;
        // The request id is not known in advance, so ids 0 to 4 are probed and the first one with
        // a request wins.
        for (long i = 0; i < 5 && id < 0; i++) if (shadowOf(dm).getRequest(i) != null) id = i;
        assertEquals("https://h5.example/uploadFiles/app/seller-9.9.9.apk", shadowOf(shadowOf(dm).getRequest(id)).getUri().toString());
        assertTrue(shadowOf(shadowOf(dm).getRequest(id)).getDestination().toString().endsWith("/sellershop.apk"));
        // The system reports the download done: the app shares the apk with the installer.
        shadowOf(shadowOf(dm).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        Application app = RuntimeEnvironment.getApplication();
        // The id in the extra is how the app's receiver matches the broadcast to its own request.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        assertInstallerOpened();
    }

    @Test
    public void forcedUpdateDownloadsFromServerAndOpensInstaller() throws Exception {
        // force=true makes the server mark the version as forced, which opens the forced dialog
        // with its own view ids.
        VersionUpdateActivity screen = promptFor("code=9.9.10&force=true&remark=must");
        DialogFragment dialog = AppFlow.dialog(screen);
        assertEquals("must", ((TextView) dialog.getView().findViewById(R.id.force_update_content_tv)).getText().toString());
        dialog.getView().findViewById(R.id.dialog_force_update_btn).performClick();
        assertInstallerOpened();
        // The forced path writes the apk into the app's external Downloads folder; 4096 is the
        // file size the server serves.
        File apk = new File(screen.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "sellershop.apk");
        assertEquals(4096, apk.length());
    }

    /**
     * Polls started activities until one has ACTION_VIEW, skipping others. The one-slot array lets
     * the lambda keep the match, since it cannot assign a local.
     */
    private static void assertInstallerOpened() {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] install = new Intent[1];
        AppFlow.waitFor(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) install[0] = next;
            return install[0] != null;
        });
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertNotNull(install[0].getData());
    }

}
