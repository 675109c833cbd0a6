/*
 * Runs InvoiceActivity under Robolectric against the backend. After applied prepares the shop, the
 * test picks the paper option and confirms the type popup. It then fills in phone and e-mail,
 * saves, and checks both the toast and the stored Invoice row.
 */
package com.talvira.sellershop.ui.Activity.ShopOpenOrder;

import static com.talvira.sellershop.testing.ShopFlow.*;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.talvira.sellershop.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class InvoiceActivityTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    /** A paper invoice with its content, phone and e-mail is requested; the server's answer is shown. */
    @Test
    public void paperInvoiceRequested() {
        applied("小林水果店");
        InvoiceActivity a = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        click(a, R.id.tv_btn_paper);
        click(a, R.id.tv_type);
        // tv_type opens a popup window, and its confirm button is pressed through the latest popup
        // Robolectric recorded. The stored row then holds InvoiceContext "1".
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm).performClick();
        type(a, R.id.edit_phone, "13912345678");
        type(a, R.id.edit_email, "lin@example.com");
        click(a, R.id.tv_btn_save);
        assertTrue(toastIs("开票申请已提交"));
        String rows = table("Invoice");
        // Picking paper stores InvoiceType "2". The rows string is the assert message, so a
        // failure prints the whole table.
        assertTrue(rows, rows.contains("\"InvoiceType\":\"2\"") && rows.contains("\"InvoiceContext\":\"1\"")
                && rows.contains("\"LinkManEmail\":\"lin@example.com\""));
    }
}
