/*
 * Tests the store address screen, always built through launch. launch grants permissions, runs the
 * splash-time initialization and settles before building the screen from the given intent. The
 * tests check that the public starter opens a working screen, and that an address stripped of its
 * codes and map point is filled in again and returned with RESULT_OK on save. They also check that
 * an empty street is refused and the screen stays open.
 */
package com.talvira.sellershop.ui.Activity.ShopEnter;

import static com.talvira.sellershop.testing.ShopFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.talvira.sellershop.R;

import com.talvira.sellershop.testing.AppFlow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class StoreAddressActivityTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    /**
     * Wraps the address in the AddressMessage extra, from which the screen takes its starting
     * address.
     */
    private static StoreAddressActivity open(UpdateStoryActivity.AddressMessage m) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), StoreAddressActivity.class).putExtra("AddressMessage", m));
    }

    private static StoreAddressActivity launch(Intent intent) {
        grantAll();
        AppFlow.splashInit();
        settle(1000);
        return Robolectric.buildActivity(StoreAddressActivity.class, intent).setup().get();
    }

    /** The public starter opens the screen, which then takes its region from the location. */
    @Test
    public void starterOpensOnTheCurrentLocation() {
        StoreAddressActivity from = open(nanshan());
        StoreAddressActivity.toActivity(from, "深圳市");
        // toActivity only records a start on from, so the recorded intent is launched here as a
        // separate screen.
        StoreAddressActivity a = launch(shadowOf(from).getNextStartedActivity());
        settle(1000);
        assertTrue(a.findViewById(R.id.tv_city).isShown() && !a.isFinishing());
    }

    /** A chosen region and street are geocoded; the title bar's 保存 hands back the address with its codes and map point. */
    @Test
    public void addressSavedWithPoint() {
        UpdateStoryActivity.AddressMessage m = nanshan();
        // With the codes cleared and the point zeroed, the district code and coordinates asserted
        // after saving must have been filled in by the screen itself.
        m.provinceCode = m.cityCode = m.districtCode = null;
        m.latitude = m.longitude = 0;
        StoreAddressActivity a = open(m);
        settle(1000);
        TextView save = a.findViewById(R.id.tv_right);
        assertTrue(save.isShown());
        assertEquals("保存", save.getText().toString());
        click(a, R.id.tv_right);
        assertTrue(toast(), a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        UpdateStoryActivity.AddressMessage back = (UpdateStoryActivity.AddressMessage) shadowOf(a).getResultIntent().getSerializableExtra("AddressMessage");
        assertEquals("科技园南路8号", back.addressText);
        assertEquals("440305", back.districtCode);
        // The 0.001 tolerance allows small differences in the looked-up latitude.
        assertEquals(22.548457, back.latitude, 0.001);
    }

    /** Without a street the screen asks for it and stays. */
    @Test
    public void emptyStreetIsRefused() {
        UpdateStoryActivity.AddressMessage m = nanshan();
        StoreAddressActivity a = open(m);
        settle(500);
        // Typing an empty string replaces the street that the Nanshan address filled in.
        type(a, R.id.edit_address, "");
        click(a, R.id.tv_right);
        assertTrue(toastIs("请先输入详细地址"));
        assertTrue(!a.isFinishing());
    }
}
