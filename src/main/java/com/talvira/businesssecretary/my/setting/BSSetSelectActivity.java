/*
 * Company settings menu that shows the legal person, admins, positions, work time, probation
 * period and check cycle, and opens the editing screen for each. initView hides entry icons
 * according to the user's privilege type. Every click handler except the growth value and task
 * settings returns early when its icon is GONE, so an icon's visibility also decides whether its
 * entry can be opened. Each onResume asks the presenter for the company manager data. onSuccess
 * caches that data in bsViewModels and fills the labels, and the work-time handler reads the cache
 * to seed the next screen.
 */
package com.talvira.businesssecretary.my.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseMVPActivity;
import com.talvira.businesssecretary.databinding.ActivityBssetSelectBinding;
import com.talvira.businesssecretary.main.my.BSSetWorkTimeActivity;
import com.talvira.businesssecretary.management.BSPrivilegeType;
import com.talvira.businesssecretary.manger.BSUserManager;
import com.talvira.businesssecretary.minemodel.ui.CInformationActivity;
import com.talvira.businesssecretary.my.setting.admin.BSAdminSetActivtiy;
import com.talvira.businesssecretary.my.setting.contract.BSCompanyManagerContract;
import com.talvira.businesssecretary.my.setting.model.BSCompanyManagerViewModel;
import com.talvira.businesssecretary.my.setting.person.BSPersonSetActivtiy;
import com.talvira.businesssecretary.my.setting.position.BSPositionSetActivity;
import com.talvira.businesssecretary.my.setting.presenter.BSCompanyManagerPresenter;
import com.talvira.businesssecretary.view.dialog.SelectShakeDownDialog;

import java.util.List;

/**
 * 企业设置
 */

public class BSSetSelectActivity extends BSBaseMVPActivity<ActivityBssetSelectBinding, BSCompanyManagerPresenter> implements BSCompanyManagerContract.View {


    /**
     * Null until the first onSuccess. getWorkTime and onWorkTime read the data from here rather
     * than from a callback argument.
     */
    private BSCompanyManagerViewModel bsViewModels;


    @Override
    protected BSCompanyManagerPresenter getPresenter() {
        return new BSCompanyManagerPresenter(this);
    }

    @Override
    protected void setLeftIsTextOrImag() {
        setImagViewStub();
        setBaseTitle(getString(R.string.bs_enterprise_manager));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bsset_select;
    }

    @Override
    protected void initView() {
        // Registers this activity as the click handler object, so the layout's click bindings call
        // the public on... methods below.
        mDataBinding.setHandlers(this);

        // 非创始人按身份控制各设置入口
        if (BSUserManager.checkUserIdentityByUserId() != BSPrivilegeType.FOUNDER) {

            // Guests, department admins and unknown identities get all seven icons hidden, which
            // disables every gated entry.
            if (BSUserManager.checkUserIdentityByUserId() == BSPrivilegeType.GUEST
                    || BSUserManager.checkUserIdentityByUserId() == BSPrivilegeType.DEPARTMETADMIN
                    || BSUserManager.checkUserIdentityByUserId() == BSPrivilegeType.UNKNOW) {
                getIvvisi(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
            }

            // For COMPANYPIC users, only the admin-setting icon is forced visible; the other icons
            // keep their layout visibility.
            if (BSUserManager.checkUserIdentityByUserId() == BSPrivilegeType.COMPANYPIC) {
                mDataBinding.ivBsAdmin.setVisibility(View.VISIBLE);
            }

            //   管理员界面控制
            if (BSUserManager.checkUserIdentityByUserId() == BSPrivilegeType.ADMIN) {
                if (BSUserManager.checkUserIdentityByUserId() == BSPrivilegeType.COMPANYPIC) {
                    getIvvisi(View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE);
                } else {
                    // ADMIN users get every entry except the person and admin settings.
                    getIvvisi(View.GONE, View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE);
                }
            }
        }
    }

    /**
     * Arguments map in order to the person, admin, company info, work time, position, level and
     * probation icons, so callers must pass the visibilities in that order.
     */
    private void getIvvisi(int p, int a, int c, int t, int postion, int level, int shake) {

        mDataBinding.ivBsPerson.setVisibility(p);
        mDataBinding.ivBsAdmin.setVisibility(a);
        mDataBinding.ivCompany.setVisibility(c);
        mDataBinding.ivTime.setVisibility(t);
        mDataBinding.ivPosition.setVisibility(postion);
        mDataBinding.ivLevel.setVisibility(level);
        mDataBinding.ivShakeDown.setVisibility(shake);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the labels are re-read after a child settings screen closes and
        // show its changes.
        mPresenter.findCompanyManager();
    }

    @Override
    protected void initData() {

    }

    public void onClickSetManager(View v) {

        // A GONE icon marks an entry the current identity may not open, so the tap is ignored.
        if (mDataBinding.ivBsAdmin.getVisibility() == View.GONE) {
            return;
        }
        startActivity(BSAdminSetActivtiy.class);
    }

    public void onEnterprisePerson(View v) {

        if (mDataBinding.ivBsPerson.getVisibility() == View.GONE) {
            return;
        }
        startActivity(BSPersonSetActivtiy.class);
    }

    public void onShakeDown(View v) {

        if (mDataBinding.ivShakeDown.getVisibility() == View.GONE) {
            return;
        }
        // Opens the probation picker as a dialog fragment under its TAG and hands it the probation
        // label view.
        SelectShakeDownDialog.newInstance(mDataBinding.bsTvShakeDown).show(getSupportFragmentManager(), SelectShakeDownDialog.TAG);
    }

    public void onEnterpriseInfo(View v) {

        if (mDataBinding.ivCompany.getVisibility() == View.GONE) {
            return;
        }
        startActivity(CInformationActivity.class);
    }

    public void onClickSetLevel(View v) {

        if (mDataBinding.ivLevel.getVisibility() == View.GONE) {
            return;
        }
        startActivity(BSSetLevelActivtiy.class);
    }

    public void onClickSetGrowthValue(View v) {
        // Opens without an icon check, so every identity can reach the growth value screen.
        startActivity(BSInitialGrowthValueActivity.class);
    }

    public void onEnterprisePosition(View v) {

        if (mDataBinding.ivPosition.getVisibility() == View.GONE) {
            return;
        }
        startActivity(BSPositionSetActivity.class);
    }

    @Override
    public void showMessage(int res) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onSuccess(BSCompanyManagerViewModel viewModels) {

        // Must be assigned before getWorkTime runs, because that method reads bsViewModels and not
        // the argument.
        bsViewModels = viewModels;

        mDataBinding.setModel(viewModels);

        // getPerson joins each list of names with 、, or shows 未设置 when the list is empty.
        mDataBinding.bsTvPerson.setText(getPerson(viewModels.CompanyPIC));
        mDataBinding.bsTvManager.setText(getPerson(viewModels.CompanyAdmin));
        mDataBinding.bsTvPosition.setText(getPerson(viewModels.Position));
        mDataBinding.bsTvWorkTime.setText(getWorkTime());

        // Only empty values are overwritten with 未设置. Otherwise the label keeps what the bound
        // model or the layout supplies.
        if (TextUtils.isEmpty(viewModels.ProbationPeriod)) {
            mDataBinding.bsTvShakeDown.setText("未设置");
        }

        if (TextUtils.isEmpty(viewModels.CheckCycle)) {
            mDataBinding.bsTvLevel.setText("未设置");
        }
    }

    /**
     * 返回的时间
     */
    private String getWorkTime() {

        // Four cases. With WorkDay.Name 周一至周五 and WorkTime 8, the result is 周一至周五、8小时制. A day
        // alone gives just its name, hours alone give 8小时制, and neither gives 未设置. A work day
        // counts as set only when WorkDay.ID is non-empty.
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(bsViewModels.WorkDay.ID)) {

            if (!TextUtils.isEmpty(bsViewModels.WorkTime)) {
                builder.append(bsViewModels.WorkDay.Name).append("、").append(bsViewModels.WorkTime).append("小时制");
            } else {
                builder.append(bsViewModels.WorkDay.Name);
            }
        } else {
            if (!TextUtils.isEmpty(bsViewModels.WorkTime)) {

                builder.append(bsViewModels.WorkTime).append("小时制");
            } else {
                builder.append("未设置");
            }

        }
        return builder.toString();
    }

    private String getPerson(List<String> cups) {

        // For the list [A, B], the loop builds A、B、 and the substring drops the one-character
        // trailing separator, which gives A、B.
        if (cups.size() > 0) {
            String text = "";

            for (int i = 0; i < cups.size(); i++) {
                text += cups.get(i) + "、";
            }

            return text.substring(0, text.length() - 1);
        } else {

            return "未设置";
        }
    }


    // 任务设置
    public void onClickSetTask(View view) {

        // Opens the task score screen with no icon check.
        startActivity(BSTaskScoreActivity.class);
    }

    /**
     * 工作时间设置
     */
    public void onWorkTime(View view) {

        // Taps made before the first onSuccess do nothing, because bsViewModels is still null.
        if (mDataBinding.ivTime.getVisibility() == View.GONE || bsViewModels == null) {
            return;
        }

        Bundle bundle = new Bundle();

        // The work-time screen receives the current hours and the work-day id and name under these
        // three keys.
        bundle.putString("workTime", bsViewModels.WorkTime);
        bundle.putString("workDayID", bsViewModels.WorkDay.ID);
        bundle.putString("workDayName", bsViewModels.WorkDay.Name);
        startActivity(BSSetWorkTimeActivity.class, bundle);
    }
}
