/*
 * Drives the operations-statement fragment through its three date modes inside the main activity,
 * with BackendProcess started once for the class so the seeded data is reloaded. Each mode goes
 * the same way: a click on the calendar row must start one picker activity, a result is handed
 * back to onActivityResult, and then the date line and the money totals are checked. The day
 * result is built by hand. The week and month results come from pickers built with Robolectric,
 * clicked by pick.
 */
package com.talvira.sellershop.ui.Fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.talvira.sellershop.MainActivity;
import com.talvira.sellershop.R;
import com.talvira.sellershop.testing.ShopFlow;
import com.talvira.sellershop.ui.Activity.OperationsStatement.CalendarMonthSelectActivity;
import com.talvira.sellershop.ui.Activity.OperationsStatement.CalendarWeekSelectActivity;
import com.talvira.sellershop.ui.Activity.OperationsStatement.SelectDateActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class OperationsStatementFragmentTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    /** Picks the first pickable item of a picker list and returns the picker's result. */
    private static Activity pick(Activity picker) {
        // Clicks go through the adapter's own item listener with a null view, so the picker's code
        // runs without any layout pass or touch on the list.
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        // Items are tried from index 0 and the loop stops once a click finishes the picker. For
        // example, if items 0 and 1 do not finish it and item 2 does, the isFinishing check ends
        // the loop at i = 3. If no item finishes it, every item is clicked and the picker comes
        // back unfinished.
        for (int i = 0; i < adapter.getData().size() && !picker.isFinishing(); i++) {
            adapter.getOnItemClickListener().onItemClick(adapter, null, i);
        }
        return picker;
    }

    @Test
    public void reportShowsPickedDayWeekAndMonth() {
        MainActivity main = HomeFragmentTest.main();
        OperationsStatementFragment report = new OperationsStatementFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, report).commitNow();
        TextView time = report.getView().findViewById(R.id.tv_time);
        TextView total = report.getView().findViewById(R.id.tv_total);
        // With no date picked, the label ends in the "(昨天)" suffix, and the total only needs to
        // gain its currency prefix once the first load answers.
        assertTrue(time.getText().toString().endsWith("(昨天)"));
        assertTrue(ShopFlow.waitFor(() -> total.getText().toString().startsWith("￥")));

        report.getView().findViewById(R.id.cl_calendar).performClick();
        assertNotNull(ShopFlow.started(SelectDateActivity.class));
        // The request code 134 is passed as it stands, and the extra uses the "date" key with a
        // year-month-day string. The label that follows drops the leading zeros of the month and
        // day.
        report.onActivityResult(134, Activity.RESULT_OK, new Intent().putExtra("date", "2024-03-02"));
        assertEquals("2024年3月2日", time.getText().toString());
        assertTrue(ShopFlow.toast(), ShopFlow.waitFor(() -> "￥3.5".contentEquals(total.getText())));
        assertEquals("1", ((TextView) report.getView().findViewById(R.id.tv_order_num)).getText().toString());

        TabLayout tabs = report.getView().findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        report.getView().findViewById(R.id.cl_calendar).performClick();
        assertNotNull(ShopFlow.started(CalendarWeekSelectActivity.class));
        Activity week = pick(Robolectric.buildActivity(CalendarWeekSelectActivity.class).setup().get());
        // The old total still starts with "￥", so it is cleared first; otherwise waitFor could
        // pass before the week reload has answered.
        total.setText("");
        report.onActivityResult(134, shadowOf(week).getResultCode(), shadowOf(week).getResultIntent());
        // A four-digit year, a month number of any length and a week number of one digit.
        assertTrue(time.getText().toString().matches("\\d{4}年\\d+月第\\d周"));
        assertTrue(ShopFlow.waitFor(() -> total.getText().toString().startsWith("￥")));

        tabs.getTabAt(2).select();
        report.getView().findViewById(R.id.cl_calendar).performClick();
        assertNotNull(ShopFlow.started(CalendarMonthSelectActivity.class));
        Activity month = pick(Robolectric.buildActivity(CalendarMonthSelectActivity.class).setup().get());
        // The Calendar is read from the result before it is handed over, so the expected label
        // comes from the same pick. Calendar.MONTH counts from 0, hence the +1: a MONTH of 2 gives
        // "3月".
        Calendar picked = (Calendar) shadowOf(month).getResultIntent().getSerializableExtra("Calendar");
        total.setText("");
        report.onActivityResult(134, shadowOf(month).getResultCode(), shadowOf(month).getResultIntent());
        assertEquals(picked.get(Calendar.YEAR) + "年" + (picked.get(Calendar.MONTH) + 1) + "月", time.getText().toString());
        assertTrue(ShopFlow.waitFor(() -> total.getText().toString().startsWith("￥")));
    }
}
