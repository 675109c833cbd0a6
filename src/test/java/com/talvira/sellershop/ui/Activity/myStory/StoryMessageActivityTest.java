/*
 * Checks that the store page shows the server's store data. From there it opens picture management
 * and returns a chosen image file as the picker result. The upload is submitted as a service
 * application stored on the server for store 20001.
 */
package com.talvira.sellershop.ui.Activity.myStory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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

import java.io.File;
import java.nio.file.Files;

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class StoryMessageActivityTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    @Test
    public void showsStoreAndSubmitsNewFrontPhoto() throws Exception {
        SeedSession.retailSeller();
        StoryMessageActivity info = Robolectric.buildActivity(StoryMessageActivity.class).setup().get();
        TextView name = info.findViewById(R.id.story_message_name_tv);
        // The store data loads asynchronously; a non-empty name means it has arrived.
        ShopFlow.waitFor(() -> name.getText().length() > 0);
        assertEquals("示例便利店(南山店)", name.getText().toString());
        assertEquals("20001", ((TextView) info.findViewById(R.id.story_message_story_id_tv)).getText().toString());
        assertEquals("示例便利店", ((TextView) info.findViewById(R.id.story_message_own_story_tv)).getText().toString());

        // Picture management receives the store id so the upload is tied to that store.
        ShopFlow.click(info, R.id.story_message_picture_manager);
        Intent open = ShopFlow.started(StoryPictureActivity.class);
        assertEquals("20001", open.getStringExtra(StoryPictureActivity.STORY_ID_KEY));
        StoryPictureActivity picture = Robolectric.buildActivity(StoryPictureActivity.class, open).setup().get();
        ShopFlow.click(picture, R.id.iv_right);
        // The right title icon starts a picker; its intent is kept so the result can be sent back
        // to the same request.
        Intent picker = ShopFlow.nextStarted();
        assertNotNull(picker);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "front.jpg");
        // The file only needs to begin with the JPEG start marker bytes; the rest is filler.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        // Returns the file as the picker's data URI, as a gallery would.
        shadowOf(picture).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The screen finishes after the server accepts the application, with RESULT_OK for its
        // caller.
        ShopFlow.waitFor(picture::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(picture).getResultCode());
        String applied = ShopFlow.table("SellerServiceApply");
        assertTrue(applied, applied.contains("\"StoreId\":\"20001\"") && applied.contains("front.jpg"));
    }
}
