/*
 * Opens each group-statistics screen from the member tab of a fan group's main screen. It checks
 * the figures each one shows against the seeded backend data. The open helper taps an entry,
 * checks that the started intent carries the fan group id, and builds the screen. The pickMarch
 * helper feeds back a month-picker result once the screen's first request has finished. The shows
 * helper searches the view tree for a given text. The screens are checked one after another on the
 * same group main screen.
 */
package com.talvira.sellershop.ui.Fragment.fandom;

import static com.talvira.sellershop.testing.AppFlow.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.talvira.sellershop.R;
import com.talvira.sellershop.testing.AppFlow;
import com.talvira.sellershop.testing.SeedSession;
import com.talvira.sellershop.ui.Activity.fandom.FanCostRecordListActivity;
import com.talvira.sellershop.ui.Activity.fandom.GoodsSaleActivity;
import com.talvira.sellershop.ui.Activity.fandom.GroupBuyStatisticsActivity;
import com.talvira.sellershop.ui.Activity.fandom.GroupMainActivity;
import com.talvira.sellershop.ui.Activity.fandom.GroupMemberActivityEnlivenActivity;
import com.talvira.sellershop.ui.Activity.fandom.LeaderBoardActivity;
import com.talvira.sellershop.ui.Activity.fandom.PersonCostRecordActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

import server.BackendProcess;

/** The group statistics screens opened from the member tab show the server's figures for the chosen month or day. */
@RunWith(RobolectricTestRunner.class)
public class GroupMemberFragmentTest {

    /**
     * Starts the backend once for the class, since the test only reads data.
     */
    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    @Test
    public void statisticsScreens() {
        // Page index 2 of the group's pager holds the member tab with the statistics entries.
        GroupMainActivity group = AppFlow.groupMain(AppFlow.sellerMain());
        ((ViewPager) group.findViewById(R.id.vp)).setCurrentItem(2);

        // Group buying in March 2024: the month's total and one row per day.
        GroupBuyStatisticsActivity buy = open(group, R.id.group_member_fan_buy_data_tv, GroupBuyStatisticsActivity.class);
        pickMarch(buy);
        View buyRoot = buy.getWindow().getDecorView();
        // The month total 19.00 is the sum of the two daily rows checked next, 13.00 and 6.00.
        AppFlow.waitFor(() -> "￥19.00".equals(text(buy, R.id.group_buy_statistic_total_tv)));
        assertEquals(Arrays.asList("2024-03-05", "2024-03-12"), SeedSession.texts(buyRoot, R.id.item_buy_statistics_date_tv));
        assertEquals(Arrays.asList("￥13.00", "￥6.00"), SeedSession.texts(buyRoot, R.id.item_buy_statistics_money_tv));

        // Goods sold in March, largest amount first.
        GoodsSaleActivity sale = open(group, R.id.group_member_fan_goods_sale_tv, GoodsSaleActivity.class);
        pickMarch(sale);
        View saleRoot = sale.getWindow().getDecorView();
        AppFlow.waitFor(() -> SeedSession.texts(saleRoot, R.id.item_goods_sale_name_tv).size() == 3);
        assertEquals("绿茶", SeedSession.texts(saleRoot, R.id.item_goods_sale_name_tv).get(0));
        // This is the count shown on the second row, not on the first.
        assertEquals("3", SeedSession.texts(saleRoot, R.id.item_goods_sale_size_tv).get(1));

        // The day's purchases (today has none), then one member's own record.
        FanCostRecordListActivity cost = open(group, R.id.group_member_fan_cost_data_record_tv, FanCostRecordListActivity.class);
        View costRoot = cost.getWindow().getDecorView();
        // Today has no purchases. The screen may show an empty-state text or rows, and the wait
        // accepts either before asserting that there are no rows.
        AppFlow.waitFor(() -> shows(costRoot, "暂无数据") || !SeedSession.texts(costRoot, R.id.fan_cost_record_name_tv).isEmpty());
        assertEquals(Collections.emptyList(), SeedSession.texts(costRoot, R.id.fan_cost_record_name_tv));
        cost.findViewById(R.id.fan_cost_record_date_btn).performClick();
        // Answers the date picker with a plain "date" string and RESULT_OK, as the picker would.
        shadowOf(cost).receiveResult(shadowOf(cost).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("date", "2024-03-05"));
        AppFlow.waitFor(() -> SeedSession.texts(costRoot, R.id.fan_cost_record_name_tv).size() == 2);
        // The header shows the chosen date in its own written form.
        assertEquals("2024年3月5日", text(cost, R.id.fan_cost_record_date_tip_tv));
        android.support.v7.widget.RecyclerView costList = cost.findViewById(R.id.fan_cost_record_recycler_view);
        int wang = 0;
        while (!SeedSession.texts(SeedSession.item(costList, wang), R.id.fan_cost_record_name_tv).contains("小王")) wang++;
        SeedSession.item(costList, wang).performClick();
        // Tapping the member's row starts the personal record screen, built here from the started
        // intent.
        PersonCostRecordActivity person = Robolectric.buildActivity(PersonCostRecordActivity.class, AppFlow.started(PersonCostRecordActivity.class)).setup().get();
        View personRoot = person.getWindow().getDecorView();
        AppFlow.waitFor(() -> !SeedSession.texts(personRoot, R.id.person_cost_record_name_tv).isEmpty());
        assertEquals(Arrays.asList("薯片", "矿泉水"), SeedSession.texts(personRoot, R.id.person_cost_record_name_tv));

        // All-time ranking of the members' purchases and its period.
        LeaderBoardActivity board = open(group, R.id.group_member_fan_cost_data_leader_board_tv, LeaderBoardActivity.class);
        View boardRoot = board.getWindow().getDecorView();
        AppFlow.waitFor(() -> SeedSession.texts(boardRoot, R.id.item_leader_board_name_tv).size() == 3);
        assertEquals(Arrays.asList("小王", "小李", "小赵"), SeedSession.texts(boardRoot, R.id.item_leader_board_name_tv));
        assertEquals("购买2单", SeedSession.texts(boardRoot, R.id.item_leader_board_size_tv).get(0));
        // The period text may arrive after the rows, so it is awaited separately.
        AppFlow.waitFor(() -> text(board, R.id.leader_board_time_statistic_tv).equals("统计时间：2024-02-20-2024-03-12"));

        // The week's most active members in the chat.
        GroupMemberActivityEnlivenActivity active = open(group, R.id.group_member_fan_activity_tv, GroupMemberActivityEnlivenActivity.class);
        View activeRoot = active.getWindow().getDecorView();
        AppFlow.waitFor(() -> SeedSession.texts(activeRoot, R.id.item_leader_board_name_tv).size() == 2);
        assertEquals(Arrays.asList("小王", "小李"), SeedSession.texts(activeRoot, R.id.item_leader_board_name_tv));
        // Only the first member's message count is checked. Names are checked in ranked order
        // above.
        assertEquals("发言3次", SeedSession.texts(activeRoot, R.id.item_leader_board_price_tv).get(0));
    }

    /**
     * Taps an entry on the group screen and reads the intent it started. It asserts that the group
     * id was passed on, then builds and returns the screen so callers can read its views.
     */
    private static <T extends Activity> T open(GroupMainActivity group, int entry, Class<T> screen) {
        group.findViewById(entry).performClick();
        Intent intent = AppFlow.started(screen);
        assertEquals(AppFlow.FAN_GROUP, intent.getStringExtra("groupId"));
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The month picker's answer: March 2024, once the screen's own first request has answered. */
    private static void pickMarch(Activity screen) {
        okhttp3.Dispatcher http = com.base.baselibrary.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        // Waits until the OkGo client has no running or queued calls. Otherwise the screen's first
        // answer could arrive after the March one and replace it.
        AppFlow.waitFor(() -> http.runningCallsCount() + http.queuedCallsCount() == 0);
        screen.findViewById(R.id.fan_cost_record_date_btn).performClick();
        Calendar march = Calendar.getInstance();
        // Only year, month and day are set. The time of day stays at the current time.
        march.set(2024, Calendar.MARCH, 1);
        // Hands back the result code and the "Calendar" extra that the screen's result handler
        // reads.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, 0x90, new Intent().putExtra("Calendar", march));
    }


    /**
     * Depth-first search of a view tree for a TextView whose text equals the given string. It
     * returns true at the first match and false once every child has been searched.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof android.support.v7.widget.RecyclerView) SeedSession.item((android.support.v7.widget.RecyclerView) v, 0);
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
