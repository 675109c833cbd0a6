/*
 * Shows one paged list of tasks for a single status, loading five per page. The host creates the
 * fragment through newInstance with a role and a status. init resets paging and attaches the
 * adapter; delayLoadData or refreshData then call queryTaskList. Each response goes through
 * loadNewData, which appends rows, advances currentPage after a full page and stops paging after a
 * short one. The adapter's load-more callback asks for the next page, and isGoingTask keeps a
 * second request from starting while one is in flight.
 */
package com.talvira.businesssecretary.main.task.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.bean.BaseData;
import com.base.baselibrary.bean.BaseMessage;
import com.base.baselibrary.bean.LoadingType;
import com.base.baselibrary.fragment.DelayLoadFragment;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.adapter.BsTaskListAdapter;
import com.talvira.businesssecretary.bSWeb.ui.MessageActivity;
import com.talvira.businesssecretary.bean.BsTaskListBean;
import com.talvira.businesssecretary.listener.BSMainPageListener;
import com.talvira.businesssecretary.utils.OkGoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BSTaskChildFragment extends DelayLoadFragment {

    private String status;
    private RecyclerView rl_bs_task;
    /**
     * Static, so every instance shares the role from the most recent newInstance call and sends it
     * with its queries.
     */
    private static String FindRole;
    private ProgressDialog loadingDialog;
    private BsTaskListAdapter bsTaskListAdapter;
    private List<BsTaskListBean> taskListBeanList = new ArrayList<>();
    private int currentPage = 1;
    private final int page_size = 5;
    /**
     * Cleared once a page returns fewer than page_size rows; initConfig sets it back to true.
     */
    private boolean loadMore = true;
    private boolean isGoingTask = false;
    private final String TAG = BSTaskChildFragment.class.getSimpleName();

    public static BSTaskChildFragment newInstance(String findRole,String type) {
        BSTaskChildFragment fragment = new BSTaskChildFragment();
        Bundle bundle = new Bundle();
        // The status string goes into the arguments; the all-status tab passes an empty string.
        bundle.putString("statusType", type);
        fragment.setArguments(bundle);
        FindRole = findRole;
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initConfig();
        status = getArguments().getString("statusType");
        rl_bs_task = findViewById(R.id.rl_bs_task);
        rl_bs_task.setLayoutManager(new LinearLayoutManager(getContext()));
        bsTaskListAdapter = new BsTaskListAdapter(R.layout.item_bs_task_list,taskListBeanList);
        rl_bs_task.setAdapter(bsTaskListAdapter);
        initListener();
    }

    private void initListener() {

        bsTaskListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the message screen for the tapped task by its id.
            String id = bsTaskListAdapter.getData().get(position).getId();
            MessageActivity.lanuch(getActivity(),id);
        });

        bsTaskListAdapter.setOnLoadMoreListener(() -> {
            Log.i(TAG," 触发  loadmore ");
            // Only one request runs at a time, so a load-more trigger during a request is ignored.
            if (loadMore) {
                if (!isGoingTask){
                    queryTaskList();
                }
            }else{
                bsTaskListAdapter.loadMoreEnd();
            }
        },rl_bs_task);
    }

    @Override
    public int getLayout() {
        return R.layout.bs_fm_task_child;
    }


    private void queryTaskList() {
        isGoingTask = true;
        Map<String ,String> map = new HashMap<>();
        map.put("FindRole",FindRole);
        if (bsTaskListAdapter != null) {
            bsTaskListAdapter.setFlag(FindRole);
        }
        // ExecutorId is sent only when the host activity was started with a non-empty "id" extra.
        if (!TextUtils.isEmpty(getActivity().getIntent().getStringExtra("id"))) {
            map.put("ExecutorId",getActivity().getIntent().getStringExtra("id"));
        }
        map.put("OrderType","1");
        map.put("Status",status);
        // PageIndex is 1-based, starting from currentPage 1.
        map.put("PageIndex",String.valueOf(currentPage));
        map.put("PageSize",String.valueOf(page_size));
        OkGoUtil.doPost(TAG,"http://tasks.example/api/Task/FindList", map, new BSMainPageListener<BaseData<BaseMessage<List<BsTaskListBean>>>>() {
            @Override
            public void success(BaseData<BaseMessage<List<BsTaskListBean>>> data) {
                // A missing payload is treated as an error: the empty view is set, and error()
                // shows the toast and marks the load as failed.
                if (data.getData() == null || data.getData().getBusinessData() == null) {
                    bsTaskListAdapter.setEmptyView(createEmpty());
                    error("数据为空");
                    return;
                }
                // Status 1 means success. Any other value shows the server's message and ends the
                // load without adding rows or changing the page.
                if (data.getData().getStatus() == 1) {
                    loadNewData(data.getData().getBusinessData());
                }else{
                    ToastUtil.showShortToast(getActivity().getApplicationContext(),data.getData().getErrorMessage());
                    bsTaskListAdapter.loadMoreComplete();
                }
            }
            @Override
            public void error(String message) {
                ToastUtil.showShortToast(getActivity().getApplicationContext(),message);
                bsTaskListAdapter.loadMoreFail();
            }

            @Override
            public void start() {
                onShowLoading(LoadingType.DEFAULT_LOADING);
            }

            @Override
            public void onFinish() {
                // Runs at the end of every request, so the load-more listener can start the next
                // page again.
                isGoingTask = false;
                onHideLoading();
            }
        });
    }

    private void loadNewData(List<BsTaskListBean> businessData) {
        if (businessData == null) {
            bsTaskListAdapter.loadMoreComplete();
            return;
        }
        // A page shorter than page_size is the last one. For example, page 1 returns 5 rows, so
        // currentPage becomes 2 and loading stays on. Page 2 then returns 3 rows, so loadMore
        // turns false, the rows are appended and the footer shows the end.
        if (businessData.size() < page_size) {
            loadMore = false;
            // An empty first result shows the empty view and returns before loadMoreComplete or
            // loadMoreEnd is called.
            if (businessData.size() == 0 && (bsTaskListAdapter.getData().size() ==0)) {
                bsTaskListAdapter.setEmptyView(createEmpty());
                return;
            }
        }else{
            currentPage++;
        }
        bsTaskListAdapter.addData(businessData);
        if (loadMore) {
            bsTaskListAdapter.loadMoreComplete();
        }else{
            bsTaskListAdapter.loadMoreEnd();
        }
    }

    private View createEmpty(){
        //设置空布局
        View inflate = View.inflate(getActivity(), R.layout.bs_item_empty_task,null);
        TextView empty_content_tv = inflate.findViewById(R.id.empty_content_tv);
        ImageView empty_content_iv = inflate.findViewById(R.id.empty_content_iv);
        empty_content_iv.setImageResource(R.mipmap.bs_no_data_iv);
        empty_content_tv.setText("暂无数据");
        return inflate;
    }

    @Override
    public void refreshData() {
        // Resets paging before querying, so the result starts again from page 1.
        initConfig();
        queryTaskList();
    }

    @Override
    public void delayLoadData() {
        // Unlike refreshData, this keeps the current paging state.
        queryTaskList();
    }

    /**
     * Clears the list the adapter was built with, along with the page number, the more flag and
     * the in-flight flag.
     */
    private void initConfig() {
        currentPage = 1;
        loadMore = true;
        isGoingTask = false;
        taskListBeanList.clear();
    }


    /**
     * 抽取一个dialog专门用来处理加载状态
     */
    public void onShowLoading(LoadingType type) {
        switch (type){
            case DEFAULT_LOADING:
                // One dialog is created lazily and reused for every request.
                if (loadingDialog == null) {
                    loadingDialog = new ProgressDialog(getActivity());
                }
                loadingDialog.setMessage("加载中...");
                loadingDialog.show();
                break;
        }
    }

    public void onHideLoading() {
        // Dismisses only while the dialog is showing and the host activity is not destroyed.
        if (loadingDialog != null && loadingDialog.isShowing() && !getActivity().isDestroyed()) {
            loadingDialog.dismiss();
        }
    }
}
