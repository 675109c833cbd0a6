/*
 * Scans QR codes with the camera and checks each accepted code with the order service. onResume
 * starts the camera and spotting, onStop stops the camera, and onDestroy releases the scanner
 * view. A scan result triggers a vibration and is accepted only if it contains a fixed marker
 * substring and has a second hyphen-separated part. That part is posted as VerificationCode, and a
 * status-1 reply opens ConsumptionResultActivity with the returned bean and closes this screen. A
 * rejection or failure shows a toast and restarts spotting so the user can scan again.
 */
package com.talvira.sellershop.ui.Activity.myStory;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.util.Log;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.BaseMessage;
import com.talvira.sellershop.bean.CodeShopBean;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.util.OkGoUtil;
import com.talvira.sellershop.view.TitleToolbar;

import java.util.HashMap;
import java.util.Map;

public class ScanCodeActivity extends BaseSSActivity implements QRCodeView.Delegate {

    private final String TAG = ScanCodeActivity.class.getSimpleName();
    private ZXingView zXingView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_code);
        initView();
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    private void initView() {
        TitleToolbar titleToolbar = findViewById(R.id.scan_code_title_bar);
        titleToolbar.setTitle("扫一扫");

        zXingView = findViewById(R.id.scan_code_zxingview);
        // With this activity as delegate, decoded results arrive in onScanQRCodeSuccess.
        zXingView.setDelegate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starting here, paired with stopCamera in onStop, brings the preview and detection back
        // each time the screen returns to the foreground.
        zXingView.startCamera();
        zXingView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        zXingView.stopCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        zXingView.onDestroy();
    }

    /**
     * 震动
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        Log.i(TAG, " 扫码结果：" + result);
        // For a result "A-123-B" that contains the marker, split gives ["A","123","B"] and only
        // "123" is sent. A result with no hyphen gives one part and is rejected. The marker may
        // appear anywhere in the string, not only in the first segment.
        String[] parts = result.split("-");
        if (result.contains("soway") && parts.length > 1) {
            String s = parts[1];
            queryTask(s);
        } else {
            // Spotting is restarted so that another code can be scanned after a rejected one.
            zXingView.startSpot();
            ToastUtil.showShortToast(getApplicationContext(), "请扫描样例劵码");
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    private void queryTask(String code) {
        Map<String, String> map = new HashMap<>();
        map.put("VerificationCode", code);
        OkGoUtil.doPost(TAG, "http://order.api.example/api/OrderInfo/FindVerificationCodeOrdersState", map, new MainPageListener<BaseData<BaseMessage<CodeShopBean>>>() {
            @Override
            public void success(BaseData<BaseMessage<CodeShopBean>> data) {
                if (data != null && data.getData() != null) {
                    BaseMessage<CodeShopBean> baseMessage = data.getData();
                    if (baseMessage.getStatus() == 1) {
                        Intent intent = new Intent(ScanCodeActivity.this, ConsumptionResultActivity.class);
                        // The bean travels as an intent extra under ConsumptionResultActivity.TAG,
                        // which that screen must use to read it back.
                        intent.putExtra(ConsumptionResultActivity.TAG,data.getData().getBusinessData());
                        startActivity(intent);
                        // Finishing removes the scanner from the back stack, so pressing back on
                        // the result screen does not return to scanning.
                        finish();
                    } else {
                        // A non-1 status and a null reply both go through error, which shows the
                        // toast and also resumes spotting.
                        error(data.getData().getErrorMessage());
                    }
                } else {
                    error("数据异常");
                }
            }

            @Override
            public void error(String message) {
                ToastUtil.showShortToast(getApplicationContext(),message);
                zXingView.startSpot();
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void start() {

            }
        });
    }
}
