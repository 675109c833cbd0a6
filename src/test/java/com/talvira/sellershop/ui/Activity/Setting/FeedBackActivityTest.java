/*
 * Walks the feedback form through its checks in order. Submitting with no content shows one toast,
 * and submitting with no contact shows another. After both are typed, a small file written to the
 * app cache is attached through the result of the first grid cell. Submission is then confirmed by
 * the success toast and by the stored Feedback record, which must hold the text, an upload path
 * and the file name.
 */
package com.talvira.sellershop.ui.Activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.talvira.sellershop.R;
import com.talvira.sellershop.testing.SeedSession;
import com.talvira.sellershop.testing.ShopFlow;
import com.talvira.sellershop.ui.Activity.communal.PicDetailPagerActivity;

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
public class FeedBackActivityTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    @Test
    public void submitsFeedbackWithPicture() throws Exception {
        SeedSession.retailSeller();
        FeedBackActivity feedBack = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ShopFlow.click(feedBack, R.id.tv_finish);
        assertEquals("反馈意见不能为空", ShopFlow.toast());
        ShopFlow.type(feedBack, R.id.edit_content, "希望增加报表导出");
        ShopFlow.click(feedBack, R.id.tv_finish);
        assertEquals("联系方式不能为空", ShopFlow.toast());
        ShopFlow.type(feedBack, R.id.edit_Contact, "13800000000");

        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "feedback.png");
        // The file only has to exist so it can be returned as the picker result. Its name is what
        // the stored record is later checked for, followed by a semicolon.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        RecyclerView list = feedBack.findViewById(R.id.recyclerView);
        SeedSession.item(list, 0).findViewById(R.id.img).performClick();
        Intent picker = ShopFlow.nextStarted();
        assertNotNull(picker);
        // Returning the file as the picker's result fills the first cell. That is why the second
        // tap on the same cell opens the picture viewer instead of the picker.
        shadowOf(feedBack).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        SeedSession.item(list, 0).findViewById(R.id.img).performClick();
        assertNotNull(ShopFlow.started(PicDetailPagerActivity.class));

        ShopFlow.click(feedBack, R.id.tv_finish);
        assertTrue(ShopFlow.toastIs("提交成功"));
        String stored = ShopFlow.table("Feedback");
        assertTrue(stored, stored.contains("希望增加报表导出") && stored.contains("/uploadFiles/") && stored.contains("feedback.png;"));
    }
}
