/*
 * Sets up the app's SDKs and shared state in two phases. onCreate stores the static instance, then
 * sets up push and the NIM message kit in every process; only the main process also gets shared
 * preferences and the OkGo HTTP client. The rest of the one-time setup (configuration requests,
 * voice, maps, download, Bugly, X5, WeChat, routing, event bus) waits until delayInitTask is
 * called, which SplashActivity does. attachBaseContext runs before all of this and installs
 * MultiDex. getInstance and the public bean fields give other code one shared place for app-wide
 * data.
 */
package com.talvira.sellershop;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$businessSecretary;
import com.alibaba.android.arouter.routes.ARouter$$Group$$sellerShop;
import com.baidu.mapapi.SDKInitializer;
import com.base.baselibrary.Util.ActivityUtils;
import com.base.baselibrary.Util.FontSizeUtils;
import com.base.baselibrary.Util.GlobalMessageClient;
import com.base.baselibrary.Util.LaunchTimeUtils;
import com.base.baselibrary.Util.ProcessUtils;
import com.base.baselibrary.Util.SharedPreferencesUtil;
import com.base.baselibrary.okgo.OkGo;
import com.base.baselibrary.router.Router;
import com.base.baselibrary.sdk.bugly.BuglyTask;
import com.base.baselibrary.sdk.login.wxlogin.WXLoginClient;
import com.base.baselibrary.sdk.pay.wxpay.WXPayClient;
import com.base.baselibrary.sdk.push.PushClient;
import com.base.baselibrary.webview.X5JSBridgeHelper;
import com.netease.nim.uikit.thirdcaller.NimThirdCaller;
import com.netease.nim.uikit.thirdcaller.message.TaskMessageAttachParser;
import com.netease.nim.uikit.thirdcaller.message.fan.FanMessageAttachment;
import com.netease.nim.uikit.thirdcaller.message.notification.NotificationMessageAttachment;
import com.netease.nim.uikit.thirdcaller.message.notification.NotificationMessageViewHolder;
import com.netease.nim.uikit.thirdcaller.message.shop.ShopMessageAttachment;
import com.netease.nim.uikit.thirdcaller.message.task.TaskMessageAttachment;
import com.talvira.sellershop.baidumap.location.BDLocationManager;
import com.talvira.sellershop.bean.BaseConfigBean;
import com.talvira.sellershop.bean.SettingStateBean;
import com.talvira.sellershop.bean.ShopPersonBean;
import com.talvira.sellershop.download.DownloadProvider;
import com.talvira.sellershop.event.EventBusHandler;
import com.talvira.sellershop.event.core.DataEvent;
import com.talvira.sellershop.im.CustomTaskActionImpl;
import com.talvira.sellershop.im.FanMessageViewHolderImpl;
import com.talvira.sellershop.im.SessionEventListenerImpl;
import com.talvira.sellershop.im.SessionToolBarListenerImpl;
import com.talvira.sellershop.im.ShopMessageViewHolderImpl;
import com.talvira.sellershop.im.TaskMessageViewHolderImpl;
import com.talvira.sellershop.interceptor.HttpTokenInterceptor;
import com.talvira.sellershop.ui.Activity.message.GlobalMessageActivity;
import com.talvira.sellershop.util.AccountClient;
import com.talvira.sellershop.util.CityPickerViewUtils;
import com.talvira.sellershop.util.NetTaskRequestUtils;
import com.talvira.sellershop.util.OkGoUtil;
import com.talvira.sellershop.voice.BaiDuVoiceClient;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class SSApplication extends Application {
    /**
     * These public beans are not assigned anywhere in this class; other code reads and writes them
     * through getInstance().
     */
    public ShopPersonBean shopPersonBean;
    public BaseConfigBean baseConfigBean;
    public SettingStateBean settingStateBean;
    /**
     * Stays null until onCreate runs, so getInstance() called earlier returns null.
     */
    private static SSApplication instance;
    //是否当前在查看配置信息
    public boolean isLock=false;

    //推送渠道
    private final String channel_id = "1111";

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any init call so that code run during initialization can already reach
        // getInstance().
        instance = this;

        // initPush and initYunXin run in every process, including the push process; only
        // initMainProcessConfig checks the process.
        initPush();
        //云信
        initYunXin();
        // 只在主进程(：push进程不需要)调用
        initMainProcessConfig(this);
    }


    //延迟执行一次性任务
    public SSApplication delayInitTask(Application application) {
        // Guards the block twice: the main-process check skips the push process, and isInit makes
        // a second call return at once with no work. isInit is set before the work begins, so a
        // call made during the block also skips it. The method returns this for chaining.
        if (ProcessUtils.isMainProcess(application) && !isInit) {
            isInit = true;
            // The order of the calls below is the order of the original setup; the OkGo client
            // they may use was already built in onCreate.
            NetTaskRequestUtils.init(application);
            // 获取base信息配置
            OkGoUtil.getGetTokenTicket();
            OkGoUtil.getBaseConfig();
            //初始化地址选择
            CityPickerViewUtils.init();
            // 初始化语音播报
            initBaiDuVoice();
            //初始化多尺寸适配
            FontSizeUtils.init(application);
            //界面跳转管理
            ActivityUtils.init(application);
            //统一 点击 跳转 换界面
            AccountClient.init(application);
            //初始化地图
            initBaiDuMapConfig();
            //下载
            initDownload();
            //全局消息
            GlobalMessageClient.init(application,GlobalMessageActivity.class.getName());
            //bugly日志
            initBugly();
            //WebX5
            initX5Bridge();
            //微信终端sdk
            initWXPay();
            //路由
            initARouter();
            //事件总线
            DataEvent.initHandler(new EventBusHandler());
        }
        return this;
    }


    /**
     * 在主进程需要的配置
     *
     * @param application
     */
    private SSApplication initMainProcessConfig(Application application) {
        // Preferences and the HTTP client exist only in the main process, so code running in other
        // processes cannot rely on them.
        if (ProcessUtils.isMainProcess(application)) {
            //本地保存的数据
            SharedPreferencesUtil.init(application);
            //okgo
            initOkGo();
            LaunchTimeUtils.recordEvent("Application.onCreate()");
        }

        return this;
    }

    /**
     * Read and set only in delayInitTask; volatile makes a write on one thread visible to readers
     * on others.
     */
    private volatile boolean isInit = false;

    private void initYunXin() {
        // Registers one parser for custom attachments and maps each attachment class to its view
        // holder: task, notification, fan and shop. Also passes the notification callback, task
        // action, toolbar and session listeners.
        NimThirdCaller.init(this,//上下文
                "YOUR_NIM_APP_KEY",//云信App Key
                R.mipmap.icon_logo,//icon
                MainActivity.class,//收到消息启动显示的目标界面
                false,//开启接收系统推送开关
                NimThirdCaller.createCustomMessage()//自定义消息依赖绑定
                        .setParse(TaskMessageAttachParser.class)//解析
                        .setMsgItemViewHolder(TaskMessageAttachment.class, TaskMessageViewHolderImpl.class)//显示
                        .setMsgItemViewHolder(NotificationMessageAttachment.class, NotificationMessageViewHolder.class)
                        .setMsgItemViewHolder(FanMessageAttachment.class, FanMessageViewHolderImpl.class)
                        .setMsgItemViewHolder(ShopMessageAttachment.class, ShopMessageViewHolderImpl.class)
        ,
                customNotification -> {
                    // Each custom notification's content goes to the business-secretary module.
                    // Any exception is printed and swallowed, so it never escapes back into the
                    // NIM callback.
                    try {
                        //发送自定义通知
                        Router.createBusinessSecretary().receiverCustomNotification(customNotification.getContent());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                },//自定义消息通知
                CustomTaskActionImpl.create(),
                SessionToolBarListenerImpl.create(),//聊天工具栏
                SessionEventListenerImpl.create());
    }

    /**
     * 网页
     */
    private void initX5Bridge() {
        X5JSBridgeHelper.init(this);
    }

    /**
     * 路由
     */
    private void initARouter() {
        // The router is set up first, and then the two generated route groups are added by hand.
        Router.init(false, this);
        // ARouter finds route groups by scanning dex files; register the generated groups directly.
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$sellerShop());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$businessSecretary());
    }

    private void initWXPay() {
        // Pay and login use the same WeChat app id.
        WXPayClient.getInstance().init(this, "YOUR_WX_APP_ID");
        WXLoginClient.getInstance().init(this, "YOUR_WX_APP_ID");
    }

    private void initBugly() {
        BuglyTask.create()
                .setAppId("YOUR_BUGLY_APP_ID")
                .init(this);
    }

    /**
     * 推送初始化
     */
    private void initPush() {
        // Uses the channel_id field, so getChannelId() returns the same channel this config
        // registers. The Huawei and Xiaomi channels are switched on beside the default one.
        PushClient
                .config()
                .setAppKey("YOUR_PUSH_APP_KEY")
                .setAppSecret("YOUR_PUSH_APP_SECRET")
                .setChannelId(channel_id)
                .setName("开店宝")
                .setDescription("开店宝来信息了")
//                打开华为手机的推送通道
                .setOpenHuaWei(true)
//                打开小米手机推送通道
                .setOpenMi(true)
                .setMiAppId("YOUR_MI_APP_ID")
                .setMiAppKey("YOUR_MI_APP_KEY")
                .init(this);
    }

    /**
     * 初始化okgo
     */
    private void initOkGo() {
        // Every request made through OkGo gets HttpTokenInterceptor, plus read, write and connect
        // timeouts of 60000 ms, which is 60 seconds each.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new HttpTokenInterceptor());
        builder.readTimeout(60000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS);
        // OkGo is bound to this Application, and the client built above is set as the one it uses.
        OkGo.getInstance().init(this).setOkHttpClient(builder.build());
    }


    public static SSApplication getInstance() {
        return instance;
    }


    private void initBaiDuMapConfig() {
        // 在使用 SDK 各组间之前初始化 context 信息，传入ApplicationContext
        try {
            // An exception from either the map SDK or the location manager is caught and ignored.
            // delayInitTask then goes on with download, global message and the later steps.
            SDKInitializer.initialize(this);
            BDLocationManager.getInstance().init(this);
        } catch (Exception e) {
        }
    }

    /**
     * 初始化下载器
     */
    private void initDownload() {
        DownloadProvider.init(this);
    }

    /**
     * 初始化语音识别
     */
    private void initBaiDuVoice() {
        BaiDuVoiceClient.getInstance().initConfig(this);
    }


    @Override
    protected void attachBaseContext(Context base) {
        // attachBaseContext runs before onCreate. Launch-time recording is therefore set up before
        // onCreate records its first event, and MultiDex is installed before any init code runs.
        super.attachBaseContext(base);
        LaunchTimeUtils.openRecord(false);
        // multidex分包
        MultiDex.install(this);
    }

    /**
     * Returns the same value given to PushClient.setChannelId in initPush.
     */
    public String getChannelId() {
        return channel_id;
    }
}
