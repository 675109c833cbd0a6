/*
 * Runs WeChat authorization login through a process-wide singleton and hands the result to a
 * listener on the main thread. init must be called first, since it creates the IWXAPI, registers
 * the app id and registers a local broadcast receiver. startLogin sends the auth request and keeps
 * the listener. notifyLoginResult later packs the response into a Bundle and broadcasts it
 * locally, the receiver turns it into a Message for the MainThread handler, and that handler calls
 * loginResult once and then drops the listener.
 */
package com.base.baselibrary.sdk.login.wxlogin;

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
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.SoftReference;

/**
 * describe：微信登陆
 */

public class WXLoginClient {

    private static WXLoginClient instance = new WXLoginClient();

    public static WXLoginClient getInstance() {
        return instance;
    }

    //主线程
    private MainThread mainThread;

    /**
     * This is set only in init, and startLogin dereferences it, so calling startLogin before init
     * throws a NullPointerException.
     */
    private IWXAPI api;

    //监听器
    private SoftReference<Listener> softReference;

    //应用上下文
    private Context                 appContext;
    //广播
    private WXLoginReceiver         receiver;

    /**
     * The handler is built here so that it exists before init gives it to the receiver, and it is
     * bound to the main looper whatever thread first loads the class.
     */
    private WXLoginClient() {
        mainThread = new MainThread();
    }

    /**
     * Each setter returns this so that calls chain, and the listener is the field that receives
     * the login callbacks.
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

    public void init(Context context, String appId) {
        // The appContext null check makes init run only once per process, so later calls, even
        // with another appId, change nothing. The application context is kept rather than the
        // caller's context.
        if (appContext == null) {
            appContext = context.getApplicationContext();
            api = WXAPIFactory.createWXAPI(context, appId);
            api.registerApp(appId);
            // The receiver gets the shared handler, so broadcast results end up on the main
            // thread.
            receiver = new WXLoginReceiver(mainThread);
            receiver.registered(appContext);
        }
    }

    /**
     * 登录结果    主线程
     */
    private class MainThread extends Handler {

        /**
         * The receiver sends this message code and handleMessage checks for it, so both sides must
         * use the same constant.
         */
        public final static int what_task = 111;

        public MainThread() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // The listener is held softly and cleared after one delivery, so each login result
            // reaches at most one callback. If the listener was collected or has already been
            // used, the message is dropped.
            if (msg.what == what_task) {
                if (softReference != null && softReference.get() != null) {
                    Bundle bundle = (Bundle) msg.obj;

                    Listener listener = softReference.get();
                    listener.loginResult(bundle.getInt("code"), bundle.getString("msg"));
                    softReference = null;
                }
            }
        }
    }

    /**
     * loginResult receives resp.errCode unchanged as its code. msg carries the authorization code
     * on success, and resp.errStr otherwise.
     */
    public interface Listener {
        int ERR_OK          = 0;//成功
        int ERR_COMM        = -1;//参数错误/其他异常
        int ERR_USER_CANCEL = -2;//用户点击取消并返回
        int ERR_SENT_FAILED = -3;//发送失败
        int ERR_AUTH_DENIED = -4;//授权失败
        int ERR_UNSUPPORT   = -5;//微信不支持
        int ERR_BAN         = -6;//用户被封禁

        void loginResult(int code, String msg);

        void noInstallWX();
    }

    public void startLogin(final Data data) {
        // If WeChat is not installed, no request is sent. noInstallWX is posted to the main
        // handler, so it runs on the main thread even when startLogin is called from another
        // thread.
        if (api.isWXAppInstalled()) {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            api.sendReq(req);

            if (data.listener != null) {
                // A new login replaces the listener of an earlier login that has not yet received
                // its result.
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

    public void notifyLoginResult(BaseResp resp) {
        if (resp == null) {
            return;
        }
        // Only COMMAND_SENDAUTH responses are forwarded, and other types are ignored. For example,
        // errCode 0 with a SendAuth.Resp sends code 0 and the auth code, while errCode -2 sends -2
        // and errStr.
        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH: {
                Bundle bundle = new Bundle();
                bundle.putInt("code", resp.errCode);
                // On success the authorization code is carried in "msg".
                bundle.putString("msg", resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp
                        ? ((SendAuth.Resp) resp).code : resp.errStr);

                WXLoginReceiver.sendBroadcast(bundle);
                break;
            }
        }

    }

    private static class WXLoginReceiver extends BroadcastReceiver {

        public static final String action = "WXLoginClient.WXLoginReceiver";

        private WXLoginClient.MainThread mainThread;

        public WXLoginReceiver(WXLoginClient.MainThread mainThread) {
            this.mainThread = mainThread;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The extras Bundle travels as msg.obj to handleMessage, which reads "code" and "msg"
            // from it on the main looper.
            mainThread.obtainMessage(WXLoginClient.MainThread.what_task, intent.getExtras()).sendToTarget();
        }

        public void registered(Context context) {
            LocalBroadcastManager.getInstance(context).registerReceiver(this, new IntentFilter(action));
        }

        public void unregistered(Context context) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
        }

        public static void sendBroadcast(Bundle bundle) {
            // appContext stays null until init runs, and in that case the result is dropped
            // without any callback.
            Context context = WXLoginClient.getInstance().appContext;
            if (context != null) {
                Intent intent = new Intent(action);
                intent.putExtras(bundle);

                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        }
    }
}
