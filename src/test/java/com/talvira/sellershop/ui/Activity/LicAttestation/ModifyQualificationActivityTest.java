/*
 * Resubmits qualifications for a shop whose order has been paid. The test waits for the screen to
 * load that shop's name and address, checks that submitting with no photos is refused, then picks
 * the ID front, ID back and licence images. It waits for recognition to fill the ID number and the
 * legal-person name. A final submit must close the screen and write the new ID number to the
 * backend's RealName table.
 */
package com.talvira.sellershop.ui.Activity.LicAttestation;

import static com.talvira.sellershop.testing.AppFlow.text;
import static com.talvira.sellershop.testing.ShopFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.talvira.sellershop.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class ModifyQualificationActivityTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }


    /** The shop is shown; new ID card and licence photos are read and resubmitted for audit. */
    @Test
    public void qualificationsResubmitted() {
        // ordered returns an order code for the named shop, and the /debug/paid call marks that
        // order paid before the screen opens.
        String code = ordered("小林水果店");
        BackendProcess.get("/debug/paid?order=" + code);
        ModifyQualificationActivity a = Robolectric.buildActivity(ModifyQualificationActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ModifyQualificationActivity.class).putExtra("storeId", "x").putExtra("applyNo", "y")).setup().get();
        // The name and address that load are the ones of the shop created by ordered above.
        assertTrue(waitFor(() -> text(a, R.id.modify_qualification_story_name_tv).equals("小林水果店")));
        assertEquals("科技园南路8号", text(a, R.id.modify_qualification_story_address_tv));
        // Submitting with no images must stop at the first required item, the ID front, and show
        // that toast.
        click(a, R.id.tv_btn_creation);
        assertTrue(toastIs("请上传身份证正面"));
        click(a, R.id.img_sfz_z);
        pickFile(a, "front.png");
        // Recognition finishes asynchronously, so waitFor polls until an ID number appears.
        assertTrue(waitFor(() -> !text(a, R.id.tv_sfz_num).isEmpty()));
        click(a, R.id.img_sfz_f);
        pickFile(a, "back.png");
        click(a, R.id.img_bus_lic);
        pickFile(a, "lic.png");
        // The legal-person name read from the licence must equal the name read from the ID card
        // before the submit can succeed.
        assertTrue(waitFor(() -> text(a, R.id.tv_name_fr_lic).equals(text(a, R.id.tv_name))));
        click(a, R.id.tv_btn_creation);
        assertTrue(waitFor(a::isFinishing));
        String real = table("RealName");
        // table returns the RealName table as text. Using it as the assertion message prints what
        // was actually stored when the check fails.
        assertTrue(real, real.contains("\"IdentityCard\":\"" + text(a, R.id.tv_sfz_num) + "\"") && real.contains("\"ValidityType\""));
    }
}
