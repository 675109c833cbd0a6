/*
 * Sends WeChat Pay requests through a process-wide singleton and delivers the result to a listener
 * on the main thread. init has to run first, since it creates the IWXAPI, registers the app id and
 * registers a local broadcast receiver. startPay turns Data into a PayReq, sends it and keeps the
 * listener. notifyPayResult packs a pay response into a Bundle and broadcasts it locally, the
 * receiver forwards it as a Message to the MainThread handler, and that handler calls payResult
 * once and then drops the listener.
 */
package com.base.baselibrary.sdk.pay.wxpay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.SoftReference;

/**
 * 微信支付
 */

public class WXPayClient {

    private static WXPayClient instance = new WXPayClient();

    public static WXPayClient getInstance() {
        return instance;
    }

    //主线程
    private WXPayClient.MainThread mainThread;

    /**
     * This is set only in init, and startPay dereferences it, so calling startPay before init
     * throws a NullPointerException.
     */
    private IWXAPI api;
    //监听器
    private SoftReference<Listener> softReference;
    //应用上下文
    private Context                 appContext;
    //广播
    private WXPayClient.WXPayReceiver receiver;

    /**
     * This is a chained builder whose setters return this. startPay copies every field except the
     * listener into the PayReq, and because packageValue has no setter, its default is always
     * sent.
     */
    public static class Data {
        private String nonceStr;
        private String timeStamp;
        private String packageValue = "Sign=WXPay";    //参数值固定为Sign=WXPay
        private String sign;
        private String appId;
        private String partnerId;
        private String prepayId;

        private Listener listener;

        public Data setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Data setPartnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public Data setPrepayId(String prepayId) {
            this.prepayId = prepayId;
            return this;
        }

        public Data setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
            return this;
        }

        public Data setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public Data setSign(String sign) {
            this.sign = sign;
            return this;
        }

        public Data setListener(Listener listener) {
            this.listener = listener;
            return this;
        }
    }

    /**
     * The handler is built here so that it exists before init passes it to the receiver, and it is
     * bound to the main looper regardless of the calling thread.
     */
    private WXPayClient() {
        this.mainThread = new WXPayClient.MainThread();
    }

    public void init(Context context, String appId) {
        // The appContext null check makes init run only once per process, so later calls, even
        // with a different appId, are ignored. Only the application context is stored.
        if (appContext == null) {
            appContext = context.getApplicationContext();
            api = WXAPIFactory.createWXAPI(context, appId);
            api.registerApp(appId);
            receiver = new WXPayClient.WXPayReceiver(mainThread);
            receiver.registered(appContext);
        }
    }

    /**
     * 微信支付结果    主线程
     */
    private class MainThread extends Handler {

        /**
         * WXPayReceiver sends this message code and handleMessage checks for it, so both sides
         * must use this same constant.
         */
        public final static int what_task = 111;

        public MainThread() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == what_task) {
                // The listener is held softly and cleared after one delivery, so each payment
                // result reaches at most one callback. If the listener was collected or has
                // already fired, the message is dropped.
                if (softReference != null && softReference.get() != null) {
                    Bundle bundle = (Bundle) msg.obj;

                    Listener listener = softReference.get();
                    listener.payResult(bundle.getInt("code"), bundle.getString("msg"));
                    softReference = null;
                }
            }
        }
    }

    /**
     * payResult receives resp.errCode unchanged as its code and resp.errStr as msg, so the code
     * can be compared against these constants.
     */
    public interface Listener {
        int ERR_OK          = 0;    //成功
        int ERR_COMM        = -1;    //参数错误/其他异常
        int ERR_USER_CANCEL = -2;    //用户点击取消并返回
        int ERR_SENT_FAILED = -3;    //发送失败
        int ERR_AUTH_DENIED = -4;    //授权失败
        int ERR_UNSUPPORT   = -5;    //微信不支持
        int ERR_BAN         = -6;    //用户被封禁

        void payResult(int code, String msg);

        void noInstallWX();
    }

    public void startPay(final Data data) {
        // If WeChat is missing, nothing is sent. noInstallWX is posted to the main handler, so it
        // runs on the main thread even if startPay was called elsewhere.
        if (api.isWXAppInstalled()) {
            PayReq request = new PayReq();
            request.appId = data.appId;
            request.partnerId = data.partnerId;
            request.prepayId = data.prepayId;
            request.nonceStr = data.nonceStr;
            request.timeStamp = data.timeStamp;
            request.packageValue = data.packageValue;
            request.sign = data.sign;

            // The listener is stored after sendReq, and a later startPay replaces a listener still
            // waiting for its result.
            api.sendReq(request);

            if (data.listener != null) {
                softReference = new SoftReference<Listener>(data.listener);
            }
        } else {
            if (data.listener != null) {
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        data.listener.noInstallWX();
                    }
                });
            }
        }
    }

    public void notifyPayResult(BaseResp resp) {
        if (resp == null) {
            return;
        }
        // Only COMMAND_PAY_BY_WX responses are forwarded, and other types are ignored. For
        // example, errCode -2 arrives at payResult as code -2, which matches ERR_USER_CANCEL, with
        // errStr as msg.
        switch (resp.getType()) {

            case ConstantsAPI.COMMAND_PAY_BY_WX: {
                Bundle bundle = new Bundle();
                bundle.putInt("code", resp.errCode);
                bundle.putString("msg", resp.errStr);

                WXPayClient.WXPayReceiver.sendBroadcast(bundle);
                break;
            }
        }
    }

    private static class WXPayReceiver extends BroadcastReceiver {

        public static final String action = "WXPayClient.WXPayReceiver";

        private WXPayClient.MainThread mainThread;

        public WXPayReceiver(WXPayClient.MainThread mainThread) {
            this.mainThread = mainThread;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The extras Bundle travels as msg.obj to handleMessage, which reads "code" and "msg"
            // from it on the main looper.
            mainThread.obtainMessage(WXPayClient.MainThread.what_task, intent.getExtras()).sendToTarget();
        }

        public void registered(Context context) {
            LocalBroadcastManager.getInstance(context).registerReceiver(this, new IntentFilter(action));
        }

        public void unregistered(Context context) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
        }

        /**
         * Reading the singleton's appContext lets notifyPayResult broadcast without being given a
         * Context.
         */
        public static void sendBroadcast(Bundle bundle) {
            Context context = WXPayClient.getInstance().appContext;
            // appContext stays null until init runs, and in that case the result is dropped and no
            // listener is called.
            if (context != null) {
                Intent intent = new Intent(action);
                intent.putExtras(bundle);

                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        }
    }
}
