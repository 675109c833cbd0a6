/*
 * Publishes a dynamic from the group screen's title-bar button and follows it to the stored
 * StoreDynamic row and to the top of the feed. The release screen's guards are hit first. Two
 * pictures are then fed in as a picker result, and a goods item is chosen on
 * RecommandGoodsActivity. Every result between screens is handed back by hand through
 * shadowOf(...).receiveResult. The static feed helper is shared with DynamicDetailsActivityTest so
 * both can locate the feed fragment.
 */
package com.talvira.sellershop.ui.Activity.fandom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talvira.sellershop.R;
import com.talvira.sellershop.testing.AppFlow;
import com.talvira.sellershop.testing.GoodsSteps;
import com.talvira.sellershop.testing.SeedSession;
import com.talvira.sellershop.ui.Fragment.fandom.GroupDynamicFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import server.BackendProcess;

/** Publishing a dynamic with pictures and a recommended goods from the group screen; it then heads the feed. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseDynamicsActivityTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    @Test
    public void publishesWithPicturesAndGoods() throws Exception {
        GroupMainActivity group = AppFlow.groupMain(AppFlow.sellerMain());
        // The right icon of the ttb title bar starts the release screen for a result, and its
        // intent is then read back.
        group.findViewById(R.id.ttb).findViewById(R.id.iv_right).performClick();
        Intent open = shadowOf(group).getNextStartedActivityForResult().intent;
        ReleaseDynamicsActivity release = Robolectric.buildActivity(ReleaseDynamicsActivity.class, open).setup().get();

        // The code's own checks: a title, then content or a picture.
        GoodsSteps.save(release, R.id.ttb_release_dynamics);
        assertEquals("请输入标题", AppFlow.lastToast());
        ((EditText) release.findViewById(R.id.et_title)).setText("周末特惠");
        GoodsSteps.save(release, R.id.ttb_release_dynamics);
        assertEquals("正文和图片不可同时为空哦", AppFlow.lastToast());

        // Two pictures from the picker.
        SeedSession.item(release.findViewById(R.id.rv_img), 0).findViewById(R.id.iv_def).performClick();
        Intent pick = shadowOf(release).getNextStartedActivityForResult().intent;
        // Both file URIs go into one ClipData, which is how the picker result carries a multiple
        // selection.
        ClipData clip = ClipData.newRawUri("", picture(release, "a.png"));
        clip.addItem(new ClipData.Item(picture(release, "b.png")));
        Intent picked = new Intent();
        picked.setClipData(clip);
        // The result is delivered as RESULT_OK together with the clip. The stored PhotoList of
        // two, checked later, shows that both files reached the server.
        shadowOf(release).receiveResult(pick, Activity.RESULT_OK, picked);

        // The recommended goods, picked on RecommandGoodsActivity.
        release.findViewById(R.id.ll_recommend_goods).performClick();
        Intent choose = shadowOf(release).getNextStartedActivityForResult().intent;
        RecommandGoodsActivity goods = Robolectric.buildActivity(RecommandGoodsActivity.class, choose).setup().get();
        RecyclerView list = goods.findViewById(R.id.recommand_goods_rv);
        AppFlow.waitFor(() -> SeedSession.texts(list, R.id.tv_title).contains("绿茶"));
        List<String> names = SeedSession.texts(list, R.id.tv_title);
        assertEquals(3, names.size());
        SeedSession.item(list, names.indexOf("绿茶")).performClick();
        // Choosing a goods row finishes RecommandGoodsActivity straight away, so its result code
        // and intent are ready to hand back.
        assertTrue(goods.isFinishing());
        shadowOf(release).receiveResult(choose, shadowOf(goods).getResultCode(), shadowOf(goods).getResultIntent());
        // ll_have_select turning visible shows that the release screen took the chosen goods.
        assertEquals(View.VISIBLE, release.findViewById(R.id.ll_have_select).getVisibility());

        ((EditText) release.findViewById(R.id.et_content)).setText("全场饮料八折");
        GoodsSteps.save(release, R.id.ttb_release_dynamics);
        AppFlow.waitFor(release::isFinishing);
        JsonObject row = GoodsSteps.recordWith("StoreDynamic", "Title", "周末特惠");
        // 102 is the GoodsId stored for the 绿茶 row. The free-time offer test looks up the same id.
        assertEquals("102", row.get("GoodsId").getAsString());
        assertEquals("全场饮料八折", row.get("Content").getAsString());
        JsonArray photos = row.getAsJsonArray("PhotoList");
        assertEquals(2, photos.size());
        // A thumbnail URL under /uploadFiles/ shows the pictures went through the upload before
        // the row was saved.
        assertTrue(photos.get(0).getAsJsonObject().get("ThumbnailUrl").getAsString().contains("/uploadFiles/"));

        // Back on the group screen the feed tab shows the new dynamic first.
        shadowOf(group).receiveResult(open, shadowOf(release).getResultCode(), null);
        // Handing the release result to the group screen moves its pager to the feed tab at index
        // 0.
        assertEquals(0, ((ViewPager) group.findViewById(R.id.vp)).getCurrentItem());
        View feed = feed(group).getView();
        AppFlow.waitFor(() -> SeedSession.texts(feed, R.id.tv_content).contains("周末特惠"));
        // The new dynamic appears before the seeded one, so the feed lists the newest first.
        assertEquals(java.util.Arrays.asList("周末特惠", "新品上架"), SeedSession.texts(feed, R.id.tv_content));
    }

    /**
     * Returns the first GroupDynamicFragment attached to the group screen. If none is attached, it
     * fails the test with an AssertionError rather than returning null.
     */
    static GroupDynamicFragment feed(GroupMainActivity group) {
        for (Fragment f : group.getSupportFragmentManager().getFragments()) {
            if (f instanceof GroupDynamicFragment) return (GroupDynamicFragment) f;
        }
        throw new AssertionError("no feed");
    }

    /**
     * Writes a tiny file into the activity's cache directory and returns a file URI for it. The
     * last byte is the name's first character, so a.png and b.png get different contents.
     */
    private static Uri picture(Activity a, String name) throws Exception {
        File f = new File(a.getCacheDir(), name);
        Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) name.charAt(0)});
        return Uri.fromFile(f);
    }
}
