/*
 * Runs Alipay payments off the main thread and reports a simplified outcome on it. The singleton's
 * constructor starts a HandlerThread. startPay posts the blocking PayTask.payV2 call to that
 * thread, parses the returned map into PayResult, and posts the listener call to the main-looper
 * handler. Because every payment goes through the one worker looper, concurrent startPay calls run
 * one after another.
 */
package com.base.baselibrary.sdk.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付
 */

public class AliPayClient {

    private static AliPayClient instance = new AliPayClient();

    public static AliPayClient getInstance() {
        return instance;
    }

    public static final String result_success = "success";//支付成功
    public static final String result_failure = "failure";//支付失败，包括：正在处理中  支付失败 用户中途取消  网络连接出错

    private Handler mainThread = new Handler(Looper.getMainLooper());
    private Handler workThread;

    /**
     * This runs once, when the eagerly created singleton is built, so the worker thread starts the
     * first time the class is used.
     */
    private AliPayClient() {
        HandlerThread handlerThread = new HandlerThread("aliPayThread");
        handlerThread.start();
        workThread = new Handler(handlerThread.getLooper());
    }

    public static class Data {
        private String orderInfo;

        private PayResultListener listener;

        public Data setOrderInfo(String orderInfo) {
            this.orderInfo = orderInfo;
            return this;
        }

        public Data setListener(PayResultListener listener) {
            this.listener = listener;
            return this;
        }

        public static Data create() {
            return new Data();
        }
    }

    public static class PayResult {
        private String resultStatus;
        private String result;
        private String memo;

        /**
         * Only the three known keys are copied. A null map leaves all fields null, which startPay
         * then reports as failure.
         */
        public PayResult(Map<String, String> rawResult) {
            if (rawResult == null) {
                return;
            }

            for (String key : rawResult.keySet()) {
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = rawResult.get(key);
                } else if (TextUtils.equals(key, "result")) {
                    result = rawResult.get(key);
                } else if (TextUtils.equals(key, "memo")) {
                    memo = rawResult.get(key);
                }
            }
        }

        public String getResultStatus() {
            return resultStatus;
        }

        public String getResult() {
            return result;
        }

        public String getMemo() {
            return memo;
        }
    }

    public void startPay(final Activity context, final Data data) {
        workThread.post(new Runnable() {
            @Override
            public void run() {
                PayTask aliPay = new PayTask(context);
                // payV2 blocks until the payment finishes, which is why it runs on the worker
                // thread. The Runnable holds the Activity until then.
                Map<String, String> map = aliPay.payV2(data.orderInfo, true);

                final PayResult payResult = new PayResult(map);

                if (data.listener != null) {
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            // Only resultStatus "9000" maps to result_success. Any other value,
                            // including null, maps to result_failure, and memo is passed on as
                            // returned, possibly null.
                            data.listener.payResult(TextUtils.equals("9000", payResult.resultStatus) ? //
                                    AliPayClient.result_success : AliPayClient.result_failure, payResult.memo);
                        }
                    });
                }
            }
        });
    }

    public interface PayResultListener {

        void payResult(String result, String memoMessage);
    }
}
