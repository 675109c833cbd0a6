/*
 * Reads an action code from its launch extras and shows the matching app-wide dialog. For single
 * point login it clears stored account data and shows the login dialog. For a locked store it
 * shows a dialog that cannot be cancelled and leads to the locking page. Any other code finishes
 * the activity. The static create* factories build the extras bundle. The nested dialog fragments
 * share one layout and the non-cancelable style, and their right button calls requestLogOut, which
 * always ends in logout.
 */
package com.talvira.sellershop.ui.Activity.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.base.baselibrary.Util.ActivityUtils;
import com.base.baselibrary.base.BaseFragmentDialog;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.hook.ActivityHook;
import com.base.baselibrary.manager.UserInfoManager;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.EntityBaseData;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.ui.Activity.LoginAndRegistration.LoginPawActivity;
import com.talvira.sellershop.ui.Activity.LoginAndRegistration.UserLockingActivity;
import com.talvira.sellershop.util.AccountClient;
import com.talvira.sellershop.util.OkGoUtil;
import com.talvira.sellershop.view.dialog.OpenStoryDialog;
import com.talvira.sellershop.view.dialog.SinglePointLoginDialog;

/**
 * Description: 全局广播页面
 *
 */
public class GlobalMessageActivity extends BaseSSActivity {

    private static final String TAG = GlobalMessageActivity.class.getSimpleName();

    /**
     * Extras key holding the action code; createBundle writes it, and receiverIntent and
     * loadDialog read it.
     */
    private static final String action_key = "action_key";
    /**
     * Only codes 12 and 14 have a branch in loadDialog; bundles carrying 10, 11 or 13 reach the
     * default branch and just finish.
     */
    private static final int key_store_expire = 10;//店铺功能权过期
    private static final int key_session_expire = 11;//token过期
    private static final int key_single_point_login = 12;//单点登录
    private static final int key_store_review=13;  //审核拒绝
    private static final int key_story_lock=14;  //店铺被锁定

    /**
     * Launch extras stored by receiverIntent and read by loadDialog, so receiverIntent must run
     * first.
     */
    private Bundle bundle;

    /**
     * The orientation hook is applied before super.onCreate.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        //hook居家必备宏
        ActivityHook.hookOrientation(this);

        super.onCreate(savedInstanceState);
        Log.i(TAG, " onCreate ");

        //创建使用intent
        receiverIntent();
        // receiverIntent's finish() does not stop onCreate, so this check is what keeps loadDialog
        // from calling getInt on a null or keyless bundle.
        if (isFinishing()) {
            return;
        }
        //加载弹窗
        loadDialog();
    }

    /**
     * The returned bundle is what receiverIntent later reads back from getIntent().getExtras().
     */
    public static Bundle createStoreExpire() {
        return createBundle(key_store_expire);
    }

    public static Bundle createSessionExpire() {
        return createBundle(key_session_expire);
    }

    public static Bundle createSinglePointLogin() {
        return createBundle(key_single_point_login);
    }
    public static Bundle createStoryLock(){
        return createBundle(key_story_lock);
    }

    public static Bundle createStoryReview() {
        return createBundle(key_store_review);
    }

    /**
     * Wraps one action code under action_key; for example, createStoryLock yields a bundle holding
     * 14.
     */
    private static Bundle createBundle(int status) {
        Bundle bundle = new Bundle();
        bundle.putInt(action_key, status);
        return bundle;
    }

    private void loadDialog() {
        // receiverIntent has already confirmed the key exists, so this reads a real code rather
        // than the default 0.
        int action = bundle.getInt(action_key);
        switch (action) {
            // Stored account data is deleted before the dialog appears, whatever the user then
            // chooses.
            case key_single_point_login:
                //删除信息
                AccountClient.deleteOldData();
                SinglePointLoginDialog.showDialog(this);
                break;
                // setCancel(false) leaves the confirm callback as the only way out. That callback
                // calls ActivityUtils.finishAll, then opens UserLockingActivity with this activity
                // as the context.
                case key_story_lock:
                    OpenStoryDialog.newInstance()
                            .setContent("您的店铺已经被锁定")
                            .setCancel(false)
                            .setListener(() -> {
                                //跳转到锁定/解锁页面
                                ActivityUtils.finishAll();
                                ActivityUtils.openActivity(this, UserLockingActivity.class);
                            }).loadDialog(this);
                break;

            // Unknown codes close the activity at once, so nothing is shown.
            default:
                finish();
                break;
        }

    }

    /**
     * Finishes when extras are missing or lack action_key, but does not return early, so onCreate
     * must check isFinishing().
     */
    private void receiverIntent() {

        bundle = getIntent().getExtras();
        if (bundle == null || (!bundle.containsKey(action_key))) {
            finish();
        }
    }

    /**
     * Turns off back-press and outside-touch dismissal. getDialog() is dereferenced, so call this
     * only once the fragment's Dialog exists, as the initView methods below do.
     */
    public static void initDialogStyle(DialogFragment dialog) {

        dialog.setCancelable(false);
        dialog.getDialog().setCanceledOnTouchOutside(false);
    }

    /**
     * Tip for a store closed before review; the right button starts the logout flow.
     */
    public static class StoreNotPassDialog extends BaseFragmentDialog {

        @Override
        protected void initView(Bundle savedInstanceState) {

            GlobalMessageActivity.initDialogStyle(this);

            TextView tip = findViewById(R.id.global_message_tip_tv);
            TextView leftBtn = findViewById(R.id.global_message_left_btn);
            TextView rightBtn = findViewById(R.id.global_message_right_btn);

            tip.setText("你的店铺资料未审核已关闭，\n请联系客服开通。");
            leftBtn.setText("我知道了");
            rightBtn.setText("联系客服");

            rightBtn.setOnClickListener(v -> requestLogOut(StoreNotPassDialog.this));
            leftBtn.setOnClickListener(v -> {
            });

        }

        @Override
        public int getLayoutId() {
            return R.layout.dialog_global_message;
        }
    }

    /**
     * Same layout and flow as StoreNotPassDialog, with text for a rejected review.
     */
    public static class StoreNotReviewDialog extends BaseFragmentDialog {

        @Override
        protected void initView(Bundle savedInstanceState) {

            GlobalMessageActivity.initDialogStyle(this);

            TextView tip = findViewById(R.id.global_message_tip_tv);
            TextView leftBtn = findViewById(R.id.global_message_left_btn);
            TextView rightBtn = findViewById(R.id.global_message_right_btn);

            tip.setText("你的店铺资料审核不通过，\n请重新提交资料。");
            leftBtn.setText("我知道了");
            rightBtn.setText("重新提交资料");

            rightBtn.setOnClickListener(v -> requestLogOut(StoreNotReviewDialog.this));
            leftBtn.setOnClickListener(v -> {
            });

        }

        @Override
        public int getLayoutId() {
            return R.layout.dialog_global_message;
        }
    }

    /**
     * Same layout and flow, with text asking the seller to renew the expired store.
     */
    public static class StoreExpireDialog extends BaseFragmentDialog {

        @Override
        protected void initView(Bundle savedInstanceState) {

            GlobalMessageActivity.initDialogStyle(this);

            TextView tip = findViewById(R.id.global_message_tip_tv);
            TextView leftBtn = findViewById(R.id.global_message_left_btn);
            TextView rightBtn = findViewById(R.id.global_message_right_btn);

            tip.setText("您的店铺已过期，请续费");
            leftBtn.setText("我知道了");
            rightBtn.setText("立即续费");

            rightBtn.setOnClickListener(v -> requestLogOut(StoreExpireDialog.this));
            leftBtn.setOnClickListener(v -> {
            });

        }

        @Override
        public int getLayoutId() {
            return R.layout.dialog_global_message;
        }
    }

    /**
     * initView is empty, so this dialog shows the shared layout without text, listeners or the
     * non-cancelable style.
     */
    public static class SessionExpireDialog extends BaseFragmentDialog {

        @Override
        public int getLayoutId() {
            return R.layout.dialog_global_message;
        }

        @Override
        protected void initView(Bundle savedInstanceState) {

        }

    }

    /**
     * With no session id the server call is skipped and the local logout runs straight away.
     */
    public static void requestLogOut(final DialogFragment dialog) {
        if (TextUtils.isEmpty(UserInfoManager.getSessionId())) {
            logout(dialog);
            return;
        }
        // The request is tagged with the dialog's tag. Success and error both call logout, so the
        // local sign-out happens whatever the server answers.
        OkGoUtil.doPost(dialog.getTag(), "http://user.api.example/api/OpenAuth/LogOut", null, new MainPageListener<EntityBaseData>() {
            @Override
            public void success(EntityBaseData data) {
                logout(dialog);
            }

            @Override
            public void error(String message) {
                logout(dialog);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void start() {

            }
        });
    }

    /**
     * dismissAllowingStateLoss avoids the IllegalStateException a plain dismiss throws once state
     * is saved. The account data is then cleared, ActivityUtils.finishAll is called, and the
     * password login page opens.
     */
    private static void logout(DialogFragment dialog) {
        dialog.dismissAllowingStateLoss();
        AccountClient.deleteOldData();
        ActivityUtils.finishAll();
        LoginPawActivity.toActivity(dialog.getActivity());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        Log.i(TAG, " onDestroy ");
    }

    /**
     * No presenter is used by this activity.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }

}
