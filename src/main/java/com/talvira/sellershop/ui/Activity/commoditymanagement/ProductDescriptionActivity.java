/*
 * A seller edits a goods item's name and description here, starting from a GoodsBean passed in the
 * launching intent. save checks both texts, writes them into the bean and returns it to
 * AddGoodsActivity under resultCode_ProductDescription. Both the back key and the toolbar's left
 * icon go through showDialog, which closes at once when nothing changed and otherwise offers to
 * save or quit.
 */
package com.talvira.sellershop.ui.Activity.commoditymanagement;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.Util.Utils;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.GoodsBean;
import com.talvira.sellershop.view.TitleToolbar;
import com.talvira.sellershop.view.dialog.DeleteSortDialog;

/**
 * 新增商品  商品描述编写界面
 */

public class ProductDescriptionActivity extends BaseSSActivity {

    //商品标题
    private EditText etTitle;
    //商品描述
    private EditText etProductDesciption;
    /**
     * Bean from the intent, or created in save; it is returned to the caller and is the baseline
     * for the change check.
     */
    private GoodsBean goodsBean;
    private TitleToolbar titleToolbar;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_description);
        initStatusBar();
        // initView must run before initEvent, because initEvent attaches listeners to
        // titleToolbar, which initTitleToolBar looks up.
        initView();
        initEvent();
        initData();
    }

    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.white));
        }
    }

    private void initTitleToolBar() {
        titleToolbar = findViewById(R.id.ttb);
        titleToolbar.setLeftIcon(R.mipmap.bs_back_arrow);
        titleToolbar.setRightText(ProductDescriptionActivity.this.getString(R.string.save));
        titleToolbar.setRightTextColor(Color.parseColor("#1B1D2C"));
    }

    /**
     * 保存数据
     */
    private void save() {
        //商品标题
        String mEtTitle = etTitle.getText().toString().trim();
        // Name is required and limited to 20 characters after trimming.
        if (TextUtils.isEmpty(mEtTitle)) {
            ToastUtil.showShortToast(ProductDescriptionActivity.this, getString(R.string.please_input_product_name));
            return;
        } else {
            if (mEtTitle.length() > 20) {
                ToastUtil.showShortToast(ProductDescriptionActivity.this, getString(R.string.product_name_check));
                return;
            }
        }

        //商品描述
        String mEtProductDesciption = etProductDesciption.getText().toString().trim();
        if (TextUtils.isEmpty(mEtProductDesciption)) {
            ToastUtil.showShortToast(ProductDescriptionActivity.this, getString(R.string.please_input_product_desciption));
            return;
        } else {
            int ivProductDesciptionLength = mEtProductDesciption.length();
            // Description must be 10 to 500 characters inclusive after trimming, so 9 characters
            // are refused and 500 pass.
            if (ivProductDesciptionLength < 10 || ivProductDesciptionLength > 500) {
                ToastUtil.showShortToast(ProductDescriptionActivity.this, getString(R.string.product_desciption_check));
                return;
            }
        }
        // Covers the case where no bean was passed in, so a new one carries the two values back.
        if (goodsBean == null) {
            goodsBean = new GoodsBean();
        }
        // Only the name and summary are changed; the bean's other values go back as they arrived.
        goodsBean.setGoodsName(mEtTitle);
        goodsBean.setSummary(mEtProductDesciption);
        Intent intent = new Intent(ProductDescriptionActivity.this, AddGoodsActivity.class);
        intent.putExtra(AddGoodsActivity.key_bean, goodsBean);
        setResult(AddGoodsActivity.resultCode_ProductDescription, intent);
        finish();
    }

    private void initView() {
        initTitleToolBar();
        etTitle = findViewById(R.id.et_title);
        etProductDesciption = findViewById(R.id.et_product_desciption);
    }

    private void showDialog() {
        String mEtTitle = etTitle.getText().toString().trim();
        String mEtProductDesciption = etProductDesciption.getText().toString().trim();
        // Closes without asking when both fields are empty or both match the bean; a null bean
        // value makes equals false and shows the dialog.
        if (TextUtils.isEmpty(mEtTitle) && TextUtils.isEmpty(mEtProductDesciption)) {
            finish();
        } else if (goodsBean != null && mEtTitle.equals(goodsBean.getGoodsName())
                && mEtProductDesciption.equals(goodsBean.getSummary())) {
            finish();
        } else {
            String title = getString(R.string.do_you_want_to_save_the_edited_content);
            DeleteSortDialog.newInstance()
                    .setLeftTvBtnListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    })
                    .setListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            save();
                        }
                    })
                    .setContextText(title)
                    .setLeftBtnText("退出")
                    .setRightBtnText("保存")
                    .loadDialog(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key means the activity only finishes through showDialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        titleToolbar.setOnLeftClickListener(new TitleToolbar.OnLeftClickListener() {
            @Override
            public void onToolbarLeftClick() {
                showDialog();
            }
        });
        titleToolbar.setOnRightClickListener(new TitleToolbar.OnRightClickListener() {
            @Override
            public void onToolbarRightClick() {
                save();
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            goodsBean = (GoodsBean) intent.getSerializableExtra(AddGoodsActivity.key_bean);
            if (goodsBean != null) {
                // Unlike the inventory screen, the fields are filled whenever a bean is present,
                // with no preference check.
                Utils.tvSetText(etTitle, goodsBean.getGoodsName());
                Utils.tvSetText(etProductDesciption, goodsBean.getSummary());
            }
        }
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
