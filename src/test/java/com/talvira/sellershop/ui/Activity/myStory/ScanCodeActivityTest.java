/*
 * Feeds strings to the scanner view as if the camera read them. The check is done on the device
 * first and then by the server. A known code hands its record to the result screen, and the scan
 * screen closes.
 */
package com.talvira.sellershop.ui.Activity.myStory;

import static com.talvira.sellershop.testing.ShopFlow.started;
import static com.talvira.sellershop.testing.ShopFlow.toastIs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.CodeShopBean;
import com.talvira.sellershop.testing.SeedSession;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import server.BackendProcess;

/** A scanned consumer code is checked like a typed one; other codes are refused. */
@RunWith(RobolectricTestRunner.class)
public class ScanCodeActivityTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    @Test
    public void scannedCodeOpensResult() {
        SeedSession.retailSeller();
        ScanCodeActivity scan = Robolectric.buildActivity(ScanCodeActivity.class).setup().get();
        ZXingView camera = scan.findViewById(R.id.scan_code_zxingview);

        // Text without the expected code prefix is refused on the device, without asking the
        // server.
        camera.scanResult("https://example.com/not-a-coupon");
        assertTrue(toastIs("请扫描样例劵码"));
        // A well-formed code that the server does not know gives the server's "not found" message.
        camera.scanResult("soway-000");
        assertTrue(toastIs("劵码不存在"));

        camera.scanResult("soway-800000000002");
        Intent result = started(ConsumptionResultActivity.class);
        assertNotNull(result);
        // The record arrives as a serialized CodeShopBean; its code is the scanned text without
        // the prefix, and its status is whatever the server holds.
        CodeShopBean bean = (CodeShopBean) result.getSerializableExtra(ConsumptionResultActivity.TAG);
        assertEquals("800000000002", bean.getVerificationCode());
        assertEquals(2, bean.getBusinessStatus());
        // After handing the code over, the scan screen closes.
        assertTrue(scan.isFinishing());
    }
}
