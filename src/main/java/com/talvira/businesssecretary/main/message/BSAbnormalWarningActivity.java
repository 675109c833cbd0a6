/*
 * Shows a paged list of warning messages of one type. initData reads a
 * BSAbnormalWarningRequestModel from the intent extras under KEY and uses its title, and onResume
 * fetches the first page once. After that, the adapter's load-more callback advances PageIndex and
 * fetches again until the loaded count reaches the server total. The presenter reports back
 * through findListSuccess, which appends rows, rvTotal, which stores the total, and
 * readonItemMessageSuccess, which marks a row read. Tapping a row marks it read on the server and
 * opens MessageActivity with its business id, except for rows whose MessageType is 5.
 */
package com.talvira.businesssecretary.main.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.bSWeb.ui.MessageActivity;
import com.talvira.businesssecretary.base.BSBaseMVPActivity;
import com.talvira.businesssecretary.databinding.ActivityAbnormalWarningBinding;

import java.util.ArrayList;
import java.util.List;

public class BSAbnormalWarningActivity extends BSBaseMVPActivity<ActivityAbnormalWarningBinding,BSAbnormalWarningPresenter>implements BSAbnormalWarningPV.View{
    public static final String KEY = "BSAbnormalWarningActivity";
    private List<BSAbnormalWarningModel> data = new ArrayList<>();
    private BSAbnormalWarningListAdapter bSAbnormalWarningListAdapter;
    /**
     * One shared request object: load-more advances its PageIndex in place and each tap overwrites
     * its Id, so both paging and marking read depend on this single instance.
     */
    public BSAbnormalWarningRequestModel bSAbnormalWarningRequestModel;
    private int mCurrentCounter = 0;            //总共显示数
    /**
     * Compared with mCurrentCounter in onLoadMoreRequested; it stays 0 until rvTotal is first
     * called.
     */
    private int TOTAL_COUNTER;//总记录数
    private boolean firstPageRequested = false;
    @Override
    protected BSAbnormalWarningPresenter getPresenter() {
        return new BSAbnormalWarningPresenter(this);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected void setLeftIsTextOrImag() {
        setImagViewStub();
    }

    @Override
    public void showMessage(int resId) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_abnormal_warning;
    }

    @Override
    protected void initView() {
        setBackgroundColor(getResources().getColor(R.color.white));
        mDataBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        bSAbnormalWarningListAdapter = new BSAbnormalWarningListAdapter(R.layout.bs_item_abnormal_warning_list, data);
        mDataBinding.rv.setAdapter(bSAbnormalWarningListAdapter);
        mDataBinding.rv.setNestedScrollingEnabled(false);
        bSAbnormalWarningListAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<BSAbnormalWarningModel> data = bSAbnormalWarningListAdapter.getData();
            // Rows with MessageType 5 do nothing on tap: they are neither marked read nor opened.
            if(data.get(position).getMessageType()==5){
                return;
            }
            if (data != null && data.size() > 0) {
                BSAbnormalWarningModel bSAbnormalWarningModel = data.get(position);
                if (bSAbnormalWarningModel != null) {
                    // The numeric id is turned into a string because the request model carries Id
                    // as a String.
                    bSAbnormalWarningRequestModel.setId(bSAbnormalWarningModel.getId() + "");
                    mPresenter.readonItemMessage(bSAbnormalWarningRequestModel, position);
                    MessageActivity.lanuch(this, bSAbnormalWarningModel.getBusinessId());
                }
            }

        });
        bSAbnormalWarningListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // PageIndex is stored as text, so it is parsed, incremented and written back. For
                // example, "1" becomes "2", and with 20 of 25 rows loaded, 20 < 25 so findList
                // sends page 2. Once 25 rows are loaded, loadMoreEnd is called instead.
                int pageIndex = Integer.parseInt(bSAbnormalWarningRequestModel.getPageIndex()) + 1;
                bSAbnormalWarningRequestModel.setPageIndex(pageIndex + "");
                //是否没有更多页
                if (mCurrentCounter >= TOTAL_COUNTER) {
                    //完成
                    bSAbnormalWarningListAdapter.loadMoreEnd();
                } else {
                    //继续获取数据
                    findList();
                }
            }
        }, mDataBinding.rv);
    }

    private void findList() {
        // A request is sent only when the request model and presenter exist and MessageType is
        // non-empty; otherwise findList returns without doing anything.
        if (!(bSAbnormalWarningRequestModel != null && mPresenter != null && bSAbnormalWarningRequestModel != null && !TextUtils.isEmpty(bSAbnormalWarningRequestModel.getMessageType()))) {
            return;
        }
        mPresenter.findList(bSAbnormalWarningRequestModel);
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Callers must put the request model under KEY, because its title is read immediately
            // to set the screen title.
            bSAbnormalWarningRequestModel = extras.getParcelable(KEY);
            setBaseTitle(bSAbnormalWarningRequestModel.getTitle());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request uses the current PageIndex, and findListSuccess appends the results instead
        // of replacing them, so the first page is requested only once.
        if (!firstPageRequested) {
            firstPageRequested = true;
            findList();
        }
    }

    @Override
    public void findListSuccess(List<BSAbnormalWarningModel> data) {
        // Rows are appended to those already shown, and the counter is taken from the adapter's
        // full list, so after pages of 20 and 5 rows mCurrentCounter is 25.
        bSAbnormalWarningListAdapter.addData(data);
        mCurrentCounter = bSAbnormalWarningListAdapter.getData().size();
        bSAbnormalWarningListAdapter.loadMoreComplete();
    }

    @Override
    public void readonItemMessageSuccess(int position) {
        // The position is the one captured when the row was tapped; setting Status to 1 makes the
        // adapter hide that row's unread marker on rebind.
        bSAbnormalWarningListAdapter.getItem(position).setStatus(1);
        bSAbnormalWarningListAdapter.notifyDataSetChanged();
    }

    @Override
    public void rvTotal(int total) {
        // Set from the total in the same response whose rows go to findListSuccess.
        this.TOTAL_COUNTER = total;
    }

    private void onError(String message) {
        ToastUtil.showShortToast(getApplicationContext(), message);
        bSAbnormalWarningListAdapter.loadMoreFail();
    }

    private View createEmpty() {
        View view = View.inflate(this, R.layout.bs_item_empty_task, null);

        TextView empty_content_tv = view.findViewById(R.id.empty_content_tv);
        ImageView empty_content_iv = view.findViewById(R.id.empty_content_iv);
        empty_content_iv.setImageResource(R.mipmap.bs_no_data_iv);
        empty_content_tv.setText("暂无数据");
        return view;
    }

}
