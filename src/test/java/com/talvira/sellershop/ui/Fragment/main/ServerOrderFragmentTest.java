/*
 * Checks the beauty seller's service-order tab. It waits for the open page to list two orders,
 * cancels the first through CommonTipDialog, and collects the next one by QR payment. The payment
 * is completed on the server through its /debug/pay path, and the refreshed dialog must then show
 * the amount. Last, the finished page must list both the earlier finished order and the collected
 * one. Dialogs are found among the activity's fragments, and pages by the type in their arguments.
 */
package com.talvira.sellershop.ui.Fragment.main;

import static com.talvira.sellershop.testing.ShopFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvira.sellershop.MainActivity;
import com.talvira.sellershop.R;
import com.talvira.sellershop.testing.SeedSession;
import com.talvira.sellershop.view.dialog.CommonTipDialog;
import com.talvira.sellershop.view.dialog.ServerOrderCommonDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

import server.BackendProcess;

/** A beauty store's order tab lists service orders; one is cancelled, one collected by QR payment. */
@RunWith(RobolectricTestRunner.class)
public class ServerOrderFragmentTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    /**
     * Matches a child fragment by the type string stored under type_key, and returns null if none
     * has it.
     */
    private static ServerOrderChildFragment page(ServerOrderFragment f, String type) {
        for (Fragment child : f.getChildFragmentManager().getFragments()) {
            if (type.equals(child.getArguments().getString(ServerOrderChildFragment.type_key))) return (ServerOrderChildFragment) child;
        }
        return null;
    }

    private static List<String> names(ServerOrderChildFragment page) {
        // Here the order-number view holds each order's staff label rather than a code.
        return SeedSession.texts(page.getView(), R.id.item_order_number_tv);
    }

    /**
     * Scans the activity's fragments for an added instance of the class and returns null while
     * none is shown. That null lets waitFor poll for a dialog to appear.
     */
    private static <T> T dialog(MainActivity main, Class<T> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (cls.isInstance(f) && f.isAdded()) return cls.cast(f);
        return null;
    }

    @Test
    public void listCancelAndCollect() {
        SeedSession.beautySeller();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.setCurrentTab(2);
        ShadowLooper.idleMainLooper();
        ThreeFragment three = (ThreeFragment) main.getSupportFragmentManager().findFragmentByTag("2");
        ServerOrderFragment orders = (ServerOrderFragment) three.getChildFragmentManager().findFragmentByTag("ServerOrderFragment");
        assertEquals("服务单", ((TextView) orders.getView().findViewById(R.id.tv_my_order)).getText().toString());
        ServerOrderChildFragment open = page(orders, ServerOrderChildFragment.type_no_pay);
        assertTrue(waitFor(() -> names(open).equals(Arrays.asList("钱技师(手牌号9)", "赵技师(手牌号8)"))));
        RecyclerView list = open.getView().findViewById(R.id.order_recycler_view);

        // Cancel the first one (S90002) through the confirm dialog.
        SeedSession.item(list, 0).findViewById(R.id.item_server_order_btn_cancel).performClick();
        // The click only posts the dialog. Idling the looper adds it before it is looked up.
        ShadowLooper.idleMainLooper();
        dialog(main, CommonTipDialog.class).findViewById(R.id.show_story_edit_btn).performClick();
        assertTrue(waitFor(() -> names(open).equals(Arrays.asList("赵技师(手牌号8)"))));
        // The table dump is matched as text. (?s) lets .* cross line breaks, and no '[' may stand
        // between the service code and the Status field that follows it.
        assertTrue(SeedSession.table("OrderWaiter").matches("(?s).*\"ServiceCode\":\"S90002\",[^\\[]*\"Status\":5,.*"));

        // Collect S90001 by the store's payment QR: the customer pays, "refresh" shows the amount.
        SeedSession.item(list, 0).findViewById(R.id.item_server_order_btn_pay).performClick();
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        picker.getContentView().findViewById(R.id.tv_confirm).performClick();
        assertTrue(waitFor(() -> dialog(main, ServerOrderCommonDialog.class) != null));
        String rows = SeedSession.table("Settlement");
        // The leading (?s).* is greedy, so if the dump holds several codes of the J-plus-digits
        // form, the last one is kept. With no match at all, replaceAll returns the whole dump
        // unchanged.
        String code = rows.replaceAll("(?s).*\"SettlementCode\":\"(J[0-9]+)\".*", "$1");
        assertTrue(BackendProcess.get("/debug/pay?code=" + code).contains("\"Amount\":198.0"));
        // The dialog's button is clicked only after the server has recorded the payment. Its
        // content is then polled until it shows the paid amount.
        dialog(main, ServerOrderCommonDialog.class).findViewById(R.id.server_order_dialog_btn_tv).performClick();
        assertTrue(waitFor(() -> {
            ServerOrderCommonDialog d = dialog(main, ServerOrderCommonDialog.class);
            return d != null && "￥198.0".equals(((TextView) d.findViewById(R.id.server_order_dialog_content_tv)).getText().toString());
        }));

        ServerOrderChildFragment done = page(orders, ServerOrderChildFragment.type_finish);
        TabLayout tabs = orders.getView().findViewById(R.id.order_tab_layout);
        // This store has two status tabs, against three for the retail seller.
        assertEquals(2, tabs.getTabCount());
        tabs.getTabAt(1).select();
        assertTrue(waitFor(() -> names(done).equals(Arrays.asList("赵技师(手牌号3)", "赵技师(手牌号8)"))));
    }
}
