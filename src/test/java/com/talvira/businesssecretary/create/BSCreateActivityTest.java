/*
 * Fills in the company-creation form step by step against the backend. Each press of the create
 * button while a required field is still empty must show that field's message and go no further,
 * in the order name, province, true name. Type and scale are chosen on picker screens whose
 * results pick() replays into the form. The area comes from a popup reached through the form's
 * private fields by reflection. One test checks the company stored on the server, and the other
 * checks that a refused creation keeps the user's existing company name.
 */
package com.talvira.businesssecretary.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.manger.BSUserManager;
import com.talvira.businesssecretary.create.type.BSEntTypeActivity;
import com.talvira.businesssecretary.main.BSMainActivity;
import com.talvira.businesssecretary.testing.BSFlow;
import com.talvira.sellershop.testing.AppFlow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class BSCreateActivityTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    /** The screen's area picker popup is reached through its fields (it is not a view of the activity). */
    private static Object field(Object o, String name) {
        // Reads a field declared on o's own class, not an inherited one, bypassing access checks;
        // any reflection failure becomes an IllegalStateException, so the test fails at once.
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the picker screen the form opened, lets pick() choose, and hands its result back to the form. */
    private static void pick(BSCreateActivity form, Class<? extends Activity> screen, java.util.function.Consumer<Activity> pick) {
        // The form starts the picker for a result, so the intent comes from the form's
        // started-for-result queue and must target the expected screen.
        Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), asked.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(screen, asked).setup().get();
        pick.accept(picker);
        // The picker sets its result and finishes after the choice; waiting for isFinishing makes
        // sure the result exists before it is read.
        AppFlow.waitFor(picker::isFinishing);
        int code = screen == BSEntTypeActivity.class ? BSEntTypeActivity.RESULTCODE : BSSelectStaffActivity.RESULTCODE;
        // The picker's own result code and intent are handed back to the form as if the picker had
        // returned.
        shadowOf(form).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Picks the type 零售业 / 百货零售 and the scale 21-100人 on the form. */
    private static void pickTypeAndScale(BSCreateActivity form) {
        form.findViewById(R.id.enterprises_type).findViewById(R.id.bus_name).performClick();
        // The type is a two-level choice: the industry first, then the subtype within it.
        pick(form, BSEntTypeActivity.class, p -> {
            BSFlow.clickRow(BSFlow.waitText(p, "零售业"));
            BSFlow.clickRow(BSFlow.waitText(p, "百货零售"));
        });
        form.findViewById(R.id.enterprises_scale).findViewById(R.id.bus_name).performClick();
        pick(form, BSSelectStaffActivity.class, p -> BSFlow.clickRow(BSFlow.waitText(p, "21-100人")));
    }

    /** A user without a company fills the form and creates one; the server stores it with the user as creator. */
    @Test
    public void createsCompany() {
        // Opens the form as a newly registered phone number that has no company.
        Intent i = BSFlow.openAsNewUser("13900000012", BSCreateActivity.class);
        BSCreateActivity form = Robolectric.buildActivity(BSCreateActivity.class, i).setup().get();
        // An empty form shows the code's first message and opens nothing.
        form.findViewById(R.id.cerate_enterprises).performClick();
        BSFlow.waitToast(form.getString(R.string.hint_co_name));
        // The refused press started no screen.
        assertNull(shadowOf(form).getNextStartedActivity());

        ((TextView) form.findViewById(R.id.enterprises_name).findViewById(R.id.bus_name)).setText("测试科技有限公司");
        pickTypeAndScale(form);
        // With name, type and scale set, the next missing field is the province.
        form.findViewById(R.id.cerate_enterprises).performClick();
        BSFlow.waitToast(form.getString(R.string.error_province));

        form.findViewById(R.id.enterprises_area).findViewById(R.id.bus_name).performClick();
        // The city picker view only exists after the first tap on the area field, so the field is
        // polled until it is set.
        AppFlow.waitFor(() -> field(form, "mCityPickerView") != null);
        PopupWindow picker = (PopupWindow) field(field(form, "mCityPickerView"), "popwindow");
        // Confirming without scrolling accepts the popup's initial selection, which the form then
        // shows as its area text.
        BSFlow.findText(picker.getContentView(), "确定").performClick();
        BSFlow.waitText(form, "广东省深圳市南山区");
        form.findViewById(R.id.cerate_enterprises).performClick();
        // Only the true name is missing now.
        BSFlow.waitToast(form.getString(R.string.error_trueName));

        ((TextView) form.findViewById(R.id.enterprises_real_name).findViewById(R.id.bus_name)).setText("王总");
        // Clears earlier started intents, so the main-screen intent checked below comes from this
        // creation.
        shadowOf(form).clearNextStartedActivities();
        form.findViewById(R.id.cerate_enterprises).performClick();
        // A successful creation finishes the form and starts the main screen.
        AppFlow.waitFor(form::isFinishing);
        assertNotNull(AppFlow.started(BSMainActivity.class));
        String company = BackendProcess.get("/debug/table?name=Company");
        // The stored row holds the name and true name as typed, plus the codes sent for the picked
        // type, scale and area.
        org.junit.Assert.assertTrue(company, company.contains("\"Name\":\"测试科技有限公司\"") && company.contains("\"IndustryCode\":\"F5211\"")
                && company.contains("\"Scale\":\"2\"") && company.contains("\"Area\":\"440305\"") && company.contains("\"TrueName\":\"王总\""));
    }

    /** A creation the server refuses (the staff is in a company already) keeps the company the user is in. */
    @Test
    public void refusedCreationKeepsTheCompany() {
        // Logs in the default user, who already belongs to a company.
        BSFlow.main();
        BSCreateActivity form = Robolectric.buildActivity(BSCreateActivity.class).setup().get();
        ((TextView) form.findViewById(R.id.enterprises_name).findViewById(R.id.bus_name)).setText("新建商贸有限公司");
        pickTypeAndScale(form);
        form.findViewById(R.id.enterprises_area).findViewById(R.id.bus_name).performClick();
        AppFlow.waitFor(() -> field(form, "mCityPickerView") != null);
        BSFlow.findText(((PopupWindow) field(field(form, "mCityPickerView"), "popwindow")).getContentView(), "确定").performClick();
        ((TextView) form.findViewById(R.id.enterprises_real_name).findViewById(R.id.bus_name)).setText("李店员");
        // Every field is filled, so this press reaches the server, which refuses it.
        form.findViewById(R.id.cerate_enterprises).performClick();
        BSFlow.waitToast(form.getString(R.string.bs_create_failures));
        // The locally kept company name is still the user's existing one.
        assertEquals("示例商贸有限公司", BSUserManager.getCompanyName());
    }
}
