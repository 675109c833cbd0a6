/*
 * A seller edits a goods item's sale price, market price, stock and purchase notes here. When the
 * project type is 1, the screen also edits cost price, member price and service minutes. The
 * project type is read from UserInfoManager, and the fields are filled from a GoodsBean passed in
 * the launching intent. On save the input is checked, written into the bean and returned to
 * AddGoodsActivity under resultCode_InventorySpecification. Both the back key and the toolbar's
 * left icon go through showDialog, which leaves at once when nothing changed and otherwise offers
 * to save or quit.
 */
package com.talvira.sellershop.ui.Activity.commoditymanagement;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.base.baselibrary.Util.DisplayUtil;
import com.base.baselibrary.Util.SharedPreferencesUtil;
import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.Util.TypeCastHelper;
import com.base.baselibrary.Util.Utils;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.GoodsBean;
import com.talvira.sellershop.manager.UserInfoManager;
import com.talvira.sellershop.view.TitleToolbar;
import com.talvira.sellershop.view.dialog.DeleteSortDialog;

/**
 * 新增商品 库存及规格编辑界面
 */

public class InventorySpecificationActivity extends BaseSSActivity {

    //商品价格
    private EditText etTitle;
    //商品市场价格
    private EditText etSubtitle;
    //商品库存
    private EditText etProductDesciption;
    //商品的须知
    private EditText et_product_desciption_xz;
    /**
     * Bean taken from the intent in initData, or created by save when none came in; it is both the
     * object returned to the caller and the baseline showDialog compares the fields against.
     */
    private GoodsBean goodsBean;
    // 当前页面类型
    private int current_project_type;
    /**
     * Service minutes, cost and member price inputs; they always exist in the layout and are only
     * hidden for project type 0.
     */
    private EditText server_time_edit;
    private EditText cost_edit;
    private EditText vip_price_edit;
    private TitleToolbar titleToolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_specification);
        // Must run before initView, because loadProjectPage decides which rows to hide from
        // current_project_type.
        receiverIntent();
        initStatusBar();
        initView();
        // initEvent is not overridden in this class; the toolbar listeners are attached in
        // initTitleToolBar instead.
        initEvent();
        // Runs last so every EditText has been looked up before initData writes into it.
        initData();
    }


    private void receiverIntent() {
        // The type comes from the logged-in user's data in UserInfoManager, not from the launching
        // intent.
        current_project_type = UserInfoManager.getProjectType();
    }

    private void initStatusBar() {
        // setStatusBarColor exists only from API 21, and it only takes effect with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, so older devices keep their default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.white));
        }
    }

    private void initTitleToolBar() {
        titleToolbar = findViewById(R.id.ttb);
        titleToolbar.setLeftIcon(R.mipmap.bs_back_arrow);
        titleToolbar.setRightText(getString(R.string.save));
        titleToolbar.setRightTextColor(Color.parseColor("#1B1D2C"));
        // Leaving goes through the unsaved-changes check, while the right-hand text saves
        // directly.
        titleToolbar.setOnLeftClickListener(() -> showDialog());
        titleToolbar.setOnRightClickListener(() -> save());
    }

    private void initView() {
        loadProjectPage();
        initTitleToolBar();
        etTitle = findViewById(R.id.et_title);
        etSubtitle = findViewById(R.id.et_subtitle);
        etProductDesciption = findViewById(R.id.et_product_desciption);
        et_product_desciption_xz = findViewById(R.id.et_product_desciption_xz);

        server_time_edit = findViewById(R.id.et_server_time);
        cost_edit = findViewById(R.id.et_cost);
        vip_price_edit = findViewById(R.id.et_member_price);

        setEditTextFilter();
    }

    private void loadProjectPage() {
        // For type 0 the service time, cost and member price rows and their divider lines are
        // removed, and v_line7 is reset to a full-width 1dp line; that call assumes its parent is
        // a LinearLayout.
        if (current_project_type == 0) {
            findViewById(R.id.inventory_specification_server_time_layout).setVisibility(View.GONE);
            findViewById(R.id.v_line2).setVisibility(View.GONE);
            findViewById(R.id.v_line3).setVisibility(View.GONE);

            findViewById(R.id.inventory_specification_cost_layout).setVisibility(View.GONE);
            findViewById(R.id.v_line5).setVisibility(View.GONE);
            findViewById(R.id.inventory_specification_member_price_layout).setVisibility(View.GONE);
            findViewById(R.id.v_line7).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(this,1)));

        }
    }

    /**
     * 设置数值范围
     *
     * @param et
     * @param min
     * @param max
     */
    private void setRegion(EditText et, int min, int max) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (start > 1 && min != -1 && max != -1) {
                    int num = Integer.parseInt(s.toString());
                    if (num > max) {
                        String numStr = String.valueOf(max);
                        et.setText(numStr);
                    } else if (num < min) {
                        String numStr = String.valueOf(min);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && !s.equals("")) {
                    String temp = s.toString();
                    int posDot = temp.indexOf(".");

                    //不输入小数点
                    if (posDot <= 0) return;
                    if (temp.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                    //设置范围
                    if (min != -1 && max != -1) {
                        int currentNum;
                        try {
                            currentNum = Integer.parseInt(s.toString());
                        } catch (NumberFormatException e) {
                            currentNum = 0;
                        }

                        if (currentNum > max) {
                            ToastUtil.showShortToast(InventorySpecificationActivity.this, "输入数字不能超过" + max);
                            et.setText(String.valueOf(max));
                        }
                    }
                }
            }
        });
    }


    /**
     * 限制小数点后最多两位
     */
    private void setEditTextFilter() {
        // Keeps at most two digits after the dot in the sale price: for "12.345", posDot is 2, and
        // 6 - 2 - 1 = 3 > 2, so the character at index 5 is deleted, giving "12.34". Changing the
        // Editable inside afterTextChanged calls the watcher again, so longer pasted tails are
        // trimmed one character per pass.
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                int posDot = temp.indexOf(".");
                //不输入小数点
                if (posDot <= 0) return;
                if (temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }

            }
        });

        // Same two-decimal limit for the market price; the stock and notes fields get no watcher.
        etSubtitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                int posDot = temp.indexOf(".");
                //不输入小数点
                if (posDot <= 0) return;
                if (temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
            }
        });

    }

    private void showDialog() {
        String mEtTitle = etTitle.getText().toString().trim();
        String mEtSubtitle = etSubtitle.getText().toString().trim();
        String mEtProductDesciption = etProductDesciption.getText().toString().trim();
        String et_product_desciption_xz_s = et_product_desciption_xz.getText().toString().trim();
        // When all four shared fields are empty the screen closes without asking, even if the bean
        // held values; the type-1 fields are never part of this check.
        if (TextUtils.isEmpty(mEtTitle) && TextUtils.isEmpty(mEtSubtitle)
                && TextUtils.isEmpty(mEtProductDesciption) && TextUtils.isEmpty(et_product_desciption_xz_s)) {
            finish();
        } else if (goodsBean != null && mEtTitle.equals(goodsBean.getSalePrice())
                && mEtSubtitle.equals(goodsBean.getMarketPrice())
                && mEtProductDesciption.equals(goodsBean.getGoodsNumber())
                && et_product_desciption_xz_s.equals(goodsBean.getBuyNotice())) {
            finish();
        } else {
            String title = getString(R.string.do_you_want_to_save_the_edited_content);
            // The left button quits without saving; the right one calls save, which may refuse and
            // keep the screen open with a toast.
            DeleteSortDialog.newInstance()
                    .setLeftTvBtnListener(v -> finish())
                    .setListener(v -> save())
                    .setContextText(title)
                    .setLeftBtnText("退出")
                    .setRightBtnText("保存")
                    .loadDialog(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity only finishes through showDialog's
        // paths.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 保存数据
     */
    private void save() {
        //商品价格
        String mEtTitle = etTitle.getText().toString().trim();
        // Sale price is required; "0" or "0.00" is refused, and so is 1000000001, while exactly
        // 1000000000 passes.
        if (TextUtils.isEmpty(mEtTitle)) {
            ToastUtil.showShortToast(InventorySpecificationActivity.this, getString(R.string.please_input_product_price));
            return;
        } else {
            double mEtTitleNumber = TypeCastHelper.toDouble(mEtTitle);
            if (mEtTitleNumber == 0) {
                ToastUtil.showShortToast(InventorySpecificationActivity.this, getString(R.string.product_price_cannot_be_0));
                return;
            } else if (mEtTitleNumber > 1000000000) {
                ToastUtil.showShortToast(InventorySpecificationActivity.this, getString(R.string.the_value_is_too_large));
                return;
            }
        }

        //商品市场价格
        String mEtSubtitle = etSubtitle.getText().toString().trim();
        // Market price is optional: empty text skips the checks and an empty string is stored in
        // the bean.
        if (TextUtils.isEmpty(mEtSubtitle)) {
        } else {
            double mEtSubtitleNumber = TypeCastHelper.toDouble(mEtSubtitle);
            if (mEtSubtitleNumber == 0) {
                ToastUtil.showShortToast(InventorySpecificationActivity.this, getString(R.string.market_price_cannot_be_0));
                return;
            } else if (mEtSubtitleNumber > 1000000000) {
                ToastUtil.showShortToast(InventorySpecificationActivity.this, getString(R.string.the_value_is_too_large));
                return;
            }
        }

        //商品库存
        String mEtProductDesciption = etProductDesciption.getText().toString().trim();
        if (TextUtils.isEmpty(mEtProductDesciption)) {
            ToastUtil.showShortToast(InventorySpecificationActivity.this,  getString(R.string.please_input_commodity_stocks));
            return;
        } else {
            // Stock is read as an int and must lie between 0 and 1000000000 inclusive.
            int mEtProductDesciptionNumber = TypeCastHelper.toInt(mEtProductDesciption);
            if (mEtProductDesciptionNumber < 0 || mEtProductDesciptionNumber > 1000000000) {
                ToastUtil.showShortToast(InventorySpecificationActivity.this, getString(R.string.please_enter_the_correct_stock_value) );
                return;
            }
        }

        // 采购须知
        String et_product_desciption_xz_str = et_product_desciption_xz.getText().toString().trim();
        // Purchase notes are required and limited to 120 characters after trimming.
        if (TextUtils.isEmpty(et_product_desciption_xz_str)) {
            ToastUtil.showShortToast(InventorySpecificationActivity.this, getString(R.string.please_input_purchase_notes));
            return;
        } else if (et_product_desciption_xz_str.length() > 120) {
            ToastUtil.showShortToast(InventorySpecificationActivity.this, getString(R.string.purchase_notes_check));
            return;
        }

        // Covers the case where the caller passed no bean, so a new one is returned.
        if (goodsBean == null) {
            goodsBean = new GoodsBean();
        }
        // Only type 1 checks the extra fields; these texts are not trimmed, so spaces alone count
        // as input.
        if (current_project_type == 1) {
            // 成本
            String cost = cost_edit.getText().toString();
            if (TextUtils.isEmpty(cost)) {
                ToastUtil.showShortToast(InventorySpecificationActivity.this, "请输入成本价");
                return;
            } else {
                goodsBean.setCostPrice(cost);
            }

            // 会员价
            String vip_price = vip_price_edit.getText().toString();
            goodsBean.setMembershipPrice(vip_price);
            if (TextUtils.isEmpty(vip_price)) {
                ToastUtil.showShortToast(InventorySpecificationActivity.this, "请输入会员价");
                return;
            }

            String server_time = server_time_edit.getText().toString();
            // Empty service time leaves the bean's minutes as they were.
            if (!TextUtils.isEmpty(server_time)) {
                goodsBean.setWaiterMinute(Integer.valueOf(server_time));
            }
        }
        // The four shared fields are written only after the type 1 checks, so a refused save
        // leaves them as they were and the back check still sees the edits.
        goodsBean.setSalePrice(mEtTitle);
        goodsBean.setMarketPrice(mEtSubtitle);
        goodsBean.setGoodsNumber(mEtProductDesciption);
        goodsBean.setBuyNotice(et_product_desciption_xz_str);
        // The bean travels back under AddGoodsActivity.key_bean; AddGoodsActivity tells this
        // result apart by resultCode_InventorySpecification.
        Intent intent = new Intent(InventorySpecificationActivity.this, AddGoodsActivity.class);
        intent.putExtra(AddGoodsActivity.key_bean, goodsBean);
        setResult(AddGoodsActivity.resultCode_InventorySpecification, intent);
        finish();

    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {

            // The caller passes the current bean under AddGoodsActivity.key_bean; without it the
            // fields stay empty and save creates a new bean.
            goodsBean = (GoodsBean) intent.getSerializableExtra(AddGoodsActivity.key_bean);
            if (goodsBean != null) {
                // The four shared fields are filled when the stored "current_from_type" is
                // "form_edit", or otherwise only when the "menu_goods" flag is set; in any other
                // case they start empty even though a bean came in.
                if ("form_edit".equals(SharedPreferencesUtil.getString("USER", "current_from_type"))) {
                    Utils.tvSetText(etTitle, goodsBean.getSalePrice());
                    Utils.tvSetText(etSubtitle, goodsBean.getMarketPrice());
                    Utils.tvSetText(etProductDesciption, goodsBean.getGoodsNumber());
                    Utils.tvSetText(et_product_desciption_xz, goodsBean.getBuyNotice());
                } else {
                    if (SharedPreferencesUtil.getBoolean("USER", "menu_goods")) {
                        Utils.tvSetText(etTitle, goodsBean.getSalePrice());
                        Utils.tvSetText(etSubtitle, goodsBean.getMarketPrice());
                        Utils.tvSetText(etProductDesciption, goodsBean.getGoodsNumber());
                        Utils.tvSetText(et_product_desciption_xz, goodsBean.getBuyNotice());
                    }
                }

                // Type-1 fields are filled from the bean whenever the type is 1, regardless of the
                // preference checks above.
                if (current_project_type == 1) {
                    server_time_edit.setText(goodsBean.getWaiterMinute() + "");
                    cost_edit.setText(goodsBean.getCostPrice());
                    vip_price_edit.setText(goodsBean.getMembershipPrice());
                }

            }

        }
    }

    @Override
    public BasePresenter initPresenter() {
        // The screen does no network work, so it has no presenter.
        return null;
    }
}
