/*
 * Opens the "my store" tab of the seller's main screen and waits for the store name. It checks
 * that the settings, store info and wallet entries each start their screen. Last, it opens the
 * entry guide web page and checks that no common data field was set on it.
 */
package com.talvira.sellershop.ui.Fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.talvira.sellershop.MainActivity;
import com.talvira.sellershop.R;
import com.talvira.sellershop.Web.WebViewActivity;
import com.talvira.sellershop.testing.ShopFlow;
import com.talvira.sellershop.ui.Activity.Setting.SettingActivity;
import com.talvira.sellershop.ui.Activity.myStory.MyWalletActivity;
import com.talvira.sellershop.ui.Activity.myStory.StoryMessageActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;


import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class MyStoryFragmentTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }


    @Test
    public void myTabShowsStore() throws Exception {
        MainActivity main = HomeFragmentTest.main();
        // Tab index 4 is the my-store tab. Idling lets its fragment attach before the views are
        // looked up.
        main.setCurrentTab(4);
        ShadowLooper.idleMainLooper();
        TextView name = main.findViewById(R.id.my_story_name_tv);
        // The result of the wait is not asserted here. The equality check below fails with the
        // actual name if it never arrived.
        ShopFlow.waitFor(() -> "示例便利店(南山店)".contentEquals(name.getText()));
        assertEquals("示例便利店(南山店)", name.getText().toString());
        main.findViewById(R.id.my_story_set_iv).performClick();
        assertNotNull(ShopFlow.started(SettingActivity.class));
        main.findViewById(R.id.my_story_bg_tv1).performClick();
        assertNotNull(ShopFlow.started(StoryMessageActivity.class));
        main.findViewById(R.id.my_story_wallet_layout).performClick();
        assertNotNull(ShopFlow.started(MyWalletActivity.class));
        // the entry guide page is opened without the seller's data: it gets no token or session
        main.findViewById(R.id.my_story_user_introduce_layout).performClick();
        WebViewActivity guide = Robolectric.buildActivity(WebViewActivity.class, ShopFlow.started(WebViewActivity.class)).setup().get();
        // Gives the web screen a second to finish setting up before its field is read.
        ShopFlow.settle(1000);
        // The field is private, so it is read by reflection. It is null because this page was
        // opened without the seller's data.
        assertNull(ReflectionHelpers.getField(guide, "webCommonData"));
    }
}
