/*
 * Shows why a seller account is locked or still under review, and offers follow-up actions as a
 * list. onCreate posts a lock-status query, and a successful reply goes to loadLockData.
 * loadLockData fills the tip, reason and remark texts and appends typed action items to the
 * adapter. The click listener set in initView dispatches on each item's type. For some types it
 * also reads the stored LockStateBean to choose the next screen and its argument. No presenter is
 * used; the screen calls OkGoUtil directly.
 */
package com.talvira.sellershop.ui.Activity.LoginAndRegistration;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.base.baselibrary.Util.ActivityUtils;
import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.bean.LoadingType;
import com.talvira.sellershop.R;
import com.talvira.sellershop.Web.WebViewActivity;
import com.talvira.sellershop.adapter.UserLockAdapter;
import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.BaseMessage;
import com.talvira.sellershop.bean.LockStateBean;
import com.talvira.sellershop.bean.UserLockBean;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.ui.Activity.LicAttestation.ModifyQualificationActivity;
import com.talvira.sellershop.ui.Activity.LicAttestation.ModifyStoryActivity;
import com.talvira.sellershop.ui.Activity.ShopOpenOrder.AffirmShopOpenOrderActivity;
import com.talvira.sellershop.util.OkGoUtil;
import com.talvira.sellershop.view.dialog.LogOutDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserLockingActivity extends BaseSSActivity {
    private RecyclerView recyclerView;
    /**
     * Backing list shared with userLockAdapter. It starts empty and only grows through addData in
     * loadLockData.
     */
    private List<UserLockBean> userLockBeanList = new ArrayList<>();
    private UserLockAdapter userLockAdapter;
    private static final String TAG = UserLockingActivity.class.getSimpleName();
    private TextView show_tip_tv, reason_tv, remark_tv;
    /**
     * Saved by loadLockData for the click handlers. Items only exist after it is set, so a clicked
     * item always sees it non-null.
     */
    private LockStateBean businessData;

    /**
     * queryLockMessage is called before initView. Its success path writes to views and to the
     * adapter that initView creates, so the reply has to be delivered after initView has run.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_locking);
        queryLockMessage();
        initView();
    }

    /**
     * Returns null because this screen talks to the network itself rather than through a
     * presenter.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * 查询被锁定的信息
     */
    private void queryLockMessage() {
        // Empty parameter map: the request carries no body fields of its own.
        Map<String, String> map = new HashMap<>();
        String url = "http://user.api.shop.example/api/SellerServiceApply/FindLockStatus";
        OkGoUtil.doPost(TAG, url, map, new MainPageListener<BaseData<BaseMessage<LockStateBean>>>() {
            @Override
            public void success(BaseData<BaseMessage<LockStateBean>> json) {
                // Two checks must pass before the data is used: a transport status of 200, then an
                // inner status of 1. If either fails, its error message goes to error(), which
                // shows a toast and nothing is loaded.
                if (json.getStatus() != 200) {
                    error(json.getErrorMessage());
                    return;
                }
                if (json.getData().getStatus() != 1) {
                    error(json.getData().getErrorMessage());
                    return;
                }
                loadLockData(json.getData().getBusinessData());
            }


            @Override
            public void error(String message) {
                ToastUtil.showShortToast(UserLockingActivity.this, message);
            }

            @Override
            public void start() {

                // start and onFinish bracket the request with the base class's loading indicator.
                onShowLoading(LoadingType.DEFAULT_LOADING);
            }

            @Override
            public void onFinish() {
                onHideLoading();
            }

        });
    }

    /**
     * Builds the tip text from a fixed greeting, plus the shop name (or the fallback "用户" when it
     * is empty), plus the store name, plus a state suffix. It also appends action items. Items are
     * appended, not replaced, so each call adds to whatever the list already holds.
     */
    private void loadLockData(LockStateBean businessData) {
        this.businessData = businessData;
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("尊敬的【");
        stringBuffer.append(TextUtils.isEmpty(businessData.getShopName()) ? "用户" : businessData.getShopName());
        stringBuffer.append("】，你申请开通店铺【");
        stringBuffer.append(businessData.getStoreName());
        stringBuffer.append("】");

        // The re-submit-qualification flag overrides the status switch. Its type-4 item is later
        // routed by the same flag to the qualification screen.
        if (businessData.isNeedReSubmitQualified()) {
            // reason_tv displays getRemark and remark_tv displays getReason throughout this
            // method. Each is hidden when its source text is empty.
            reason_tv.setText("原因：" + businessData.getRemark());
            reason_tv.setVisibility(TextUtils.isEmpty(businessData.getRemark()) ? View.GONE : View.VISIBLE);
            remark_tv.setVisibility(View.GONE);
            stringBuffer.append("已锁定");
            userLockAdapter.addData(UserLockBean.create().setContent("提交资质").setType(4));
            userLockAdapter.addData(UserLockBean.create().setContent("返回登录").setType(1));
            userLockAdapter.addData(UserLockBean.create().setContent("联系客服").setType(2));
        } else {
            // Status 3 offers only logout and support. Status 5 adds a type-4 resubmit. Status 6
            // adds a type-3 repayment and shows both texts. Statuses 7 and 8 mean under review and
            // show no reason. Statuses 10 and 11 mean review failed, with a type-5 refill. Any
            // other status is reported as an abnormal, locked account.
            switch (businessData.getStatus()) {
                case 3:
                {
                    reason_tv.setText("原因：" + businessData.getRemark());
                    reason_tv.setVisibility(TextUtils.isEmpty(businessData.getRemark()) ? View.GONE : View.VISIBLE);
                    remark_tv.setVisibility(View.GONE);
                    stringBuffer.append("已锁定");
                    userLockAdapter.addData(UserLockBean.create().setContent("返回登录").setType(1));
                    userLockAdapter.addData(UserLockBean.create().setContent("联系客服").setType(2));
                }
                break;
                case 5:
                {
                    reason_tv.setText("原因：" + businessData.getRemark());
                    reason_tv.setVisibility(TextUtils.isEmpty(businessData.getRemark()) ? View.GONE : View.VISIBLE);
                    remark_tv.setVisibility(View.GONE);
                    stringBuffer.append("已锁定");
                    // Type 4 with the flag unset routes to ModifyStoryActivity with argument 3.
                    // Only status 5 reaches that path.
                    userLockAdapter.addData(UserLockBean.create().setContent("提交资料").setType(4));
                    userLockAdapter.addData(UserLockBean.create().setContent("返回登录").setType(1));
                    userLockAdapter.addData(UserLockBean.create().setContent("联系客服").setType(2));
                }
                break;
                case 6:
                {
                    reason_tv.setText("原因：" + businessData.getRemark());
                    remark_tv.setText("备注：" + businessData.getReason());
                    reason_tv.setVisibility(TextUtils.isEmpty(businessData.getRemark()) ? View.GONE : View.VISIBLE);
                    remark_tv.setVisibility(TextUtils.isEmpty(businessData.getReason()) ? View.GONE : View.VISIBLE);
                    stringBuffer.append("已锁定");
                    userLockAdapter.addData(UserLockBean.create().setContent("重新支付").setType(3));
                    userLockAdapter.addData(UserLockBean.create().setContent("返回登录").setType(1));
                    userLockAdapter.addData(UserLockBean.create().setContent("联系客服").setType(2));
                }
                break;
                case 7:
                case 8:
                {
                    reason_tv.setVisibility(View.GONE);
                    remark_tv.setVisibility(View.GONE);
                    stringBuffer.append("资料审核中");
                    userLockAdapter.addData(UserLockBean.create().setContent("返回登录").setType(1));
                    userLockAdapter.addData(UserLockBean.create().setContent("联系客服").setType(2));
                }
                break;
                case 11:
                case 10: {
                    remark_tv.setText("备注：" + businessData.getReason());
                    reason_tv.setVisibility(View.GONE);
                    remark_tv.setVisibility(TextUtils.isEmpty(businessData.getReason()) ? View.GONE : View.VISIBLE);
                    stringBuffer.append("资料审核不通过");
                    // Type 5 is only added for statuses 10 and 11. Its handler sends 10 to
                    // ModifyStoryActivity with argument 4 and 11 to the qualification screen with
                    // argument 2.
                    userLockAdapter.addData(UserLockBean.create().setContent("重填资料").setType(5));
                    userLockAdapter.addData(UserLockBean.create().setContent("返回登录").setType(1));
                    userLockAdapter.addData(UserLockBean.create().setContent("联系客服").setType(2));
                }
                break;
                default: {
                    remark_tv.setText("备注：" + businessData.getReason());
                    reason_tv.setVisibility(View.GONE);
                    remark_tv.setVisibility(TextUtils.isEmpty(businessData.getReason()) ? View.GONE : View.VISIBLE);
                    stringBuffer.append("账户异常，已被锁定");
                    userLockAdapter.addData(UserLockBean.create().setContent("返回登录").setType(1));
                    userLockAdapter.addData(UserLockBean.create().setContent("联系客服").setType(2));
                }
                break;
            }
        }
        // The tip stays hidden until a successful reply fills it.
        show_tip_tv.setText(stringBuffer.toString());
        show_tip_tv.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化界面和设置监听
     */
    private void initView() {
        show_tip_tv = findViewById(R.id.user_lock_tip_tv);
        reason_tv = findViewById(R.id.user_lock_reason_tv);
        remark_tv = findViewById(R.id.user_lock_remark_tv);
        recyclerView = findViewById(R.id.user_lock_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        userLockAdapter = new UserLockAdapter(R.layout.item_user_lock, userLockBeanList);
        recyclerView.setAdapter(userLockAdapter);
        // Dispatches on the stored item type, not the position, so the order the items were added
        // does not matter here.
        userLockAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (userLockAdapter.getData().get(position).getType()) {
                case 1: // 返回登录
                    // Type 1 opens the logout dialog rather than finishing the activity.
                    new LogOutDialog().loadDialog(this);
                    break;
                case 2: // 联系客服
                    WebViewActivity.toActivity(this, "http://shophtml.shop.example/#/mine/chart");
                    break;
                case 3: // 开店支付
                    ActivityUtils.openActivity(this, AffirmShopOpenOrderActivity.class);
                    break;
                case 4: // 重新填写资料
                {
                    if (businessData.isNeedReSubmitQualified()) {
                        startActivity(ModifyQualificationActivity.createArg(this, 1));
                    } else {
                        ActivityUtils.openActivity(this, ModifyStoryActivity.class, ModifyStoryActivity.createArg(3));
                    }
                }
                break;
                case 5: // 重新填写资料
                {
                    if (businessData.getStatus() == 10) {
                        ActivityUtils.openActivity(this, ModifyStoryActivity.class, ModifyStoryActivity.createArg(4));
                    } else {
                        startActivity(ModifyQualificationActivity.createArg(this, 2));
                    }
                }
                break;
            }
        });
    }
}
