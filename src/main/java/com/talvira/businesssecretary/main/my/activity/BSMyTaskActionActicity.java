/*
 * Lists the task questions from BSMyTaskActionPresenter and lets the user add, edit or reset them.
 * The list is fetched in onResume, so it loads on first show and reloads after returning from
 * BSEditActionActivity. A reset-to-default tap calls the presenter, and on success the list is
 * fetched again. Each result reaches the adapter through replaceData.
 */
package com.talvira.businesssecretary.main.my.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.base.baselibrary.Util.ActivityUtils;
import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.adapter.BsActionListAdapter;
import com.talvira.businesssecretary.base.BSBaseMVPActivity;
import com.talvira.businesssecretary.databinding.ActivityBsMyTaskPartListBinding;
import com.talvira.businesssecretary.my.setting.contract.BSMyTaskActionContract;
import com.talvira.businesssecretary.my.setting.model.BsTaskActionListModel;
import com.talvira.businesssecretary.my.setting.presenter.BSMyTaskActionPresenter;

import java.util.ArrayList;
import java.util.List;

public class BSMyTaskActionActicity extends BSBaseMVPActivity<ActivityBsMyTaskPartListBinding,BSMyTaskActionPresenter> implements BSMyTaskActionContract.View{


    /**
     * Static entry point for callers that only hold a Context.
     */
    public static void toActivity(Context context){
        ActivityUtils.openActivity(context,BSMyTaskActionActicity.class);
    }

    private BsActionListAdapter bsActionListAdapter;
    private List<BsTaskActionListModel> bsTaskActionList = new ArrayList<>();
    @Override
    protected BSMyTaskActionPresenter getPresenter() {
        return new BSMyTaskActionPresenter(this);
    }

    @Override
    protected void setLeftIsTextOrImag() {
        setImagViewStub();
        setBaseTitle("任务问题");
        // The right-hand title text is the add button, handled in onRightClick.
        setRightText("添加问题");
        setRightTextColor(Color.parseColor("#1B82D1"));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bs_my_task_part_list;
    }

    @Override
    protected void onRightClick() {
        // Opens the editor without extras, unlike the item edit path, which passes title and id.
        startActivity(BSEditActionActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initData refreshes the list each time the screen returns to
        // the foreground, including after an add or an edit.
        mPresenter.findTaskAskList();
    }

    @Override
    protected void initView() {
        mDataBinding.setHandles(this);
        mDataBinding.rlvTaskAction.setLayoutManager(new LinearLayoutManager(this));
        bsActionListAdapter = new BsActionListAdapter(R.layout.bs_item_action_list,bsTaskActionList);
        mDataBinding.rlvTaskAction.setAdapter(bsActionListAdapter);
        mDataBinding.rlvTaskAction.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initEvent() {
        mDataBinding.tvReDefult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.restarDefault();
            }
        });


        bsActionListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the edit child view reacts; position indexes the adapter's current data,
                // whose Problem text and Id are passed as title and id.
                if (view.getId()==R.id.tv_bs_action_edit){
                    Bundle b = new Bundle();
                    b.putString("title",bsActionListAdapter.getItem(position).Problem);
                    b.putString("id",bsActionListAdapter.getItem(position).Id);
                    startActivity(BSEditActionActivity.class,b);
                }
            }
        });
    }

    @Override
    public void onAskTaskListSuccess(List<BsTaskActionListModel> list) {
        bsActionListAdapter.replaceData(list);
    }

    @Override
    public void onAskTaskListFailure(String error) {

    }

    @Override
    public void onRstarDefaultSuccess() {
        // A successful reset is followed by a new fetch, so the screen shows the restored
        // defaults.
        mPresenter.findTaskAskList();
    }

    @Override
    public void onRstarDefaultFailure(String error) {
        ToastUtil.showShortToast(this,error);
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showMessage(int ResId) {

    }
}
