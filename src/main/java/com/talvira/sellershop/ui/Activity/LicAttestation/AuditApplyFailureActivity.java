/*
 * Shows why a shop application was rejected and offers the next step. The caller passes the
 * application record through toActivity under the "data" extra, and onCreate reads it back before
 * initView runs. initView picks the reason text and which of the two action buttons to show from
 * the apply type, the stored old-shop flag and the status. onClick then routes the visible buttons
 * to re-entry, resubmission or qualification screens using the same record and flag. A third
 * button opens the logout dialog, and the toolbar's right action calls customer service.
 */
package com.talvira.sellershop.ui.Activity.LicAttestation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.base.baselibrary.Util.ActivityUtils;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.EntityShopApplyStatus;
import com.talvira.sellershop.manager.UserInfoManager;
import com.talvira.sellershop.ui.Activity.ShopEnter.AddShopActivity;
import com.talvira.sellershop.ui.Activity.ShopOpenOrder.AffirmShopOpenOrderActivity;
import com.talvira.sellershop.util.CommonUtils;
import com.talvira.sellershop.view.TitleToolbar;
import com.talvira.sellershop.view.dialog.LogOutDialog;

/**
 * 审核用户失败界面
 */

public class AuditApplyFailureActivity extends BaseSSActivity  implements View.OnClickListener {

    private TitleToolbar toolbar;
    private TextView tvReason;
    private TextView tvContent;
    private TextView tvBtnPay;
    private TextView tvBtnPutIn;
    /**
     * Application record from the launching intent; both initView and onClick read it, so it must
     * be set before initView runs.
     */
    private EntityShopApplyStatus.BusinessDataBean dataBean;
    /**
     * Set only when applyType is not 2; in that branch it keeps its default 0, and the pay button
     * that reads it is hidden.
     */
    private int oldShopFlag;

    public static void toActivity(Context context, EntityShopApplyStatus.BusinessDataBean data){
        context.startActivity(new Intent(context,AuditApplyFailureActivity.class).putExtra("data",data));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_apply_failure);
        // Must run before initView, which dereferences dataBean straight away.
        dataBean = (EntityShopApplyStatus.BusinessDataBean) getIntent().getSerializableExtra("data");
        initView();
        // Called after initView because it attaches a listener to the toolbar found there.
        initEvent();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        toolbar.setOnRightClickListener(() -> CommonUtils.callKeFu(AuditApplyFailureActivity.this));
    }

    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        tvContent = findViewById(R.id.tv_content);
        tvReason = findViewById(R.id.tv_reason);
        tvBtnPay = findViewById(R.id.tv_btn_pay);
        tvBtnPay.setOnClickListener(this);
        tvBtnPutIn = findViewById(R.id.tv_btn_put_in);
        tvBtnPutIn.setOnClickListener(this);
        findViewById(R.id.tv_btn_again_login).setOnClickListener(this);

        // Apply type 2 overrides both the merchant flag and the status: only the submit button is
        // shown and the method returns before the flag is queried.
        if(dataBean.getApplyType() == 2){
            tvReason.setText("您的店铺已临时关闭请重新提交资料");
            tvBtnPutIn.setVisibility(View.VISIBLE);
            tvBtnPay.setVisibility(View.GONE);
            return;
        }
        oldShopFlag = UserInfoManager.queryOldShopFlag();

        // For old merchants, any status other than 0 or 1 counts as a rejection and shows both
        // buttons, with the pay button relabelled; statuses 0 and 1 close the screen right away.
        if(oldShopFlag == 1){
            //老商家 逻辑
            if(dataBean.getStatus() != 0 && dataBean.getStatus() != 1){
                //资料不符合，身份证不一致
                tvReason.setText("失败原因:身份证信息错误");
                tvBtnPay.setVisibility(View.VISIBLE);
                tvBtnPay.setText("重填资料");
                tvBtnPutIn.setVisibility(View.VISIBLE);
            }else {
                //审核中
                finish();
            }
        }else {
            //非老商家
            switch (dataBean.getStatus()){
                // Only statuses 2 and 3 change the views for new merchants; any other status
                // leaves the reason and button visibility as the layout defines them.
                case 2://资料不符合
                    tvBtnPay.setVisibility(View.GONE);
                    tvBtnPutIn.setVisibility(View.VISIBLE);
                    tvReason.setText("失败原因:资质信息错误");
                    break;
                case 3://未支付入驻费用
                    tvBtnPutIn.setVisibility(View.GONE);
                    tvBtnPay.setVisibility(View.VISIBLE);
                    tvReason.setText("失败原因:未支付");
                    tvBtnPay.setText("重新入驻");
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_pay://重新提交
                // The flag is checked before orderType, so an old merchant goes to the
                // store-update screen whatever the order type; of the pay-button branches, only
                // this one closes this screen.
                if(oldShopFlag == 1){
                    //老商户
                    ActivityUtils.openActivity(AuditApplyFailureActivity.this,UpdateStoreActivity.class);
                    finish();
                }else if(dataBean.getOrderType() == 2){
                    //审核失败后去添加店铺界面
                    ActivityUtils.openActivity(AuditApplyFailureActivity.this, AddShopActivity.class,AddShopActivity.createArg(true));
                }else {
                    //重新入驻
                    AffirmShopOpenOrderActivity.toActivity(AuditApplyFailureActivity.this);
                }
                break;
            case R.id.tv_btn_put_in://入驻申请
                // Apply type 2 passes the store id and apply number to the qualification-change
                // screen and closes this one; otherwise the licence entry screen opens with no
                // arguments and this screen stays underneath.
                if(dataBean.getApplyType() == 2){
                    ModifyQualificationActivity.toActivity(AuditApplyFailureActivity.this,dataBean.getStoreId(),dataBean.getApplyNo());
                    finish();
                }else{
                    PutInLicActivity.toActivity(AuditApplyFailureActivity.this);
                }
                break;
            case R.id.tv_btn_again_login:
                // The logout dialog is shown as a fragment through the support fragment manager
                // under the dialog's own tag.
                LogOutDialog.newInstance().show(getSupportFragmentManager(),LogOutDialog.TAG);
                break;

        }
    }

    @Override
    public BasePresenter initPresenter() {
        // Returns null because every value this screen shows comes from the intent extra and the
        // stored flag.
        return null;
    }
}
