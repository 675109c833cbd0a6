/*
 * Lets the user pick one or more position levels from three fixed entries, or a separate "nothing"
 * entry that excludes them, and hands the choice back to the calling screen. initData builds the
 * level list through getLevels, creates the "nothing" entry with LevelId 0 and preselects entries
 * whose names appear in the "name" extra. Tapping a level clears "nothing", and tapping "nothing"
 * clears every level, so the two kinds of choice never stay selected together. onRightClick
 * collects the selection, refuses an empty one, and returns it as a serializable list with
 * RESULT_OK.
 */
package com.talvira.businesssecretary.my.setting.position;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.base.baselibrary.Util.ToastUtil;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseTitleActivity;
import com.talvira.businesssecretary.databinding.ActivityBspositionLevelBinding;
import com.talvira.businesssecretary.my.setting.model.BSPositionListViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BSPositionLevelActivity extends BSBaseTitleActivity<ActivityBspositionLevelBinding> {

    /**
     * Created in initData, not initView. initEvent and onRightClick both use it, so initData has
     * to have run first.
     */
    private BSPositionLevelAdapter mBSPositionLevelAdapter;
    /**
     * Holds the same list that backs the adapter, so setting isSelect here changes what the
     * adapter shows.
     */
    private List<BSPositionListViewModel.LevelConfigListBean> levelModels;
    /**
     * The "nothing" choice (LevelId 0). It lives outside the adapter's list and is bound to its
     * own view through setModels.
     */
    private BSPositionListViewModel.LevelConfigListBean nothing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setLeftIsTextOrImag() {
        setImagViewStub();
        setBaseTitle("选择职业等级");
        setRightText(getString(R.string.bs_complete));
    }

    @Override
    protected void onRightClick() {
        // When "nothing" is selected it is returned alone, and the adapter is not checked.
        // Otherwise every level with isSelect set is returned, in list order.
        boolean select = nothing.isSelect;
        List<BSPositionListViewModel.LevelConfigListBean> list = new ArrayList<>();
        if (select) {
            list.add(nothing);
        } else if (mBSPositionLevelAdapter != null) {
            List<BSPositionListViewModel.LevelConfigListBean> data = mBSPositionLevelAdapter.getData();
            for (BSPositionListViewModel.LevelConfigListBean bean : data) {
                if (bean.isSelect) {
                    list.add(bean);
                }
            }
        }
        // Empty happens when neither "nothing" nor any level is ticked. The screen shows a toast
        // and stays open without setting a result.
        if (list.size() == 0) {
            ToastUtil.showShortToast(this, "必须选择职业等级");
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The key is the simple class name of BSAddPositionSetActivity, so the caller must read
        // the list under that same string.
        bundle.putSerializable(BSAddPositionSetActivity.class.getSimpleName(), (Serializable) list);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    public static final int RESULTCODE = 5446;

    /**
     * 切换“无”选项，并清除所有等级的选中状态
     */
    public void onClickNothing(View v) {
        boolean select = nothing.isSelect;
        nothing.isSelect = !select;
        // Toggles "nothing". Its icon is set by hand because the entry is not part of the adapter.
        // Every level is then cleared, even when "nothing" is being switched off.
        if (nothing.isSelect) {
            mDataBinding.select.setImageResource(R.mipmap.bs_select_icon_select);
        } else {
            mDataBinding.select.setImageResource(R.mipmap.bs_select_icon_normal);
        }
        if (mBSPositionLevelAdapter != null) {
            List<BSPositionListViewModel.LevelConfigListBean> data = mBSPositionLevelAdapter.getData();
            for (BSPositionListViewModel.LevelConfigListBean bean : data) {
                bean.isSelect = false;
            }
            mBSPositionLevelAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bsposition_level;
    }

    @Override
    protected void initView() {
        // Gives the layout binding this activity as its handler object.
        mDataBinding.setHandles(this);
        mDataBinding.recyclerView
                .setLayoutManager(new LinearLayoutManager(this));

        mDataBinding.recyclerView
                .addItemDecoration(new RecycleViewDivider(this,
                        0, 2,
                        getResources().getColor(R.color.color_F5F5F5)));
    }

    @Override
    protected void initData() {
        if (mBSPositionLevelAdapter == null) {
            // getLevels also fills levelModels, so the adapter and the preselection loop below
            // work on the same bean objects.
            mBSPositionLevelAdapter = new BSPositionLevelAdapter(getLevels());
        }
        mDataBinding.recyclerView.setAdapter(mBSPositionLevelAdapter);

        nothing = new BSPositionListViewModel.LevelConfigListBean();
        nothing.LevelId = 0;
        nothing.LevelName = getString(R.string.bs_nothing);

        mDataBinding.setModels(nothing);
        // Matching is by substring. For example, a "name" extra that holds the middle and senior
        // level names ticks both of them. If it contains the "nothing" text, "nothing" is toggled
        // on instead, and the view passed in is never read.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("name"))) {
            String s = getIntent().getStringExtra("name");
            if (s.contains(nothing.LevelName)) {
                onClickNothing(mDataBinding.busTitle);
            } else {
                for (int i = 0; i < levelModels.size(); i++) {
                    if (s.contains(levelModels.get(i).getLevelName()))
                        levelModels.get(i).isSelect = true;
                }
                mBSPositionLevelAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    protected void initEvent() {
        // A tap on any level turns "nothing" off and flips that level alone, so several levels can
        // be selected at once.
        mBSPositionLevelAdapter.setOnItemClickListener((adapter, view, i) -> {
            nothing.isSelect = false;
            mDataBinding.select.setImageResource(R.mipmap.bs_select_icon_normal);
            BSPositionListViewModel.LevelConfigListBean levelConfigListBean = mBSPositionLevelAdapter.getData().get(i);
            levelConfigListBean.isSelect = !levelConfigListBean.isSelect;
            mBSPositionLevelAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Each call builds three new beans with LevelId 1, 2 and 3 and replaces levelModels.
     */
    public List<BSPositionListViewModel.LevelConfigListBean> getLevels() {
        levelModels = new ArrayList<>();

        BSPositionListViewModel.LevelConfigListBean growthValue = new BSPositionListViewModel.LevelConfigListBean();
        growthValue.LevelId = 1;
        growthValue.LevelName = getString(R.string.bs_position_primary);

        BSPositionListViewModel.LevelConfigListBean middleValue = new BSPositionListViewModel.LevelConfigListBean();
        middleValue.LevelId = 2;
        middleValue.LevelName = getString(R.string.bs_position_middle);

        BSPositionListViewModel.LevelConfigListBean seniorValue = new BSPositionListViewModel.LevelConfigListBean();
        seniorValue.LevelId = 3;
        seniorValue.LevelName = getString(R.string.bs_position_senior);

        levelModels.add(growthValue);
        levelModels.add(middleValue);
        levelModels.add(seniorValue);
        return levelModels;
    }
}
