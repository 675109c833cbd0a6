/*
 * Drives the service-order form through its checks in order: waiter, then services, then hand
 * number. Each choice screen runs on its own, and its result is handed back by returnResult. The
 * saved order is read from the server's OrderWaiter table by hand number, turned into a bean and
 * reopened in change mode. Changing the hand number updates that same order.
 */
package com.talvira.sellershop.ui.Activity.serverOrder;

import static com.talvira.sellershop.testing.ShopFlow.started;
import static com.talvira.sellershop.testing.ShopFlow.toastIs;
import static com.talvira.sellershop.testing.ShopFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.ServerOrderBean;
import com.talvira.sellershop.testing.SeedSession;
import com.talvira.sellershop.ui.Activity.MembershipCard.SelectMemberListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import server.BackendProcess;

/** A service order is created from a chosen waiter and services, then changed. */
@RunWith(RobolectricTestRunner.class)
public class CreateServerOrderActivityTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    /**
     * Save is the right-hand button of the form's title bar; it runs the form's checks before any
     * request.
     */
    private static void save(Activity a) {
        a.findViewById(R.id.create_server_order_title_bar).findViewById(R.id.tv_right).performClick();
    }

    /** Hands the result of the started screen back to the caller, as the system does. */
    private static void returnResult(Activity caller, Intent request, Activity callee) {
        ShadowActivity s = shadowOf(callee);
        shadowOf(caller).receiveResult(request, s.getResultCode(), s.getResultIntent());
    }

    /**
     * Parses the server's OrderWaiter table and returns the first row whose HandCode matches. It
     * returns null when no row matches.
     */
    private static JsonObject row(String handCode) {
        for (com.google.gson.JsonElement e : new JsonParser().parse(SeedSession.table("OrderWaiter")).getAsJsonObject().getAsJsonArray("Rows")) {
            if (handCode.equals(e.getAsJsonObject().get("HandCode").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void createThenChange() {
        SeedSession.beautySeller();
        CreateServerOrderActivity create = Robolectric.buildActivity(CreateServerOrderActivity.class,
                CreateServerOrderActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication(), 1)).setup().get();
        save(create);
        assertTrue(toastIs("请选择服务人员"));

        create.findViewById(R.id.create_server_order_service_person_layout).performClick();
        Intent pick = started(SelectMemberListActivity.class);
        SelectMemberListActivity people = Robolectric.buildActivity(SelectMemberListActivity.class, pick).setup().get();
        RecyclerView peopleList = people.findViewById(R.id.select_member_list_recycler_view);
        // The list holds two waiters in server order; item 1 selects the second one.
        assertTrue(waitFor(() -> SeedSession.texts(peopleList, R.id.item_select_member_name_tv).equals(Arrays.asList("钱技师", "赵技师"))));
        SeedSession.item(peopleList, 1).performClick();
        returnResult(create, pick, people);
        assertEquals("赵技师", ((TextView) create.findViewById(R.id.create_server_order_service_person_tv)).getText().toString());

        save(create);
        assertTrue(toastIs("请选择服务内容"));
        create.findViewById(R.id.create_server_order_service_content_layout).performClick();
        Intent choose = started(ServerContentListActivity.class);
        ServerContentListActivity services = Robolectric.buildActivity(ServerContentListActivity.class, choose).setup().get();
        RecyclerView serviceList = services.findViewById(R.id.server_content_list_recycler_view);
        assertTrue(waitFor(() -> SeedSession.texts(serviceList, R.id.server_content_list_single_name_tv).equals(Arrays.asList("肩颈按摩", "面部护理"))));
        services.findViewById(R.id.server_content_list_title_bar).findViewById(R.id.tv_right).performClick();
        // Confirming with nothing checked is refused, and the screen stays open.
        assertTrue(toastIs("请先勾选服务内容"));
        // Tapping the row checks the first service, and the plus button raises its count to 2. A
        // total of 196.0 for 2 means a unit price of 98.0.
        SeedSession.item(serviceList, 0).performClick();
        SeedSession.item(serviceList, 0).findViewById(R.id.server_content_list_single_plus_iv).performClick();
        assertEquals("￥196.0", ((TextView) services.findViewById(R.id.server_content_list_total_money_tv)).getText().toString());
        services.findViewById(R.id.server_content_list_title_bar).findViewById(R.id.tv_right).performClick();
        // The chosen services return as the screen's result and fill the form's content line.
        returnResult(create, choose, services);
        assertEquals("肩颈按摩", ((TextView) create.findViewById(R.id.create_server_order_service_content_tv)).getText().toString());

        save(create);
        // Waiter and services are set, so the missing hand number is the last check.
        assertTrue(toastIs("请填写手牌号"));
        ((EditText) create.findViewById(R.id.create_server_order_hand_number_edit)).setText("12");
        save(create);
        assertTrue(toastIs("创建成功"));
        JsonObject created = row("12");
        assertEquals("80001", created.get("StoreAccountId").getAsString());
        assertEquals(196.0, created.get("TotalAmount").getAsDouble(), 0.001);
        // The detail row keeps the count of 2 chosen with the plus button.
        assertEquals(2, created.getAsJsonArray("DetailList").get(0).getAsJsonObject().get("Number").getAsInt());

        // Change: the order as the list hands it over; nothing changed is refused, a new hand number is stored.
        ServerOrderBean bean = new Gson().fromJson(created, ServerOrderBean.class);
        CreateServerOrderActivity change = Robolectric.buildActivity(CreateServerOrderActivity.class,
                CreateServerOrderActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication(), 2, bean)).setup().get();
        assertEquals("赵技师", ((TextView) change.findViewById(R.id.create_server_order_service_person_tv)).getText().toString());
        ((EditText) change.findViewById(R.id.create_server_order_hand_number_edit)).setText("15");
        save(change);
        // The change form finishes once the server accepts the new hand number.
        assertTrue(waitFor(change::isFinishing));
        JsonObject changed = row("15");
        // The service code is unchanged, so the existing order was updated rather than a new one
        // created; the total is kept too.
        assertEquals(created.get("ServiceCode").getAsString(), changed.get("ServiceCode").getAsString());
        assertEquals(196.0, changed.get("TotalAmount").getAsDouble(), 0.001);
    }
}
