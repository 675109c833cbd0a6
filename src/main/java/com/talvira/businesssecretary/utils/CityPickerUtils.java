/*
 * Builds and shows the app's pickers: a province/city/district wheel, option lists and date
 * pickers, all with fixed colours, sizes and ranges. It also holds small helpers for option data
 * and date formatting. The create overloads store the JSON they receive in the static CITYDATA,
 * which getCITYDATA returns, so it reflects the most recent create call, including a null
 * argument. create returns a configured CityPickerView without showing it. The other picker
 * methods build a fresh picker on each call, show it at once and report the choice only through
 * the caller's listener.
 */
package com.talvira.businesssecretary.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.base.baselibrary.citypicker.citywheel.CityConfig;
import com.base.baselibrary.citypicker.style.citypickerview.CityPickerView;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.widget.pickerview.builder.EndTimePickerBuilder;
import com.talvira.businesssecretary.widget.pickerview.builder.OptionsPickerBuilder;
import com.talvira.businesssecretary.widget.pickerview.builder.SelectGrowthDatePickerBuilder;
import com.talvira.businesssecretary.widget.pickerview.builder.TimePickerBuilder;
import com.talvira.businesssecretary.widget.pickerview.listener.OnGrowthSelectListener;
import com.talvira.businesssecretary.widget.pickerview.listener.OnOptionsSelectListener;
import com.talvira.businesssecretary.widget.pickerview.listener.OnTaskEndTimeSelectListener;
import com.talvira.businesssecretary.widget.pickerview.listener.OnTimeSelectListener;
import com.talvira.businesssecretary.widget.pickerview.view.OptionsPickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CityPickerUtils {

    /**
     * Holds the last JSON passed to either create overload; it is null until create runs, and null
     * again after a create call with null json.
     */
    private static String CITYDATA = null;

    public static String getCITYDATA() {
        return CITYDATA;
    }

    /**
     * @param context 上下文
     * @param json    省市区数据
     * @return CityPickerView
     */
    public static CityPickerView create(final Context context, String json) {
        final CityPickerView cityPickerView = new CityPickerView();
        CITYDATA = json;
        // With JSON the picker is initialised from that string; without it, the data-less init
        // overload of CityPickerView is used.
        if (json != null)
            cityPickerView.init(context, json);
        else {
            cityPickerView.init(context);
        }

        //地址选择器
        final CityConfig cityConfig = new CityConfig.Builder().title(context.getString(R.string.city_title))
                .visibleItemsCount(5)
                .province("江苏")
                .city("常州市")
                .district("天宁区")
                .provinceCyclic(true)
                .cityCyclic(true)
                .districtCyclic(true)
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
                .setShowGAT(true)
                .showBackground(true)
                .build();
        // Colours and sizes set after build() change the same config object, which setConfig then
        // attaches to the picker. The five-argument overload repeats the same values.
        cityConfig.setTitleTextColorStr("#2D2D2D");
        cityConfig.setTitleTextSize(15);
        cityConfig.setConfirmTextColorStr("#1B82D1");
        cityConfig.setConfirmTextSize(15);
        cityConfig.setCancelTextColorStr("#848484");
        cityConfig.setCancelTextSize(15);
        cityConfig.setLineColor("#1B82D1");
        cityConfig.setDrawShadows(true);
        cityConfig.setTitleBackgroundColorStr("#FFFFFF");
        cityPickerView.setConfig(cityConfig);
        return cityPickerView;
    }

    /**
     * Same setup as the two-argument overload, except that the initial province, city and district
     * come from the caller instead of being fixed.
     */
    public static CityPickerView create(final Context context, String json,String province,String city,String district) {
        final CityPickerView cityPickerView = new CityPickerView();
        CITYDATA = json;
        if (json != null)
            cityPickerView.init(context, json);
        else {
            cityPickerView.init(context);
        }

        //地址选择器
        final CityConfig cityConfig = new CityConfig.Builder().title(context.getString(R.string.city_title))
                .visibleItemsCount(5)
                .province(province)
                .city(city)
                .district(district)
                .provinceCyclic(true)
                .cityCyclic(true)
                .districtCyclic(true)
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
                .setShowGAT(true)
                .showBackground(true)
                .build();
        cityConfig.setTitleTextColorStr("#2D2D2D");
        cityConfig.setTitleTextSize(15);
        cityConfig.setConfirmTextColorStr("#1B82D1");
        cityConfig.setConfirmTextSize(15);
        cityConfig.setCancelTextColorStr("#848484");
        cityConfig.setCancelTextSize(15);
        cityConfig.setLineColor("#1B82D1");
        cityConfig.setDrawShadows(true);
        cityConfig.setTitleBackgroundColorStr("#FFFFFF");
        cityPickerView.setConfig(cityConfig);
        return cityPickerView;
    }

    /**
     * @param data     联系人级别
     * @param context  上下文
     * @param listener 条件监听
     */
    public static void levelPickerView(final List<String> data, final Context context, OnOptionsSelectListener listener) {
        // The options are one list of strings. setSelectOptions(0) preselects the first entry, an
        // outside tap dismisses the picker, and the cancel button shows a single space as its
        // label.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, listener)
                //选中item内容
                .setSelectOptions(0)
                .setOutSideCancelable(true)
                .setCancelText(" ")
                .setSubCalSize(15)
                .setTitleBgColor(Color.WHITE)
                .setTitleSize(15)
                .setTitleColor(Color.parseColor("#2E2E2E"))
                .setDividerColor(Color.parseColor("#1B82D1"))
                .setTextColorCenter(Color.parseColor("#1B82D1"))
                .setContentTextSize(15)
                .setLineSpacingMultiplier(2.5f)
                .setTitleText(context.getResources().getString(R.string.bs_select_level))
                .build();
        // The data list is attached to the built view, and the picker is then shown at once.
        pvOptions.setPicker(data);
        pvOptions.show();
    }


    /**
     * 日期选择
     *
     * @param context  上下文
     * @param listener 选择监听
     */
    public static void timePickerView(Context context, OnTimeSelectListener listener) {
        // The picker opens on the current moment, and setRangDate bounds the selectable dates
        // between startDate and endDate.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2005, 12, 1);
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 11 with day 31 is the last day of the year.
        endDate.set(2027, 11, 31);

        // The type array enables the year, month and day wheels and disables hour, minute and
        // second. The first three labels are empty.
        new TimePickerBuilder(context, listener)
                .setOutSideCancelable(true)
                .setCancelText("取消")
                .setCancelColor(Color.parseColor("#848484"))
                .setSubCalSize(15)
                .setTitleBgColor(Color.WHITE)
                .setTitleSize(15)
                .setTitleColor(Color.parseColor("#2E2E2E"))
                .setDividerColor(Color.parseColor("#1B82D1"))
                .setTextColorCenter(Color.parseColor("#1B82D1"))
                .setContentTextSize(15)
                .setLineSpacingMultiplier(2.5f)
                .setTitleText(context.getResources().getString(R.string.bs_select_time))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "时", "分", "秒")
                .isCenterLabel(false)
                .build().show();
    }


    /**
     * 日期选择
     *
     * @param context  上下文
     * @param listener 选择监听
     */
    public static void evaluateTimePickerView(Context context, OnTimeSelectListener listener) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Because months are zero-based, 10 is the eleventh month, so the earliest selectable date
        // is the first of that month.
        startDate.set(2017, 10, 1);
        Calendar endDate = Calendar.getInstance();
        // Setting the year, month and day to their own current values leaves endDate at the
        // current moment, so the range passed to setRangDate ends today.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));

        // Unlike timePickerView, this picker is not cyclic; the styling is otherwise the same,
        // again showing year, month and day only.
        new TimePickerBuilder(context, listener)
                .setOutSideCancelable(true)
                .setCancelText("取消")
                .setCancelColor(Color.parseColor("#848484"))
                .setSubCalSize(15)
                .setTitleBgColor(Color.WHITE)
                .setTitleSize(15)
                .setTitleColor(Color.parseColor("#2E2E2E"))
                .setDividerColor(Color.parseColor("#1B82D1"))
                .setTextColorCenter(Color.parseColor("#1B82D1"))
                .setContentTextSize(15)
                .setLineSpacingMultiplier(2.5f)
                .setTitleText(context.getResources().getString(R.string.bs_select_time))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isCyclic(false)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "时", "分", "秒")
                .isCenterLabel(false)
                .build().show();
    }

    public static void EndtimePickerView(Context context, String startTime,String startTimeHHMMSSTime,String endTime,String endTimeHHMMSSTime, OnTaskEndTimeSelectListener listener) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Both range ends are computed from the current time, and startDate keeps today's year,
        // month and day.
        startDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
        Calendar endDate = Calendar.getInstance();
        // add rolls over month and year boundaries, so the upper bound is 180 days ahead even when
        // that falls in the next year.
        endDate.add(Calendar.DAY_OF_YEAR, 180);
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));

        // The four start and end strings reach the builder through setTime, and
        // EndTimePickerBuilder decides how they are read. The choice goes to an
        // OnTaskEndTimeSelectListener rather than an OnTimeSelectListener.
        new EndTimePickerBuilder(context, listener)
                .setOutSideCancelable(true)
                .setCancelText("取消")
                .setCancelColor(Color.parseColor("#848484"))
                .setSubCalSize(15)
                .setTitleBgColor(Color.WHITE)
                .setTitleSize(15)
                .setTitleColor(Color.parseColor("#2E2E2E"))
                .setDividerColor(Color.parseColor("#1B82D1"))
                .setTextColorCenter(Color.parseColor("#1B82D1"))
                .setContentTextSize(15)
                .setLineSpacingMultiplier(2.5f)
                .setTitleText(context.getResources().getString(R.string.bs_select_time))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTime(startTime,startTimeHHMMSSTime,endTime,endTimeHHMMSSTime)
                .isCenterLabel(false)
                .build().show();
    }
    //================日期选择================

    public static void GrowthDateSelectPickerView(Context context, String time, String endTime,  OnGrowthSelectListener listener) {
        // No selected date or range is set here. Only the two strings passed through
        // setGrowthDateTime and the shared styling configure this picker.
        new SelectGrowthDatePickerBuilder(context, listener)
                .setOutSideCancelable(true)
                .setCancelText("取消")
                .setCancelColor(Color.parseColor("#848484"))
                .setSubCalSize(15)
                .setTitleBgColor(Color.WHITE)
                .setTitleSize(15)
                .setTitleColor(Color.parseColor("#2E2E2E"))
                .setDividerColor(Color.parseColor("#1B82D1"))
                .setTextColorCenter(Color.parseColor("#1B82D1"))
                .setContentTextSize(15)
                .setLineSpacingMultiplier(2.5f)
                .setTitleText(context.getResources().getString(R.string.bs_select_time))
                .setGrowthDateTime(time, endTime)
                .isCenterLabel(false)
                .build().show();
    }

    /**
     * Returns a fresh mutable list of three level labels ordered low, medium, high, so positions
     * chosen in a picker built from it follow this order.
     */
    public static List<String> listData() {
        List<String> list = new ArrayList<>();
        list.add("低");
        list.add("中");
        list.add("高");
        return list;
    }

    /**
     * Returns a fresh list of the two sex labels, male first.
     */
    public static List<String> listSexData() {
        List<String> list = new ArrayList<>();
        list.add("男");
        list.add("女");
        return list;
    }

    public static String getTime(Date date) {//可根据需要自行截取数据显示
        // The selected instant is logged in milliseconds before formatting.
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // The pattern ends with a space, so the result is ten date characters plus a trailing
        // space, which callers that compare or concatenate it also get.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd ");
        return format.format(date);
    }

    public static int getIntTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // yyyyMMdd yields eight digits, which fit in an int and order like the dates, so later
        // days give larger numbers. The Integer from valueOf is unboxed on return.
        return Integer.valueOf(format.format(date));
    }

    public static void levelCyclePickerView(final List<String> data, final Context context, OnOptionsSelectListener listener) {
        // Same as levelPickerView, but with the default cancel label, grey cancel and unselected
        // text, and the end-time title string.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, listener)
                //选中item内容
                .setSelectOptions(0)
                .setOutSideCancelable(true)
                .setSubCalSize(15)
                .setCancelColor(Color.parseColor("#848484"))
                .setTitleBgColor(Color.WHITE)
                .setTitleSize(15)
                .setTitleColor(Color.parseColor("#2E2E2E"))
                .setDividerColor(Color.parseColor("#1B82D1"))
                .setTextColorCenter(Color.parseColor("#1B82D1"))
                .setTextColorOut(Color.parseColor("#848484"))
                .setContentTextSize(15)
                .setLineSpacingMultiplier(2.5f)
                .setTitleText(context.getResources().getString(R.string.bs_select_end_time))
                .build();
        pvOptions.setPicker(data);
        pvOptions.show();
    }
}
