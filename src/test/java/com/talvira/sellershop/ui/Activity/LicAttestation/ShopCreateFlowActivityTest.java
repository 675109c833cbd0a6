/*
 * Checks the two ways the shop-creation flow screen can start. Opened with no extras after a paid
 * order, it loads its state from the backend, shows steps one and two done and step three not
 * done, and its next button opens the licence upload with typeStore 1. Opened with a
 * BusinessDataBean of status 2 as "data", it starts the audit-failure screen and forwards the same
 * bean.
 */
package com.talvira.sellershop.ui.Activity.LicAttestation;

import static com.talvira.sellershop.testing.ShopFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.EntityShopApplyStatus;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class ShopCreateFlowActivityTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    /** A paid shop without licence shows the steps done and sends the seller on to the licence. */
    @Test
    public void paidShopIsSentToLicence() {
        String code = ordered("小林水果店");
        BackendProcess.get("/debug/paid?order=" + code);
        ShopCreateFlowActivity f = Robolectric.buildActivity(ShopCreateFlowActivity.class).setup().get();
        // The result of waitFor is not asserted. If the title never appears, the getText call on
        // the next line fails with a NullPointerException.
        waitFor(() -> f.findViewById(R.id.id_tv_title) != null);
        // The title and the tv_result_3 text both report that the qualification step is still
        // unfinished.
        assertEquals("提交资质-未完成", ((TextView) f.findViewById(R.id.id_tv_title)).getText().toString());
        assertEquals("已完成", ((TextView) f.findViewById(R.id.tv_result_1)).getText().toString());
        assertEquals("已完成", ((TextView) f.findViewById(R.id.tv_result_2)).getText().toString());
        assertEquals("提交资质", ((TextView) f.findViewById(R.id.tv_lab_3)).getText().toString());
        assertEquals("未完成", ((TextView) f.findViewById(R.id.tv_result_3)).getText().toString());
        click(f, R.id.tv_btn_next);
        Intent lic = started(PutInLicActivity.class);
        assertNotNull(lic);
        // getIntExtra falls back to 0 here, so an intent without typeStore fails this check.
        assertEquals(1, lic.getIntExtra("typeStore", 0));
    }

    /** A failed audit handed over by the caller opens the failure screen. */
    @Test
    public void failedAuditOpensFailureScreen() {
        EntityShopApplyStatus.BusinessDataBean bean = new EntityShopApplyStatus.BusinessDataBean();
        // Only the status is set. Status 2 alone is enough for the screen to hand over to the
        // failure screen during setup().
        bean.setStatus(2);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ShopCreateFlowActivity.class).putExtra("data", bean);
        Robolectric.buildActivity(ShopCreateFlowActivity.class, i).setup();
        Intent failure = started(AuditApplyFailureActivity.class);
        assertNotNull(failure);
        // The failure screen receives the bean through getSerializableExtra with its status still
        // 2.
        assertEquals(2, ((EntityShopApplyStatus.BusinessDataBean) failure.getSerializableExtra("data")).getStatus());
    }
}
