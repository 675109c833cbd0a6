/*
 * Hosts a five-tab main screen. At startup it reads a state extra from the launching intent,
 * requests runtime permissions and checks notification settings. It then either shows an
 * OpenStoryDialog or posts a shop-info query whose answer may show a ShowStoryStateDialog. A
 * static broadcast receiver and a main-looper Handler work together so that any broadcast with the
 * receiver's action switches the screen to the order tab. The activity also keeps a one-shot order
 * id handoff (setOrderArg sets it, changeModify clears it) and turns the fan-circle tab's red dot
 * on or off through action.
 */
package com.talvira.sellershop;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.base.baselibrary.Util.NotificationUtils;
import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.bean.LoadingType;
import com.base.baselibrary.permission.AndPermission;
import com.talvira.sellershop.baidumap.location.BDLocationManager;
import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.BaseMessage;
import com.talvira.sellershop.bean.StoryMessageBean;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.ui.Fragment.main.FanCircleFragment;
import com.talvira.sellershop.ui.Fragment.main.HomeFragment;
import com.talvira.sellershop.ui.Fragment.main.MessageFragment;
import com.talvira.sellershop.ui.Fragment.main.MyStoryFragment;
import com.talvira.sellershop.ui.Fragment.main.OrderFragment;
import com.talvira.sellershop.ui.Fragment.main.ThreeFragment;
import com.talvira.sellershop.ui.service.GetCommonDataService;
import com.talvira.sellershop.util.OkGoUtil;
import com.talvira.sellershop.view.MyFragmentTabHost;
import com.talvira.sellershop.view.dialog.NotificationSettingDialog;
import com.talvira.sellershop.view.dialog.OpenStoryDialog;
import com.talvira.sellershop.view.dialog.ShowStoryStateDialog;
import com.talvira.sellershop.voice.BaiDuVoiceClient;
import com.talvira.sellershop.voice.VoiceService;

import java.util.LinkedHashMap;

public class MainActivity extends BaseSSActivity implements FanCircleFragment.MessageTipListener, OrderFragment.Listener {

    /**
     * Used twice: as the launch state that shows the opening dialog instead of querying, and as
     * the Handler message code. It equals MainThread.what_message_list (110), so messages sent
     * with it switch tabs.
     */
    public static final int state_first_tip = 110;
    public static final String key_state = "key_state";
    private final String TAG = MainActivity.class.getSimpleName();
    private MyFragmentTabHost tabHost;
    private FrameLayout flMain;
    private Drawable drawable;
    private TextView red_circle_tv;
    private View mTabView;
    private TabWidget tabs;
    /**
     * isModify and orderId form a one-shot handoff: setOrderArg sets both, and changeModify resets
     * them to false and null.
     */
    private boolean isModify = false;
    private String orderId = null;
    private MainThread mainThread;
    private MessageReceiver messageReceiver;
    /**
     * Launch state read from the key_state extra; it is 0 when the extra is absent, as with
     * toActivity.
     */
    private int state;

    public static void toActivity(Context context) {
        // CLEAR_TOP brings an existing MainActivity in the task forward, closing activities above
        // it, instead of stacking a new instance.
        context.startActivity(new Intent(context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    public BasePresenter initPresenter() {
        // Returns null because this screen runs its network request directly, without a presenter.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before queryStoryStateMessage, which branches on state.
        receiverIntent();
        queryStoryStateMessage();
        // Creates mainThread and registers the receiver; onDestroy later dereferences mainThread.
        initConfig();
        handleNotification();
        // The layout must be set before initView, whose findViewById lookups depend on it.
        setContentView(R.layout.activity_main);
        initView();
        initEvent();
        GetCommonDataService.startService(this);
    }

    @Override
    public void onBackPressed() {//后台
        // Back sends the user to the home screen instead of finishing, so this activity stays
        // alive in its task.
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        home.addCategory(Intent.CATEGORY_HOME);
        startActivity(home);

    }

    @Override
    public void initEvent() {

    }

    /**
     * Pass state_first_tip (110) to show the opening dialog instead of running the shop-info
     * query.
     */
    public static Intent createIntent(Context context, int state) {
        return new Intent(context, MainActivity.class)
                .putExtra(key_state, state);
    }

    private void queryStoryStateMessage() {
        if (state == state_first_tip) {
            OpenStoryDialog
                    .newInstance()
                    .setContent("您的店铺已经临时开通")
                    .loadDialog(this);

        } else {
            String url = BuildConfig.BaseURL + "/api/SellerServiceApply/GetSellerShopInfo";
            LinkedHashMap<String, Object> hashMap = new LinkedHashMap<>();
            // Posts an empty parameter map; the callback shows loading in start and hides it in
            // onFinish.
            OkGoUtil.doPost(this, url, hashMap, new MainPageListener<BaseData<BaseMessage<StoryMessageBean>>>() {
                @Override
                public void start() {
                    onShowLoading(LoadingType.DEFAULT_LOADING);
                }

                @Override
                public void error(String message) {
                    ToastUtil.showShortToast(MainActivity.this, message);
                }

                @Override
                public void success(BaseData<BaseMessage<StoryMessageBean>> data) {
                    // Two levels of status are checked: the envelope status must be 200, then the
                    // inner business status must be 1; otherwise the matching error message is
                    // toasted.
                    if (data.getStatus() == 200) {//正确
                        if (data.getData().getStatus() != 1) {//具体业务返回
                            error(data.getData().getErrorMessage());
                            return;
                        }

                        // Example: when launched via toActivity, state is 0, so no dialog appears,
                        // since 0 is not >= 5 and not 7. State 5 or more with brand type 0 gives
                        // action 1; state exactly 7 with any other brand type gives action 2.
                        if (data.getData().getBusinessData().getBrandType() == 0) {//总部直营
                            if (state >= 5) {
                                ShowStoryStateDialog.newInstance()
                                        .setAction(1).
                                        loadDialog(MainActivity.this);
                            }

                        }else {//加盟
                            if (state == 7) {
                                ShowStoryStateDialog.newInstance()
                                        .setAction(2)
                                        .loadDialog(MainActivity.this);
                            }
                        }
                    } else {
                        //提示
                        error(data.getErrorMessage());
                    }
                }

                @Override
                public void onFinish() {
                    onHideLoading();
                }
            });

        }
    }

    private void receiverIntent() {
        Intent intent = getIntent();
        state = intent.getIntExtra(key_state, 0);
    }

    /**
     * 处理通知
     */
    private void handleNotification() {
        boolean result = NotificationUtils.checkNotificationEnable(this);
        if (!result) {//通知权限被关闭
            // The lambda runs only if the dialog invokes it, and then passes this activity to
            // NotificationUtils.openNotificationSet.
            NotificationSettingDialog.showDialog(this, () -> NotificationUtils.openNotificationSet(this));
        }
    }

    private void testPlay() {
        VoiceService.startVoiceService(this, "cr1.mp3");
    }

    private void initConfig() {
        //定位权限申请
        BDLocationManager.LocationPermission.requestLocationPermission(this);
        //百度语音的权限申请
        BaiDuVoiceClient.VoicePermissionHelper.initPermission(this);
        //获取手机状态权限
        AndPermission.with(this).runtime().permission("android.permission.READ_PHONE_STATE").start();

        // Bound to the main looper, so the tab switches it triggers run on the UI thread.
        mainThread = new MainThread();
        // register returns the receiver itself, so construction and registration fit in one
        // expression.
        messageReceiver = new MessageReceiver(mainThread).register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        flMain = findViewById(R.id.fl_main);
        tabs = findViewById(R.id.tabs);
        tabHost = findViewById(R.id.tabHost);
        // Each tab's fragment is placed in the fl_main container through the support fragment
        // manager.
        tabHost.setup(this, getSupportFragmentManager(), R.id.fl_main);
        tabHost.getTabWidget().setDividerDrawable(null);
        // drawable and mTabView are reused for every tab; only the fan-circle tab's red dot view
        // is kept in a field.
        drawable = this.getResources().getDrawable(R.drawable.tab_shouye);
        mTabView = getTabView("首页", R.layout.tab_layout, drawable);
        // Tabs are indexed by insertion order, 0 to 4, regardless of spec tags. Index 2 holds
        // ThreeFragment, and the last tab's tag is "5".
        tabHost.addTab(tabHost.newTabSpec("0").setIndicator(mTabView), HomeFragment.class, null);

        drawable = this.getResources().getDrawable(R.drawable.tab_fsq);
        mTabView = getTabView(getString(R.string.fan_circle), R.layout.tab_layout, drawable);
        red_circle_tv = mTabView.findViewById(R.id.tab_layout_red_circle_tv);
        tabHost.addTab(tabHost.newTabSpec("1").setIndicator(mTabView), FanCircleFragment.class, null);

        drawable = this.getResources().getDrawable(R.drawable.tab_order);
        mTabView = getTabView("订单", R.layout.tab_layout, drawable);
        tabHost.addTab(tabHost.newTabSpec("2").setIndicator(mTabView), ThreeFragment.class, null);

        drawable = this.getResources().getDrawable(R.drawable.tab_news);
        mTabView = getTabView("消息", R.layout.tab_layout, drawable);
        tabHost.addTab(tabHost.newTabSpec("3").setIndicator(mTabView), MessageFragment.class, null);

        drawable = this.getResources().getDrawable(R.drawable.tab_me);
        mTabView = getTabView("我的", R.layout.tab_layout, drawable);
        tabHost.addTab(tabHost.newTabSpec("5").setIndicator(mTabView), MyStoryFragment.class, null);
    }


    /**
     * 视图管理  tab图片设置
     */
    private View getTabView(String name, int layout, Drawable drawable) {
        // Inflated without a parent; the tab host attaches it when it is set as the indicator.
        View view = getLayoutInflater().inflate(layout, null);
        TextView textView = view.findViewById(R.id.txt_tab);
        ImageView img = view.findViewById(R.id.img_tab);
        textView.setText(name);
        // Bounds are set to the drawable's minimum size before it is given to the ImageView.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        img.setImageDrawable(drawable);
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //动态处理百度语音的权限
        BaiDuVoiceClient.VoicePermissionHelper.handlePermissionResult(requestCode, permissions, grantResults,
                (result) -> {
                    // Only result code 2 triggers the failure toast; other codes are ignored here.
                    if (result == 2) {
                        ToastUtil.showShortToast(getApplicationContext(), "语音播报，用户授权失败");
                    }
                });
    }

    @Override
    public void action(boolean isShow) {
        // The null check covers calls that arrive before initView has found the red dot view.
        if (red_circle_tv != null)
            red_circle_tv.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(String error) {

    }


    @Override
    public void changeModify() {
        // Clears the handoff after it is read, so a later isModify() returns false and queryArg()
        // returns null.
        isModify = false;
        orderId = null;
    }

    @Override
    public boolean isModify() {
        return isModify;
    }

    @Override
    public String queryArg() {
        return orderId;
    }

    /**
     * Marks an order id as pending for queryArg until changeModify clears it.
     */
    public void setOrderArg(String orderId) {
        this.isModify = true;
        this.orderId = orderId;
    }

    public void setCurrentTab(int index) {
        // index follows insertion order: 0 HomeFragment, 1 FanCircleFragment, 2 ThreeFragment, 3
        // MessageFragment, 4 MyStoryFragment.
        tabHost.setCurrentTab(index);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters what initConfig registered, then drops any queued tab-switch message so it
        // cannot run against this destroyed activity's tab host.
        if (messageReceiver != null) {
            messageReceiver.unregister(this);
        }
        mainThread.removeMessages(state_first_tip);
        Log.i(TAG, " mainActivity onDestroy");

    }

    /**
     * Static nested class holding only the Handler; when any context calls sendBroadcast, each
     * registered instance forwards a state_first_tip message.
     */
    public static class MessageReceiver extends BroadcastReceiver {
        /**
         * The action string is the receiver's class name, shared by register and sendBroadcast so
         * the two always match.
         */
        private static final String action = MessageReceiver.class.getName();
        private MainThread mainThread;

        public MessageReceiver(MainThread mainThread) {
            this.mainThread = mainThread;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores the intent contents; every matching broadcast becomes one tab-switch
            // message.
            mainThread.obtainMessage(state_first_tip).sendToTarget();
        }

        public MessageReceiver register(Context context) {
            context.registerReceiver(this, new IntentFilter(action));
            return this;
        }

        public void unregister(Context context) {
            context.unregisterReceiver(this);
        }

        public static void sendBroadcast(Context context) {
            context.sendBroadcast(new Intent(action));
        }
    }

    private final class MainThread extends Handler {
        private static final int what_message_list = 110;

        public MainThread() {
            // The main looper makes handleMessage run on the UI thread, where tabHost may be
            // touched.
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what_message_list and state_first_tip are both 110, so messages from MessageReceiver
            // pass this check and select tab index 2, the ThreeFragment tab.
            if (msg.what == what_message_list) {
                //切换到订单页
                tabHost.setCurrentTab(2);
            }
        }
    }
}
