package com.talvira.sellershop.testing;

import android.os.Looper;

import com.base.baselibrary.Util.ActivityUtils;
import com.base.baselibrary.Util.FontSizeUtils;
import com.base.baselibrary.Util.GlobalMessageClient;
import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.okgo.OkGo;
import com.base.baselibrary.sdk.login.wxlogin.WXLoginClient;
import com.base.baselibrary.sdk.pay.wxpay.WXPayClient;
import com.base.baselibrary.sdk.push.PushClient;
import com.luck.picture.lib.rxbus2.RxBus;
import com.netease.nim.uikit.thirdcaller.NimThirdCaller;
import com.talvira.sellershop.baidumap.location.BDLocationManager;
import com.talvira.sellershop.event.core.DataEvent;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * Each test's Application stands for a new start of the app's process, but Robolectric keeps the
 * classes (and so their statics) of one sandbox for every test of a run. Before each test's
 * Application is created this puts back what a new process starts with: the singletons that keep
 * the first Application or set-up they are given (GlobalMessageClient, WXPayClient, WXLoginClient,
 * BDLocationManager, PushClient, ToastUtil's toast, FontSizeUtils, ActivityUtils, NimThirdCaller's
 * chat customization) are new again, the event buses (DataEvent and its
 * EventBus handler, EventBus, RxBus) hold no receivers of earlier tests' screens, and the earlier
 * test's HTTP calls still under way are cancelled, so their answers reach none of this test's
 * screens. Registered in META-INF/services for Robolectric.
 */
public final class FreshProcess implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        // Before the first test of a sandbox nothing ran yet (and there is no main looper for the
        // singletons' handlers).
        if (Looper.getMainLooper() == null) return;
        try {
            OkGo.getInstance().getOkHttpClient().dispatcher().cancelAll();

            renew(GlobalMessageClient.class.getName() + "$Instance", "instance", GlobalMessageClient.class);
            ((Collection<?>) field(GlobalMessageClient.class, "interceptNameList").get(null)).clear();
            renew(WXPayClient.class.getName(), "instance", WXPayClient.class);
            renew(WXLoginClient.class.getName(), "instance", WXLoginClient.class);
            renew(BDLocationManager.class.getName(), "instance", BDLocationManager.class);
            renew(PushClient.class.getName(), "instance", PushClient.class);
            field(ToastUtil.class, "mToastShort").set(null, null);
            field(ToastUtil.class, "contentView").set(null, null);
            // the chat screens take the actions they do not show out of this shared customization
            field(NimThirdCaller.class, "p2pCustomization").set(null, null);
            field(FontSizeUtils.class, "sharedPreferences").set(null, null);
            field(FontSizeUtils.class, "current_font_scale").set(null, -1f);
            ((Collection<?>) field(FontSizeUtils.class, "activityList").get(null)).clear();
            field(ActivityUtils.class, "initApplication").set(null, null);
            ((Collection<?>) field(ActivityUtils.class, "activityStack").get(null)).clear();
            ((Collection<?>) field(ActivityUtils.class, "startedActivities").get(null)).clear();

            DataEvent.unInit();
            field(DataEvent.class, "eventHandler").set(null, null);
            ((Map<?, ?>) field(DataEvent.class, "eventList").get(null)).clear();
            ((Collection<?>) field(DataEvent.class, "totalReceiverList").get(null)).clear();
            EventBus bus = EventBus.getDefault();
            for (Object subscriber : new ArrayList<>(((Map<?, ?>) field(EventBus.class, "typesBySubscriber").get(bus)).keySet())) {
                bus.unregister(subscriber);
            }
            bus.removeAllStickyEvents();
            field(RxBus.class, "defaultInstance").set(null, null);
            // the business secretary's signed-in identity and company (static in BSUserManager)
            field(com.talvira.businesssecretary.manger.BSUserManager.class, "mIdentityModel").set(null, null);
            field(com.talvira.businesssecretary.manger.BSUserManager.class, "mModel").set(null, null);
            field(com.talvira.businesssecretary.manger.BSUserManager.class, "mCompanyName").set(null, "");
            field(com.talvira.businesssecretary.manger.BSUserManager.class, "mCompanyId").set(null, "");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Class<?> owner, String name) throws NoSuchFieldException {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /** Puts a new instance of type (made by its private constructor) into holder's static field. */
    private static void renew(String holder, String name, Class<?> type) throws ReflectiveOperationException {
        Constructor<?> c = type.getDeclaredConstructor();
        c.setAccessible(true);
        field(Class.forName(holder, true, type.getClassLoader()), name).set(null, c.newInstance());
    }
}
