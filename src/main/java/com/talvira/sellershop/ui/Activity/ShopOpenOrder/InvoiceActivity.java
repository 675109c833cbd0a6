/*
 * Collects invoice details and submits an invoice request for a shop's opening order. The two type
 * buttons work as a pair of toggles that keep InvoiceType in step with whichever one is selected.
 * A picker fills in the invoice content. The save button posts those values together with the
 * phone and email typed in, and the server's reply is shown only as a toast.
 */
package com.talvira.sellershop.ui.Activity.ShopOpenOrder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.EntityBaseData;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.util.CommonUtils;
import com.talvira.sellershop.util.OkGoUtil;
import com.talvira.sellershop.view.PickerWheelView;
import com.talvira.sellershop.view.TitleToolbar;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 申请发票
 */
public class InvoiceActivity extends BaseSSActivity implements View.OnClickListener {
    private TitleToolbar mToolbar;
    private TextView mTvBtnElectronic, mTvBtnPaper;
    private TextView mTvBtnSave;
    private EditText mEditPhone, mEditEmail;
    private TextView mTvType;
    private String InvoiceType = "1";//发票类型, 1:电子发票，2：纸质发票
    private String ShopId;
    /**
     * Holds the last text chosen in the picker; it stays null until the user picks something, and
     * it is sent in whatever state it has at submit time.
     */
    private String InvoiceContext;

    /**
     * Starts the screen with no extras, so everything it submits comes from input on this screen.
     */
    public static void toActivity(Context context) {
        context.startActivity(new Intent(context, InvoiceActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);
        initView();
    }


    private void initView() {
        mToolbar = findViewById(R.id.toolbar);
        mTvBtnElectronic = findViewById(R.id.tv_btn_electronic);
        // The selected state matches the InvoiceType default of "1", so the buttons and the field
        // agree before any tap.
        mTvBtnElectronic.setSelected(true);//默认是电子发票
        mTvBtnElectronic.setOnClickListener(this);
        mTvBtnPaper = findViewById(R.id.tv_btn_paper);
        mTvBtnPaper.setOnClickListener(this);
        mTvType = findViewById(R.id.tv_type);
        mTvBtnSave = findViewById(R.id.tv_btn_save);
        mTvBtnSave.setOnClickListener(this);
        mTvType.setOnClickListener(this);
        mEditPhone = findViewById(R.id.edit_phone);
        mEditEmail = findViewById(R.id.edit_email);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_electronic://电子发票
                // Both buttons are updated on each tap so that exactly one looks selected, and
                // InvoiceType follows the selection.
                mTvBtnElectronic.setSelected(true);
                mTvBtnPaper.setSelected(false);
                InvoiceType = "1";
                break;
            case R.id.tv_btn_paper:
                mTvBtnElectronic.setSelected(false);
                mTvBtnPaper.setSelected(true);
                InvoiceType = "2";
                break;
            case R.id.tv_btn_save:
                netOpenInvoice();
                break;
            case R.id.tv_type:
                // A new picker is built on every tap; its callback writes the chosen text both to
                // the label and to InvoiceContext, and InvoiceContext is the value that gets
                // submitted.
                PickerWheelView mPickerWheelView = new PickerWheelView(this,"发票内容");
                mPickerWheelView.setListener(new PickerWheelView.OnSelectClickListener() {
                    @Override
                    public void onSelected(String city, int index) {
                        mTvType.setText(city);
                        InvoiceContext = city;
                    }
                });
                mPickerWheelView.showCityPicker(CommonUtils.testData());
                break;
        }
    }


    /**
     * 申请发票
     */
    private void netOpenInvoice() {
        // A LinkedHashMap keeps the parameters in the order they are put here.
        Map<String, String> mMap = new LinkedHashMap<>();
        mMap.put("ShopId", ShopId);
        mMap.put("InvoiceType", InvoiceType);
        // The invoice head is fixed to the personal kind; nothing on this screen changes it.
        mMap.put("InvoiceHead", "个人");
        mMap.put("InvoiceContext", InvoiceContext);
        // Phone and email are read from the inputs at submit time, so an untouched field goes out
        // as an empty string.
        mMap.put("LinkManPhone", mEditPhone.getText().toString());
        mMap.put("LinkManEmail", mEditEmail.getText().toString());
        OkGoUtil.doPost(this, "https://user.api.example/api/OpenOrders/OpenInvoice", mMap, new MainPageListener<EntityBaseData>() {
            @Override
            public void success(EntityBaseData mData) {
                // Two-level check: the outer status must be 200 and the inner data status must be
                // 1. On success the business data, cast to String, is the toast text; otherwise
                // the error message from the level that failed is shown.
                if (mData.getStatus() == 200) {
                    if (mData.getData().getStatus() == 1) {
                        ToastUtil.showShortToast(InvoiceActivity.this, (String) mData.getData().getBusinessData());
                    } else {
                        ToastUtil.showShortToast(InvoiceActivity.this, mData.getData().getErrorMessage());
                    }
                } else {
                    ToastUtil.showShortToast(InvoiceActivity.this, mData.getErrorMessage());
                }
            }

            @Override
            public void error(String msg) {

            }

            @Override
            public void start() {

            }

            @Override
            public void onFinish() {

            }

        });

    }

    /**
     * No presenter is used; the request goes straight through OkGoUtil.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
