/*
 * Lists the level beans passed in the extras and returns the tapped one to the caller. initView
 * creates the adapter, the divider and the click handler. initData then fills the adapter from the
 * "BSSelectPositionLevelActivity" extra, so initView must run first.
 */
package com.talvira.businesssecretary.my.setting.position;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseTitleActivity;
import com.talvira.businesssecretary.databinding.ActivityBsselectPositionLevelBinding;
import com.talvira.businesssecretary.my.setting.model.BSPositionListViewModel;

import java.util.List;

/**
 * 选择职业等级
 */
public class BSSelectPositionLevelActivity extends BSBaseTitleActivity<ActivityBsselectPositionLevelBinding> {
    /**
     * Passed to setResult in place of RESULT_OK, so callers must compare against this value.
     */
    public static final int RESULTCODE = 2386;
    /**
     * Key under which the tapped bean is put in the result extras.
     */
    public static final String KEY = "BSSelectPositionLevel";
    public static final String TAG = "BSSelectPositionLevelActivity";
    private BSSelectPositionLevelAdapter mAdapter;

    @Override
    protected void setLeftIsTextOrImag() {
        setImagViewStub();
        setBaseTitle(getString(R.string.bs_select_level));
        // The right title slot shows only a space.
        setRightText(" ");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bsselect_position_level;
    }

    @Override
    @SuppressLint("LongLogTag")
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Read under a literal that matches TAG's value. The unchecked cast assumes the sender
            // put a List of LevelConfigListBean there.
            List<BSPositionListViewModel.LevelConfigListBean> list = (List<BSPositionListViewModel.LevelConfigListBean>) bundle.getSerializable("BSSelectPositionLevelActivity");
            mAdapter.setNewData(list);
            mAdapter.notifyDataSetChanged();
        } else {
            Log.e(TAG, "bundle is null");
        }
    }

    @Override
    protected void initView() {
        if (mAdapter == null) {
            mAdapter = new BSSelectPositionLevelAdapter(null);
        }
        mDataBinding.recyclerView
                .setLayoutManager(new LinearLayoutManager(this));

        mDataBinding.recyclerView
                .addItemDecoration(new RecycleViewDivider(BSSelectPositionLevelActivity.this,
                        0, 2,
                        getResources().getColor(R.color.color_F5F5F5)));
        mDataBinding.recyclerView
                .setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            List<BSPositionListViewModel.LevelConfigListBean> list = mAdapter.getData();
            // A tap returns the tapped bean. When the list is empty no result is set, but the
            // screen still closes.
            if (list != null && list.size() > 0) {
                BSPositionListViewModel.LevelConfigListBean yearsWorkLimitBean = list.get(i);

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable(KEY, yearsWorkLimitBean);
                intent.putExtras(bundle);
                setResult(RESULTCODE, intent);
            }
            finish();
        });
    }
}
