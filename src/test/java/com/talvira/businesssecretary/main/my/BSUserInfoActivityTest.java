/*
 * Drives the staff account from the main screen's personal centre into the user-info screen,
 * answers the avatar picker by hand with a local file, and checks the backend's Staff rows and the
 * screen's avatar views. The backend runs as a process started once per class, and stored data is
 * read back through BSFlow.row.
 */
package com.talvira.businesssecretary.main.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.main.BSMainActivity;
import com.talvira.businesssecretary.testing.BSFlow;
import com.talvira.sellershop.testing.AppFlow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class BSUserInfoActivityTest {

    @BeforeClass
    public static void server() {
        // Started once before the class's tests; each test then logs in against this running
        // backend.
        BackendProcess.start();
    }

    /** A picked gallery image is uploaded and stored as the staff's head image; the text avatar gives way. */
    @Test
    public void pickedAvatarIsUploadedAndStored() throws Exception {
        BSMainActivity main = BSFlow.mainAs(AppFlow.STAFF_PHONE);
        main.findViewById(R.id.rb_bs_my).performClick();
        // Waiting for the staff name means the centre has loaded the profile before its row is
        // tapped.
        BSFlow.waitText(main, "李店员");
        ((View) BSMyFragmentTest.myCentre(main).findViewById(R.id.name).getParent().getParent()).performClick();
        BSUserInfoActivity info = BSFlow.next(BSUserInfoActivity.class);
        // With no head image yet, the text avatar is the visible one.
        assertEquals(View.VISIBLE, info.findViewById(R.id.image_tx).getVisibility());

        // The selector is called directly; the picker it starts is not run, and only its intent is
        // taken so a result can answer that same request.
        info.onClickSelector(null);
        Intent asked = shadowOf(info).getNextStartedActivityForResult().intent;
        File img = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(img)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3});
        }
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(new LocalMedia(img.getAbsolutePath()));
        // Reusing the captured request intent ties the result to that request; extra_result_media
        // carries the chosen file as the picker would.
        shadowOf(info).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("extra_result_media", picked));
        // The upload finishes asynchronously, so the test polls until the staff row's HeadImg is
        // non-empty.
        AppFlow.waitFor(() -> !BSFlow.row("Staff", "UserId", AppFlow.STAFF_ID).get("HeadImg").getAsString().isEmpty());
        // The seller's row must stay empty, showing that only the logged-in user's record changed.
        assertTrue(BSFlow.row("Staff", "UserId", AppFlow.SELLER_ID).get("HeadImg").getAsString().isEmpty());
        assertEquals(View.VISIBLE, info.findViewById(R.id.icon).getVisibility());
        // Once a head image is set, the image view shows and the text avatar is hidden.
        assertEquals(View.GONE, info.findViewById(R.id.image_tx).getVisibility());
    }
}
