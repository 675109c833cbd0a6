/*
 * Tests the licence upload screen after a paid order. The first test follows the required upload
 * order (ID front, ID back, licence). Each missing item blocks submit with its own toast,
 * recognised fields fill the form, and a validity end date picked by hand is the one stored. After
 * submit, the flow screen shows the finished panel, and a fresh instance shows the application as
 * under review. The second test forces the licence's legal person to differ from the ID name and
 * checks that submit is refused and RealName is left unchanged.
 */
package com.talvira.sellershop.ui.Activity.LicAttestation;

import static com.talvira.sellershop.testing.AppFlow.text;
import static com.talvira.sellershop.testing.ShopFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.talvira.sellershop.R;
import com.talvira.sellershop.testing.AppFlow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class PutInLicActivityTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }


    /** ID card (both sides) and licence are uploaded and read; submitting stores them and opens the flow screen. */
    @Test
    public void licenceSubmittedAfterPayment() {
        String code = ordered("小林水果店");
        BackendProcess.get("/debug/paid?order=" + code);
        PutInLicActivity a = Robolectric.buildActivity(PutInLicActivity.class).setup().get();
        settle(800);
        click(a, R.id.tv_btn_creation);
        assertTrue(toastIs("请上传身份证正面"));
        click(a, R.id.img_sfz_z);
        // The first click on the ID front shows LicExampleActivity. Pressing tv_affirm there must
        // finish it before the picked file is delivered back.
        LicExampleActivity example = runForResult(a, LicExampleActivity.class, R.id.tv_affirm);
        assertTrue(example.isFinishing());
        pickFile(a, "front.png");
        // The ID number read from front.png must start with 440300. waitFor polls because
        // recognition completes later.
        assertTrue(waitFor(() -> text(a, R.id.tv_sfz_num).startsWith("440300")));
        // The recognised ID name is kept so it can be compared with the licence's legal person and
        // with LegalName in RealName.
        String name = text(a, R.id.tv_name);
        click(a, R.id.tv_btn_creation);
        assertTrue(toastIs("请上传身份证反面"));
        click(a, R.id.img_sfz_f);
        pickFile(a, "back.png");
        assertTrue(toastIs("身份证反面识别成功"));
        click(a, R.id.tv_btn_creation);
        assertTrue(toastIs("请上传营业执照"));
        click(a, R.id.img_bus_lic);
        runForResult(a, LicExampleActivity.class, R.id.tv_affirm);
        pickFile(a, "lic.png");
        // Both the legal-person name and the licence number must be filled before the form counts
        // as complete. The name must match the ID card.
        assertTrue(waitFor(() -> text(a, R.id.tv_name_fr_lic).equals(name) && !text(a, R.id.tv_lic_num).isEmpty()));
        assertEquals("小林水果店", text(a, R.id.tv_name_company));
        // Once all three images are read, the button text changes to the submit-for-audit label.
        assertEquals("提交审核", text(a, R.id.tv_btn_creation));
        // A validity end picked by hand is the one submitted.
        click(a, R.id.tv_time_lic);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so (2030, 0, 31) is 31 January 2030. It is
        // stored as "2030-1-31", without zero padding.
        date.updateDate(2030, 0, 31);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the date listener posted, so the chosen date is in
        // place before submit.
        ShadowLooper.idleMainLooper();
        click(a, R.id.tv_btn_creation);
        Intent flow = started(ShopCreateFlowActivity.class);
        assertNotNull(flow);
        // isPutIn must be true on the intent that opens the flow screen after a licence submit.
        assertTrue(flow.getBooleanExtra("isPutIn", false));
        ShopCreateFlowActivity done = Robolectric.buildActivity(ShopCreateFlowActivity.class, flow).setup().get();
        // A ViewStub removes itself from the layout when it is inflated, so a null lookup means
        // the finish panel was shown.
        assertTrue("all steps done: the finish panel", waitFor(() -> done.findViewById(R.id.viewStub_finish) == null));
        assertNotNull(AppFlow.find(done.getWindow().getDecorView(), TextView.class, "商家申请资料已全部提交，请等待审核"));
        // Opened again later (as after a new login), the submitted application shows as under review.
        ShopCreateFlowActivity later = Robolectric.buildActivity(ShopCreateFlowActivity.class).setup().get();
        assertTrue(waitFor(() -> AppFlow.find(later.getWindow().getDecorView(), TextView.class, "资料审核中，请耐心等待") != null));
        String real = table("RealName");
        assertTrue(real, real.contains("\"LegalName\":\"" + name + "\"") && real.contains("\"BusinessLicenseImg\":\"/uploadFiles/"));
        // The picked end date is stored together with ValidityType "2".
        assertTrue(real, real.contains("\"EndDate\":\"2030-1-31\"") && real.contains("\"ValidityType\":\"2\""));
    }

    /** A licence whose legal person differs from the ID card is refused with the screen's message. */
    @Test
    public void mismatchedLegalPersonIsRefused() {
        String code = ordered("小林水果店");
        BackendProcess.get("/debug/paid?order=" + code);
        // typeStore 1 matches what the flow screen passes when it sends a seller to this screen.
        PutInLicActivity a = Robolectric.buildActivity(PutInLicActivity.class, new Intent().putExtra("typeStore", 1)).setup().get();
        click(a, R.id.img_sfz_z);
        // Closing the example with fl_close instead of confirming. The test then clicks the front
        // image again and picks the file.
        runForResult(a, LicExampleActivity.class, R.id.fl_close);
        click(a, R.id.img_sfz_z);
        pickFile(a, "front.png");
        assertTrue(waitFor(() -> !text(a, R.id.tv_name).isEmpty()));
        click(a, R.id.img_sfz_f);
        pickFile(a, "back.png");
        assertTrue(toastIs("身份证反面识别成功"));
        click(a, R.id.img_bus_lic);
        runForResult(a, LicExampleActivity.class, R.id.tv_affirm);
        pickFile(a, "lic.png");
        assertTrue(waitFor(() -> !text(a, R.id.tv_name_fr_lic).isEmpty()));
        ((TextView) a.findViewById(R.id.tv_name_fr_lic)).setText("别人");
        String before = table("RealName");
        click(a, R.id.tv_btn_creation);
        assertTrue(toastIs("身份证名称与营业执照法人名称不一致"));
        settle(500);
        // The RealName dump must be identical to the one taken before submit, so the refused
        // submit wrote nothing.
        assertEquals(before, table("RealName"));
    }
}
