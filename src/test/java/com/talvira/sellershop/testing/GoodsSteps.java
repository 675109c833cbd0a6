package com.talvira.sellershop.testing;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvira.sellershop.R;
import com.talvira.sellershop.ui.Activity.single.SingleActivity;

import org.robolectric.shadows.ShadowLooper;

/** Steps of the goods and promotion tests: server records, the shown dialog, the title bar's right text. */
public final class GoodsSteps {

    private GoodsSteps() {
    }

    /** The server record of table with this Id, or null. */
    public static JsonObject record(String table, Object id) {
        for (JsonElement e : new JsonParser().parse(SeedSession.table(table)).getAsJsonObject().getAsJsonArray("Rows")) {
            if (e.getAsJsonObject().get("Id").getAsString().equals(String.valueOf(id))) return e.getAsJsonObject();
        }
        return null;
    }

    /** The newest server record of table whose field has this value, or null. */
    public static JsonObject recordWith(String table, String field, String value) {
        JsonObject found = null;
        for (JsonElement e : new JsonParser().parse(SeedSession.table(table)).getAsJsonObject().getAsJsonArray("Rows")) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && value.equals(v.getAsString())) found = e.getAsJsonObject();
        }
        return found;
    }

    /** The view of the dialog fragment of this class the activity shows, waiting for it. */
    public static View dialog(FragmentActivity a, Class<? extends DialogFragment> cls) {
        DialogFragment[] d = new DialogFragment[1];
        ShopFlow.waitFor(() -> {
            a.getSupportFragmentManager().executePendingTransactions();
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (cls.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) d[0] = (DialogFragment) f;
            }
            return d[0] != null;
        });
        return d[0].getDialog().getWindow().getDecorView();
    }

    /** Like ShopFlow.waitFor, but lets the main looper's clock run too (for delayed posts such as DataEvent's). */
    public static boolean waitFor(java.util.function.BooleanSupplier condition) {
        return ShopFlow.waitFor(() -> {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    /** Clicks a view inside a dialog and lets the main looper run. */
    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the right text of the title bar (save). */
    public static void save(Activity a, int toolbarId) {
        a.findViewById(toolbarId).findViewById(R.id.tv_right).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The two tab titles of a promotion list screen, "on sale/off sale". */
    public static String tabs(SingleActivity a) {
        TabLayout t = a.findViewById(R.id.tablayout_single);
        return t.getTabAt(0).getText() + "/" + t.getTabAt(1).getText();
    }

    /** The list of page (0 on sale, 1 off sale), or null before it is shown. */
    public static RecyclerView list(SingleActivity a, int page) {
        SingleActivity.SingleAllListFragmentFragmentPagerAdapter pages =
                (SingleActivity.SingleAllListFragmentFragmentPagerAdapter) ((ViewPager) a.findViewById(R.id.vp_single)).getAdapter();
        View v = pages.getItem(page).getView();
        return v == null ? null : v.findViewById(R.id.order_recycler_view);
    }

    /** Clicks view id of the first row of page, once the row is there. */
    public static void clickFirst(SingleActivity a, int page, int id) {
        assertTrue(waitFor(() -> list(a, page) != null && SeedSession.item(list(a, page), 0) != null
                && SeedSession.texts(list(a, page), R.id.tv_shop_name).size() > 0));
        SeedSession.item(list(a, page), 0).findViewById(id).performClick();
    }
}
