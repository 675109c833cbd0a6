/*
 * Shows the list of configured positions and reloads it from the presenter each time the screen
 * resumes. The right title button opens the add screen. Tapping a row goes through
 * onStartActivity, which here opens the detail screen with the tapped model. A subclass can
 * override onStartActivity to return the model to its caller instead. The presenter reports back
 * through the BSPositionContract.View callbacks, of which only onSuccess and onAddPositionFailure
 * act.
 */
package com.talvira.businesssecretary.my.setting.position;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import com.base.baselibrary.Util.ToastUtil;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseMVPActivity;
import com.talvira.businesssecretary.databinding.ActivityBspositionSetBinding;
import com.talvira.businesssecretary.my.setting.model.BSPositionListViewModel;
import com.talvira.businesssecretary.my.setting.position.presenter.BSPositionContract;
import com.talvira.businesssecretary.my.setting.position.presenter.BSPositionPresenter;

import java.util.List;

public class BSPositionSetActivity extends BSBaseMVPActivity<ActivityBspositionSetBinding, BSPositionPresenter> implements BSPositionContract.View {
    protected BSPositionSetAdapter mBSPositionSetAdapter;

    @Override
    protected BSPositionPresenter getPresenter() {
        return new BSPositionPresenter(this);
    }

    @Override
    protected void setLeftIsTextOrImag() {
        setImagViewStub();
        setBaseTitle(getString(R.string.bs_position_manager));
        setRightText(getString(R.string.bs_add));
    }

    public static final int RESULTCODE = 1864;

    @Override
    protected void onRightClick() {
        // Opened without asking for a result. The new position shows up because onResume fetches
        // the list again.
        startActivity(BSAddPositionSetActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bsposition_set;
    }

    @Override
    protected void initView() {
        if (mBSPositionSetAdapter == null) {
            // Starts with no data. Rows appear only after onSuccess supplies a list.
            mBSPositionSetAdapter = new BSPositionSetAdapter(null);
        }

        mDataBinding.recyclerView
                .setLayoutManager(new LinearLayoutManager(this));

        mDataBinding.recyclerView
                .setAdapter(mBSPositionSetAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        mBSPositionSetAdapter.setOnItemClickListener((adapter, view, i) -> {
            List<BSPositionListViewModel> list = mBSPositionSetAdapter.getData();
            // Guards against a tap arriving while the adapter holds no rows.
            if (list == null || list.size() <= 0) {
                return;
            }
            BSPositionListViewModel viewModel = list.get(i);
            onStartActivity(viewModel);
        });
    }

    /**
     * 这个方法可以用来初始化不同的Activity，来实现不同的效果
     */
    public void onStartActivity(BSPositionListViewModel viewModel) {
        Bundle bundle = new Bundle();
        // The detail screen must read the model under the key "BSAdd".
        bundle.putSerializable("BSAdd", viewModel);
        startActivity(BSPositionInfoActivity.class, bundle);
    }

    @Override
    protected void onResume() {
        // Runs on every resume, including the first one, so changes made on the add or detail
        // screens are fetched again.
        mPresenter.findPositionList();
        super.onResume();
    }

    @Override
    public void onSuccess(List<BSPositionListViewModel> list) {
        if (list != null) {
            // A non-null list replaces all rows. A null list keeps the previous rows and is only
            // logged.
            mBSPositionSetAdapter.setNewData(list);
        } else {
            Log.e("BSPositionSetActivity", "configModel is null");
        }
    }

    @Override
    public void onAddPositionSuccess() {

    }

    @Override
    public void onAddPositionFailure(String message) {
        ToastUtil.showShortToast(getApplicationContext(), message);
    }

    @Override
    public void showMessage(int resId) {

    }

    @Override
    public void showMessage(String message) {

    }

}
