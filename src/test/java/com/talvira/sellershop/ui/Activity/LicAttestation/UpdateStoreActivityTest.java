/*
 * Walks a new seller through creating a physical shop. The physical-store button on
 * UpdateStoreActivity starts UpdateStoryActivity for a result with shopType "1". There the submit
 * button is pressed after each field is filled, to check that the validation toasts come in a
 * fixed order: name, address, phone, category, photo. The RESULT_OK is then handed back to
 * UpdateStoreActivity, which must finish, and the Store table must hold the values entered.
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
import com.talvira.sellershop.ui.Activity.ShopEnter.ShopImgSampleActivity;
import com.talvira.sellershop.ui.Activity.ShopEnter.StoreAddressActivity;
import com.talvira.sellershop.ui.Activity.ShopEnter.UpdateStoryActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class UpdateStoreActivityTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    /** A new seller picks a physical shop, fills name, address, phone, category and face photo, and the shop is created. */
    @Test
    public void physicalShopCreated() {
        // newSeller sets up a seller that has no shop yet, so the store screen starts from
        // nothing.
        newSeller();
        UpdateStoreActivity store = Robolectric.buildActivity(UpdateStoreActivity.class).setup().get();
        click(store, R.id.update_store_physical_store_btn);
        // The form is started for a result, so the intent comes from
        // getNextStartedActivityForResult. Reusing this intent later delivers the result to the
        // matching request.
        Intent i = shadowOf(store).getNextStartedActivityForResult().intent;
        assertEquals("1", i.getStringExtra("shopType"));
        UpdateStoryActivity a = Robolectric.buildActivity(UpdateStoryActivity.class, i).setup().get();
        click(a, R.id.tv_btn_creation);
        // toast() is passed as the assertion message, so a failure shows the toast that actually
        // appeared.
        assertTrue(toast(), toastIs("请输入商店名称"));
        type(a, R.id.edit_name_shop, "林记便利");
        click(a, R.id.tv_btn_creation);
        assertTrue(toastIs("请填写地址"));
        click(a, R.id.edit_site_shop);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(StoreAddressActivity.class.getName(), pick.getComponent().getClassName());
        // Robolectric does not run the address picker. receiveResult delivers the address from
        // nanshan() under AddressMessage, as if one had been chosen.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("AddressMessage", nanshan()));
        click(a, R.id.tv_btn_creation);
        assertTrue(toastIs("请输入联系号码"));
        type(a, R.id.edit_phone_shop, "075512345678");
        click(a, R.id.tv_btn_creation);
        assertTrue(toastIs("请选择商店类型"));
        click(a, R.id.ll_type_shop);
        chooseShopType(a);
        click(a, R.id.tv_btn_creation);
        assertTrue(toastIs("请添加图片"));
        click(a, R.id.rl_up_img_shop);
        // The face-photo tap first shows ShopImgSampleActivity, which is confirmed with tv_affirm
        // before the file is picked.
        runForResult(a, ShopImgSampleActivity.class, R.id.tv_affirm);
        pickFile(a, "face.png");
        click(a, R.id.tv_btn_creation);
        assertTrue(toastIs("创建成功"));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // Passing RESULT_OK with null data is enough for the store screen to finish itself.
        shadowOf(store).receiveResult(i, Activity.RESULT_OK, null);
        assertTrue(store.isFinishing());
        String stores = table("Store");
        // ShopType is stored as the string "1", the same value the store screen put in the
        // shopType extra.
        assertTrue(stores, stores.contains("\"ShopName\":\"林记便利\"") && stores.contains("\"ShopType\":\"1\"")
                && stores.contains("\"ShopPhone\":\"075512345678\"") && stores.contains("\"ShopFacePic\":\"/uploadFiles/"));
    }
}
