/*
 * Shop-entry introduction screen: three pages (explanation, process, questions) in a ViewPager
 * linked to a TabLayout. It also has a back button, a customer-service button that calls
 * CommonUtils.callKeFu, and an enter button. The enter button records through UserInfoManager that
 * the intro was seen, closes this screen and opens AddShopActivity.
 */
package com.talvira.sellershop.ui.Activity.ShopEnter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.talvira.sellershop.R;
import com.talvira.sellershop.manager.UserInfoManager;
import com.talvira.sellershop.ui.Fragment.ShopEnter.ShopEnterExplainFragment;
import com.talvira.sellershop.ui.Fragment.ShopEnter.ShopEnterProcessFragment;
import com.talvira.sellershop.ui.Fragment.ShopEnter.ShopEnterQuestionFragment;
import com.talvira.sellershop.util.CommonUtils;

public class ShopEnterMainActivity extends BaseSSActivity implements View.OnClickListener {

    private FrameLayout mFlBack;

    private TabLayout mTabLayout;

    private ViewPager mVpContainer;

    private TextView mTvKf;
    private TextView mTvBtnEnter;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    public static void toActivity(Context context) {
        context.startActivity(new Intent(context, ShopEnterMainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_enter_main);
        initView();
    }

    private void initView() {
        mFlBack = findViewById(R.id.fl_back);
        mFlBack.setOnClickListener(this);
        mTabLayout = findViewById(R.id.tabLayout);

        mVpContainer = findViewById(R.id.vp_container);
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mVpContainer.setAdapter(mSectionsPagerAdapter);
        // Together with the next line, this keeps the tabs and the pager in sync in both
        // directions: swiping selects the tab, and tapping a tab moves the pager.
        mVpContainer.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mVpContainer));

        mTvKf = findViewById(R.id.tv_kf);
        mTvKf.setOnClickListener(this);
        mTvBtnEnter = findViewById(R.id.tv_btn_enter);
        mTvBtnEnter.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.tv_kf:
                CommonUtils.callKeFu(this);
                break;
            case R.id.tv_btn_enter:
                // Recorded before leaving. finish() only asks for this activity to close, so the
                // following startActivity on this context still opens AddShopActivity.
                UserInfoManager.saveLookShopEnter();
                finish();
                AddShopActivity.toActivity(this);
                break;
        }
    }

    /**
     * Assigned in initView and kept as the pager's adapter.
     */
    private SectionsPagerAdapter mSectionsPagerAdapter;

    /**
     * getItem builds a new fragment for pages 0 to 2. getCount returns 3, so the pager never asks
     * for another position and the null return is not reached.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return ShopEnterExplainFragment.newInstance();
                case 1:
                    return ShopEnterProcessFragment.newInstance();
                case 2:
                    return ShopEnterQuestionFragment.newInstance();
                default:
                    break;
            }
            return null;
        }

        @Override
        public int getCount() {
            return 3;
        }
    }
}
