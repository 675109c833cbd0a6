/*
 * Static entry point that wraps the NIM SDK and its UI kit. init must run first: it stores the
 * context and log flag, initialises Preferences and starts the SDK with any saved login. In the
 * main process it then registers the custom attachment parser and view holders, installs the
 * shared P2P session customization and subscribes to custom notifications. That customization
 * lives in one static field and is reused by openSingleChat and createGroupSessionFragment. login
 * and logOut save or clear credentials through Preferences. Custom notifications and logout are
 * posted to the main thread through a Handler.
 */
package com.netease.nim.uikit.thirdcaller;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.thirdcaller.action.CustomCameraAction;
import com.netease.nim.uikit.thirdcaller.action.CustomPictureAction;
import com.netease.nim.uikit.thirdcaller.action.CustomTaskAction;
import com.netease.nim.uikit.thirdcaller.action.CustomVideoAction;
import com.netease.nim.uikit.thirdcaller.message.tip.TipMessageViewHolder;
import com.netease.nim.uikit.thirdcaller.recent.CustomRecentContactsFragment;
import com.netease.nim.uikit.thirdcaller.session.CustomGroupChatFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.util.NIMUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NimThirdCaller {
    /**
     * Built once by createP2PSessionCustomization and reused afterwards; it stays null if init has
     * not run in the main process, so screens opened then get a null customization.
     */
    private static SessionCustomization p2pCustomization;
    private static boolean openLog = false;
    private static final String TAG = NimThirdCaller.class.getSimpleName();
    /**
     * Codes passed to ToolBarListener.click: the person button reports 1 and the phone button
     * reports 2.
     */
    public static final int tool_bar_user = 1;
    public static final int tool_bar_phone = 2;
    private static Context appContext;
    /**
     * Handler on the main looper, so listener callbacks and logout run on the UI thread whatever
     * thread calls in.
     */
    private static final Handler mainThread = new Handler(Looper.getMainLooper());

    public static void init(Application application, String app_key, int small_icon, Class<? extends Activity> entrance,
                            boolean open_log, CustomMessage customMessage, CustomMessageListener customMessageListener, CustomTaskAction customTaskAction,
                            ToolBarListener toolBarListener, SessionEventListener sessionEventListener) {
        appContext = application;
        openLog = open_log;
        // SDK初始化（启动后台服务，若已经存在用户登录信息，SDK 将完成自动登录）
        Preferences.init(application);
        NIMClient.init(application, getLoginInfo(), getSDKOptions(app_key, small_icon, entrance));
        // 以下逻辑只在主进程初始化时执行
        if (NIMUtil.isMainProcess(application)) {
            // 注册自定义消息附件解析器
            initUIKit(application, customMessage, customTaskAction, toolBarListener, sessionEventListener);
            subscriptionCustomSystemNotification(customMessageListener);
        }

    }

    /**
     * Each notification is re-posted to the main thread; the listener is null-checked inside the
     * post, so with no listener notifications are received and dropped.
     */
    private static void subscriptionCustomSystemNotification(CustomMessageListener customMessageListener) {
        Observer<CustomNotification> userOnlineStateChangeObserver = notification -> {
            mainThread.post(() -> {
                if (customMessageListener != null) {
                    customMessageListener.subscribe(notification);
                }
            });
        };
        // The true flag registers the observer; it is never unregistered, so it lasts for the
        // process.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(userOnlineStateChangeObserver, true);
    }

    private static void log(String text) {
        if (openLog) {
            Log.i(TAG, text);
        }

    }

    public static Fragment createRecentContractUI(int mode, CustomRecentContactsFragment.ItemClickListener itemClickListener) {
        // Same as the three-argument form with no unread listener.
        return createRecentContractUI(mode, itemClickListener, null);
    }

    public static Fragment createRecentContractUI(int mode, CustomRecentContactsFragment.ItemClickListener itemClickListener, CustomRecentContactsFragment.UnReadListener unReadListener) {
        return CustomRecentContactsFragment.newInstance().setCurrentMode(mode).setItemClickListener(itemClickListener).setUnReadListener(unReadListener);
    }

    /**
     * Builds the fragment purely from arguments: the shared P2P customization is reused here even
     * though the session type is set to Team.
     */
    public static CustomGroupChatFragment createGroupSessionFragment(int mode, String account) {
        CustomGroupChatFragment fragment = new CustomGroupChatFragment();
        Bundle bundle = new Bundle();
        bundle.putString("account", account);
        bundle.putSerializable("customization", p2pCustomization);
        bundle.putInt(CustomContract.key_app_mode, mode);
        bundle.putSerializable("type", SessionTypeEnum.Team);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Opens the chat activity with the shared customization and a null last argument.
     */
    public static void openSingleChat(Context context, int mode, String account) {
        P2PMessageActivity.start(context, account, mode, p2pCustomization, null);
    }


    /**
     * Called only when login fails with code 302, with the account that was used.
     */
    public interface RefreshYunXinTokenListener {
        void refreshToken(String account);
    }

    /**
     * On success the UI kit account is set in lower case while Preferences keeps the SDK's
     * original casing; getLoginInfo lower-cases it again on the next start.
     */
    public static void login(String account, String token, RefreshYunXinTokenListener listener) {
        log(" 执行 login  action " + account);
        RequestCallback callback = new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                NimUIKit.setAccount(loginInfo.getAccount().toLowerCase());
                log(" login onSuccess ");
                String account = loginInfo.getAccount();
                Preferences.saveUserAccount(account);
                Preferences.saveUserToken(loginInfo.getToken());

            }

            @Override
            public void onFailed(int code) {
                // Only code 302 triggers a token refresh; every other failure is just logged.
                if (code == 302) {
                    listener.refreshToken(account);
                }
                log(" login onFailed " + code);
            }

            @Override
            public void onException(Throwable exception) {
                log(" login onException " + exception.getMessage());
            }
        };
        // getLoginInfo sets the UI kit account before the request is sent, and yields null when
        // account or token is empty.
        NIMClient.getService(AuthService.class).login(getLoginInfo(account, token)).setCallback(callback);
    }

    public interface CustomMessageListener {
        void subscribe(CustomNotification notification);
    }

    /**
     * Builder for custom message support, read only by initUIKit when passed to init. The parser
     * class is created by reflection with newInstance, so it needs an accessible no-argument
     * constructor.
     */
    public static class CustomMessage {
        private Class<? extends MsgAttachmentParser> parse;
        private Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> msgItemViewHolders = new HashMap<>();

        public CustomMessage setParse(Class<? extends MsgAttachmentParser> parse) {
            this.parse = parse;
            return this;
        }

        /**
         * Backed by a HashMap, so a second call with the same attachment class replaces the
         * earlier view holder.
         */
        public CustomMessage setMsgItemViewHolder(Class<? extends MsgAttachment> attachmentClazz, Class<? extends MsgViewHolderBase> viewHolder) {
            msgItemViewHolders.put(attachmentClazz, viewHolder);
            return this;
        }

    }

    public static CustomMessage createCustomMessage() {
        return new CustomMessage();
    }

    /**
     * Serializable because the option button callbacks capture this listener and the customization
     * holding them is put into a Bundle with putSerializable.
     */
    public interface ToolBarListener extends Serializable {
        void click(int toolBarType, String account);
    }

    /**
     * Logout and clearing the saved credentials both run on the main thread, so the next init
     * finds no login to restore.
     */
    public static void logOut() {
        mainThread.post(() -> {
            log("  logOut ");
            NIMClient.getService(AuthService.class).logout();
            Preferences.clear();
        });

    }

    /**
     * The entrance activity is opened when a notification is tapped; the badge is shown.
     */
    public static StatusBarNotificationConfig createNotificationConfig(int small_icon, Class<? extends Activity> entrance) {
        StatusBarNotificationConfig statusBarNotificationConfig = new StatusBarNotificationConfig();
// 点击通知需要跳转到的界面
        statusBarNotificationConfig.notificationEntrance = entrance;
        statusBarNotificationConfig.notificationSmallIconId = small_icon;

// 呼吸灯配置
        statusBarNotificationConfig.notificationColor = Color.parseColor("#3a9efb");
        statusBarNotificationConfig.ledARGB = Color.GREEN;
        // The LED blinks green, 1000 ms on and 1500 ms off.
        statusBarNotificationConfig.ledOnMs = 1000;
        statusBarNotificationConfig.ledOffMs = 1500;
        statusBarNotificationConfig.showBadge = true;

        return statusBarNotificationConfig;

    }

    /**
     * Only the notification config and app key are set; all other SDK options keep their defaults.
     */
    private static SDKOptions getSDKOptions(String app_key, int small_icon, Class<? extends Activity> entrance) {
        SDKOptions options = new SDKOptions();
        options.statusBarNotificationConfig = createNotificationConfig(small_icon, entrance);
        options.appKey = app_key;
        return options;
    }

    private static void initUIKit(Application application, CustomMessage customMessage, CustomTaskAction customTaskAction, ToolBarListener toolBarListener, SessionEventListener sessionEventListener) {

        // The UI kit is initialised before any view holder or customization is registered with it.
        NimUIKit.init(application, createUIKitOptions());

        if (customMessage != null) {

            // Each registration has its own try block: if no parser was set, newInstance on null
            // throws and is logged here, yet the view holders below are still registered.
            try {
                NIMClient.getService(MsgService.class).registerCustomAttachmentParser(customMessage.parse.newInstance());
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (customMessage.msgItemViewHolders.size() > 0) {
                    for (Map.Entry<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> entry : customMessage.msgItemViewHolders.entrySet()) {
                        NimUIKit.registerMsgItemViewHolder(entry.getKey(), entry.getValue());
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The tip view holder is registered only when a CustomMessage was given.
                NimUIKit.registerTipMsgViewHolder(TipMessageViewHolder.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        // Installs the customization for every P2P session and also caches it in the static field
        // used by the session openers.
        NimUIKit.setCommonP2PSessionCustomization(createP2PSessionCustomization(customTaskAction, toolBarListener));

        NimUIKit.setSessionListener(sessionEventListener);

    }

    private static UIKitOptions createUIKitOptions() {
        UIKitOptions options = new UIKitOptions();
        // Left and right bubble backgrounds for received and sent messages.
        options.messageLeftBackground = R.drawable.nim_seesion_content_bg;
        options.messageRightBackground = R.drawable.nim_seesion_content_right_bg;
        return options;
    }


    /**
     * Builds the customization only on the first call; later calls ignore their arguments and
     * return that first instance. Actions end up as picture, camera, video, then the task action
     * if given; buttons are phone then person.
     */
    private static SessionCustomization createP2PSessionCustomization(CustomTaskAction customTaskAction, ToolBarListener toolBarListener) {
        if (p2pCustomization == null) {
            p2pCustomization = new SessionCustomization();
            ArrayList<BaseAction> actions = new ArrayList<>();
            actions.add(new CustomPictureAction());
            actions.add(new CustomCameraAction());
            actions.add(new CustomVideoAction());
            // The task action, when given, is added after the picture, camera and video actions.
            if (customTaskAction != null) {
                actions.add(customTaskAction);
            }

            p2pCustomization.actions = actions;

            ArrayList<SessionCustomization.OptionsButton> buttons = new ArrayList<>();
            SessionCustomization.OptionsButton phone = new SessionCustomization.OptionsButton() {
                @Override
                public void onClick(Context context, View view, String account) {
                    if (toolBarListener != null) {
                        // The phone button reports tool_bar_phone (2) with the chat's account.
                        toolBarListener.click(tool_bar_phone, account);
                    }
                }
            };
            phone.iconId = R.drawable.phone;

            SessionCustomization.OptionsButton person = new SessionCustomization.OptionsButton() {
                @Override
                public void onClick(Context context, View view, String account) {
                    if (toolBarListener != null) {
                        // The person button reports tool_bar_user (1) with the chat's account.
                        toolBarListener.click(tool_bar_user, account);
                    }
                }
            };
            person.iconId = R.drawable.person;

            buttons.add(phone);
            buttons.add(person);
            p2pCustomization.buttons = buttons;

        }

        return p2pCustomization;
    }


    /**
     * Restores the saved credentials so NIMClient.init can log in automatically.
     */
    private static LoginInfo getLoginInfo() {
        String account = Preferences.getUserAccount();
        String token = Preferences.getUserToken();
        return getLoginInfo(account, token);
    }

    /**
     * Returns null unless both values are non-empty. As a side effect the UI kit account is set in
     * lower case: account "Alice" with token "t" sets "alice", while the LoginInfo keeps "Alice".
     */
    private static LoginInfo getLoginInfo(String account, String token) {
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            NimUIKit.setAccount(account.toLowerCase());
            return new LoginInfo(account, token);
        }
        return null;
    }
}
