/*
 * Edits the idle-time promotion for one product. Operate type 3 starts a new entry from a
 * shop-list product; any other type edits an existing promotion and shows a delete button. Views
 * are bound in onCreate, then an idle task fills the form and the hour and minute picker lists.
 * Days come back from SingleWeekSelectActivity through handleEvent, and the start and end times
 * come from wheel pickers; all three are kept in fields that the save handler checks and sends.
 * After a successful insert, update or delete, the screen closes and posts events so the product
 * list screens reload.
 */
package com.talvira.sellershop.ui.Activity.freetimesingle;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.base.baselibrary.Util.ActivityUtils;
import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BaseFragmentDialog;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.bean.LoadingType;
import com.base.baselibrary.intent.BindKey;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.FreeTimeSingleBean;
import com.talvira.sellershop.bean.SingleShopListBean;
import com.talvira.sellershop.bean.SingleWeekBean;
import com.talvira.sellershop.event.EventAction;
import com.talvira.sellershop.event.core.BindEvent;
import com.talvira.sellershop.event.core.EventMessage;
import com.talvira.sellershop.ui.Activity.BaseActivityImpl;
import com.talvira.sellershop.ui.Activity.single.SingleAllListFragment;
import com.talvira.sellershop.ui.Activity.single.SingleShopListActivity;
import com.talvira.sellershop.util.DatePickerUtils;
import com.talvira.sellershop.util.NetTaskRequestUtils;
import com.talvira.sellershop.view.TitleToolbar;
import com.talvira.sellershop.view.dialog.PickerWheelViewDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives EventAction.action_set_data, which SingleWeekSelectActivity posts to this TAG with the chosen days under
 * the key "weekBean".
 */
@BindEvent(action = EventAction.action_set_data,tag = "FreeTimeSingleConditionActivity")
public class FreeTimeSingleConditionActivity extends BaseActivityImpl implements View.OnClickListener {

    /**
     * A value of 3 selects insert mode, which reads singleShopListBean; any other value selects
     * edit mode, which reads freeTimeSingleBean, so only the matching bean is used.
     */
    @BindKey(key = "operateType")
    private int operate_type;

    @BindKey(key = "antherBean")
    private SingleShopListBean singleShopListBean;

    @BindKey(key = "bean")
    private FreeTimeSingleBean freeTimeSingleBean;

    private TextView name_tv;
    private TextView price_tv;
    private TextView count_tv;
    private TextView week_tv;
    private TextView delete_btn;
    private TextView start_time_tv;
    private TextView end_time_tv;
    private EditText single_price_edit;
    private EditText single_size_edit;

    public static final String TAG = "FreeTimeSingleConditionActivity";
    /**
     * Two-digit strings filled by initData; both lists stay empty until the idle task queued in
     * onCreate has run.
     */
    private List<String> hourList = new ArrayList<>();
    private List<String> minuteList = new ArrayList<>();

    /**
     * The product's total stock, read in loadData; the save handler rejects a promotion stock
     * equal to or above it.
     */
    private int total_number;
    private String goodId;
    /**
     * Times are held as hour and minute digits joined without a colon, e.g. picking 09 and 30
     * stores "0930"; in edit mode they come from the server's time-set entries.
     */
    private String startTime;
    private String endTime;
    /**
     * Kept in a field so the end picker's own listener can dismiss it, since auto-cancel is turned
     * off for that picker.
     */
    private BaseFragmentDialog endTimeDialog;

    /**
     * Reset in loadData to a holder with an empty list, then replaced in handleEvent; the same
     * list is sent to SingleWeekSelectActivity and used to build the server request.
     */
    @BindKey(key = "weekBean")
    private SingleWeekSelectActivity.WeekBean weekBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_time_single_condition);
        // Views are bound before the idle task is queued because loadData writes into them.
        initView();
        addIdleTask(()->{
            loadData();
            initData();
        });
    }

    /**
     * Fills the hour (00-23) and minute (00-59) lists for the time pickers.
     */
    @Override
    protected void initData() {
        super.initData();
        // One loop of 60 builds both lists: every value goes to minutes and only 0-23 go to hours,
        // with a leading zero below 10, so 7 becomes "07".
        for (int i = 0; i < 60; i++) {
            String hour;
            if (i < 10){
                hour = new StringBuffer().append("0").append(i).toString();
            }else{
                hour = String.valueOf(i);
            }
            if (i < 24){
                hourList.add(hour);
            }
            minuteList.add(hour);
        }
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }


    private void initView() {
        TitleToolbar toolbar = findViewById(R.id.free_time_single_title_bar);
        name_tv = findViewById(R.id.tv_name);
        price_tv = findViewById(R.id.tv_price);
        count_tv = findViewById(R.id.tv_count);
        week_tv = findViewById(R.id.free_time_single_week_tv);
        delete_btn = findViewById(R.id.free_time_single_delete_btn);
        start_time_tv = findViewById(R.id.free_time_single_start_time_tv);
        end_time_tv = findViewById(R.id.free_time_single_end_time_tv);
        single_price_edit = findViewById(R.id.free_time_single_price_edit);
        single_size_edit = findViewById(R.id.free_time_single_size_edit);
        end_time_tv.setOnClickListener(this);
        start_time_tv.setOnClickListener(this);
        week_tv.setOnClickListener(this);
        toolbar.setRightText("保存");
        // Checks run in order and stop at the first failure with a toast: price, stock present,
        // stock not zero, stock below the total, days chosen, start time, end time. Example: with
        // a total of 50, a stock of 50 is rejected and 49 passes.
        toolbar.setOnRightClickListener(() -> {
            String text = single_price_edit.getText().toString();
            if (TextUtils.isEmpty(text)){
                ToastUtil.showShortToast(getApplicationContext(),"请输入特惠价格");
                return;
            }
            String stock_num_str = single_size_edit.getText().toString();
            if (TextUtils.isEmpty(stock_num_str)){
                ToastUtil.showShortToast(getApplicationContext(),"请输入特惠库存");
                return;
            }
            if (Integer.valueOf(stock_num_str) == 0){
                ToastUtil.showShortToast(getApplicationContext(),"特惠库存必须大于0");
                return;
            }
            if (Integer.valueOf(stock_num_str) >= total_number){
                ToastUtil.showShortToast(getApplicationContext(),"特惠库存不能大于总库存");
                return;
            }
            String weekStr = week_tv.getText().toString();
            if (TextUtils.isEmpty(weekStr)){
                ToastUtil.showShortToast(getApplicationContext(),"请选择特惠周期");
                return;
            }


            if (TextUtils.isEmpty(startTime)){
                ToastUtil.showShortToast(getApplicationContext(),"请选择使用开始时间");
                return;
            }
            if (TextUtils.isEmpty(endTime)){
                ToastUtil.showShortToast(getApplicationContext(),"请选择使用结束时间");
                return;
            }

            requestInsertOrUpdateSingle();

        });
    }

    private void loadData() {
        weekBean = new SingleWeekSelectActivity.WeekBean();
        weekBean.setSingleWeekBeanList(new ArrayList<>());
        if (operate_type == 3){
            name_tv.setText(singleShopListBean.getGoodsName());
            price_tv.setText("原价：￥" + singleShopListBean.getSalePrice());
            count_tv.setText("库存：" + singleShopListBean.getGoodsNumber() + "件");
            total_number = Integer.valueOf(singleShopListBean.getGoodsNumber());
        } else {
            name_tv.setText(freeTimeSingleBean.getGoodsName());
            price_tv.setText("原价：￥" + freeTimeSingleBean.getOriginalPrice());
            count_tv.setText("库存：" + freeTimeSingleBean.getGoodsNumber() + "件");
            total_number = freeTimeSingleBean.getGoodsNumber();
            single_price_edit.setText(freeTimeSingleBean.getPrice() + "");
            single_size_edit.setText(freeTimeSingleBean.getStockNum() + "");
            StringBuffer weekStr = new StringBuffer();
            int size = freeTimeSingleBean.getFreeTimePromotionTimeSetList().size();
            // Each time-set entry adds one day name to the label and one selected day to weekBean;
            // startTime and endTime are overwritten on every pass, so the last entry's times are
            // the ones shown and later saved.
            for (int i = 0; i < size; i++) {
                FreeTimeSingleBean.FreeTimePromotionTimeSetListBean bean = freeTimeSingleBean.getFreeTimePromotionTimeSetList().get(i);
                startTime = bean.getPromotionStartTime();
                endTime = bean.getPromotionEndTime();
                weekStr.append(bean.getPromotionDateText());
                if (i < size - 1){
                    weekStr.append("、");
                }
                weekBean.getSingleWeekBeanList().add(new SingleWeekBean()
                        .setSelect(true)
                        .setWeek(Integer.valueOf(bean.getPromotionDate()))
                        .setWeekStr(bean.getPromotionDateText()));
            }

            // When all seven days are present, the joined names are replaced by the single
            // whole-week label, the same rule handleEvent uses.
            if (size == 7){
                weekStr = new StringBuffer();
                weekStr.append("周一至周日");
            }
            week_tv.setText(weekStr);

            // times are stored as "Hmm" or "HHmm"
            int length = startTime.length();
            // Example: "930" has length 3, so one hour digit gives "9:30", while "1430" gives
            // "14:30"; strings shorter than 3 skip formatting, and "0" is shown as "00:00".
            StringBuffer start = new StringBuffer();
            if (length >= 3){
                start.append(startTime.substring(0, (length > 3 ? 2 : 1)))
                        .append(":")
                        .append(startTime.substring(length - 2, length));
                start_time_tv.setText(start);
            }else{
                start_time_tv.setText(startTime.equals("0") ? "00:00" : startTime);
            }

            int length2 = endTime.length();
            StringBuffer end = new StringBuffer();
            if (length2 >= 3){
                // Same formatting as the start time, with the one-or-two-digit hour test written
                // the other way round.
                end.append(endTime.substring(0, length2 <= 3 ? 1 : 2))
                        .append(":")
                        .append(endTime.substring(length2 - 2, length2));
                end_time_tv.setText(end);
            }else{
                end_time_tv.setText(endTime.equals("0") ? "00:00" : endTime);
            }

            // Delete is offered only in edit mode, where an existing promotion id is available.
            delete_btn.setVisibility(View.VISIBLE);
            delete_btn.setOnClickListener(v -> {
                requestDeleteSingle(freeTimeSingleBean.getId());
            });
        }
    }

    /**
     * Sends the promotion id under the key "Id" and shows a loading indicator for the length of
     * the request; onError does nothing, so on failure the screen stays open.
     */
    private void requestDeleteSingle(String id) {
        Map<String,Object> body = new HashMap<>();
        body.put("Id",id);
        NetTaskRequestUtils.create()
                .setUrl("http://user.api.example/api/FreeTimePromotionBus/Remove")
                .setBody(body)
                .executeResult(TAG, new NetTaskRequestUtils.OnRequestResultListener<String>() {
                    @Override
                    public void onSuccess(String response) {
                        ToastUtil.showShortToast(getApplicationContext(),"删除成功");
                        // The screen closes first. EventAction.action_refresh then tells SingleAllListFragment to
                        // update its list.
                        finish();
                        EventMessage.create()
                                .setAction(EventAction.action_refresh)
                                .setReceivers(SingleAllListFragment.TAG)
                                .notifyEvent();
                    }

                    @Override
                    public void onStart() {
                        onShowLoading(LoadingType.DEFAULT_LOADING);
                    }

                    @Override
                    public void onFinish() {
                        onHideLoading();
                    }

                    @Override
                    public void onError(String error) {
                    }
                });
    }

    /**
     * Insert mode sends the shop product's id as GoodsId; update mode also sends the promotion Id
     * and takes GoodsId from the edit bean. Price and stock go as the raw edit-text strings.
     */
    private void requestInsertOrUpdateSingle() {
        Map<String,Object> body = new HashMap<>();
        String url;
        String toast_content;
        if (operate_type == 3) {
            url = "http://user.api.example/api/FreeTimePromotionBus/Insert";
            goodId = singleShopListBean.getId();
            toast_content = "新增闲时特惠商品成功";
        } else {
            body.put("Id", freeTimeSingleBean.getId());
            goodId = String.valueOf(freeTimeSingleBean.getGoodsId());
            url = "http://user.api.example/api/FreeTimePromotionBus/Update";
            toast_content = "更新闲时特惠商品成功";
        }
        body.put("GoodsId", goodId);
        body.put("Price",single_price_edit.getText().toString());
        body.put("StockNum",single_size_edit.getText().toString());
        // One time-set entry per selected day, all sharing one start and end time; e.g. days 1 and
        // 3 with "0900" and "1800" give two entries with PromotionDate "1" and "3".
        List<FreeTimeSingleBean.FreeTimePromotionTimeSetListBean> timeSet = new ArrayList<>();
        int size = weekBean.getSingleWeekBeanList().size();
        for (int i = 0; i < size; i++) {
            SingleWeekBean singleWeekBean = weekBean.getSingleWeekBeanList().get(i);
            FreeTimeSingleBean.FreeTimePromotionTimeSetListBean freeTimePromotionTimeSetListBean = new FreeTimeSingleBean.FreeTimePromotionTimeSetListBean();
            freeTimePromotionTimeSetListBean.setPromotionEndTime(endTime);
            freeTimePromotionTimeSetListBean.setPromotionStartTime(startTime);
            freeTimePromotionTimeSetListBean.setPromotionDate(singleWeekBean.getWeek() + "");
            timeSet.add(freeTimePromotionTimeSetListBean);
        }
        body.put("FreeTimePromotionTimeSetList",timeSet);
        String finalToast_content = toast_content;
        NetTaskRequestUtils.create()
                .setUrl(url)
                .setBody(body)
                .executeResult(TAG, new NetTaskRequestUtils.OnRequestResultListener<String>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(String response) {
                        ToastUtil.showShortToast(getApplicationContext(), finalToast_content);
                        finish();
                        // EventAction.action_finish goes to SingleShopListActivity, and action_refresh goes to
                        // SingleAllListFragment.
                        EventMessage.create()
                                .setAction(EventAction.action_finish)
                                .setReceivers(SingleShopListActivity.TAG)
                                .notifyEvent();
                        EventMessage.create()
                                .setAction(EventAction.action_refresh)
                                .setReceivers(SingleAllListFragment.TAG)
                                .notifyEvent();
                    }

                    @Override
                    public void onError(String error) {

                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Passes the current selection so the week screen can pre-select those days.
            case R.id.free_time_single_week_tv:
                Bundle bundle = new Bundle();
                bundle.putSerializable("weekBean",weekBean);
                ActivityUtils.openActivity(this,SingleWeekSelectActivity.class,bundle);
                break;
            case R.id.free_time_single_start_time_tv:
                PickerWheelViewDialog.newInstance()
                        .addData(hourList,minuteList)
                        .setListener((minArray, minSelectedArr) -> {
                            startTime = (minArray[0] + minArray[1]);
                            start_time_tv.setText(new StringBuffer().append(minArray[0]).append(":").append(minArray[1]));
                        })
                        .loadDialog(this);
                break;
            case R.id.free_time_single_end_time_tv:
                // Auto-cancel is off so the dialog can stay open when the end time is rejected; it
                // is dismissed by hand only after the check passes.
                endTimeDialog = PickerWheelViewDialog.newInstance()
                        .addData(hourList, minuteList)
                        .setAutoCancel(false)
                        .setListener((minArray, minSelectedArr) -> {
                            String endHour = minArray[0];
                            String endMin = minArray[1];
                            try {
                                // With no start time chosen yet, the end time is accepted without
                                // any comparison.
                                if (!TextUtils.isEmpty(startTime)){
                                    int length = startTime.length();
                                    int[] fields = {Calendar.HOUR_OF_DAY, Calendar.MINUTE};
                                    // The start time is split the same way loadData formats it:
                                    // "0930" gives hour 9 and minute 30, and a string shorter than
                                    // 3 characters counts as hour 0 with the whole string as the
                                    // minutes.
                                    int hour = length < 3 ? 0 : Integer.valueOf(startTime.substring(0, (length > 3 ? 2 : 1)));
                                    int min = Integer.valueOf(startTime.substring(Math.max(0, length - 2), length));
                                    // If isAfter returns false for the start time against the
                                    // picked end, a toast is shown and the early return leaves the
                                    // dialog open with endTime unchanged.
                                    boolean after = DatePickerUtils.isAfter(DatePickerUtils.create(fields, new int[]{hour, min}),
                                            DatePickerUtils.create(fields, new int[]{Integer.valueOf(endHour), Integer.valueOf(endMin)}));
                                    if (!after){
                                        ToastUtil.showShortToast(getApplicationContext(),"结束时间必须大于开始时间");
                                        return;
                                    }
                                }
                            } catch (Exception e) {
                                // A parse failure is only logged, and the picked time is then
                                // accepted as if the check had passed.
                                e.printStackTrace();
                            }
                            endTimeDialog.dismiss();
                            endTime = (endHour + endMin);
                            end_time_tv.setText(new StringBuffer().append(minArray[0]).append(":").append(minArray[1]));
                        }).loadDialog(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void handleEvent(int action, Bundle data) {
        // The label is rebuilt as in loadData: seven days give the whole-week label; otherwise the
        // day names are joined with "、" in list order.
        if (action == EventAction.action_set_data){
            // parserBundle runs first because the size check and loop below read weekBean, whose
            // "weekBean" key matches the one the week screen puts in its bundle.
            parserBundle(data);
            StringBuffer weekStr = new StringBuffer();
            int size = weekBean.getSingleWeekBeanList().size();
            if (size == 7){
                weekStr.append("周一至周日");
            }else {
                for (int i = 0; i < size; i++) {
                    SingleWeekBean singleWeekBean = weekBean.getSingleWeekBeanList().get(i);
                    weekStr.append(singleWeekBean.getWeekStr());
                    if (i < size - 1) {
                        weekStr.append("、");
                    }
                }
            }
            week_tv.setText(weekStr);
        }
    }
}
