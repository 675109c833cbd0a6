/*
 * Opens the shop-data screen with the arguments from createArg(1) and waits for the existing
 * shop's name and full address to load. It then checks the validation toasts in order: phone
 * first, then the face photo. A complete submit must finish the screen with RESULT_OK and store
 * the phone, face photo path and category text in the Store table.
 */
package com.talvira.sellershop.ui.Activity.LicAttestation;

import static com.talvira.sellershop.testing.ShopFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.talvira.sellershop.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class ModifyStoryActivityTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    /** Shop data opened from the qualification screen; phone, category and face photo are saved to the shop. */
    @Test
    public void shopDataSaved() {
        // applied sets up an application for the named shop, so the screen has shop data to load.
        applied("小林水果店");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ModifyStoryActivity.class).putExtras(ModifyStoryActivity.createArg(1));
        ModifyStoryActivity a = Robolectric.buildActivity(ModifyStoryActivity.class, i).setup().get();
        assertTrue(waitFor(() -> ((TextView) a.findViewById(R.id.edit_name_shop)).getText().toString().equals("小林水果店")));
        // The address field shows province, city, district and street joined into one string.
        assertEquals("广东省深圳市南山区科技园南路8号", ((TextView) a.findViewById(R.id.edit_site_shop)).getText().toString());
        click(a, R.id.tv_btn_creation);
        // Name and address are already filled from the loaded shop, so the first missing item
        // reported is the phone number.
        assertTrue(toastIs("请输入联系号码"));
        type(a, R.id.edit_phone_shop, "075588886666");
        click(a, R.id.ll_type_shop);
        // The category chosen here is the one expected later as BrandTypeText in the Store row.
        chooseShopType(a);
        click(a, R.id.tv_btn_creation);
        assertTrue(toastIs("请上传门脸图"));
        click(a, R.id.rl_up_img_shop);
        pickFile(a, "face.png");
        click(a, R.id.tv_btn_creation);
        assertTrue(waitFor(a::isFinishing));
        // The screen must report RESULT_OK to the screen that opened it, not just close.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        String stores = table("Store");
        // The face picture is stored as a path under /uploadFiles/, which shows the image was
        // uploaded before the shop was saved.
        assertTrue(stores, stores.contains("\"ShopPhone\":\"075588886666\"") && stores.contains("\"ShopFacePic\":\"/uploadFiles/")
                && stores.contains("\"BrandTypeText\":\"快餐小吃\""));
    }
}
