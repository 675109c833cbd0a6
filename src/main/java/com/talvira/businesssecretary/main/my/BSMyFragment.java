/*
 * Shows the personal center and routes taps to detail screens. Each onResume asks the presenter
 * for user-center data. onUserCenterSuccess stores the result in viewModel, binds it to the
 * layout, and fills the company name, avatar, salary and bonus. The click handlers, wired through
 * the binding, read viewModel to pass the user id or the whole model to the next screen, so they
 * carry data only after a successful load. The other contract callbacks do nothing.
 */
package com.talvira.businesssecretary.main.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.base.baselibrary.Util.GlideUtil;
import com.base.baselibrary.router.Router;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.bSWeb.ui.BSWebActivity;
import com.talvira.businesssecretary.base.BSBaseMVPFragment;
import com.talvira.businesssecretary.databinding.BsFragMyBinding;
import com.talvira.businesssecretary.main.my.activity.BSEvaluateEachOtherActivity;
import com.talvira.businesssecretary.main.my.activity.BSGrowthValueActivity;
import com.talvira.businesssecretary.main.my.activity.BSMyBounsActivity;
import com.talvira.businesssecretary.main.my.activity.BSMyEvaluateActivity;
import com.talvira.businesssecretary.main.my.model.BSUserCenterViewModel;
import com.talvira.businesssecretary.model.BSStaffModel;
import com.talvira.businesssecretary.my.setting.contract.BSMyContract;
import com.talvira.businesssecretary.my.setting.model.BSGrowthValueConfigViewModel;
import com.talvira.businesssecretary.my.setting.model.BSTaskConfigModel;
import com.talvira.businesssecretary.my.setting.presenter.BSMyPresenter;
import com.talvira.businesssecretary.utils.BSMyUtils;

import java.util.List;

/**
 * 个人中心的fragment
 */

public class BSMyFragment extends BSBaseMVPFragment<BsFragMyBinding, BSMyPresenter> implements BSMyContract.View {
    /**
     * Last user-center result. It is null until the first successful load and is replaced by every
     * later one.
     */
    private BSUserCenterViewModel viewModel;

    public static BSMyFragment newInstance() {
        return new BSMyFragment();
    }

    @Override
    protected BSMyPresenter getPresenter() {
        return new BSMyPresenter(this);
    }

    @Override
    protected int frgLayoutId() {
        return R.layout.bs_frag_my;
    }

    @Override
    protected void init() {
        // Makes this fragment the layout's handler object, so the layout calls the public on*
        // methods.
        mBinding.setHandlers(this);
        mBinding.includeTitle.title.setText("个人中心");
        mBinding.includeTitle.back.setOnClickListener(v -> mFragmentActivity.finish());
        mBinding.includeTitle.rightTitle.setVisibility(View.VISIBLE);
        mBinding.includeTitle.rightTitle.setText("设置");
        mBinding.includeTitle.rightTitle.setOnClickListener(v -> BSMySettingActicity.toActivity(getContext()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so changes made in screens opened from here show up on
        // return.
        mPresenter.findUserCenter();
    }

    public void onClickInfo(View v) {
        //个人信息
        if (null != viewModel) {
            Bundle bundle = new Bundle();
            // The model is stored as a Serializable under BSUserInfoActivity.TAG, the key that
            // activity reads back.
            bundle.putSerializable(BSUserInfoActivity.TAG, viewModel);
            startActivity(BSUserInfoActivity.class, bundle);
        }
    }

    public void onMySalary(View v) {
        //我的工资

    }

    public void onEvaluation(View v) {
        //我的评语
        startActivity(BSMyEvaluateActivity.class);
    }

    public void onGrowthValue(View v) {
        //成长值
        Bundle bundle = new Bundle();
        // The growth screen still opens when data is missing; it then gets an empty bundle.
        if (viewModel != null && viewModel.getUserId() != null)
            bundle.putString("uid", viewModel.getUserId());
        startActivity(BSGrowthValueActivity.class, bundle);

    }

    public void onRanking(View v) {
        //彼此评价的排名
        startActivity(BSEvaluateEachOtherActivity.class);
    }

    public void onMyBonus(View v) {
        // 我的奖金
        Bundle mode = new Bundle();
        // Only viewModel is checked here, not the id itself, so the "uid" key may be stored with a
        // null value.
        if (viewModel != null)
            mode.putString("uid", viewModel.UserId);
        startActivity(BSMyBounsActivity.class, mode);
    }

    public void onCenter(View v) {
        BSWebActivity.lanuch(getActivity(), "http://shop.example/#/mine/chart");
    }

    @Override
    public void onUserCenterSuccess(BSUserCenterViewModel model) {
        // A null model leaves the screen and viewModel unchanged.
        if (null != model) {
            viewModel = model;
            mBinding.setModels(model);
            String CompanyName = model.CompanyName;
            String HeadImg = model.HeadImg;

            // 公司名title
            if (TextUtils.isEmpty(CompanyName)) {
                mBinding.cpName.setVisibility(View.GONE);
            }

            // 头像
            if (TextUtils.isEmpty(HeadImg)) {
                mBinding.icon.setVisibility(View.GONE);
            } else {
                mBinding.icon.setVisibility(View.VISIBLE);
                GlideUtil.showCircle(mContext, HeadImg, R.mipmap.ic_launcher, mBinding.icon);
            }

            // 我的工资
            if (!TextUtils.isEmpty(model.Salary)) {
                // Salary arrives in hundredths and is divided by 100, so "12345" becomes 123.45
                // before formatting and the 元 suffix. Text that is not a number makes
                // Float.valueOf throw.
                float val = Float.valueOf(model.Salary) / 100;
                mBinding.bsTvSalary.setText(BSMyUtils.DecimalFormat(val) + "元");
            }

            // 我的奖金
            if (!TextUtils.isEmpty(model.Reward)) {
                // Same hundredths rule as the salary: "500" is shown as 5 after formatting,
                // followed by 元.
                float val = Float.valueOf(model.Reward) / 100;
                mBinding.bsTvBonus.setText(BSMyUtils.DecimalFormat(val) + "元");
            }

            //登录云信
            if (!TextUtils.isEmpty(model.getYunXinToken())) {
                // Passes the user id and token to the seller-shop router's login call each time a
                // load returns a non-empty token.
                Router.createSellerShop().loginYunXin(model.UserId, model.getYunXinToken());
            }
        }
    }

    @Override
    public void onUserCenteronFailure(String msg) {

    }

    @Override
    public void onUpdateFailure() {

    }

    @Override
    public void onUpdateSuccess() {

    }

    @Override
    public void onEmptyData() {

    }

    @Override
    public void onSuccess(List<BSStaffModel> b) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showMessage(int msg) {

    }

    @Override
    public void onSuccess(BSGrowthValueConfigViewModel b) {
    }

    @Override
    public void onSuccess(BSTaskConfigModel b) {
    }
}
