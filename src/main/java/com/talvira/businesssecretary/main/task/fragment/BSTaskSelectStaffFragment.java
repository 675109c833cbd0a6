/*
 * First screen of the executor picker. On init it requests recent executors and shows them in a
 * list inflated from a view stub. When the presenter delivers the user's departments, they are
 * shown in a second stub. Tapping a recent executor returns a BSMemberModel with only user id and
 * name as "memberInfo" with RESULT_OK and finishes the activity. Tapping a department, or the
 * "lay_from_group" view, asks the host activity to add a fragment for that department, or for
 * null.
 */
package com.talvira.businesssecretary.main.task.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseMVPFragment;
import com.talvira.businesssecretary.databinding.FragmentBstaskSelectStaffBinding;
import com.talvira.businesssecretary.main.base.BSDepartmentAdapter;
import com.talvira.businesssecretary.main.task.adapter.BSSelectStaffAdapter;
import com.talvira.businesssecretary.main.task.adapter.RecentExecutorAdapter;
import com.talvira.businesssecretary.main.task.aitivity.BSTaskSelectStaffActivity;
import com.talvira.businesssecretary.main.task.model.ExecutorBean;
import com.talvira.businesssecretary.model.BSDepartmentModel;
import com.talvira.businesssecretary.model.BSMemberModel;

import java.util.ArrayList;
import java.util.List;

/**
 * ClassName BSTaskSelectStaffFragment
 * Description 选择执行人页面
 */
public class BSTaskSelectStaffFragment extends BSBaseMVPFragment<FragmentBstaskSelectStaffBinding, BSTaskSelectStaffPresenter> implements BSTaskSelectStaffContact.View, View.OnClickListener {

    public static final String TAG = "BSTaskSelectStaffFragment";
    private BSSelectStaffAdapter staffAdapter;
    /**
     * Keeps the last non-empty department list received; null or empty updates leave it unchanged.
     */
    private List<BSDepartmentModel> modelList;
    private RecentExecutorAdapter recentExecutorAdapter;
    private RecyclerView recent_executor_rv;

    @Override
    protected BSTaskSelectStaffPresenter getPresenter() {
        return new BSTaskSelectStaffPresenter(this);
    }

    @Override
    protected int frgLayoutId() {
        return R.layout.fragment_bstask_select_staff;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

        // The member stub is inflated here; inflating removes the stub from the hierarchy, so this
        // must happen once per view.
        View view_stub_member_layout = ((ViewStub) findViewById(R.id.view_stub_member)).inflate();
        recent_executor_rv = view_stub_member_layout.findViewById(R.id.recyclerView_member);
        // Starts with an empty list that updateRecentExecutorList replaces later.
        recentExecutorAdapter = new RecentExecutorAdapter(R.layout.item_recent_executor, new ArrayList<>());
        recent_executor_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        recent_executor_rv.setAdapter(recentExecutorAdapter);
        recentExecutorAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // Only user id and name are copied into the result model; all other fields keep their
            // defaults.
            ExecutorBean recentExecutorBean = (ExecutorBean) recentExecutorAdapter.getData().get(position);
            BSMemberModel memberModel = new BSMemberModel();
            memberModel.setUserId(recentExecutorBean.getUserId());
            memberModel.setUserName(recentExecutorBean.getUserName());
            getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("memberInfo", memberModel));
            getActivity().finish();
        });
    }

    @Override
    protected void init() {
        // Registers this fragment as the binding's click handler and starts the recent-executor
        // request; its result goes to updateRecentExecutorList.
        mBinding.setOnClick(this);
        mPresenter.loadRecentMemberList();
    }

    @Override
    public void loadMemberListSucceed(List<BSMemberModel> modelList) {
    }

    /**
     * Recent-executor request failures are delivered here by the presenter and ignored.
     */
    @Override
    public void loadMemberListFailure(String error) {
    }

    @Override
    public void loadDepartmentListSucceed(List<BSDepartmentModel> modelList) {
        // A null or empty list leaves the department section uninflated and unchanged.
        if (modelList != null && modelList.size() > 0) {
            this.modelList = modelList;
            // Inflates the department stub only if it is not yet inflated and its stub still
            // exists, so repeated calls reuse the same view.
            if (!mBinding.viewStubDepartment.isInflated() && mBinding.viewStubDepartment.getViewStub() != null) {
                mBinding.viewStubDepartment.getViewStub().inflate();
            }

            // A new adapter is created on each call, and its listener indexes the list passed to
            // this call.
            BSDepartmentAdapter departmentAdapter = new BSDepartmentAdapter(modelList);
            departmentAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (getActivity() != null) {
                    ((BSTaskSelectStaffActivity) getActivity()).addFragment(modelList.get(position));
                }
            });

            // The RecyclerView lives inside the inflated department stub, so it is looked up from
            // the binding root after inflation.
            RecyclerView recyclerView = mBinding.getRoot().findViewById(R.id.recyclerView);
            recyclerView.setAdapter(departmentAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.addItemDecoration(new RecycleViewDivider(
                    mContext, LinearLayoutManager.HORIZONTAL, 2,
                    getResources().getColor(R.color.color_F5F5F5)));
            recyclerView.setNestedScrollingEnabled(false);
            departmentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadDepartmentListFailure(String error) {
    }

    @Override
    public void onClick(View view) {
        // Only the "lay_from_group" view is handled; it asks the activity to add a fragment with
        // null instead of a department.
        if (view.getId() == R.id.lay_from_group) {
            if (getActivity() != null) {
                ((BSTaskSelectStaffActivity) getActivity()).addFragment(null);
            }
        }
    }

    @Override
    public void updateRecentExecutorList(List<ExecutorBean> recentExecutors) {
        // Replaces the adapter's contents with the new list.
        recentExecutorAdapter.replaceData(recentExecutors);
    }

    @Override
    public void showMessage(int message) {
    }

    @Override
    public void showMessage(String message) {
    }
}
