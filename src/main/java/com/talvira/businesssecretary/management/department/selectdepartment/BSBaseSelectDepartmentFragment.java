/*
 * Base fragment for one level of a department tree picker. init builds the department list
 * adapter, wires row clicks and the create button, then calls initFragment so that subclasses load
 * data with the adapter already in place. A row tap either toggles isSelect and reports it through
 * onBSDepartmentModel, or opens the next level through onNextDepartmentModel. An optional company
 * row, inflated from a view stub by showView, reports its own toggle through onSelectCp. The
 * hosting screen keeps the rows in step through setBSDepartmentModels, notifyDataSetChanged and
 * modifyBSDepartmentModel.
 */
package com.talvira.businesssecretary.management.department.selectdepartment;

import android.databinding.ViewStubProxy;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseMVPFragment;
import com.talvira.businesssecretary.databinding.BsFragSelectDepartmentBinding;
import com.talvira.businesssecretary.main.base.BSOSConteact;
import com.talvira.businesssecretary.main.base.BSOSFragmentPresenter;
import com.talvira.businesssecretary.model.BSDepartmentModel;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 抽取公共部分
 */
public abstract class BSBaseSelectDepartmentFragment extends BSBaseMVPFragment<BsFragSelectDepartmentBinding, BSOSFragmentPresenter> implements BSOSConteact.View {
    private BSSelectDepartmentAdapter mBSSelectDepartmentAdapter;
    private RelativeLayout mRelativeLayout;

    @Override
    protected BSOSFragmentPresenter getPresenter() {
        return new BSOSFragmentPresenter(this);
    }

    @Override
    protected int frgLayoutId() {
        return R.layout.bs_frag_select_department;
    }

    /**
     * Returns null until init has created the adapter, so callers have to check.
     */
    public List<BSDepartmentModel> getBSDepartmentModels() {
        if (mBSSelectDepartmentAdapter == null) {
            return null;
        }
        return mBSSelectDepartmentAdapter.getData();
    }

    /**
     * 主要用与，修改数据源，刷新适配器
     *
     * @param list
     */
    public void notifyDataSetChanged(List<BSDepartmentModel> list) {
        // Unlike setBSDepartmentModels, this takes any list, an empty one included, so it can
        // clear the rows; it needs init to have run first.
        mBSSelectDepartmentAdapter.setNewData(list);
        mBSSelectDepartmentAdapter.notifyDataSetChanged();
    }

    /**
     * The adapter is created before initEvent attaches its listeners and before initFragment,
     * which subclasses use to load data.
     */
    @Override
    protected void init() {
        if (mBSSelectDepartmentAdapter == null) {
            mBSSelectDepartmentAdapter = new BSSelectDepartmentAdapter(null);
        }
        mBinding.recyclerView.setAdapter(mBSSelectDepartmentAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.addItemDecoration(new RecycleViewDivider(mContext,
                LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.color_F5F5F5)));
        // Turning nested scrolling off lets the list scroll together with its parent instead of on
        // its own.
        mBinding.recyclerView.setNestedScrollingEnabled(false);
        initEvent();
        initFragment();
    }

    public void setNav(String navName) {
        mBinding.cpName.setText(navName);
    }

    private void initEvent() {
        // Handles clicks on child views of a row: ll_select toggles the department and rv opens
        // its sub-level. Empty data returns early, so get(position) is never called on an empty
        // list.
        mBSSelectDepartmentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            List<BSDepartmentModel> data = mBSSelectDepartmentAdapter.getData();
            if (data == null || data.size() <= 0) {
                return;
            }
            BSDepartmentModel bsDepartmentModel = data.get(position);
            int viewId = view.getId();
            if (viewId == R.id.ll_select) {
                // The flag is flipped on the model itself, so both the redraw and the callback see
                // the new state.
                bsDepartmentModel.isSelect = !bsDepartmentModel.isSelect;
                mBSSelectDepartmentAdapter.notifyDataSetChanged();
                onBSDepartmentModel(bsDepartmentModel);
            } else if (viewId == R.id.rv) {
                onNextDepartmentModel(bsDepartmentModel);
            }
        });
        /*
            点击创建部门
         */
        mBinding.create.setOnClickListener(v -> onCreateDepartment());
    }


    /**
     * A null or empty list is ignored, and the current rows stay in place.
     */
    public void setBSDepartmentModels(List<BSDepartmentModel> bsDepartmentModels) {
        if (bsDepartmentModels != null && bsDepartmentModels.size() > 0) {
            mBSSelectDepartmentAdapter.setNewData(bsDepartmentModels);
            mBSSelectDepartmentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * @param companyName
     * @param select      是否选中公司节点
     */
    public void showView(String companyName, boolean select) {
        // The AtomicBoolean is a mutable holder that the click lambda can change, since a lambda
        // may only capture effectively final locals. The stub is inflated once; later calls reuse
        // its views, reset the icon and name, and replace the click listener. Example: with select
        // false the normal icon shows, and one tap shows the selected icon and calls
        // onSelectCp(true).
        AtomicBoolean ab = new AtomicBoolean(select);
        ViewStubProxy viewStubProxy = mBinding.viewStub;
        if (!viewStubProxy.isInflated()) {
            viewStubProxy.getViewStub().inflate();
        }
        mRelativeLayout = mBinding.getRoot().findViewById(R.id.rv);
        TextView name = mBinding.getRoot().findViewById(R.id.name);
        ImageView select1 = mBinding.getRoot().findViewById(R.id.select);
        if (ab.get()) {
            select1.setImageResource(R.mipmap.bs_select_icon_select);
        } else {
            select1.setImageResource(R.mipmap.bs_select_icon_normal);
        }
        name.setText(companyName);
        mRelativeLayout.setOnClickListener(v -> {
            ab.set(!ab.get());
            if (ab.get()) {
                select1.setImageResource(R.mipmap.bs_select_icon_select);
            } else {
                select1.setImageResource(R.mipmap.bs_select_icon_normal);
            }
            onSelectCp(ab.get());
        });
    }

    /**
     * 改变fragment 的 item Model
     *
     * @param bsDepartmentModel
     */
    public void modifyBSDepartmentModel(BSDepartmentModel bsDepartmentModel) {
        // Copies only isSelect onto every row with the same Id, so a change made elsewhere shows
        // here. Example: a model with Id 7 and isSelect false unticks the row for department 7.
        // Nothing happens before init or when there are no rows.
        if (mBSSelectDepartmentAdapter == null) {
            return;
        }
        List<BSDepartmentModel> data = mBSSelectDepartmentAdapter.getData();
        if (data == null || data.size() <= 0) {
            return;
        }
        for (BSDepartmentModel departmentModel : data) {
            if (departmentModel.Id == bsDepartmentModel.Id) {
                departmentModel.isSelect = bsDepartmentModel.isSelect;
            }
        }
        mBSSelectDepartmentAdapter.notifyDataSetChanged();
    }

    /**
     * 选中部门
     *
     * @param bsDepartmentModel
     */
    protected abstract void onBSDepartmentModel(BSDepartmentModel bsDepartmentModel);

    /**
     * 点击进入下一级
     *
     * @param mBSDepartmentModel
     */
    protected abstract void onNextDepartmentModel(BSDepartmentModel mBSDepartmentModel);


    /**
     * 创建部门
     */
    protected abstract void onCreateDepartment();

    /**
     * 选中全程公司架构
     *
     * @param isSelectCpName 是否选中全程公司架构
     */
    protected abstract void onSelectCp(boolean isSelectCpName);


    /**
     * 初始化
     */
    protected abstract void initFragment();


}
