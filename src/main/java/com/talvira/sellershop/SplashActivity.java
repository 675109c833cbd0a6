/*
 * Shows the splash screen, finishes app startup and picks the first screen. delayTask is queued on
 * an IdleTaskHandler: it runs SSApplication.delayInitTask, then reads the push aliases, session id
 * and user type. After 2000 ms, delayRunnable uses those fields to route. It sends the user to
 * login when there is no session or alias, to StaffActivity for role "7", or to queryStoryState
 * for role "3". The initDone flag makes delayTask's work happen once, whichever path reaches it
 * first. onDestroy cancels both pending tasks.
 */
package com.talvira.sellershop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.base.baselibrary.Util.LaunchTimeUtils;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.handler.IdleTaskHandler;
import com.base.baselibrary.hook.ActivityHook;
import com.base.baselibrary.sdk.push.PushClient;
import com.talvira.sellershop.base.BaseLoginActivity;
import com.talvira.sellershop.manager.UserInfoManager;
import com.talvira.sellershop.ui.Activity.LoginAndRegistration.LoginPawActivity;
import com.talvira.sellershop.ui.Activity.staff.StaffActivity;
import com.talvira.sellershop.ui.service.UpdateVersionService;

import java.util.Set;

public class SplashActivity extends BaseLoginActivity {

    private ImageView iv_middle;
    private ImageView iv_top;

    private Set<String> aliasSet;
    private String roleType;
    private String sessionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityHook.hookOrientation(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        initView();


        // 延时启动页面
        idleTaskHandler = IdleTaskHandler.create().addTask(delayTask).execute();
        // After 2000 ms, delayRunnable routes using fields filled by delayTask. If delayTask has
        // not run yet, it runs it first.
        handler.postDelayed(delayRunnable, 2000);
        LaunchTimeUtils.recordEvent("SplashActivity.onCreate()");
    }

    private void initView() {
        iv_top = findViewById(R.id.iv_top);
        iv_middle = findViewById(R.id.iv_middle);
        // Widths are known only after layout, so heights are set in a pre-draw listener. The
        // listener removes itself at once and so runs a single time.
        iv_top.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                iv_top.getViewTreeObserver().removeOnPreDrawListener(this);
                ViewGroup.LayoutParams params = iv_top.getLayoutParams();
                int width = iv_top.getWidth();
                // The height is the width scaled and cut to an int. For example, a width of 1000
                // gives a top height of 1060 and a middle height of 360.
                params.height = (int) (Double.valueOf(width) * 1.06f);
                iv_top.setLayoutParams(params);

                params = iv_middle.getLayoutParams();
                width = iv_middle.getWidth();
                params.height = (int) (Double.valueOf(width) * 0.36f);
                iv_middle.setLayoutParams(params);

                // Returning true lets this frame draw with the new heights.
                return true;
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        LaunchTimeUtils.recordEvent("SplashActivity. onStart()");
    }

    @Override
    protected void onResume() {
        super.onResume();
        LaunchTimeUtils.recordEvent("SplashActivity. onResume()");
    }

    private IdleTaskHandler idleTaskHandler;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both are cancelled so neither the idle setup nor the routing runs after the activity is
        // gone.
        idleTaskHandler.cancel();
        handler.removeCallbacks(delayRunnable);
    }

    /**
     * Created during construction on the main thread, so delayRunnable runs on the main looper.
     */
    private Handler handler = new Handler();

    private boolean initDone;

    private Runnable delayTask = () -> {
        // Set on the first run. A later call, from the idle queue or from delayRunnable, returns
        // without repeating the setup.
        if (initDone) {
            return;
        }
        initDone = true;
        LaunchTimeUtils.recordEvent("SplashActivity. delayTask() start");
        SSApplication application = SSApplication.getInstance();
        application.delayInitTask(application);//初始化工具
        //维护Alias和推送(用于后台推送是否需要提示音等数据)
        queryDataTask();
        LaunchTimeUtils.recordEvent("SplashActivity. delayTask() end");
    };

    private Runnable delayRunnable = () -> {
        LaunchTimeUtils.recordEvent("SplashActivity.nextPage ");
        // If the idle task has not run by the 2 s mark, it is taken off the queue and run right
        // here. This fills sessionId, aliasSet and roleType before they are read.
        if (!initDone) {
            idleTaskHandler.cancel();
            delayTask.run();
        }
        //1.如果不是登录才走的界面直接登录界面
        if (TextUtils.isEmpty(sessionId) || aliasSet == null || aliasSet.size() == 0) {
            startActivity(new Intent(SplashActivity.this, LoginPawActivity.class));
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            finish();
            return;
        }
        //不同角色的状态走不同的流程
        switch (roleType) {
            case "7"://员工界面
                startActivity(new Intent(SplashActivity.this, StaffActivity.class));//走主界面
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                finish();
                break;
            case "3"://门店
                // Unlike the staff case, this branch does not finish the activity here.
                queryStoryState();//走判断的流;
                break;
        }
    };

    /**
     * 维护Alias和推送(用于后台推送时是否需要提示音等数据)、读取登录信息
     */
    private void queryDataTask() {
        // All three fields are written only here; delayRunnable reads them after delayTask has
        // run.
        aliasSet = PushClient.Alias.queryAll();
        sessionId = UserInfoManager.getSessionId();
        roleType = UserInfoManager.getUserType();
        //同时查询版本更新
        UpdateVersionService.startService(SplashActivity.this);
    }

    @Override
    public BasePresenter initPresenter() {
        // The splash uses no presenter.
        return null;
    }

}
