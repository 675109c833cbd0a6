/*
 * Exposes this module to other modules through an ARouter route, implementing the shared
 * BusinessSecretaryProvider contract. It opens the module's screens, turns incoming push JSON into
 * MsgBusinessPush notifications plus EventBus events, and turns custom text messages into
 * TaskMessageBean events. A TaskMessageBean can also raise a task dialog. Both
 * openBusinessSecretary and openMessageList run BSUserManager's identity check first, then route
 * to either the creation screen or the main screen. The class is its own LifecycleOwner, so the
 * network call in callPhoneById can be bound to its registry.
 */
package com.talvira.businesssecretary.router.iprovider;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.baselibrary.Util.ActivityUtils;
import com.base.baselibrary.Util.GlobalMessageClient;
import com.base.baselibrary.Util.GsonUtil;
import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.bean.TaskMessageBean;
import com.base.baselibrary.router.iprovider.BusinessSecretaryProvider;
import com.facebook.stetho.Stetho;
import com.talvira.businesssecretary.bSWeb.ui.MessageActivity;
import com.talvira.businesssecretary.create.BSCreateActivity;
import com.talvira.businesssecretary.main.BSMainActivity;
import com.talvira.businesssecretary.main.task.aitivity.BSAddTaskActivity;
import com.talvira.businesssecretary.main.task.aitivity.BSTaskDialogActivity;
import com.talvira.businesssecretary.management.member.BSMemberDetailsActivity;
import com.talvira.businesssecretary.manger.BSUserManager;
import com.talvira.businesssecretary.message.model.bean.MsgBusinessPush;
import com.talvira.businesssecretary.model.BSMemberModel;
import com.talvira.businesssecretary.model.request.BSStaffDetailsRequestModel;
import com.talvira.businesssecretary.network.BSAPIMoudle;
import com.talvira.businesssecretary.utils.BSUserInfoManager;
import com.talvira.lib.AppEngine;
import com.talvira.lib.httplib.BaseObserver;
import com.talvira.lib.httplib.rxUtils.RxUtils;
import com.talvira.lib.httplib.rxUtils.SwitchSchedulers;
import com.talvira.lib.utils.GsonUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

@Route(path = "/businessSecretary/data")
public class BSProvider implements BusinessSecretaryProvider, LifecycleOwner {
    private static final String TAG = "BSProvider";
    /**
     * This is the registry returned by getLifecycle. callPhoneById binds its request to it through
     * bindUntilDestroy, so that request's lifetime follows this registry's state.
     */
    LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);

    /**
     * A new dialog is built on each entry call. It is shown only when the identity check reports
     * onStart, and touching outside it does not dismiss it.
     */
    private ProgressDialog createDialog(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("正在加载企秘模块....");
        progressDialog.setCanceledOnTouchOutside(false);
        return progressDialog;
    }


    /**
     * The guard lets every outcome callback call this, even if onStart never showed the dialog or
     * it was already dismissed.
     */
    private void cancelDialog(ProgressDialog progressDialog) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void init(Context context) {
        // Casts the application context to Application, so the host's application context must be
        // an Application instance.
        AppEngine.setApplication((Application) context.getApplicationContext());
        // Enables Stetho's dumpapp plugins and the WebKit inspector modules for debugging through
        // Chrome DevTools.
        Stetho.initialize(
                Stetho.newInitializerBuilder(context)
                        .enableDumpapp(Stetho.defaultDumperPluginsProvider(context))
                        .enableWebKitInspector(Stetho.defaultInspectorModulesProvider(context))
                        .build());
    }

    /**
     * 打开企秘入口
     */
    @Override
    public void openBusinessSecretary(Context context, int jupMsg) {
        // The dialog uses the caller's context, so that context must be able to host a window,
        // which in practice means an Activity.
        ProgressDialog progressDialog = createDialog(context);

        BSUserManager.checkUserIdentityByUserId(this, new BSUserManager.onCheckUserIdentityListener() {
            @Override
            public void onStart() {
                progressDialog.show();
            }

            @Override
            public void onCreate() {
                cancelDialog(progressDialog);
                // Started without FLAG_ACTIVITY_NEW_TASK, so this path relies on context being an
                // Activity, unlike openMessageList.
                Intent intent = new Intent(context, BSCreateActivity.class);
                context.startActivity(intent);
            }

            @Override
            public void onSuccess() {
                cancelDialog(progressDialog);
                Intent intent = new Intent(context, BSMainActivity.class);
                // The caller's jupMsg is passed through unchanged, whereas openMessageList always
                // sends 0.
                intent.putExtra("jupMsg", jupMsg);
                context.startActivity(intent);
            }

            @Override
            public void onFailure(String msg) {
                cancelDialog(progressDialog);
                ToastUtil.showShortToast(context, msg);
                Log.e("BSProvider", "登录失败");
            }
        });
    }

    /**
     * 接受到阿里云推送信息
     */
    @Override
    public void receiverMessage(Context context, int smallIcon, JSONObject pushContent) {
        // A null payload or an empty JSON string is dropped before any parsing.
        if (pushContent == null || TextUtils.isEmpty(pushContent.toString())) {
            return;
        }

        Log.i(TAG, "接受到阿里云推送信息 ：" + pushContent.toString());
        // A parse failure yields null. It is logged and dropped, with neither a notification nor
        // an event.
        MsgBusinessPush msgBusinessPush = GsonUtils.changeGsonToBean(pushContent.toString(), MsgBusinessPush.class);

        if (msgBusinessPush == null) {
            Log.i(TAG, "任务会话通知，解析出错");
            return;
        }

        // The same parsed object is shown as a notification and then posted to all EventBus
        // subscribers.
        showNotification(context, smallIcon, msgBusinessPush);
        EventBus.getDefault().post(msgBusinessPush);
    }

    private void showNotification(Context context, int smallIcon, MsgBusinessPush msgBusinessPush) {
        // Below API 21 no notification is built; the caller still posts the event.
        if (Build.VERSION.SDK_INT >= 21) {
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

            // "1111" is the channel that the app's push set-up (PushClient) creates.
            Notification.Builder builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(context, "1111") : new Notification.Builder(context);
            builder.setSmallIcon(smallIcon);
            // The large icon is decoded from the same resource id as the small icon.
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), smallIcon));
            builder.setAutoCancel(true);
            builder.setContentTitle(msgBusinessPush.getTitle());
            builder.setContentText(msgBusinessPush.getContent());
            // VISIBILITY_PUBLIC shows the full title and content on the lock screen.
            builder.setVisibility(Notification.VISIBILITY_PUBLIC);

            Intent intent = new Intent(context, MessageActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The pipe is escaped because split takes a regex, and only the first segment is
            // passed as "id". For example, "abc|xyz" gives "abc", and an id with no pipe is passed
            // whole.
            intent.putExtra("id", msgBusinessPush.getBusinessId().split("\\|")[0]);
            // With request code 0 and FLAG_CANCEL_CURRENT, the previous PendingIntent is
            // cancelled, so the tap opens MessageActivity with the newest id.
            final PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            builder.setContentIntent(contentIntent);
            // Passing true as the high-priority flag lets the system show this as a heads-up or
            // full-screen alert.
            builder.setFullScreenIntent(contentIntent, true);
            // A fixed notification id means each new push replaces the previous notification
            // instead of stacking.
            notificationManager.notify(Integer.valueOf("1111"), builder.build());
        }
    }

    @Override
    public void openTaskMessageSession(Context context, String account) {
        MessageActivity.lanuch(context, account);
    }

    /**
     * 接受到网易云自定义系统信息
     */
    @Override
    public void receiverCustomNotification(String message) {
        // Null or empty messages are ignored without logging.
        if (TextUtils.isEmpty(message)) {
            return;
        }

        Log.i(TAG, "接受到网易云自定义系统信息 ：" + message);
        TaskMessageBean taskMessageBean = GsonUtil.toBean(message, TaskMessageBean.class);

        if (taskMessageBean == null) {
            Log.i(TAG, "任务会话信息，解析出错");
            return;
        }

        // Posted before the executor check, so every successfully parsed message reaches EventBus
        // subscribers, including those for other users.
        EventBus.getDefault().post(taskMessageBean);

        // The dialog appears only when the current user is the executor and messageType is 1;
        // other messages are delivered only as the event.
        if (taskMessageBean.getExecutor().getUserId().equals(BSUserInfoManager.getBsUserId())
                && taskMessageBean.getMessageType() == 1) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("taskMessageBean", taskMessageBean);
            // GlobalMessageClient receives the dialog Activity class and the bundle carrying the
            // bean under "taskMessageBean".
            GlobalMessageClient.sendDialog(BSTaskDialogActivity.class, bundle);
        }

    }

    @Override
    public void openMessageList(Context context) {

        // Same identity routing as openBusinessSecretary, but with no progress dialog.
        // FLAG_ACTIVITY_NEW_TASK is added for non-Activity contexts, so this can be called from a
        // service or the application context.
        BSUserManager.checkUserIdentityByUserId(this, new BSUserManager.onCheckUserIdentityListener() {
            @Override
            public void onCreate() {
                Intent intent = new Intent(context, BSCreateActivity.class);
                if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

            @Override
            public void onSuccess() {
                Intent intent = new Intent(context, BSMainActivity.class);
                // Always opens the main screen with jupMsg 0.
                intent.putExtra("jupMsg", 0);
                if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

            @Override
            public void onFailure(String msg) {
                // The toast uses the application context, so it works whatever context the caller
                // passed.
                ToastUtil.showShortToast(context.getApplicationContext(), msg);
                Log.e("BSProvider", "登录失败");
            }

            @Override
            public void onStart() {

            }
        });
    }

    @Override
    public void openCreateTask(Context context) {
        BSAddTaskActivity.toActivity(context);
    }

    @Override
    public void openPersonMessage(Context context, String userId) {
        // Only userId is filled in; the details screen receives this partial model under the key
        // "BSMemberDetailsActivity".
        BSMemberModel model = new BSMemberModel();
        model.setUserId(userId);
        Bundle bundle = new Bundle();
        bundle.putSerializable("BSMemberDetailsActivity", model);
        ActivityUtils.openActivity(context, BSMemberDetailsActivity.class, bundle);
    }

    @Override
    public void callPhoneById(Context context, String userId) {
        BSStaffDetailsRequestModel bsStuffDetailsRequestModel = new BSStaffDetailsRequestModel();
        bsStuffDetailsRequestModel.UserId = userId;

        // Fetches the staff record. SwitchSchedulers sets the threading, and bindUntilDestroy ties
        // the subscription to this provider's lifecycle registry.
        BSAPIMoudle.getApi().findCompanyStaffDetails(bsStuffDetailsRequestModel)
                .compose(SwitchSchedulers.applySchedulers())
                .compose(RxUtils.bindUntilDestroy(this)).subscribe(new BaseObserver<BSMemberModel>() {
            @Override
            protected void onSuccess(BSMemberModel memberModel) {
                // ACTION_DIAL only pre-fills the dialer, so no call permission is needed; for
                // example, mobile "123" becomes "tel:123".
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + memberModel.getMobile()));
                if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

            @Override
            public void onFailure(String msg) {
                // After the base handling, the user sees the same fixed message whatever the
                // failure text was.
                super.onFailure(msg);
                ToastUtil.showShortToast(context, "获取联系人号码失败");
            }
        });
    }

    @Override
    public void clearData() {
    }

    @Override
    @NonNull
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    private void getTaskNotification() {
    }
}
