/*
 * Checks four behaviours of the base library under Robolectric with a plain Application: the
 * activity stack helpers, password encryption, day labels and date parsing, and paging in
 * BaseMultiPageAdapter. Each test drives the library only through its public calls and checks the
 * results or the recorded requests. A change to those utilities must keep these expectations.
 */
package com.base.baselibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.baselibrary.Util.ActivityUtils;
import com.base.baselibrary.Util.Md5Utils;
import com.base.baselibrary.Util.OkGoUtils;
import com.base.baselibrary.Util.PawUtils;
import com.base.baselibrary.Util.TimeUtil;
import com.base.baselibrary.adapter.BaseMultiPageAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/** Rules of the base library that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseLibraryRulesTest {

    @Test
    public void activityStackTracksLiveActivitiesAndFinishesAll() {
        // Set up before any activity exists; the assertions below expect both activities created
        // after it to be counted.
        ActivityUtils.init(RuntimeEnvironment.getApplication());
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(ActivityUtils.isExitActivity(Activity.class.getName()));
        assertFalse(ActivityUtils.isBackstage());

        // finishAll only marks the activities as finishing, yet isExitActivity already reports
        // false before they are destroyed.
        ActivityUtils.finishAll();
        assertTrue(first.get().isFinishing());
        assertTrue(second.get().isFinishing());
        assertFalse(ActivityUtils.isExitActivity(Activity.class.getName()));
        // Taking both activities through stop and destroy is what makes isBackstage turn true.
        first.pause().stop().destroy();
        second.pause().stop().destroy();
        assertTrue(ActivityUtils.isBackstage());
    }

    @Test
    public void passwordIsDesEncryptedWithTheAppSecretKey() throws Exception {
        // Rebuilds the expected encryption by hand: DES in CBC mode with PKCS5 padding. The key is
        // the first 8 characters of the MD5 string of AppSecret, the same 8 bytes serve as IV, and
        // the output is Base64 without line breaks.
        String sent = PawUtils.desPaw("123456");
        byte[] key = Md5Utils.getMD5Str(OkGoUtils.AppSecret, true).substring(0, 8).getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)),
                new IvParameterSpec(key));
        assertEquals("123456", new String(cipher.doFinal(Base64.decode(sent, Base64.NO_WRAP)), StandardCharsets.UTF_8));
        // A fixed key and IV make the output identical for the same password.
        assertEquals(sent, PawUtils.desPaw("123456"));
    }

    @Test
    public void dayLabelsAndDateParsing() {
        Calendar day = Calendar.getInstance();
        // A time from today and one from a day earlier give the two day labels; older dates fall
        // back to the yyyy-MM-dd form.
        assertEquals("今天", TimeUtil.getTimeShowString(day.getTimeInMillis()));
        day.add(Calendar.DAY_OF_YEAR, -1);
        assertEquals("昨天", TimeUtil.getTimeShowString(day.getTimeInMillis()));
        // A leap day parses to February 29 of 2024 rather than rolling over into March.
        Calendar parsed = TimeUtil.simpleFormat("yyyy-MM-dd", "2024-02-29");
        assertEquals(2024, parsed.get(Calendar.YEAR));
        assertEquals(Calendar.FEBRUARY, parsed.get(Calendar.MONTH));
        assertEquals("2024-02-29", TimeUtil.getTimeShowString(parsed.getTimeInMillis()));
    }

    @Test
    public void pagingAsksForTheNextPageUntilAShortPageEndsIt() {
        // requested records each page number the adapter asks for; rows is the list the adapter
        // shows and changes.
        List<Integer> requested = new ArrayList<>();
        List<String> rows = new ArrayList<>();
        BaseMultiPageAdapter<String, BaseViewHolder> adapter = new BaseMultiPageAdapter<String, BaseViewHolder>(rows) {
            @Override
            protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder(new TextView(parent.getContext()));
            }

            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ((TextView) helper.itemView).setText(item);
            }
        };
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        // With 2 passed here, a two-row page lets loading continue and a shorter page ends it.
        adapter.init(null, requested::add).openLoadMore(2, list);
        list.setAdapter(adapter);

        // The refresh asks for page 1. The full page, followed by a layout that shows the end of
        // the list, leads to a request for page 2.
        adapter.refreshRequest();
        adapter.handDataToUI(Arrays.asList("a", "b"));
        layout(list);
        assertEquals(Arrays.asList(1, 2), requested);

        // A one-row page is appended and, being short, ends paging, so no page 3 is asked for.
        adapter.handDataToUI(Arrays.asList("c"));
        layout(list);
        assertEquals(Arrays.asList("a", "b", "c"), rows);
        assertEquals(Arrays.asList(1, 2), requested);

        // A refresh asks for page 1 again, and its data replaces all the rows.
        adapter.refreshRequest();
        adapter.handDataToUI(Arrays.asList("d"));
        assertEquals(Arrays.asList(1, 2, 1), requested);
        assertEquals(Arrays.asList("d"), rows);
    }

    private static void layout(RecyclerView list) {
        // Raw ints act as measure specs with mode UNSPECIFIED; layout then sizes the list to 1080
        // by 1920, and idling the looper runs posted work before the checks.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();
    }
}
