/*
 * Shows the top level of a paged category list in one of two modes, chosen from the host
 * activity's current mode. Look mode gives each row delete, edit and add-child buttons, and select
 * mode records a chosen leaf category on the activity. Both modes share one adapter field and
 * dataList. The adapter asks for pages through nextPage, and the FindList request hands the
 * results, or a failure, back to it. Add, edit and delete requests post to the server, and on
 * success they reload the list, patch one row, or remove the matching row.
 */
package com.talvira.sellershop.ui.Fragment.commoditymanagement;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.adapter.BaseMultiPageAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.base.baselibrary.bean.LoadingType;
import com.talvira.sellershop.R;
import com.talvira.sellershop.SSApplication;
import com.talvira.sellershop.adapter.OneLevelSortAdapter;
import com.talvira.sellershop.adapter.SelectOneLevelSortAdapter;
import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.BaseMessage;
import com.talvira.sellershop.bean.SortListBean;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.ui.Activity.commoditymanagement.ShoppingListActivity;
import com.talvira.sellershop.ui.Activity.commoditymanagement.SortManagerActivity;
import com.talvira.sellershop.ui.Fragment.BaseCommonFragment;
import com.talvira.sellershop.util.OkGoUtil;
import com.talvira.sellershop.view.dialog.CreateSortDialog;
import com.talvira.sellershop.view.dialog.DeleteSortDialog;
import com.talvira.sellershop.view.divider.LinearLayoutManagerDivider;
import com.talvira.sellershop.view.refreshlayout.ScrollChildSwipeRefreshLayout;
import com.talvira.sellershop.view.verticaltablayout.util.DisplayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handing this fragment to the adapter's init as its NextPageListener lets the adapter drive page
 * loading by calling nextPage.
 */
public class OneLevelSortFragment extends BaseCommonFragment implements BaseMultiPageAdapter.NextPageListener {

    public static final String TAG = "OneLevelSortFragment";

    /**
     * Set in init by casting the bound activity, so the host must be a SortManagerActivity or the
     * cast throws.
     */
    private SortManagerActivity activity;
    private ScrollChildSwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * The same value is sent as PageSize and passed to openLoadMore, so the server and the adapter
     * agree on page length.
     */
    private final int page_size = 8;
    /**
     * Built by either loadSelectModel or loadLookModel; refreshData, the refresh listener and
     * every request callback dereference it.
     */
    private BaseMultiPageAdapter<SortListBean, BaseViewHolder> oneLevelSortAdapter;
    /**
     * Backing list handed to whichever adapter is built.
     */
    private List<SortListBean> dataList = new ArrayList<>();

    public static OneLevelSortFragment newInstance() {
        return new OneLevelSortFragment();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The adapter must be built before refreshData and the refresh listener run, which is why
        // the mode branch comes first.
        activity = (SortManagerActivity) getBindActivity();
        swipeRefreshLayout = findViewById(R.id.one_level_sort_refresh_layout);
        recyclerView = findViewById(R.id.one_level_sort_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new LinearLayoutManagerDivider(getActivity(),LinearLayoutManager.VERTICAL, DisplayUtil.dp2px(getActivity(),10), Color.parseColor("#f6f6f6")));

        // Any mode other than 13 falls through to the select adapter.
        if (activity.getCurrentMode() == 13) {//查看模式
            loadLookModel();
        } else {
            loadSelectModel();
        }

        // The overlay shown here is hidden again in requestSortList's onFinish.
        activity.onShowLoading(LoadingType.DEFAULT_LOADING);
        this.refreshData();
        swipeRefreshLayout.setRefreshColor();
        swipeRefreshLayout.setScrollUpChild(recyclerView);
        // Pull-to-refresh restarts paging through the adapter rather than calling requestSortList
        // directly.
        swipeRefreshLayout.setOnRefreshListener(() ->oneLevelSortAdapter .refreshRequest());
        // The dialog opens after the first list request has already been started.
        if (activity.isNewLevel() == 1){//是否开始就创建一级分类
            showAddSortLevelDialog();
        }
    }


    private void loadSelectModel(){//选择模式

        oneLevelSortAdapter = new SelectOneLevelSortAdapter(R.layout.item_select_one_level_sort, dataList).init(createEmpty(),this);

        recyclerView.setAdapter(oneLevelSortAdapter);
        oneLevelSortAdapter.openLoadMore(page_size,recyclerView);

        // Position indexes the adapter's current data list.
        oneLevelSortAdapter.setOnItemClickListener((adapter, view, position) -> {
            SortListBean temp = oneLevelSortAdapter .getData().get(position);
            // A category with zero children becomes the selection; the cast is valid because this
            // method built the adapter as SelectOneLevelSortAdapter.
            if (temp.getNextCategoryNum() == 0){//该分类下无子分类
                activity.setCurrentSelectBean(temp);
                ((SelectOneLevelSortAdapter) oneLevelSortAdapter).notify(position);
            }else{//进入下级分类
                // Categories that have children open the second-level page with code 2, the same
                // call look mode uses.
                activity.showTwoLevelSortPage(2, temp);
            }

        });
    }

    private void loadLookModel(){//查看模式

        oneLevelSortAdapter = new OneLevelSortAdapter(R.layout.item_one_level_sort, dataList).init(createEmpty(),this);

        recyclerView.setAdapter(oneLevelSortAdapter);
        oneLevelSortAdapter.openLoadMore(page_size,recyclerView);

        oneLevelSortAdapter.setOnItemClickListener((adapter, view, position) -> {
            SortListBean temp = oneLevelSortAdapter .getData().get(position);
            if (temp.getNextCategoryNum() == 0){//该分类下无子分类
                // The category id is sent as a string along with the activity's shop model bean.
                ShoppingListActivity.openActivity(getActivity(),((temp.getId()))+"",activity.getShopModelBean());
            }else{//进入下级分类
                activity.showTwoLevelSortPage(2, temp);
            }

        });

        // The bean and position are captured when clicked and reused later inside the dialog
        // callbacks.
        oneLevelSortAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            SortListBean bean = oneLevelSortAdapter.getData().get(position);

            switch (view.getId()) {
                case R.id.one_level_sort_delete_btn:
                    // The delete request is sent only from the dialog's confirm listener, so
                    // nothing is removed until the user confirms.
                    DeleteSortDialog .newInstance().setListener(v -> requestDeleteSort(bean.getId(),position)).loadDialog(getBindActivity());
                    break;
                case R.id.one_level_sort_edit_btn:
                    showEditDialog(bean.getId(),position,bean.getCateName());
                    break;
                case R.id.one_level_sort_add_child_btn:
                    // The toast is only a notice: the second-level page still opens with code 3
                    // whether or not the condition holds.
                    if (bean.getNextCategoryNum() == 0 && bean.getGoodsNum() > 0) {  //上级分类已有商品时提示

                        ToastUtil.showShortToast(getContext(),"该分类的上级,已存在商品。当您创建完毕后，会将上级分类的商品转移至该二级分类之下");
                    }

                    activity.showTwoLevelSortPage(3, bean);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * A fresh empty view is inflated for each adapter and given to its init.
     */
    private View createEmpty(){
        View view = View.inflate(getActivity(), R.layout.item_empty_story, null);
        TextView emptyContentTv = view.findViewById(R.id.empty_content_tv);
        ImageView emptyContentIv = view.findViewById(R.id.empty_content_iv);
        emptyContentIv.setImageResource(R.mipmap.empty_no_data);
        emptyContentTv.setText("暂无数据");
        return view;
    }

    @Override
    public void nextPage(int page) {
        // The page number comes from the adapter, so it decides which page to fetch.
        requestSortList(page);
    }

    public void refreshData() {//更新数据
        // Also called after a successful add so the new category shows up.
        oneLevelSortAdapter .refreshRequest();
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_one_level_sort;
    }

    /**
     * The dialog is prefilled with the current name, and the confirmed text is sent with the row's
     * id and position.
     */
    private void showEditDialog(int id,int position,String sortName){//显示编辑的Dialog
        CreateSortDialog .newInstance().setTitle("编辑分类").setContent(sortName)
                .setListener(content -> requestEditSort(id,content,position)).loadDialog(getBindActivity());
    }

    public void showAddSortLevelDialog() {
        // In select mode no dialog opens; the activity handles creation with code 1 instead.
        if (activity.getCurrentMode() == 13){
            CreateSortDialog .newInstance().setTitle("新建一级分类")
                    .setListener(content -> requestAddSort(content)).loadDialog(getBindActivity());
        }else{
            activity.selectToNewOneOrTwoLevelPage(1);
        }
    }

    private void requestAddSort(String sortName) {//添加分类
        Map<String, String> paramsMap = new HashMap<>();
        // ParentId 0 makes the new category top level, matching the filter used by
        // requestSortList.
        paramsMap.put("ParentId", "0");
        paramsMap.put("CateName", sortName);

        OkGoUtil.doPost(TAG, "http://user.api.example/api/GoodsCategory/Insert", paramsMap, new MainPageListener<BaseData<BaseMessage>>() {
            @Override
            public void start() {

            }

            @Override
            public void success(BaseData<BaseMessage> data) {
                // The response has two layers of status: the envelope must be 200 and the inner
                // message 1. A failure at either layer toasts that layer's error message.
                if (data.getStatus() == 200) {
                    if (data.getData().getStatus() == 1) {
                        // error() is reused as a plain toast helper, so success messages also go
                        // through it.
                        error("新建成功");
                        OneLevelSortFragment.this.refreshData();
                    } else {
                        error(data.getData().getErrorMessage());
                    }
                } else {
                    error(data.getErrorMessage());
                }

            }


            @Override
            public void error(String error) {
                ToastUtil.showShortToast(SSApplication.getInstance(), error);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void requestEditSort(int id,String sortName,int position) {//编辑分类
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("Id", id+"");
        paramsMap.put("CateName", sortName);
        OkGoUtil.doPost(TAG, "http://user.api.example/api/GoodsCategory/Update", paramsMap, new MainPageListener<BaseData<BaseMessage>>() {
            @Override
            public void start() {

            }

            @Override
            public void success(BaseData<BaseMessage> data) {
                if (data.getStatus() == 200) {
                    if (data.getData().getStatus() == 1) {
                        error("编辑成功");
                        // The row is patched locally instead of reloading, which relies on
                        // position still pointing at the edited row.
                        SortListBean sortListBean = oneLevelSortAdapter .getData().get(position);
                        sortListBean.setCateName(sortName);
                        oneLevelSortAdapter .notifyItemChanged(position);
                    } else {
                        error(data.getData().getErrorMessage());
                    }
                } else {
                    error(data.getErrorMessage());
                }
            }


            @Override
            public void error(String error) {
                ToastUtil.showShortToast(SSApplication.getInstance(), error);
            }


            @Override
            public void onFinish() {

            }
        });

    }
    private void requestDeleteSort(int id,int position) {//删除分类

        Map<String, String> params = new HashMap<>();

        params.put("GoodsCategoryId", id+"");

        OkGoUtil.doPost(TAG, "http://user.api.example/api/GoodsCategory/Remove", params, new MainPageListener<BaseData<BaseMessage>>() {
            @Override
            public void start() {

            }

            @Override
            public void success(BaseData<BaseMessage> data) {
                if (data.getStatus() == 200) {
                    if (data.getData().getStatus() == 1) {
                        error("删除成功");
                        // The loop searches by id instead of trusting the captured position, so
                        // the right row is removed even if the list has shifted. For example, if
                        // id 7 moved from index 3 to 2, the loop finds it at i = 2. If no id
                        // matches, nothing is removed.
                        List<SortListBean> current = oneLevelSortAdapter .getData();
                        for (int i = 0; i < current.size(); i++) {
                            if (current.get(i).getId() == id) {
                                oneLevelSortAdapter .remove(i);
                                break;
                            }
                        }
                    } else {
                        error(data.getData().getErrorMessage());
                    }
                } else {
                    error(data.getErrorMessage());
                }
            }


            @Override
            public void error(String error) {
                ToastUtil.showShortToast(SSApplication.getInstance(), error);
            }

            @Override
            public void onFinish() {

            }
        });

    }

    private void requestSortList(int nowPage) {//获取分类列表

        // This local shadows the field with the same cast of the bound activity.
        SortManagerActivity activity = (SortManagerActivity) getBindActivity();

        Map<String, String> paramsMap = new HashMap<>();
        // Filtering on ParentId 0 returns only top-level categories.
        paramsMap.put("ParentId", "0");//一级分类为0
        paramsMap.put("PageIndex", String.valueOf(nowPage));
        paramsMap.put("PageSize", String.valueOf(page_size));
        // When the current model is 2, IsMenu is sent as "0"; any other model sends "1".
        paramsMap.put("IsMenu", activity.getShopModelBean().getCurrentModel()==2?"0":"1");

        OkGoUtil.doPost(TAG, "http://user.api.example/api/GoodsCategory/FindList", paramsMap, new MainPageListener<BaseData<BaseMessage<List<SortListBean>>>>() {
            @Override
            public void start() {

            }

            @Override
            public void success(BaseData<BaseMessage<List<SortListBean>>> data) {
                if (data.getStatus() == 200) {
                    if (data.getData().getStatus() == 1) {
                        List<SortListBean> mainDataList = data.getData().getBusinessData();

                        // The page's list is handed to the adapter, which owns how it is shown.
                        oneLevelSortAdapter .handDataToUI(mainDataList);
                    } else {
                        error(data.getData().getErrorMessage());
                    }
                } else {
                    error(data.getErrorMessage());
                }

            }


            @Override
            public void error(String error) {
                ToastUtil.showShortToast(SSApplication.getInstance(), error);
                // The adapter is told the page failed, both for server-reported errors routed
                // through error() and for request failures.
                oneLevelSortAdapter .handErrorToUI();
            }

            @Override
            public void onFinish() {


                // Clears both the first-load overlay and the pull-to-refresh spinner once the
                // request finishes.
                activity.onHideLoading();
                swipeRefreshLayout.setLoadingIndicator(false);
            }
        });


    }
}
