/*
 * Lists the second-level industry entries for the top-level entry the host passes in, and reports
 * a tapped entry back to the host. The host must implement OnEntTypeCallBack, which is checked on
 * attach. setListEntType asks this fragment's own presenter for the children, and onResponse
 * replaces the rows shown. A tap hands the entry at that position to the callback, and the host
 * then ends the screen.
 */
package com.talvira.businesssecretary.create.type;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;

import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseMVPFragment;
import com.talvira.businesssecretary.databinding.FragEntTypeBinding;
import com.talvira.businesssecretary.model.IndustryModel;

import java.util.List;

/**
 * 企业类型，二级页面
 */
public class BSEntTypeFragment extends BSBaseMVPFragment<FragEntTypeBinding, BSEntTypePresenter> implements BSEntypeConteact.View {

    public static final String TAG = "BSEntTypeFragment";


    /**
     * The attached host, set in onBsAttach and used as the receiver for picks.
     */
    private OnEntTypeCallBack mCallback;

    /**
     * The last non-empty response. Click positions index into it, since the adapter is filled from
     * the same list.
     */
    private List<IndustryModel> mEntTypeModels;
    private BSEntTypeChildItemAdapter mBSEntTypeChildItemAdapter;

    public static BSEntTypeFragment getInstance() {
        return new BSEntTypeFragment();
    }

    /**
     * 由宿主 Activity 实现，接收选中的企业类型
     */
    public interface OnEntTypeCallBack {
        void setEntType(IndustryModel industryModel);
    }

    @Override
    public void onBsAttach(Context context) {
        try {
            // A failed cast is rethrown with a message naming the context, so a host that does not
            // implement the callback fails as soon as the fragment attaches.
            mCallback = (OnEntTypeCallBack) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnEntTypeCallBack");
        }
    }


    @Override
    protected int frgLayoutId() {
        return R.layout.frag_ent_type;
    }

    @Override
    protected BSEntTypePresenter getPresenter() {
        return new BSEntTypePresenter(this);
    }

    @Override
    protected void init() {
        initView();

        initEvent();
    }


    /**
     * 把子集传过来,查询
     */
    public void setListEntType(IndustryModel entTypeModels) {
        // A call made before this fragment's presenter exists is only logged and never repeated,
        // so those children are not loaded.
        if (mPresenter != null) {
            // Entries without a Code are not queried, which leaves the previous rows in place.
            if (entTypeModels != null && !TextUtils.isEmpty(entTypeModels.Code)) {
                mPresenter.findIndustryList(entTypeModels);
            } else {
                Log.e(TAG, "IndustryModel or entTypeModels.Code  is null ");
            }

        } else {
            Log.e(TAG, "mPresenter  is null ");
        }
    }


    private void initView() {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        if (mBSEntTypeChildItemAdapter == null) {
            mBSEntTypeChildItemAdapter = new BSEntTypeChildItemAdapter(null);
        }
        mBinding.recyclerView.setAdapter(mBSEntTypeChildItemAdapter);
        mBinding.recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.color_F5F5F5)));
    }

    private void initEvent() {
        // initView runs first in init, so the adapter is normally already built here.
        if (mBSEntTypeChildItemAdapter == null) {
            return;
        }
        //选中
        mBSEntTypeChildItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mEntTypeModels != null && mEntTypeModels.size() > 0) {
                if (mCallback != null) {
                    IndustryModel selectbean = mEntTypeModels.get(position);

                    //回传数据
                    mCallback.setEntType(selectbean);
                } else {

                    Log.e(TAG, "OnEntTypeCallBack is null ");
                }
            } else {
                Log.e(TAG, "industryModels is null or size=0");
            }
        });
    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void showMessage(int msg) {
    }

    @Override
    public void onResponse(List<IndustryModel> industryModels) {
        // A non-empty list replaces the rows. A null or empty one clears the rows on screen but
        // keeps mEntTypeModels.
        if (industryModels != null && industryModels.size() > 0) {
            mEntTypeModels = industryModels;

            if (mEntTypeModels != null && mEntTypeModels.size() > 0) {
                mBSEntTypeChildItemAdapter.setNewData(mEntTypeModels);
                mBSEntTypeChildItemAdapter.notifyDataSetChanged();
            }

        } else {
            Log.e(TAG, "industryModels is null or size=0");
            mBSEntTypeChildItemAdapter.setNewData(null);
            mBSEntTypeChildItemAdapter.notifyDataSetChanged();

        }
    }
}
