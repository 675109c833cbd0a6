/*
 * Lets app code ask for an activity to be opened from any thread by posting a message to a
 * main-looper Handler held by a lazy singleton. The handler opens the activity only if
 * ActivityUtils reports the app not in the background and the activity not already present. init,
 * run once from the Application, stores the context, records the class names to watch, and
 * replaces the callback of the framework ActivityThread's internal handler through reflection.
 * That proxy callback drops launch messages while any watched activity exists and forwards every
 * other message to the original handler.
 */
package com.base.baselibrary.Util;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 全局消息拦截器服务
 * <p>
 * 注：初始化在Application中执行一次
 * </p>
 */
public class GlobalMessageClient {

    /**
     * Static and only appended to in init; the proxy reads it on each launch message.
     */
    private static List<String> interceptNameList = new ArrayList<>();
    /**
     * Created with the singleton, so it is bound to the main looper from the first use of
     * Instance.
     */
    private MainThread mainThread = new MainThread();
    private Context appContext;

    private GlobalMessageClient() {
    }

    /**
     * 初始化
     *
     * @param appContext 上下文
     * @param className  存在时拦截启动Activity的类名
     */

    public static void init(Application appContext, String... className) {
        // A non-null context marks the client as initialised, so later init calls neither add
        // names nor install the proxy again.
        if (Instance.instance.appContext == null) {
            Instance.instance.appContext = appContext;
            for (String temp : className) {
                if (!TextUtils.isEmpty(temp)) {
                    interceptNameList.add(temp);
                }
            }
            InterceptHandler.init();
        }
    }

    /**
     * 预约跳转Activity
     *
     * @param cls    类
     * @param bundle 数据
     */
    public static void sendDialog(Class<?> cls, Bundle bundle) {
        // Only the class name travels in the message; the handler rebuilds the Class with
        // Class.forName on the main thread.
        sendMessage(MessageType.what_global_dialog, cls.getName(), bundle);
    }


    /**
     * 发送消息
     *
     * @param what          what
     * @param activity_name 类名
     * @param bundle        数据
     */
    public static void sendMessage(int what, String activity_name, Bundle bundle) {
        // obtainMessage takes a pooled Message already targeted at this handler, so sendToTarget
        // delivers it on the main thread even when called from a background thread.
        Message message = Instance.instance.mainThread.obtainMessage();
        message.obj = CommonMessage.create(what, activity_name, bundle);
        message.sendToTarget();
    }


    //all-----------> private class

    private static class MainThread extends Handler {

        public MainThread() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            handleCommonMessage(msg);
        }

        private void handleCommonMessage(Message msg) {
            try {
                if (msg.obj instanceof CommonMessage) {
                    CommonMessage commonMessage = (CommonMessage) msg.obj;
                    switch (commonMessage.what) {
                        case MessageType.what_global_dialog://全局预约跳转
                            // Both checks run at delivery time: if isBackstage is true or the
                            // named activity is reported present, the request is dropped, not
                            // queued.
                            if (!ActivityUtils.isBackstage() && !ActivityUtils.isExitActivity(commonMessage.activity_name)) {
                                ActivityUtils.openActivity(Instance.instance.appContext, Class.forName(commonMessage.activity_name), commonMessage.data);
                            }
                            break;
                        case MessageType.what_other:
                            break;
                    }
                }
            } catch (Exception e) {
                // Exceptions such as ClassNotFoundException from forName are printed and the
                // message is discarded.
                e.printStackTrace();
            }
        }
    }

    private static class CommonMessage {
        public int what;
        public String activity_name;
        public Bundle data;

        public static CommonMessage create(int what, String activity_name, Bundle bundle) {
            CommonMessage commonMessage = new CommonMessage();
            commonMessage.what = what;
            commonMessage.activity_name = activity_name;
            commonMessage.data = bundle;
            return commonMessage;
        }
    }

    /**
     * Holder class: the instance is built on the first access to Instance, which the JVM does
     * once.
     */
    private static final class Instance {
        private static GlobalMessageClient instance = new GlobalMessageClient();
    }

    public interface MessageType {
        int what_global_dialog = 100;
        int what_other = 99;
    }

    /**
     * 拦截handler类
     * <p>
     * 拦截列表中的Activity已存在时，不再处理启动Activity的消息
     */
    public static class HandlerCallbackProxy implements Handler.Callback {

        public static final String TAG = "GlobalMessageClient$HandlerCallbackProxy";
        public static final int LAUNCH_ACTIVITY = 100;
        public static final int DESTROY_ACTIVITY = 109;
        private Handler activityThreadHandler;

        public HandlerCallbackProxy(Handler handler) {
            this.activityThreadHandler = handler;
        }

        @Override
        public boolean handleMessage(Message msg) {
            // Only launch messages are filtered; the check below runs on the main thread before
            // the framework handles the launch.
            if (msg.what == LAUNCH_ACTIVITY) {
                try {
                    boolean isExit = false;
                    // Stops at the first watched class reported present; with an empty list isExit
                    // stays false and every launch goes through.
                    for (String className : interceptNameList) {
                        isExit = ActivityUtils.isExitActivity(className);
                        if (isExit) {
                            break;
                        }
                    }
                    try {
                        // 反射获取启动的Intent
                        Field field = msg.obj.getClass().getDeclaredField("intent");
                        field.setAccessible(true);
                        Intent intent = (Intent) field.get(msg.obj);
                        intent.getComponent().getShortClassName();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Returning true in both branches tells Handler the callback consumed the
                    // message, so mH's own handleMessage is not called a second time; forwarding
                    // is done here explicitly.
                    if (!isExit) {
                        activityThreadHandler.handleMessage(msg);
                    }
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    // Failures are rethrown as RuntimeException so they still reach the main
                    // thread instead of being lost.
                    if (e instanceof RuntimeException) {
                        throw (RuntimeException) e;
                    }
                    throw new RuntimeException(e);
                }
            } else {
                try {
                    activityThreadHandler.handleMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    throw e;
                }
            }
            return true;
        }
    }

    /**
     * 拦截handler类
     */
    static final class InterceptHandler {
        /**
         * 初始化拦截器
         */
        public static void init() {

            // Any reflective failure here is printed and leaves the original callback in place, so
            // sendMessage still works but launches are not filtered.
            try {
                // 替换ActivityThread中mH的Callback
                Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                Field sCurrentActivityThreadField = activityThreadClass.getDeclaredField("sCurrentActivityThread");
                sCurrentActivityThreadField.setAccessible(true);

                Object sCurrentActivityThread = sCurrentActivityThreadField.get(null);
                Field mHField = activityThreadClass.getDeclaredField("mH");
                mHField.setAccessible(true);
                Handler mH = (Handler) mHField.get(sCurrentActivityThread);

                Field mCallbackField = Handler.class.getDeclaredField("mCallback");
                mCallbackField.setAccessible(true);
                // The proxy keeps mH to forward to and is set as its callback, which Handler
                // consults before its own handleMessage.
                mCallbackField.set(mH, new HandlerCallbackProxy(mH));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
