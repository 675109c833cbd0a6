/*
 * Checks that the article list on the home screen loads from the local backend one page at a time,
 * and that tapping an article opens it in the web view. The test waits on the adapter's data
 * because each page arrives after the screen is built.
 */
package com.talvira.sellershop.ui.Activity.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.talvira.sellershop.R;
import com.talvira.sellershop.Web.WebViewActivity;
import com.talvira.sellershop.testing.SeedSession;
import com.talvira.sellershop.testing.ShopFlow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class HomeTalviraActivityTest {

    @BeforeClass
    public static void server() {
        // @BeforeClass runs once for the class, so every test here uses the same backend process
        // and its seeded data.
        BackendProcess.start();
    }

    @Test
    public void articlesLoadPageByPage() {
        SeedSession.retailSeller();
        HomeTalviraActivity articles = Robolectric.buildActivity(HomeTalviraActivity.class).setup().get();
        RecyclerView list = articles.findViewById(R.id.rlv_talvira);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        assertTrue(ShopFlow.waitFor(() -> adapter.getData().size() > 0));
        // The first page holds 8 of the 10 seeded articles, which is why the count is exactly 8
        // before any scrolling.
        assertEquals(8, adapter.getData().size());
        // scrolling to the end asks for page 2, which holds the last 2 of the 10 articles
        SeedSession.item(list, 7);
        // waitFor polls until the second page is appended: 8 from page one plus 2 from page two
        // gives 10.
        assertTrue(ShopFlow.waitFor(() -> adapter.getData().size() == 10));
        SeedSession.item(list, 0).performClick();
        Intent web = ShopFlow.started(WebViewActivity.class);
        // Row 0 must open the detail URL for Id 10, so the list is expected to start with the
        // highest Id.
        assertTrue(web.getStringExtra("url").endsWith("BusinessSchoolDetail?Id=10"));
    }
}
