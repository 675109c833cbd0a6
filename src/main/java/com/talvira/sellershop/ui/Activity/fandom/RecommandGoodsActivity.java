/*
 * Lets the user pick a goods item to recommend and returns it to the calling activity as a result.
 * When UserInfoManager.getIsMenu() is true, it shows two tabs in a ViewPager backed by "normal"
 * and "food" fragments. Otherwise it places one "normal" fragment into the ll_no_food_goods
 * container and hides the tabs. Every fragment reports picks through closeActivity, which sets the
 * result and finishes only for a selected item. The string given to openActivity is exposed to
 * others through getGid.
 */
package com.talvira.sellershop.ui.Activity.fandom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.fragment.DelayLoadFragment;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.RecommandGoodsBean;
import com.talvira.sellershop.manager.UserInfoManager;
import com.talvira.sellershop.ui.Fragment.fandom.RecommandGoodsFragment;
import com.talvira.sellershop.view.TitleToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 能族：发布动态--添加推荐商品（动态形式）
 */
public class RecommandGoodsActivity extends BaseSSActivity {


    private static final String HAVEURL = "haveUrl";
    public static final String URL = "url";
    public static final String DATA = "data";
    public static final String ISSELECT = "isSelect";

    /**
     * openActivity uses this as its request code, and the pick comes back with RESULT_CODE rather
     * than RESULT_OK.
     */
    public static int REQUEST_CODE = 0x111;
    public static int RESULT_CODE = 0x112;
    private TitleToolbar ttb_recommand_goods;

    private TabLayout tab_recommand_goods;
    private ViewPager vp_recommand_goods;
    private List<RecommandGoodsFragment> recommandGoodsFragmentList = new ArrayList<>();
    private TabPageAdapter tabPageAdapter;
    private LinearLayout ll_no_food_goods;
    private RecommandGoodsBean recommandGoodsBean;
    /**
     * Index-aligned with the fragment order in initView: 0 is "normal", 1 is "food".
     */
    private String[] title = {"普通商品", "点餐商品"};
    /**
     * The empty default is overwritten in receiverIntent, and getStringExtra returns null when the
     * extra is absent, so getGid can return null.
     */
    private String gid = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommand_goods);
        receiverIntent();
        initView();
    }

    public static void openActivity(Activity context, String url) {
        Intent intent = new Intent(context, RecommandGoodsActivity.class);
        intent.putExtra(HAVEURL, url);
        context.startActivityForResult(intent, REQUEST_CODE);
    }

    private void receiverIntent() {
        gid = getIntent().getStringExtra(HAVEURL);
    }

    public String getGid() {

        return gid;
    }

    private void initView() {
        initTitleToolBar();
        tab_recommand_goods = findViewById(R.id.tab_recommand_goods);
        vp_recommand_goods = findViewById(R.id.vp_recommand_goods);
        ll_no_food_goods = findViewById(R.id.ll_no_food_goods);
        // ll_no_food_goods is both the view toggled here and the fragment container used by
        // setReplaceFragment.
        if (UserInfoManager.getIsMenu()) {
            tab_recommand_goods.setVisibility(View.VISIBLE);
            vp_recommand_goods.setVisibility(View.VISIBLE);
            ll_no_food_goods.setVisibility(View.GONE);
            recommandGoodsFragmentList.add(RecommandGoodsFragment.newInstance("normal").setOnItemSelectListener(recommandGoodsBean -> closeActivity(recommandGoodsBean)));
            recommandGoodsFragmentList.add(RecommandGoodsFragment.newInstance("food").setOnItemSelectListener(recommandGoodsBean -> closeActivity(recommandGoodsBean)));
            tabPageAdapter = new TabPageAdapter(getSupportFragmentManager(), recommandGoodsFragmentList, title);
            vp_recommand_goods.setAdapter(tabPageAdapter);
            vp_recommand_goods.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_recommand_goods));
            // setupWithViewPager takes the tab labels from TabPageAdapter.getPageTitle.
            tab_recommand_goods.setupWithViewPager(vp_recommand_goods);
            tab_recommand_goods.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vp_recommand_goods));
        } else {
            ll_no_food_goods.setVisibility(View.VISIBLE);
            tab_recommand_goods.setVisibility(View.GONE);
            vp_recommand_goods.setVisibility(View.GONE);
            setReplaceFragment();
        }
    }

    private void closeActivity(RecommandGoodsBean recommandGoodsBean) {
        Intent intent = new Intent();
        intent.putExtra(DATA, recommandGoodsBean);
        // The result is set on every callback, so a later pick replaces an earlier one. The
        // activity closes only when the item reports isSelect true; otherwise it stays open with
        // the result already recorded.
        setResult(RESULT_CODE, intent);
        if (recommandGoodsBean.isSelect()) {
            finish();
        }
    }

    private void setReplaceFragment() {
        // commitAllowingStateLoss lets the replace run even after state has been saved, accepting
        // that it may not be restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.ll_no_food_goods, RecommandGoodsFragment.newInstance("normal").
        setOnItemSelectListener(recommandGoodsBean -> closeActivity(recommandGoodsBean))).commitAllowingStateLoss();

    }


    private void initTitleToolBar() {
        ttb_recommand_goods = findViewById(R.id.ttb_recommand_goods);
        ttb_recommand_goods.setLeftIcon(R.mipmap.bs_back_arrow);
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    private static class TabPageAdapter extends DelayLoadFragment.DelayLoadFragmentAdapter<RecommandGoodsFragment> {
        private String[] mTitle;

        public TabPageAdapter(FragmentManager fm, List<RecommandGoodsFragment> data, String[] title) {
            super(fm, data);
            mTitle = title;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // position indexes mTitle directly, so the title array needs at least as many entries
            // as there are fragments.
            return mTitle[position];
        }
    }
}
