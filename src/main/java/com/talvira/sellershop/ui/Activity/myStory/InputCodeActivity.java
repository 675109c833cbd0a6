/*
 * Takes a typed voucher code and posts it to the order lookup service. On status 1 it opens
 * ConsumptionResultActivity for a result, passing the returned CodeShopBean. When that screen
 * reports RESULT_OK after verifying the voucher, this activity finishes as well. Other outcomes
 * show a toast and keep the input screen open.
 */
package com.talvira.sellershop.ui.Activity.myStory;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;

import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.BaseMessage;
import com.talvira.sellershop.bean.CodeShopBean;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.util.OkGoUtil;

import java.util.HashMap;
import java.util.Map;

public class InputCodeActivity extends BaseSSActivity {
    private static final String TAG = InputCodeActivity.class.getSimpleName();
    /**
     * Ties startActivityForResult in checkCode to the check in onActivityResult.
     */
    private final int request_code = 111;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_input_code);
        initView();

    }

    private void initView() {

        EditText codeEdit = findViewById(R.id.input_code_edit);

        // Empty input only shows a toast; no request is sent.
        findViewById(R.id.input_code_verification_btn).setOnClickListener((v) -> {
            String code = codeEdit.getText().toString();
            if (!TextUtils.isEmpty(code)) {
                checkCode(code);
            } else {
                ToastUtil.showShortToast(getApplicationContext(), "请输入示例劵密码");
            }
        });
    }

    private void checkCode(String code) {

        Map<String, String> map = new HashMap<>();
        map.put("VerificationCode", code);

        // The response wraps a CodeShopBean, which is handed to the result screen on success.
        OkGoUtil.doPost(TAG, "http://order.api.example/api/OrderInfo/FindVerificationCodeOrdersState", map, new MainPageListener<BaseData<BaseMessage<CodeShopBean>>>() {
            @Override
            public void start() {

            }

            @Override
            public void success(BaseData<BaseMessage<CodeShopBean>> date) {

                if (date != null && date.getData() != null) {
                    if (date.getData().getStatus() == 1) {

                        Intent intent = new Intent(InputCodeActivity.this, ConsumptionResultActivity.class);
                        // The key must be ConsumptionResultActivity.TAG, because that screen reads
                        // the bean with getSerializable under the same key.
                        intent.putExtra(ConsumptionResultActivity.TAG, date.getData().getBusinessData());
                        startActivityForResult(intent, request_code);
                    } else {
                        // Non-success statuses reuse error() to toast the server's message.
                        error(date.getData().getErrorMessage());
                    }
                    return;
                }
                error("数据异常");
            }

            @Override
            public void error(String error) {
                ToastUtil.showShortToast(getApplicationContext(), error);

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Only RESULT_OK for request 111 closes this screen. Backing out of the result screen gives
     * RESULT_CANCELED, so the user can enter another code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == request_code && resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * No presenter is used by this activity.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }

}
