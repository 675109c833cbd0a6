/*
 * Checks that the service button on the pending-audit screen starts a dial intent carrying a fixed
 * tel: URI.
 */
package com.talvira.sellershop.ui.Activity.LicAttestation;

import static com.talvira.sellershop.testing.ShopFlow.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.talvira.sellershop.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuditDingApplyActivityTest {

    /** The pending-audit screen's service button dials customer service. */
    @Test
    public void serviceButtonDials() {
        AuditDingApplyActivity a = Robolectric.buildActivity(AuditDingApplyActivity.class).setup().get();
        click(a, R.id.tv_right);
        // nextStarted returns the next intent the activity launched. ACTION_DIAL only opens the
        // dialer with the number filled in and does not place the call.
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0000-00000000", dial.getData().toString());
    }
}
