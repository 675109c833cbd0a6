package com.talvira.sellershop.testing;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.baselibrary.Util.SharedPreferencesUtil;
import com.talvira.sellershop.manager.UserInfoManager;

import java.util.ArrayList;
import java.util.List;

import server.BackendProcess;

/** The login state the app stores, for the seed accounts (token ticket and session of seed.json), and view look-ups of lists. */
public final class SeedSession {

    private SeedSession() {
    }

    /** Retail seller 13800000000, store 20001. */
    public static void retailSeller() {
        use("seed-session-seller", "20001", "3", 0, "");
    }

    /** Beauty seller 13800000002, store 20002. */
    public static void beautySeller() {
        use("seed-session-beauty", "20002", "3", 1, "");
    }

    /** Restaurant seller 13800000004, store 20003 (e-menu on, menu root category 10). */
    public static void foodSeller() {
        use("seed-session-food", "20003", "3", 0, "");
    }

    /** Beauty clerk 13800000003 (waiter 80002), store 20002. */
    public static void beautyClerk() {
        use("seed-session-waiter", "20002", "7", 1, "80002");
    }

    private static void use(String session, String storeId, String userType, int projectType, String cashierId) {
        ShopFlow.grantAll();
        UserInfoManager.saveToken("seed-ticket");
        SharedPreferencesUtil.saveString("USER", "SessionId", session);
        UserInfoManager.saveStoryId(storeId);
        UserInfoManager.saveUserType(userType);
        UserInfoManager.saveProjectType(projectType);
        UserInfoManager.saveCashierId(cashierId);
    }

    /** A server table's rows as JSON text. */
    public static String table(String name) {
        return BackendProcess.get("/debug/table?name=" + name);
    }

    /** Texts of the views with this id inside root, in order. */
    public static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View v, int id, List<String> out) {
        if (v == null) return;
        if (v instanceof RecyclerView) layOut((RecyclerView) v);
        if (v.getId() == id && v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    /** Lays a list out at a tall size, so every item has its view (a list in a page not on screen has none). */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** The item view of a list at adapter position, after laying the list out. */
    public static View item(RecyclerView list, int position) {
        layOut(list);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }
}
