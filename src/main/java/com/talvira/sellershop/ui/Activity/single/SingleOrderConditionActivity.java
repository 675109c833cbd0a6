/*
 * Lets the seller set up a group-buy offer for one goods item: the group price, the stock set
 * aside for it, the number of people required, and how many hours the offer stays valid. The
 * launch intent picks the mode. In add mode a SingleShopListBean extra supplies the goods name,
 * sale price and stock, and saving posts to Insert. In edit mode an Id extra triggers a FindDetail
 * request whose result fills the form and shows delete, and saving posts to Update. The person and
 * time fields are written by the pickers and the detail load, then read by the save. A successful
 * save returns result END and a successful delete returns RESULT_OK.
 */
package com.talvira.sellershop.ui.Activity.single;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.Util.TypeCastHelper;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.talvira.lib.utils.Utils;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.BaseMessage;
import com.talvira.sellershop.bean.SingleDetialBean;
import com.talvira.sellershop.bean.SingleShopListBean;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.util.OkGoUtil;
import com.talvira.sellershop.util.PickerUtils;
import com.talvira.sellershop.view.TitleToolbar;
import com.talvira.sellershop.view.dialog.CommonTipDialog;
import com.talvira.sellershop.view.dialog.DeleteSortDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 功能描述：拼单条件
 */
public class SingleOrderConditionActivity extends BaseSSActivity {
    private LinearLayout ll_all;
    private TitleToolbar tb_single_order;
    private TextView tv_name;
    private TextView tv_price;
    private TextView tv_count;
    private EditText et_count;
    private EditText et_price;
    private LinearLayout ll_single_price;
    private TextView tv_person;
    private LinearLayout ll_person;
    private TextView tv_time;
    private LinearLayout ll_time;
    private LinearLayout ll_count;
    /**
     * Initial value handed to the picker; it is overwritten with person or time just before each
     * picker opens.
     */
    private String timeOrPersonStr = "";
    /**
     * These defaults, 1 hour and 2 people, are sent on save in add mode when the pickers are never
     * used; edit mode starts from the loaded offer.
     */
    private String time = "1";
    /**
     * Kept as the bare number; the label adds the "人" suffix, and the save request sends this
     * field, not the label text.
     */
    private String person = "2";
    private SingleDetialBean singleDetialBean;//后台返回的数据
    private SingleShopListBean singleShopList;//添加进来需要用的数据
    private String id;
    private TextView tv_delete;
    /**
     * Time of the last accepted save tap; any save within 2000 ms of it is ignored.
     */
    private long lastClickTime = 0;
    private static final int FAST_CLICK_DELAY_TIME = 2000;  // 快速点击间隔

    public static final String TAG = "SingleOrderConditionActivity";

    /**
     * Extra key for add mode; openActivity writes the literal "LIST", which equals this value, so
     * receiverIntent finds the bean.
     */
    public static final String SHOPLIST = "LIST";
    public static String SHOPALLLIST = "LISTALL";
    /**
     * START is the request code used when opening from the shop list; END is the result code after
     * a successful save, kept apart from RESULT_OK, which delete returns.
     */
    public static int START = 1;
    public static int END = 2;


    /**
     * Add-mode entry: passes the goods bean and waits for a result.
     */
    public static void openActivity(SingleShopListActivity singleShopListActivity, SingleShopListBean singleShopListBean) {
        Intent intent = new Intent(singleShopListActivity, SingleOrderConditionActivity.class);
        intent.putExtra("LIST", singleShopListBean);
        singleShopListActivity.startActivityForResult(intent, START);
    }

    /**
     * Edit-mode entry without a result callback.
     */
    public static void openActivity(Context context, String Id) {
        Intent intent = new Intent(context, SingleOrderConditionActivity.class);
        intent.putExtra("Id", Id);
        context.startActivity(intent);
    }

    /**
     * Edit-mode entry that reports END or RESULT_OK back under the caller's request code.
     */
    public static void openActivityForResult(Activity activity, String Id, int requestCode) {
        Intent intent = new Intent(activity, SingleOrderConditionActivity.class);
        intent.putExtra("Id", Id);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_order_condition);
        // Views must be bound before receiverIntent, which writes to tv_delete and the labels.
        initView();
        receiverIntent();//接受意图
        initEvent();
    }


    //接受意图
    private void receiverIntent() {
        // The presence of the serialized bean selects add mode; otherwise the screen edits an
        // existing offer by Id.
        if (getIntent().getSerializableExtra(SHOPLIST) != null) {
            singleShopList = (SingleShopListBean) getIntent().getSerializableExtra(SHOPLIST);
            tv_delete.setVisibility(View.GONE);
            tv_name.setText(singleShopList.getGoodsName());
            tv_price.setText("原价: " + singleShopList.getSalePrice() + "元");
            tv_count.setText("库存: " + singleShopList.getGoodsNumber() + "件");
        } else {
            // If neither extra is present, id is null and goes into the request as is.
            id = getIntent().getStringExtra("Id");
            requestSingleOrderDetial();
        }
    }

    //请求单规格拼单详情
    private void requestSingleOrderDetial() {
        Map<String, String> params = new HashMap<>();
        params.put("Id", id);
        OkGoUtil.doPost(TAG, "http://seller.example/api/FightGroupConfig/FindDetail", params, new MainPageListener<BaseData<BaseMessage<SingleDetialBean>>>() {
            @Override
            public void start() {

            }

            @Override
            public void success(BaseData<BaseMessage<SingleDetialBean>> bs) {
                // Status 1 means the detail was found; any other status shows the server's message
                // and leaves the form unfilled, while a transport error is only logged.
                if (bs.getData().getStatus() == 1) {
                    setViewContent(bs);
                } else {
                    ToastUtil.showShortToast(SingleOrderConditionActivity.this, bs.getData().getErrorMessage());
                }
            }

            @Override
            public void error(String msg) {
                Log.i("adf", msg);

            }

            @Override
            public void onFinish() {

            }
        });
    }

    //赋值
    private void setViewContent(BaseData<BaseMessage<SingleDetialBean>> bs) {
        // Delete appears only after the detail has loaded, so deleteSingleOrder normally has
        // singleDetialBean to read the Id from.
        tv_delete.setVisibility(View.VISIBLE);
        tv_delete.setOnClickListener(v -> CommonTipDialog.newInstance().setContent("删除后已设置的拼单条件将清空\n您确定删除吗？")
                .setLeftBtnText("取消")
                .setRightBtnText("确定")
                .setListener(this::deleteSingleOrder)
                .show(getSupportFragmentManager(), TAG));
        singleDetialBean = bs.getData().getBusinessData();
        tv_name.setText(singleDetialBean.getGoodsName());
        tv_price.setText("原价: " + singleDetialBean.getSalePrice() + "元");
        tv_count.setText("库存: " + singleDetialBean.getGoodsStockNum() + "件");
        et_count.setText(singleDetialBean.getStockNum() + "");
        tv_person.setText(singleDetialBean.getPartakeNum() + "人");
        tv_time.setText(singleDetialBean.getEffectiveHour() + "小时");
        // Copying the loaded values into the fields keeps the save request in step with the labels
        // even when the pickers are never used.
        person = singleDetialBean.getPartakeNum();
        time = singleDetialBean.getEffectiveHour();
        // Formats to two decimals, e.g. "12.5" becomes "12.50". That still matches the price
        // pattern, so the watcher fired by setText keeps it.
        et_price.setText(String.format("%.2f", Double.valueOf(singleDetialBean.getPrice())));
    }

    //控件的初始化
    private void initView() {
        tb_single_order = findViewById(R.id.tb_single_order);
        ll_all = findViewById(R.id.ll_all);

        // The toolbar must already be bound here, which is why it is looked up first.
        initToolBar();

        tv_name = findViewById(R.id.tv_name);
        tv_price = findViewById(R.id.tv_price);
        tv_count = findViewById(R.id.tv_count);
        tv_person = findViewById(R.id.tv_person);
        tv_time = findViewById(R.id.tv_time);
        tv_delete = findViewById(R.id.tv_delete);
        et_count = findViewById(R.id.et_count);
        et_price = findViewById(R.id.et_price);
        ll_single_price = findViewById(R.id.ll_single_price);
        ll_person = findViewById(R.id.ll_person);
        ll_time = findViewById(R.id.ll_time);
        ll_count = findViewById(R.id.ll_count);
    }

    //titieToolbar
    private void initToolBar() {
        tb_single_order.setRightText("保存");
        tb_single_order.setRightTextColor(Color.parseColor("#1B1D2C"));
        tb_single_order.setLeftIcon(R.mipmap.bs_back_arrow);
        tb_single_order.setOnRightClickListener(() -> saveOrEditSingleOrder());
    }

    //提示是否保存内容
    private void showDialog() {
        String price = et_price.getText().toString().trim();
        String count = et_count.getText().toString().trim();
        // These locals shadow the person and time fields and hold label text with suffixes such as
        // "人" and "小时".
        String person = tv_person.getText().toString().trim();
        String time = tv_time.getText().toString().trim();
        if (TextUtils.isEmpty(price) && TextUtils.isEmpty(count) && TextUtils.isEmpty(person) && TextUtils.isEmpty(time)) {
            finish();
            return;
        } else if (getIntent().getSerializableExtra(SHOPLIST) != null) {
            // In add mode the screen closes without asking only when both price and count are
            // empty; a picker change alone does not trigger the prompt.
            if (singleShopList != null && TextUtils.isEmpty(price) && TextUtils.isEmpty(count)) {
                finish();
                return;
            }
        } else {
            // Edit mode closes silently only if every field still equals the loaded offer. Prices
            // are compared as numbers, so "12.50" equals "12.5". If the detail never loaded,
            // singleDetialBean is null and the prompt is shown.
            if (singleDetialBean != null && TypeCastHelper.toDouble(price) == TypeCastHelper.toDouble(singleDetialBean.getPrice())
                    && count.equals(singleDetialBean.getStockNum())
                    && person.equals(singleDetialBean.getPartakeNum() + "人")
                    && time.equals(singleDetialBean.getEffectiveHour() + "小时")) {
                finish();
                return;
            }
        }
        final String content = getString(R.string.do_you_want_to_save_the_edited_content);
        // "退出" closes without saving. "保存" runs the save, which closes the screen only after the
        // server reports success.
        DeleteSortDialog.newInstance().setLeftTvBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveOrEditSingleOrder();

            }
        }).setContextText(content).setLeftBtnText("退出").setRightBtnText("保存").loadDialog(this);
    }

    //是否保存条件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming back here keeps the activity open until the dialog decides.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initEvent() {
        tb_single_order.setOnLeftClickListener(new TitleToolbar.OnLeftClickListener() {
            @Override
            public void onToolbarLeftClick() {
                showDialog();
            }
        });
        et_price.addTextChangedListener(new TextWatcher() {
            int selectionStart;
            int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = et_price.getSelectionStart();
                selectionEnd = et_price.getSelectionEnd();

                // Removes the character just before the cursor when the text breaks the
                // two-decimal rule. Example: typing "3" at the end of "1.25" gives "1.253" with
                // the cursor at 5, so index 4 is deleted and "1.25" remains. The guard on length
                // and cursor position skips deletion for empty text.
                if (!isOnlyPointNumber(et_price.getText().toString()) && s.length() > 0 && selectionStart > 0) {
                    s.delete(selectionStart - 1, selectionEnd);
                    // setText fires this watcher again, but the trimmed text now matches, so it
                    // stops after one round; the cursor is then moved to the end.
                    et_price.setText(s);
                    et_price.setSelection(s.length());
                }
            }
        });
        //规定人数
        ll_person.setOnClickListener(v -> {
            Utils.hideSoftInput(ll_all);
            // The picker opens on the current value, e.g. "2" people by default in add mode.
            timeOrPersonStr = person;
            // The lambda parameter shadows the field, so this.person is needed to store the picked
            // value.
            PickerUtils.PersonAndTimeSelectPickerView(this, "规定人数（人）", timeOrPersonStr, person -> {
                this.person = person;
                tv_person.setText(this.person + "人");
            });
        });
        //规定时间
        ll_time.setOnClickListener(v -> {
            Utils.hideSoftInput(ll_all);
            timeOrPersonStr = time;
            PickerUtils.PersonAndTimeSelectPickerView(this, "规定时间（小时）", timeOrPersonStr, time -> {
                this.time = time;
                tv_time.setText(this.time + "小时");
            });
        });
    }

    /**
     * Accepts digits, an optional dot, then up to two digits: "12", "12." and "12.34" match, while
     * "12.345", ".5" and "" do not.
     */
    public static boolean isOnlyPointNumber(String number) {
        //只保留两位小数
        Pattern pattern = Pattern.compile("^\\d+\\.?\\d{0,2}$");
        return pattern.matcher(number).matches();
    }

    //保存单规格拼单
    private void saveOrEditSingleOrder() {
        // The debounce also covers saves started from the exit dialog.
        if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        // Each getSet call shows its message and stops the save at the first empty field.
        if (getSet(et_price.getText().toString().trim(), "请输入拼单价")) return;
        if (getSet(et_count.getText().toString().trim(), "请输入拼单库存")) return;
        // "请选择" means nothing was picked; getSet with an empty string always returns true, so the
        // toast shows and the save stops.
        if (tv_person.getText().toString().equals("请选择")) {
            if (getSet("", "请选择规定人数")) return;
        }
        if (tv_time.getText().toString().equals("请选择")) {
            if (getSet("", "请选择规定时间")) return;
        }
        // The limits come from the add-mode bean or the loaded detail. With a sale price of 100,
        // an input of 100 is rejected and 99.99 passes. Stock equal to the goods stock is allowed.
        if (singleShopList != null) {
            if (Double.valueOf(et_price.getText().toString().trim()) >= Double.valueOf(singleShopList.getSalePrice())) {
                if (getSet("", "输入的拼单价要小于原价")) return;
            }
            if (Long.valueOf(et_count.getText().toString().trim()) > Long.valueOf(singleShopList.getGoodsNumber())) {
                if (getSet("", "输入的拼单库存不能大于库存")) return;
            }
        } else {
            if (Double.valueOf(et_price.getText().toString().trim()) >= Double.valueOf(singleDetialBean.getSalePrice())) {
                if (getSet("", "输入的拼单价要小于原价")) return;
            }
            if (Long.valueOf(et_count.getText().toString().trim()) > Long.valueOf(singleDetialBean.getGoodsStockNum())) {
                if (getSet("", "输入的拼单库存不能大于库存")) return;
            }
        }

        // Runs after the range checks, so "0" or "0.00" is rejected here with its own message.
        if (Double.valueOf(et_price.getText().toString().trim()) == 0) {
            ToastUtil.showShortToast(this, "拼单价不能为0");
            return;
        }
        String url = "";
        // Raw map because edit mode also adds the offer Id from the loaded detail.
        Map params = new HashMap<>();
        if (singleShopList != null) {
            url = "http://seller.example/api/FightGroupConfig/Insert";
            params.put("GoodsId", singleShopList.getId() + "");
        } else {
            url = "http://seller.example/api/FightGroupConfig/Update";
            params.put("GoodsId", singleDetialBean.getGoodsId() + "");
            params.put("Id", singleDetialBean.getId());
        }
        params.put("Price", et_price.getText().toString().trim() + "");
        params.put("StockNum", et_count.getText().toString().trim() + "");
        // Sends the bare picker values, not the suffixed label text.
        params.put("PartakeNum", person + "");
        params.put("EffectiveHour", time + "");

        OkGoUtil.doPost(TAG, url, params, new MainPageListener<BaseData<BaseMessage<String>>>() {
            @Override
            public void start() {

            }

            @Override
            public void success(BaseData<BaseMessage<String>> bs) {
                if (bs.getData().getStatus() == 1) {
                    // END tells the caller that the offer was saved.
                    setResult(END);
                    finish();
                } else {
                    ToastUtil.showShortToast(SingleOrderConditionActivity.this, bs.getData().getErrorMessage());
                }
            }

            @Override
            public void error(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Shows the second argument as a toast when the first is empty and returns true so the caller
     * can stop; otherwise it returns false.
     */
    private boolean getSet(String s, String 请输入拼单价) {
        if (TextUtils.isEmpty(s)) {
            ToastUtil.showShortToast(this, 请输入拼单价);
            return true;
        }
        return false;
    }

    //删除单规格拼单
    private void deleteSingleOrder() {
        Map<String, String> params = new HashMap<>();
        // Sends an empty Id if the detail was never loaded.
        params.put("Id", singleDetialBean != null ? singleDetialBean.getId() + "" : "");
        OkGoUtil.doPost(TAG, "http://seller.example/api/FightGroupConfig/Remove", params, new MainPageListener<BaseData<BaseMessage<String>>>() {
            @Override
            public void start() {

            }

            @Override
            public void success(BaseData<BaseMessage<String>> bs) {
                if (bs.getData().getStatus() == 1) {
                    // RESULT_OK marks a deletion, as opposed to END for a save.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtil.showShortToast(SingleOrderConditionActivity.this, bs.getData().getErrorMessage());
                }
            }

            @Override
            public void error(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is used; every request is issued directly from this activity.
        return null;
    }
}
