/*
 * Read-only profile of one member, with shortcuts to chat, call, tasks, evaluations, growth value
 * and pay. initData takes the member from the intent under KEY and requests its details.
 * onAddMemberSuccess(model) then replaces the stored member, fills the header, salary and
 * department line, and decides which actions to offer. For the signed-in user's own profile the
 * bottom bar is hidden. Otherwise the chat button appears and a permission check runs, whose reply
 * in onCheckOperationPowerSuccess reveals the add-task and evaluate buttons. Several click
 * handlers read mBSMemberModel directly, so they rely on a member having been set.
 */
package com.talvira.businesssecretary.management.member;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.base.baselibrary.Util.GlideUtil;
import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.permission.Action;
import com.base.baselibrary.permission.AndPermission;
import com.base.baselibrary.router.Router;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseMVPActivity;
import com.talvira.businesssecretary.databinding.ActivityBsmemberDetailsBinding;
import com.talvira.businesssecretary.main.my.activity.BSGrowthValueActivity;
import com.talvira.businesssecretary.main.my.activity.BSMyBounsActivity;
import com.talvira.businesssecretary.main.my.activity.BSMyEvaluateActivity;
import com.talvira.businesssecretary.main.my.activity.BSRelaseEvaluateActivity;
import com.talvira.businesssecretary.main.task.aitivity.BSAddTaskActivity;
import com.talvira.businesssecretary.main.task.aitivity.BSTaskOtherListActivity;
import com.talvira.businesssecretary.manger.BSUserManager;
import com.talvira.businesssecretary.model.BSMemberModel;
import com.talvira.businesssecretary.model.OperationPowerResponseModel;
import com.talvira.businesssecretary.my.setting.model.BSPositionListViewModel;
import com.talvira.businesssecretary.utils.BSMyUtils;
import com.talvira.businesssecretary.utils.BSStringUtils;
import com.talvira.lib.utils.Utils;

import java.util.List;

/**
 * 员工详情
 */
public class BSMemberDetailsActivity extends BSBaseMVPActivity<ActivityBsmemberDetailsBinding, BSMemberPresenter> implements BSMemberConteact.View {

    /**
     * Extras key for the serialized member; also used as the log tag.
     */
    public static final String KEY = "BSMemberDetailsActivity";
    private ImageView iv_image;
    private TextView tv_image;
    private LinearLayout ll_create_task;
    private LinearLayout ll_mutual_evalu;
    private BSMemberModel mBSMemberModel;
    /**
     * Phone number taken from the loaded details and used by onClickCallPhone.
     */
    private String mobile;
    private TextView bs_chat_btn;

    @Override
    protected BSMemberPresenter getPresenter() {
        return new BSMemberPresenter(this);
    }

    @Override
    protected void setLeftIsTextOrImag() {
        setImagViewStub();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bsmember_details;
    }

    @Override
    protected void initView() {
        setBaseTitle(getString(R.string.personal_information));
        setBackgroundColor(getResources().getColor(R.color.white));
        iv_image = findViewById(R.id.iv_image);
        tv_image = findViewById(R.id.tv_image);
        ll_create_task = findViewById(R.id.ll_create_task);
        ll_mutual_evalu = findViewById(R.id.ll_mutual_evalu);
        bs_chat_btn = findViewById(R.id.bs_chat_btn);

        /**
         * 员工单聊点击事件
         */
        bs_chat_btn.setOnClickListener(view -> {
            if (mBSMemberModel != null) {

                // Chat needs the phone-state, storage and audio permissions at runtime. When they
                // are granted, the single chat opens with the member's id; otherwise a toast asks
                // the user to allow them.
                AndPermission.with(this)
                        .runtime()
                        .permission(
                                Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.RECORD_AUDIO)
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                Router.createSellerShop().openSingleChat(BSMemberDetailsActivity.this, mBSMemberModel.UserId);
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                ToastUtil.showShortToast(BSMemberDetailsActivity.this, "请打开通话及本地录音权限");
                            }
                        }).start();
            }
        });

        // Passes the whole member under "data" to the add-task screen.
        findViewById(R.id.bs_add_task).setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", mBSMemberModel);
            startActivity(BSAddTaskActivity.class, bundle);
        });

        // Sends only the member id under "id". This reads mBSMemberModel without a check, so a
        // member must already be set.
        findViewById(R.id.bs_evaluation_ta).setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", mBSMemberModel.UserId);
            startActivity(BSRelaseEvaluateActivity.class, bundle);
        });

        mDataBinding.setHandlers(this);
    }

    /**
     * 互评
     *
     * @param view
     */
    public void onClickMutualEvalu(View view) {
        // Needs a member id; without one, the tap does nothing.
        if (mBSMemberModel != null && !TextUtils.isEmpty(mBSMemberModel.UserId)) {
            Bundle bundle = new Bundle();
            bundle.putString("CoverUserId", mBSMemberModel.UserId);
            startActivity(BSMyEvaluateActivity.class, bundle);
        }
    }

    /**
     * 创建的任务
     *
     * @param view
     */
    public void onClickCreateTask(View view) {
        // Reads the member id without a check, so the member must already be set.
        startActivity(new Intent(this, BSTaskOtherListActivity.class).putExtra("id", mBSMemberModel.UserId));
    }

    /**
     * 成长值
     *
     * @param view
     */
    public void onClickGrowthScore(View view) {
        Bundle bundle = new Bundle();
        // The growth screen opens even without an id, just with an empty bundle.
        if (mBSMemberModel != null && !TextUtils.isEmpty(mBSMemberModel.UserId)) {
            bundle.putString("uid", mBSMemberModel.UserId);
            bundle.putString("type", "成长值");
        }
        startActivity(BSGrowthValueActivity.class, bundle);
    }


    /**
     * 薪酬
     *
     * @param view
     */
    public void onClickReward(View view) {
        Bundle bundle = new Bundle();
        // As with growth value, the pay screen opens even when no id could be added.
        if (mBSMemberModel != null && !TextUtils.isEmpty(mBSMemberModel.UserId)) {
            bundle.putString("uid", mBSMemberModel.UserId);
        }
        startActivity(BSMyBounsActivity.class, bundle);
    }

    /**
     * 点击拨打电话
     *
     * @param view
     */
    public void onClickCallPhone(View view) {
        if (TextUtils.isEmpty(mobile)) {
            return;
        }
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mBSMemberModel = (BSMemberModel) bundle.getSerializable(KEY);
        } else {
            Log.e(KEY, " bundle is null");
        }
        // A missing bundle or member only logs; no request is made and the screen stays unfilled.
        if (mBSMemberModel == null || TextUtils.isEmpty(mBSMemberModel.UserId)) {
            Log.e(KEY, " mBSMemberModel is null or mBSMemberModel.UserId isEmpty ");
        } else {
            // Details come back in onAddMemberSuccess(BSMemberModel).
            mPresenter.getMemberDetails(mBSMemberModel.UserId, "");
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showMessage(int message) {

    }

    @Override
    public void onAddMemberSuccess() {
    }

    @Override
    public void onAddMemberSuccess(BSMemberModel DATA) {
        // The loaded details replace the intent copy, so later clicks use the fresh fields.
        mBSMemberModel = DATA;
        String mMemberId = mBSMemberModel.getUserId();
        if (mBSMemberModel != null && !TextUtils.isEmpty(mBSMemberModel.UserId)) {
            /*查看是不是自己*/
            String mUserId = BSUserManager.getInstance().userId;
            // On one's own profile the bottom bar is hidden; the last call leaves it INVISIBLE, so
            // it keeps its space.
            if (!TextUtils.isEmpty(mUserId) && mUserId.equals(mMemberId)) {
                mDataBinding.llBom.setVisibility(View.GONE);
                mDataBinding.llBom.setVisibility(View.INVISIBLE);
            } else {
                /*显示员工单聊按钮*/
                bs_chat_btn.setVisibility(View.VISIBLE);
                /*检查当前用户是否有权限执行某些操作*/
                mPresenter.checkOperationPower(mBSMemberModel.UserId);
            }
        }

        mobile = DATA.getMobile();
        // Utils.parseInt turns the count strings into numbers; the created-task and
        // mutual-evaluation rows show only for counts above zero.
        if (Utils.parseInt(DATA.getCreateTask()) > 0) {
            ll_create_task.setVisibility(View.VISIBLE);
        }
        if (Utils.parseInt(DATA.getMutualEvalu()) > 0) {
            ll_mutual_evalu.setVisibility(View.VISIBLE);
        }
        String headImg = DATA.getHeadImg();
        String userName = DATA.getUserName();
        // With no avatar URL, a text badge built from the user name replaces the image.
        if (TextUtils.isEmpty(headImg)) {
            iv_image.setVisibility(View.GONE);
            tv_image.setVisibility(View.VISIBLE);
            String name = BSStringUtils.getUserName(userName);
            tv_image.setText(name);
        } else {
            iv_image.setVisibility(View.VISIBLE);
            tv_image.setVisibility(View.GONE);
            // Otherwise the avatar is loaded as a circle, with the launcher icon as placeholder.
            GlideUtil.showCircle(this, headImg, R.mipmap.ic_launcher, iv_image);
        }

        // Salary is divided by 100 for display; for example, "3500" becomes 35 before formatting.
        // The edit screen multiplies by 100 when it saves.
        mDataBinding.tvReward.setText(BSMyUtils.DecimalFormat(Float.valueOf(mBSMemberModel.Salary) / 100) + "");

        // Binding the member and joining department names sit in a try block, so a failure there
        // only logs and leaves the rest of the screen as set above.
        try {
            StringBuffer mLDept = new StringBuffer();
            if (mBSMemberModel != null) {
                mDataBinding.setMember(mBSMemberModel);
                List<BSMemberModel.DeptRolesBean> mDeptRoles = mBSMemberModel.DeptRoles;
                if (mDeptRoles != null && mDeptRoles.size() > 0) {
                    int count = mDeptRoles.size();
                    for (int i = 0; i < count; i++) {
                        // Names are joined with commas; for example, two roles give
                        // "Sales,Support". No roles give an empty department line.
                        mLDept.append(mDeptRoles.get(i).DeptName);
                        if (i < count - 1) {
                            mLDept.append(",");
                        }
                    }
                }

                if (mLDept != null)
                    mDataBinding.bsDepartment.setText(mLDept.toString());
            }
        } catch (Exception e) {
            Log.e(KEY, "bsMemberModel is error");
            e.printStackTrace();
        }
    }

    @Override
    public void onAddMemberFailure(String message) {

    }

    @Override
    public void onSuccess(BSPositionListViewModel model) {

    }

    @Override
    public void onGetPositionInfoFailure(String message) {

    }

    @Override
    public void onUpdateSuccess() {

    }

    @Override
    public void onUpdateFailure(String message) {

    }

    @Override
    public void onCheckOperationPowerSuccess(OperationPowerResponseModel model) {
        // Each granted right reveals its divider and button. A false or null reply leaves them as
        // they were, so this method never hides anything.
        if (model != null) {
            boolean assignTask = model.AssignTask;//分配任务
            boolean mutualEvalu = model.MutualEvalu;//发起互评
            if (mDataBinding != null) {
                if (assignTask) {
                    mDataBinding.vAddTask.setVisibility(View.VISIBLE);
                    mDataBinding.bsAddTask.setVisibility(View.VISIBLE);
                }
                if (mutualEvalu) {
                    mDataBinding.vEvaluationTa.setVisibility(View.VISIBLE);
                    mDataBinding.bsEvaluationTa.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
