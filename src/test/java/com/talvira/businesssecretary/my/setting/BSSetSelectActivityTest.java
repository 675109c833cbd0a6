/*
 * The seller, who founded the company, changes company settings through the screens, then the test
 * checks the backend tables and screens built fresh. Before each test, resetSeed restores the
 * server's seed data and drops BSConfigManager's caches, so earlier values do not carry over.
 * tapRow climbs from a view to its clickable row, choose picks from a tagged dialog fragment, and
 * pickWheel turns the option wheel. editValue plays both sides of the value editor, and field
 * reads a column of company 40001's row.
 */
package com.talvira.businesssecretary.my.setting;

import static com.talvira.sellershop.testing.AppFlow.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.main.my.BSMySettingActicity;
import com.talvira.businesssecretary.main.my.BSSetWorkTimeActivity;
import com.talvira.businesssecretary.minemodel.ui.CInformationActivity;
import com.talvira.businesssecretary.my.setting.manager.BSConfigManager;
import com.talvira.businesssecretary.testing.BSFlow;
import com.talvira.businesssecretary.widget.pickerview.view.WheelView;
import com.talvira.sellershop.testing.AppFlow;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendProcess;

/** The founder changes each company setting; the server stores it and the screens show it again. */
@RunWith(RobolectricTestRunner.class)
public class BSSetSelectActivityTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    /** Each test starts from the seed; the app process's settings cache is dropped with it. */
    @Before
    public void seed() {
        // Runs before every test, so each one starts from the same stored values.
        resetSeed();
    }

    static void resetSeed() {
        // The server reset alone would leave the app's settings caches in place, so both of them
        // are cleared as well.
        BackendProcess.get("/debug/reset");
        BSConfigManager.clear();
        BSConfigManager.bsTaskConfigModelMap.clear();
    }

    /** The seller (company creator) opens 企业设置 from my settings. */
    private static BSSetSelectActivity companySettings() {
        // The seller login has to come before the settings screen is built.
        BSFlow.mainAs(AppFlow.SELLER_PHONE);
        BSMySettingActicity my = Robolectric.buildActivity(BSMySettingActicity.class).setup().get();
        my.findViewById(R.id.ll_enterprise_manager).performClick();
        BSSetSelectActivity select = BSFlow.next(BSSetSelectActivity.class);
        BSFlow.waitText(select, "示例商贸有限公司");
        return select;
    }

    /** Taps the row that holds the view. */
    static void tapRow(View inRow) {
        View v = inRow;
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    static void tapRow(Activity a, String label) {
        tapRow(BSFlow.waitText(a, label));
    }


    /** Picks a row of the bottom choice dialog with this tag. */
    private static void choose(AppCompatActivity a, String tag, String item) {
        // Gives the dialog time to be attached before it is looked up by tag; an absent fragment
        // would make d null.
        BSFlow.idle(200);
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
        BSFlow.clickRow(BSFlow.findText(d.getView(), item));
    }

    /** Turns the option wheel the screen shows to item, then 确定. */
    public static void pickWheel(Activity a, String item) {
        // The wheel is part of a dialog, so the test waits for it to appear in the window before
        // reading it.
        AppFlow.waitFor(() -> AppFlow.find(a.getWindow().getDecorView(), WheelView.class, null) != null);
        WheelView w = AppFlow.find(a.getWindow().getDecorView(), WheelView.class, null);
        int index = 0;
        while (!item.equals(String.valueOf(w.getAdapter().getItem(index)))) index++;
        w.setCurrentItem(index);
        // 确定 confirms the wheel's current item.
        BSFlow.findText(a.getWindow().getDecorView(), "确定").performClick();
    }

    /** On a screen with value rows: taps the row, types value in the editor it opens, goes back, hands the result over. */
    static void editValue(Activity screen, String label, String value) {
        // Clears earlier toasts so that a later waitToast sees only this edit's toast.
        ShadowToast.reset();
        tapRow(screen, label);
        // The tapped row starts the editor for a result; the editor is built from that recorded
        // intent.
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        BSBaseSetEditextActivitiy edit = Robolectric.buildActivity(BSBaseSetEditextActivitiy.class, asked).setup().get();
        ((EditText) edit.findViewById(R.id.bs_edit)).setText(value);
        // The editor's back button finishes it with the typed value as its result.
        edit.findViewById(R.id.back).performClick();
        AppFlow.waitFor(edit::isFinishing);
        shadowOf(screen).receiveResult(asked, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    static long field(String table, String key) {
        // Every setting row is found by company id 40001, and the value is read as a long.
        return BSFlow.row(table, "CompanyId", "40001").get(key).getAsLong();
    }

    /** Company info, working days and hours, probation period. */
    @Test
    public void companyInfoWorkTimeAndProbation() {
        BSSetSelectActivity select = companySettings();
        // The seeded values: no working time set and a probation period of 3个月.
        assertEquals("未设置", text(select, R.id.bs_tv_work_time));
        assertEquals("3个月", text(select, R.id.bs_tv_shake_down));

        // A company that has no logo yet can still be renamed.
        BackendProcess.get("/debug/set?name=Company&key=CompanyId&value=40001&Logo=");
        tapRow(select, "示例商贸有限公司");
        CInformationActivity info = BSFlow.next(CInformationActivity.class);
        BSFlow.waitText(info, "广东省深圳市南山区");
        assertEquals("示例商贸有限公司", text(info, R.id.enterprise_name));
        assertEquals("1-20人", text(info, R.id.enterprises_scale));
        ((EditText) info.findViewById(R.id.enterprise_name)).setText("新名商贸有限公司");
        info.findViewById(R.id.right_title).performClick();
        AppFlow.waitFor(info::isFinishing);
        assertEquals("新名商贸有限公司", BSFlow.row("Company", "CompanyId", "40001").get("Name").getAsString());
        // A new instance loads again and must show the saved name.
        Activity again = Robolectric.buildActivity(CInformationActivity.class).setup().get();
        AppFlow.waitFor(() -> text(again, R.id.enterprise_name).equals("新名商贸有限公司"));

        // Taps the row through its value view, because the label text is not used here.
        tapRow(select.findViewById(R.id.bs_tv_work_time));
        BSSetWorkTimeActivity time = BSFlow.next(BSSetWorkTimeActivity.class);
        assertEquals("未设置", text(time, R.id.bs_tv_day));
        tapRow(time, "工作日");
        // The working-day choice is a dialog fragment tagged SelectWorkTimeDialog, and the
        // daily-hours choice uses the same tag.
        choose(time, "SelectWorkTimeDialog", "大小周");
        AppFlow.waitFor(() -> text(time, R.id.bs_tv_work_time).equals("大小周"));
        tapRow(time, "每日工时");
        choose(time, "SelectWorkTimeDialog", "12小时制");
        AppFlow.waitFor(() -> text(time, R.id.bs_tv_day).equals("12小时制"));
        JsonObject company = BSFlow.row("Company", "CompanyId", "40001");
        // The test expects 大小周 to be stored as WorkDayId "2" and 12小时制 as WorkTime "12".
        assertEquals("2", company.get("WorkDayId").getAsString());
        assertEquals("12", company.get("WorkTime").getAsString());

        tapRow(select, "试用期");
        choose(select, "SelectShakeDownDialog", "1个月");
        AppFlow.waitFor(() -> text(select, R.id.bs_tv_shake_down).equals("1个月"));
        // 1个月 is expected to be stored as ProbationPeriod 1.
        assertEquals(1, field("BaseConfig", "ProbationPeriod"));

        BSSetSelectActivity reopened = Robolectric.buildActivity(BSSetSelectActivity.class).setup().get();
        BSFlow.waitText(reopened, "新名商贸有限公司");
        // The summary row joins the two work-time values with 、.
        assertEquals("大小周、12小时制", text(reopened, R.id.bs_tv_work_time));
        assertEquals("1个月", text(reopened, R.id.bs_tv_shake_down));
    }

    /** Check (level) cycle, initial growth values, task scores. */
    @Test
    public void levelGrowthValuesAndTaskScores() {
        BSSetSelectActivity select = companySettings();
        tapRow(select, "考核周期");
        BSSetLevelActivtiy level = BSFlow.next(BSSetLevelActivtiy.class);
        AppFlow.waitFor(() -> text(level, R.id.bs_level_set).equals("3个月"));
        // Resets toasts before the level change, so the 设置成功 awaited next is this change's toast.
        ShadowToast.reset();
        tapRow(level, "职级设置");
        pickWheel(level, "半年");
        BSFlow.waitToast("设置成功");
        assertEquals("半年", text(level, R.id.bs_level_set));
        // 半年 is expected to be stored as UpgradeCycle 6.
        assertEquals(6, field("BaseConfig", "UpgradeCycle"));

        tapRow(select, "成长值设置");
        BSInitialGrowthValueActivity growth = BSFlow.next(BSInitialGrowthValueActivity.class);
        AppFlow.waitFor(() -> text(growth, R.id.bs_primary_initial_value).equals("100"));
        editValue(growth, "高级初始值", "650");
        BSFlow.waitToast("设置成功");
        assertEquals(650, field("BaseConfig", "Senior"));
        // Only the edited field changes, so Primary stays at its seed value of 100.
        assertEquals(100, field("BaseConfig", "Primary"));

        tapRow(select, "任务设置");
        BSTaskScoreActivity task = BSFlow.next(BSTaskScoreActivity.class);
        AppFlow.waitFor(() -> text(task, R.id.bs_task_basic_score).equals("10"));
        editValue(task, "基础分", "12");
        BSFlow.waitToast("设置成功");
        assertEquals(12, field("TaskConfig", "BaseScore"));
        // RangeScore keeps its seed value of 100 while BaseScore changes.
        assertEquals(100, field("TaskConfig", "RangeScore"));

        // Screens built fresh must show the stored values: 半年, 650 and 12.
        BSSetSelectActivity reopened = Robolectric.buildActivity(BSSetSelectActivity.class).setup().get();
        AppFlow.waitFor(() -> text(reopened, R.id.bs_tv_level).equals("半年"));
        Activity growthAgain = Robolectric.buildActivity(BSInitialGrowthValueActivity.class).setup().get();
        AppFlow.waitFor(() -> text(growthAgain, R.id.bs_senior_initial_value).equals("650"));
        Activity taskAgain = Robolectric.buildActivity(BSTaskScoreActivity.class).setup().get();
        AppFlow.waitFor(() -> text(taskAgain, R.id.bs_task_basic_score).equals("12"));
    }

    /** An emptied field sends nothing; a value the server refuses shows 设置失败 and the stored value again. */
    @Test
    public void emptyOrRefusedGrowthValueKeepsStored() {
        BSFlow.mainAs(AppFlow.SELLER_PHONE);
        BSInitialGrowthValueActivity growth = Robolectric.buildActivity(BSInitialGrowthValueActivity.class).setup().get();
        AppFlow.waitFor(() -> text(growth, R.id.bs_upgrade_warning_value).equals("80"));
        // An emptied field sends nothing, so after a short idle the shown value is still 80.
        editValue(growth, "升级预警值", "");
        BSFlow.idle(300);
        assertEquals("80", text(growth, R.id.bs_upgrade_warning_value));
        // The server refuses "8.5", so the screen shows 设置失败 and then goes back to 80, and the
        // stored Upgrade stays 80.
        editValue(growth, "升级预警值", "8.5");
        BSFlow.waitToast("设置失败");
        AppFlow.waitFor(() -> text(growth, R.id.bs_upgrade_warning_value).equals("80"));
        assertEquals(80, field("BaseConfig", "Upgrade"));
    }
}
