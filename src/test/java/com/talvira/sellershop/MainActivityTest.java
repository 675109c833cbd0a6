/*
 * Drives MainActivity under Robolectric against a backend started once per class, with the real
 * TabHost and TabSpec code running. One test enters through a seller login. It checks the tabs,
 * the page each tab click shows, the home grid and the broadcast that switches tabs, then starts
 * the common-data service and reads what it saved. The other test seeds a session directly and
 * opens the screen with shop state 5. Helpers find fragments by tag, the added state dialog, and
 * visible text in a view tree.
 */
package com.talvira.sellershop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.base.baselibrary.Util.SharedPreferencesUtil;
import com.talvira.sellershop.manager.UserInfoManager;
import com.talvira.sellershop.testing.AppFlow;
import com.talvira.sellershop.ui.Fragment.main.FanCircleFragment;
import com.talvira.sellershop.ui.Fragment.main.HomeFragment;
import com.talvira.sellershop.ui.Fragment.main.MessageFragment;
import com.talvira.sellershop.ui.Fragment.main.MyStoryFragment;
import com.talvira.sellershop.ui.Fragment.main.ThreeFragment;
import com.talvira.sellershop.ui.service.GetCommonDataService;
import com.talvira.sellershop.view.dialog.ShowStoryStateDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowViewGroup;

import server.BackendProcess;

/** The main shell after the seller's login, its tabs, receiver, dialog, permission ask and data service. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MainActivityTest.RealTabHost.class, MainActivityTest.RealTabSpec.class})
public class MainActivityTest {

    /** Robolectric's own TabHost shadow keeps tabs in a list and adds their views to the host, not its TabWidget; this one lets the real TabHost run. */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    // Empty shadow for TabSpec, registered next to RealTabHost, so the spec's own indicator and
    // content code runs with the real host.
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    @Test
    public void tabsShowTheStoreAndCommonDataIsStored() {
        Intent intent = AppFlow.loginSeller();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TabHost tabs = main.findViewById(R.id.tabHost);
        // Each label must be visible somewhere under the host, and it is also the failure message.
        for (String name : new String[]{"首页", "粉丝圈", "订单", "消息", "我的"}) assertTrue(name, shows(tabs, name));
        // The store name comes from the backend, so the whole window is polled until it appears.
        AppFlow.waitFor(() -> shows(main.getWindow().getDecorView(), "示例便利店(南山店)"));
        assertTrue(fragment(main, "0") instanceof HomeFragment);
        // The five tab views sit in the host's tab strip; clicking one shows its page.
        TabWidget strip = tabs.getTabWidget();
        assertEquals(5, strip.getTabCount());
        assertTrue(shows(strip.getChildTabViewAt(3), "消息"));
        // These are parallel arrays. Page i sits under tag tags[i] and is reached by clicking
        // strip child i + 1, because child 0 is the home tab. For i = 1 the click hits child 2, so
        // the current tab must become 2 and a ThreeFragment must sit under tag "2". The last page
        // uses tag "5".
        Class<?>[] pages = {FanCircleFragment.class, ThreeFragment.class, MessageFragment.class, MyStoryFragment.class};
        String[] tags = {"1", "2", "3", "5"};
        for (int i = 0; i < pages.length; i++) {
            strip.getChildTabViewAt(i + 1).performClick();
            // Tab clicks commit fragment transactions later, and running them now lets the tag
            // lookup see the new page.
            main.getSupportFragmentManager().executePendingTransactions();
            assertEquals(i + 1, tabs.getCurrentTab());
            assertTrue(tags[i] + " " + fragment(main, tags[i]), pages[i].isInstance(fragment(main, tags[i])));
            // The home fragment under tag "0" must be hidden while the chosen page shows.
            assertTrue(fragment(main, tags[i]).isVisible() && !fragment(main, "0").isVisible());
        }
        // An open shop (state 4) gets no state dialog.
        assertNull(dialog(main));
        // A new-order broadcast switches to the orders tab.
        main.setCurrentTab(0);
        // Back on the home tab its rebuilt grid lists each entry once.
        main.getSupportFragmentManager().executePendingTransactions();
        RecyclerView grid = main.findViewById(R.id.home_recycler_view);
        // Polling for at least six entries and then idling lets late posts run, so a second fill
        // would push the exact count past six.
        AppFlow.waitFor(() -> grid.getAdapter().getItemCount() >= 6);
        ShadowLooper.idleMainLooper();
        assertEquals(6, grid.getAdapter().getItemCount());
        // The receiver reacts on delivery, so the tab index is polled until it reaches 2.
        MainActivity.MessageReceiver.sendBroadcast(main);
        AppFlow.waitFor(() -> tabs.getCurrentTab() == 2);

        // The service MainActivity starts stores the seller and store details for the web pages.
        Application app = RuntimeEnvironment.getApplication();
        // getNextStartedService pops one started service at a time. The loop discards the others
        // until it finds GetCommonDataService, and it ends with null if the queue runs out.
        Intent service = shadowOf(app).getNextStartedService();
        while (service != null && !GetCommonDataService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(app).getNextStartedService();
        }
        assertNotNull(service);
        // Runs the service from its recorded intent: create, then startCommand with flags 0 and
        // start id 1.
        Robolectric.buildService(GetCommonDataService.class, service).create().startCommand(0, 1);
        // Both saved entries are written after the service's requests return, so the poll waits
        // for the store name and the seller phone.
        AppFlow.waitFor(() -> SharedPreferencesUtil.getString("USER", "StoryDetailBean ").contains("示例便利店")
                && SharedPreferencesUtil.getString("USER", "ShopPersonBean").contains("13800000000"));
        assertEquals("13800000000", UserInfoManager.getPhoneTel());
    }

    @Test
    public void closedHeadOfficeShopShowsStateDialogAndAsksPermissions() {
        // Seeds token, session id and user type 3 directly instead of logging in.
        UserInfoManager.saveToken("seed-ticket");
        SharedPreferencesUtil.saveString("USER", "SessionId", "seed-session-seller");
        UserInfoManager.saveUserType("3");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntent(RuntimeEnvironment.getApplication(), 5)).setup().get();
        // The store is head-office run (BrandType 0) and its state is 5 or more: the state notice.
        AppFlow.waitFor(() -> dialog(main) != null && dialog(main).getView() != null);
        assertEquals("您的直营店铺状态有变更，如有疑问请联系客服",
                ((TextView) dialog(main).getView().findViewById(R.id.show_story_state_tip_tv)).getText().toString());
        dialog(main).getView().findViewById(R.id.show_story_state_sure_btn).performClick();
        AppFlow.waitFor(() -> dialog(main) == null);
        // Nothing granted yet: the screen asks for location (and the others).
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        // Passes if any one of the three permissions is in the last request.
        assertTrue(String.join(",", asked), String.join(",", asked).contains("ACCESS_FINE_LOCATION")
                || String.join(",", asked).contains("READ_PHONE_STATE") || String.join(",", asked).contains("RECORD_AUDIO"));
    }

    private static Fragment fragment(MainActivity main, String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    // Returns the first added ShowStoryStateDialog, or null when none is added.
    private static ShowStoryStateDialog dialog(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShowStoryStateDialog && f.isAdded()) return (ShowStoryStateDialog) f;
        }
        return null;
    }

    // Depth-first search for a visible TextView whose text matches exactly. A view that isn't
    // VISIBLE ends its whole branch, so text inside a hidden container never counts.
    private static boolean shows(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
