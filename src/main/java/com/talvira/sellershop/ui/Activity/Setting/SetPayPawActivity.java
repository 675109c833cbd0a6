/*
 * Sets the pay password for the first time through a PayPsdInputView: the user types a password,
 * then repeats it. The view listener turns the first finished entry into the comparison value,
 * clears the field, and reveals the next button and protocol text. A matching repeat is stored in
 * mConfirmedPsd. On click, the current field must equal that value before only the PawUtils.desPaw
 * form of the password is posted to SetPayPassWord. On status 1 the screen finishes with
 * RESULT_OK.
 */
package com.talvira.sellershop.ui.Activity.Setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.bean.LoadingType;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.EntityBaseData;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.util.OkGoUtil;
import com.base.baselibrary.Util.PawUtils;
import com.talvira.sellershop.view.PayPsdInputView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 设置支付密码
 */
public class SetPayPawActivity extends BaseSSActivity implements View.OnClickListener {

    private PayPsdInputView mPayInput;
    /**
     * Stays hidden until the first entry is complete, and is shown together with the next button.
     */
    private TextView mTvProtocol;
    private TextView mTvBtnNext;
    private TextView mTvContent;
    /**
     * Holds the repeat that matched the first entry. It stays null until then, so the equality
     * check in onClick fails.
     */
    private String mConfirmedPsd;

    public static void toActivity(Context context) {
        context.startActivity(new Intent(context, SetPayPawActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pay_paw);

        initView();
        initEvent();
    }

    private void initView() {
        mPayInput = findViewById(R.id.payInput);
        mTvProtocol = findViewById(R.id.tv_protocol);
        mTvBtnNext = findViewById(R.id.tv_btn_next);
        mTvBtnNext.setOnClickListener(this);
        mTvContent = findViewById(R.id.tv_content);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Same two-phase flow as the reset screen: inputFinished ends phase one, onDifference
        // rejects a wrong repeat, and onEqual records a correct one.
        mPayInput.setComparePassword(new PayPsdInputView.onPasswordListener() {
            @Override
            public void onDifference(String oldPsd, String newPsd) {
                // Clears only the repeat; the first entry stays as the comparison value.
                mPayInput.cleanPsd();
                ToastUtil.showShortToast(SetPayPawActivity.this, "密码不一致,请重新输入");
            }

            @Override
            public void onEqual(String psd) {
                mConfirmedPsd = psd;
            }

            @Override
            public void inputFinished(String inputPsd) {
                mTvBtnNext.setVisibility(View.VISIBLE);
                mTvProtocol.setVisibility(View.VISIBLE);
                mTvContent.setText("再次确认支付密码");
                // The finished first entry becomes the reference, and the field is emptied so the
                // same view collects the confirmation.
                mPayInput.setComparePassword(inputPsd);
                mPayInput.cleanPsd();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_btn_next:
                // Example: no matching repeat yet, so mConfirmedPsd is null and "".equals(null) is
                // false, and the toast is shown. After 654321 is typed twice, the field equals
                // mConfirmedPsd and the request is sent.
                if (!mPayInput.getPasswordString().equals(mConfirmedPsd)) {
                    ToastUtil.showShortToast(this, "请输入支付密码");
                    return;
                }
                netSetPayPaw();
                break;
        }
    }

    private void netSetPayPaw() {
        Map<String, String> objectMap = new LinkedHashMap<>();
        // The form holds a single PayPassWord field and carries no phone or user type.
        objectMap.put("PayPassWord", PawUtils.desPaw(mPayInput.getPasswordString()));

        OkGoUtil.doPost(this, "https://user.shop.example/api/SellerUser/SetPayPassWord", objectMap, new MainPageListener<EntityBaseData>() {
            @Override
            public void start() {
                 onShowLoading(LoadingType.DEFAULT_LOADING);
            }

            @Override
            public void success(EntityBaseData ben) {
                // Only status 1 closes the screen. Other statuses show the server's message and
                // keep the user here.
                if (ben.getData().getStatus() == 1) {
                    ToastUtil.showShortToast(SetPayPawActivity.this, "设置成功");
                    // Lets an activity that started this one for a result learn that the pay
                    // password now exists.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtil.showShortToast(SetPayPawActivity.this, ben.getData().getErrorMessage());
                }
            }

            @Override
            public void error(String errorMessage) {
                ToastUtil.showShortToast(SetPayPawActivity.this, errorMessage);
            }

            @Override
            public void onFinish() {
                // Hides the loading indicator that start() showed.
                onHideLoading();
            }
        });
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
