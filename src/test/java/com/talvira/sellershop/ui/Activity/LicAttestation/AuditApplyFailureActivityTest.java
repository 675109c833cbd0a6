/*
 * Checks the audit-failure screen for three combinations of status and applyType. In each, a
 * BusinessDataBean is passed as the "data" extra, and the test asserts the reason text, which
 * buttons are shown, and which screen a button press starts. open builds the bean and brings the
 * activity through setup(). reason reads the tv_reason text, which each case compares with a fixed
 * expected string.
 */
package com.talvira.sellershop.ui.Activity.LicAttestation;

import static com.talvira.sellershop.testing.ShopFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.EntityShopApplyStatus;
import com.talvira.sellershop.ui.Activity.ShopOpenOrder.AffirmShopOpenOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AuditApplyFailureActivityTest {

    /**
     * The storeId and applyNo values are fixed here so that the closed-shop case can check they
     * are forwarded unchanged to the next screen.
     */
    private static AuditApplyFailureActivity open(int status, int applyType) {
        EntityShopApplyStatus.BusinessDataBean bean = new EntityShopApplyStatus.BusinessDataBean();
        bean.setStatus(status);
        bean.setApplyType(applyType);
        bean.setStoreId("96009");
        bean.setApplyNo("A96010");
        return Robolectric.buildActivity(AuditApplyFailureActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AuditApplyFailureActivity.class).putExtra("data", bean)).setup().get();
    }

    private static String reason(AuditApplyFailureActivity a) {
        return ((TextView) a.findViewById(R.id.tv_reason)).getText().toString();
    }

    /** Each failure reason shows its text and the button that refills the right step. */
    @Test
    public void reasonLeadsToRefill() {
        // Status 2 with applyType 1: the pay button must be hidden, and tv_btn_put_in restarts the
        // licence upload in PutInLicActivity.
        AuditApplyFailureActivity wrongPapers = open(2, 1);
        assertEquals("失败原因:资质信息错误", reason(wrongPapers));
        assertEquals(View.GONE, wrongPapers.findViewById(R.id.tv_btn_pay).getVisibility());
        click(wrongPapers, R.id.tv_btn_put_in);
        assertNotNull(started(PutInLicActivity.class));

        // Status 3 with applyType 1: the pay button is shown with its own label, and pressing it
        // leads to order confirmation instead of the licence upload.
        AuditApplyFailureActivity unpaid = open(3, 1);
        assertEquals("失败原因:未支付", reason(unpaid));
        assertEquals("重新入驻", ((TextView) unpaid.findViewById(R.id.tv_btn_pay)).getText().toString());
        click(unpaid, R.id.tv_btn_pay);
        assertNotNull(started(AffirmShopOpenOrderActivity.class));

        // applyType 2 with status 0 gives the closed-shop reason text, whatever the status value.
        AuditApplyFailureActivity closed = open(0, 2);
        assertEquals("您的店铺已临时关闭请重新提交资料", reason(closed));
        click(closed, R.id.tv_btn_put_in);
        Intent modify = started(ModifyQualificationActivity.class);
        // Both ids come from the bean built in open, which shows the failure screen passes them on
        // to ModifyQualificationActivity.
        assertEquals("96009", modify.getStringExtra("storeId"));
        assertEquals("A96010", modify.getStringExtra("applyNo"));
    }
}
