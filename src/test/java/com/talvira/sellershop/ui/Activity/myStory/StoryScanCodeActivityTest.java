/*
 * Checks that the store QR-code screen shows the store name from its intent. A known store loads
 * without an error toast, and an unknown store id shows the server's error.
 */
package com.talvira.sellershop.ui.Activity.myStory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.talvira.sellershop.R;
import com.talvira.sellershop.testing.SeedSession;
import com.talvira.sellershop.testing.ShopFlow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class StoryScanCodeActivityTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    /**
     * Both extras are required by the screen; the name is fixed, so only the store id changes
     * between cases.
     */
    private static StoryScanCodeActivity open(String storeId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoryScanCodeActivity.class)
                .putExtra(StoryScanCodeActivity.STORY_ID_KEY, storeId).putExtra(StoryScanCodeActivity.STORY_NAME_KEY, "示例便利店(南山店)");
        return Robolectric.buildActivity(StoryScanCodeActivity.class, intent).setup().get();
    }

    @Test
    public void showsStoreCodeOrServerError() {
        SeedSession.retailSeller();
        StoryScanCodeActivity code = open("20001");
        assertEquals("示例便利店(南山店)", ((TextView) code.findViewById(R.id.story_scan_code_name_tv)).getText().toString());
        // Waits long enough for the request to answer; no toast afterwards means the store loaded
        // without error.
        ShopFlow.settle(1500);
        assertNull(ShopFlow.toast());
        // Clears the toast history so the next check sees only the unknown store's message.
        ShadowToast.reset();
        open("99999");
        assertTrue(ShopFlow.toastIs("店铺不存在"));
    }
}
