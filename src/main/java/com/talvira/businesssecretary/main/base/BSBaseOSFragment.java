/*
 * Base fragment for an organization screen with a department list above a member list, each in a
 * lazily inflated ViewStub, plus a title bar and an optional select-all row. Subclasses push data
 * through setBSDepartmentModels and setBSMemberModels, receive item clicks through
 * onBSDepartmentModel and onBSMemberModel, and handle the right title button. Each setter stores
 * its list, inflates its stub on first use, and creates its adapter once, refilling it with
 * setNewData afterward. It then rebinds the click listeners.
 */
package com.talvira.businesssecretary.main.base;

import android.databinding.ViewStubProxy;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseMVPFragment;
import com.talvira.businesssecretary.databinding.BsFragOsBinding;
import com.talvira.businesssecretary.model.BSDepartmentModel;
import com.talvira.businesssecretary.model.BSMemberModel;

import java.util.List;

/**
 * @description: 组织结构
 */
public abstract class BSBaseOSFragment extends BSBaseMVPFragment<BsFragOsBinding, BSOSFragmentPresenter> implements BSOSConteact.View {

    @Override
    protected int frgLayoutId() {
        return R.layout.bs_frag_os;
    }

    @Override
    protected BSOSFragmentPresenter getPresenter() {
        return new BSOSFragmentPresenter(this);
    }

    @Override
    protected void init() {
        initView();
        initOS();

    }

    protected abstract void initOS();

    /**
     * The layout manager is replaced on every call. A non-empty list creates or refills the
     * adapter, attaches it and adds one divider, since getItemDecorationCount is nonzero after the
     * first time. A null or empty list clears an existing adapter through setNewData; with no
     * adapter yet, the view is left without one.
     */
    public void setBSDepartmentModels(List<BSDepartmentModel> bsDepartmentModels) {
        mBSDepartmentModels = bsDepartmentModels;
        ViewStubProxy viewStubOs = mBinding.viewStubOs;

        // Needed on repeat calls, because ViewStub.inflate throws once the stub has been replaced
        // by its layout.
        if (!viewStubOs.isInflated()) {
            viewStubOs.getViewStub().inflate();
        }

        mDepartmentRecyclerView = mBinding.getRoot().findViewById(R.id.recyclerView);
        mDepartmentRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mDepartmentRecyclerView.setNestedScrollingEnabled(false);

        if (mBSDepartmentModels != null && mBSDepartmentModels.size() > 0) {
            if (mBSDepartmentAdapter == null) {
                mBSDepartmentAdapter = new BSDepartmentAdapter(mBSDepartmentModels);
            } else {
                mBSDepartmentAdapter.setNewData(mBSDepartmentModels);
            }
            mDepartmentRecyclerView.setAdapter(mBSDepartmentAdapter);
            if (mDepartmentRecyclerView.getItemDecorationCount() == 0) {
                mDepartmentRecyclerView.addItemDecoration(new RecycleViewDivider(
                        mContext, LinearLayoutManager.HORIZONTAL, 2, getResources()
                        .getColor(R.color.color_F5F5F5)));
            }
            mBSDepartmentAdapter.notifyDataSetChanged();
            // Reruns after each non-empty update so any newly created adapter gets listeners. The
            // listeners read the field list at click time.
            initEvent();
        } else if (mBSDepartmentAdapter != null) {
            mBSDepartmentAdapter.setNewData(mBSDepartmentModels);
        }

    }

    private RecyclerView mDepartmentRecyclerView;
    private List<BSDepartmentModel> mBSDepartmentModels;
    private List<BSMemberModel> mBSMemberModels;
    private BSDepartmentAdapter mBSDepartmentAdapter;
    private BSMemberAdapter mBSMemberAdapter;
    private RecyclerView mMemberRecyclerView;
    private LinearLayout mLinearLayout;
    /**
     * Starts false, so the select row first shows the select-all state.
     */
    boolean isSelect = false;

    public void setBSMemberModels(List<BSMemberModel> bsMemberModels) {
        mBSMemberModels = bsMemberModels;
        ViewStubProxy viewStubMember = mBinding.viewStubMember;

        if (!viewStubMember.isInflated()) {
            viewStubMember.getViewStub().inflate();
        }



        mMemberRecyclerView = mBinding.getRoot().findViewById(R.id.recyclerView_member);
        // The split line depends on departments already being set. Setting departments after
        // members leaves it unchanged.
        if (mBSDepartmentModels != null && mBSDepartmentModels.size() > 0) {
            mBinding.split.setVisibility(View.VISIBLE);
        } else {
            mBinding.split.setVisibility(View.GONE);

        }
        mMemberRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        if (mMemberRecyclerView.getItemDecorationCount() == 0) {
            mMemberRecyclerView.addItemDecoration(new RecycleViewDivider(
                    mContext, LinearLayoutManager.HORIZONTAL, 2, getResources()
                    .getColor(R.color.color_F5F5F5)));
        }
        mMemberRecyclerView.setNestedScrollingEnabled(false);

        // Unlike the department setter, a null or empty member list leaves an existing adapter's
        // rows untouched.
        if (mBSMemberModels != null && mBSMemberModels.size() > 0) {
            if (mBSMemberAdapter == null) {
                mBSMemberAdapter = getBSMemberAdapter(mBSMemberModels);
            } else {
                mBSMemberAdapter.setNewData(mBSMemberModels);
            }
            mMemberRecyclerView.setAdapter(mBSMemberAdapter);
            mBSMemberAdapter.notifyDataSetChanged();
            initEvent();
        }

    }

    /**
     * Requires setBSMemberModels to have run with a non-empty list, because the adapter is null
     * before that.
     */
    public void notifyDataSetChangedMember() {
        mBSMemberAdapter.notifyDataSetChanged();
    }

    public void notifyDataSetChangedDepartment() {
        mBSDepartmentAdapter.notifyDataSetChanged();
    }

    /**
     * Subclasses can change only the row layout through getBSMemberAdapterLayoutResId, or the
     * whole adapter by overriding this.
     */
    protected BSMemberAdapter getBSMemberAdapter(List<BSMemberModel> bsMemberModels) {
        return new BSMemberAdapter(getBSMemberAdapterLayoutResId(), bsMemberModels);
    }

    protected int getBSMemberAdapterLayoutResId() {
        return R.layout.bs_item_member;
    }

    /**
     * For example, a count of 12 shows "(12人)". The label becomes visible on the first call and
     * stays visible.
     */
    public void setMemberCount(int count) {
        mBinding.count.setVisibility(View.VISIBLE);
        mBinding.count.setText("(" + count + "人)");
    }

    public List<BSDepartmentModel> getBSDepartmentModels() {
        return mBSDepartmentModels;
    }

    public List<BSMemberModel> getBSMemberModels() {
        return mBSMemberModels;
    }


    private void initView() {

        mBinding.includeTitle.rightTitle.setOnClickListener(v -> onRightClick());

        mBinding.includeTitle.back.setOnClickListener(v -> onLeftClick());

    }

    /**
     * The default left action closes the host activity.
     */
    public void onLeftClick() {
        mFragmentActivity.finish();
    }

    protected abstract void onRightClick();

    private void initEvent() {
        if (mBSDepartmentAdapter != null) {
            mBSDepartmentAdapter.setOnItemClickListener((adapter, view1, position) -> {
                // The size check keeps an empty list from being indexed.
                if (mBSDepartmentModels != null && mBSDepartmentModels.size() > 0)
                    onBSDepartmentModel(mBSDepartmentModels.get(position));
            });
        }

        if (mBSMemberAdapter != null) {
            mBSMemberAdapter.setOnItemClickListener((adapter, view1, position) -> {
                if (mBSMemberModels != null && mBSMemberModels.size() > 0)
                    onBSMemberModel(mBSMemberModels.get(position));
            });
        }
    }

    public void setEmptyView() {
    }

    protected abstract void onBSDepartmentModel(BSDepartmentModel mBSDepartmentModel);

    protected abstract void onBSMemberModel(BSMemberModel mBSMemberModel);

    public void setTtilte(String title) {
        mBinding.includeTitle.title.setText(title);
    }

    public void setRightText(String text) {
        mBinding.includeTitle.rightTitle.setVisibility(View.VISIBLE);
        mBinding.includeTitle.rightTitle.setText(text);
    }

    public void setLeftImage(int visibility) {
        mBinding.includeTitle.back.setVisibility(visibility);
    }

    /**
     * A tap toggles isSelect only when members exist, passes the new state and the member list to
     * onSelelctAll, and redraws the icon and text. With no members a tap changes nothing.
     */
    public void showSelelctAll() {
        mBinding.selectAll.getViewStub().inflate();
        mLinearLayout = mBinding.getRoot().findViewById(R.id.ll_select);
        ImageView selectImage = mBinding.getRoot().findViewById(R.id.select);
        TextView selectTitle = mBinding.getRoot().findViewById(R.id.select_title);
        setHint(selectImage, selectTitle);

        mLinearLayout.setOnClickListener(v -> {
            if (mBSMemberModels != null && mBSMemberModels.size() > 0) {
                isSelect = !isSelect;
                onSelelctAll(isSelect, mBSMemberModels);
                setHint(selectImage, selectTitle);
            }
        });

    }

    /**
     * 设置样式
     *
     * @param selectImage
     * @param selectTitle
     */
    private void setHint(ImageView selectImage, TextView selectTitle) {
        // true pairs bs_select_icon_select with bs_select_cancel_all, and false pairs the normal
        // icon with bs_select_all.
        if (isSelect) {
            selectImage.setImageDrawable(getResources().getDrawable(R.mipmap.bs_select_icon_select));
            selectTitle.setText(getResources().getString(R.string.bs_select_cancel_all));
        } else {
            selectImage.setImageDrawable(getResources().getDrawable(R.mipmap.bs_select_icon_normal));
            selectTitle.setText(getResources().getString(R.string.bs_select_all));
        }
    }

    /**
     * An empty hook that subclasses override to act on the select-all state.
     */
    public void onSelelctAll(boolean isSelect, List<BSMemberModel> bsMemberModels) {

    }

}
