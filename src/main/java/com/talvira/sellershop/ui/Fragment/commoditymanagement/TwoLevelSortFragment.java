/*
 * Shows and pages the second-level categories under one parent category, either to manage them or
 * to pick one. The factory packs an action code and the parent bean into the arguments, and init
 * reads them before building the view, because the view code uses the parent bean. The host
 * activity's mode picks one of two adapters, and both adapters page through the same list. Each
 * refresh or scroll-to-end comes back through nextPage into requestSortList, and its reply is
 * handed back to the adapter. In manage mode, add, edit and delete post to the server, then update
 * the list by reloading, by changing one row or by removing one row.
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
import com.base.baselibrary.fragment.FragmentHandler;
import com.talvira.sellershop.R;
import com.talvira.sellershop.SSApplication;
import com.talvira.sellershop.adapter.SelectTwoLevelSortAdapter;
import com.talvira.sellershop.adapter.TwoLevelSortAdapter;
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
 * Also handles back presses by passing them to the activity, and serves as the adapter's page
 * listener.
 */
public class TwoLevelSortFragment extends BaseCommonFragment implements FragmentHandler.BackHandler.Callback, BaseMultiPageAdapter.NextPageListener {
    public static final String TAG = "TwoLevelSortFragment";
    public static final String KEY_ACTION="action";
    public static final String KEY_BEAN="bean";
    public static final int action_look=2;
    public static final int action_add=3;
    /**
     * Holds the action code from the arguments; only action_add changes behaviour, by opening the
     * create dialog as soon as the manage view is built.
     */
    private int current_action;
    /**
     * Parent category whose children are listed; its id is sent as ParentId on list and insert
     * calls, so it must be set before any request.
     */
    private SortListBean parent_sort_bean;
    private RecyclerView recyclerView;
    /**
     * Backing list passed to whichever adapter is built, so both adapters work on this one list.
     */
    private List<SortListBean> dataList=new ArrayList<>();
    /**
     * Declared as the paging base type, so refresh, load-more and data handling work the same in
     * both modes; casts are needed only for mode-specific calls.
     */
    private BaseMultiPageAdapter<SortListBean,BaseViewHolder> twoLevelSortAdapter;
    /**
     * Sent as PageSize and also given to openLoadMore, so the server and adapter agree on a page
     * of 8 rows.
     */
    private final int page_size=8;
    private ScrollChildSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Cached host activity, read for the mode, the shop model and the selection; the cast fails if
     * the fragment is hosted anywhere other than SortManagerActivity.
     */
    private SortManagerActivity activity;

    /**
     * The parent bean goes in as a Serializable, so the fragment gets it back from its arguments
     * rather than through a field set from outside.
     */
    public static TwoLevelSortFragment newInstance(int action,SortListBean sortListBean){
        TwoLevelSortFragment fragment = new TwoLevelSortFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_ACTION,action);
        args.putSerializable(KEY_BEAN,sortListBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_two_level;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Arguments must be read first: initView dereferences parent_sort_bean at once for the
        // header text.
        receiverArg();
        initView();
    }

    private void initView() {
        activity = (SortManagerActivity) getBindActivity();
        ((TextView) findViewById(R.id.two_level_one_level_name_tv)).setText("上级分类："+parent_sort_bean.getCateName());
        swipeRefreshLayout = findViewById(R.id.two_level_sort_refresh_layout);
        recyclerView= findViewById(R.id.two_level_ry);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new LinearLayoutManagerDivider(getActivity(),
                1,
                DisplayUtil.dp2px(getActivity(), 10),
                Color.parseColor("#f6f6f6")));
        // mode 13: browse/manage categories; otherwise pick a category
        if(activity.getCurrentMode()==13){
            loadLookModel();
        }else {
            loadSelectModel();
        }
        // The first load goes through the adapter's refresh, which asks for a page through
        // nextPage.
        refreshData();
        swipeRefreshLayout.setRefreshColor();
        // Lets the refresh layout check the RecyclerView's scroll position, so pull-to-refresh
        // starts only when the list is scrolled to the top.
        swipeRefreshLayout.setScrollUpChild(recyclerView);
        swipeRefreshLayout.setOnRefreshListener(() -> twoLevelSortAdapter.refreshRequest());

    }

    private void loadSelectModel() {
        twoLevelSortAdapter = new SelectTwoLevelSortAdapter(R.layout.item_select_two_level_sort,dataList)
                .init(createEmpty(),this);
        recyclerView.setAdapter(twoLevelSortAdapter);
        twoLevelSortAdapter.openLoadMore(page_size,recyclerView);
        // In select mode a tap records the bean on the activity and tells the adapter the tapped
        // position.
        twoLevelSortAdapter.setOnItemClickListener((adapter, view, position) -> {
            SortListBean bean = (SortListBean) twoLevelSortAdapter.getData().get(position);
            activity.setCurrentSelectBean(bean);
            ((SelectTwoLevelSortAdapter)adapter).notify(position);
        });
    }

    private void loadLookModel() {
        twoLevelSortAdapter = new TwoLevelSortAdapter(R.layout.item_two_level_sort,dataList)
                .init(createEmpty(),this);
        recyclerView.setAdapter(twoLevelSortAdapter);
        twoLevelSortAdapter.openLoadMore(page_size,recyclerView);
        twoLevelSortAdapter.setOnItemClickListener((adapter, view, position) -> {
            SortListBean bean = (SortListBean) twoLevelSortAdapter.getData().get(position);
            // The category id is sent as a string, together with the activity's shop model.
            ShoppingListActivity.openActivity(getActivity(),""+bean.getId(),activity.getShopModelBean());
        });
        // Edit and delete each take the bean and position read at tap time; delete waits for
        // confirmation in its own dialog before any request.
        twoLevelSortAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            SortListBean bean = (SortListBean) twoLevelSortAdapter.getData().get(position);
            switch (view.getId()){
                case R.id.one_level_sort_edit_btn:
                    showEditDialog(bean.getId(),position,bean.getCateName());
                    break;
                case R.id.one_level_sort_delete_btn:
                    DeleteSortDialog.newInstance()
                            .setListener(dialogView -> requestDeleteSort(bean.getId(),position))
                            .loadDialog(getBindActivity());
                    break;
                default:break;
            }
        });
        // Opens the create dialog on entry only in manage mode; in select mode action_add has no
        // effect here.
        if(current_action==action_add){
            CreateSortDialog.newInstance()
                    .setTitle("新建二级分类")
                    .setListener(name -> {
                        requestAddSort(name);
                    })
                    .loadDialog(getBindActivity());
        }
    }

    private void receiverArg() {
        Bundle arguments = getArguments();
        // Without arguments both fields keep their defaults and parent_sort_bean stays null, so
        // the fragment must be created through newInstance.
        if(arguments!=null){
            current_action = arguments.getInt(KEY_ACTION);
            parent_sort_bean = (SortListBean) arguments.getSerializable(KEY_BEAN);
        }
    }

    @Override
    public boolean handleIntercept() {
        ((SortManagerActivity)getBindActivity()).backHandler();
        // Returning true marks the back press as handled here, after the activity's own back
        // handling has run.
        return true;
    }

    @Override
    public void nextPage(int pageIndex) {
        // The adapter supplies the page index for both the first page and later pages; this only
        // turns it into a request.
        requestSortList(pageIndex);
    }

    /**
     * Builds the placeholder shown when no rows are loaded; each call inflates a new view.
     */
    private View createEmpty() {
        View view = View.inflate(getActivity(), R.layout.item_empty_story,null);
        TextView empty_content_tv = view.findViewById(R.id.empty_content_tv);
        ImageView empty_content_iv = view.findViewById(R.id.empty_content_iv);
        empty_content_iv.setImageResource(R.mipmap.empty_no_data);
        empty_content_tv.setText("暂无数据");
        return view;
    }

    /**
     * Pre-fills the dialog with the current name, and the confirm callback sends the id, the new
     * name and the row position.
     */
    private void showEditDialog(int bean_id, int position, String cateName) {
        CreateSortDialog.newInstance()
                .setTitle("编辑分类")
                .setContent(cateName)
                .setListener(name ->
                        requestEditSort(bean_id,name,position))
                .loadDialog(getBindActivity());
    }

    /**
     * Public, so the host can trigger "add"; in manage mode it opens a create dialog, otherwise
     * the activity navigates to a page for a new level-2 category under this parent.
     */
    public void showAddSortLevelDialog(){
        if(activity.getCurrentMode()==13) {
            CreateSortDialog.newInstance()
                    .setTitle("新建二级分类")
                    .setListener(name ->
                            requestAddSort(name))
                    .loadDialog(getBindActivity());
        }else {//选择二级页面
            activity.selectToNewOneOrTwoLevelPage(2,parent_sort_bean.getCateName(),parent_sort_bean.getId());
        }
    }
    public void refreshData(){
        // Reloads from the first page; used after a successful insert because the new row's place
        // in the server order is unknown.
        twoLevelSortAdapter.refreshRequest();
    }
    private void requestAddSort(String name) {
        Map<String,String> map=new HashMap<>();
        map.put("ParentId",""+parent_sort_bean.getId());
        map.put("CateName",name);
        // Two checks decide success: the envelope status must be 200 and the inner status must be
        // 1; anything else is shown as a toast of the matching error message.
        OkGoUtil.doPost(TAG, "https://api.shop.example/api/GoodsCategory/Insert", map,  new MainPageListener<BaseData<BaseMessage>>() {
            @Override
            public void start() {

            }

            @Override
            public void success(BaseData<BaseMessage> response) {
                if (response.getStatus() == 200) {
                    if(response.getData().getStatus()==1){
                        // error() only shows a toast in this listener, so it also carries the
                        // success text.
                        error("新建成功");
                        refreshData();
                    }else {
                        error(response.getData().getErrorMessage());
                    }
                } else {
                    error(response.getErrorMessage());
                }
            }

            @Override
            public void error(String errorMessage) {
                ToastUtil.showShortToast(SSApplication.getInstance(),errorMessage);
            }

            @Override
            public void onFinish() {

            }
        });
    }
    private void requestDeleteSort(int bean_id, int position) {
        Map<String,String> map=new HashMap<>();
        map.put("GoodsCategoryId",""+bean_id);
        OkGoUtil.doPost(TAG, "https://api.shop.example/api/GoodsCategory/Remove", map,  new MainPageListener<BaseData<BaseMessage>>() {
            @Override
            public void start() {

            }

            @Override
            public void success(BaseData<BaseMessage> response) {
                if (response.getStatus() == 200) {
                    if(response.getData().getStatus()==1){
                        error("删除成功");
                        // The row with the deleted id is dropped locally. The list is not reloaded.
                        List<SortListBean> current = twoLevelSortAdapter.getData();
                        for (int i = 0; i < current.size(); i++) {
                            if (current.get(i).getId() == bean_id) {
                                twoLevelSortAdapter.remove(i);
                                break;
                            }
                        }
                    }else {
                        error(response.getData().getErrorMessage());
                    }
                } else {
                    error(response.getErrorMessage());
                }
            }

            @Override
            public void error(String errorMessage) {
                ToastUtil.showShortToast(SSApplication.getInstance(),errorMessage);
            }

            @Override
            public void onFinish() {

            }
        });
    }
    private void requestEditSort(int bean_id, String name,int position) {
        Map<String,String> map=new HashMap<>();
        map.put("Id",""+bean_id);
        map.put("CateName",name);
        // Sends the new name under the category Id; on success only the local row is changed, with
        // no reload.
        OkGoUtil.doPost(TAG, "https://api.shop.example/api/GoodsCategory/Update", map,  new MainPageListener<BaseData<BaseMessage>>() {
            @Override
            public void start() {

            }

            @Override
            public void success(BaseData<BaseMessage> response) {
                if (response.getStatus() == 200) {
                    if(response.getData().getStatus()==1){
                        error("编辑成功");
                        // Uses the position captured when the edit dialog opened, so the row at
                        // that index must still be the edited category; the bean is changed in
                        // place and only that item is redrawn.
                        SortListBean sortListBean = (SortListBean) twoLevelSortAdapter.getData().get(position);
                        sortListBean.setCateName(name);
                        twoLevelSortAdapter.notifyItemChanged(position);
                    }else {
                        error(response.getData().getErrorMessage());
                    }
                } else {
                    error(response.getErrorMessage());
                }
            }

            @Override
            public void error(String errorMessage) {
                ToastUtil.showShortToast(SSApplication.getInstance(),errorMessage);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void requestSortList(int pageIndex){
        SortManagerActivity bindActivity = (SortManagerActivity) getBindActivity();
        Map<String,String> map=new HashMap<>();
        map.put("ParentId",""+parent_sort_bean.getId());
        map.put("PageIndex",String.valueOf(pageIndex));
        // IsMenu is "0" when the shop model's current model is 2 and "1" for any other value.
        map.put("IsMenu",""+(bindActivity.getShopModelBean().getCurrentModel()==2?0:1));
        map.put("PageSize",String.valueOf(page_size));
        OkGoUtil.doPost(TAG, "https://api.shop.example/api/GoodsCategory/FindList", map,  new MainPageListener<BaseData<BaseMessage<List<SortListBean>>>>() {
            @Override
            public void start() {

            }

            @Override
            public void success(BaseData<BaseMessage<List<SortListBean>>> response) {
                if (response.getStatus() == 200) {
                    if(response.getData().getStatus()==1){
                        List<SortListBean> businessData = response.getData().getBusinessData();
                        // The adapter takes the page and decides between replacing and appending,
                        // and whether more pages remain.
                        twoLevelSortAdapter.handDataToUI(businessData);
                    }else {
                        error(response.getData().getErrorMessage());
                    }
                } else {
                    error(response.getErrorMessage());
                }
            }

            @Override
            public void error(String errorMessage) {
                ToastUtil.showShortToast(SSApplication.getInstance(),errorMessage);
                // Unlike the other requests, a failure here also tells the adapter, so it can end
                // its loading state for this page.
                twoLevelSortAdapter.handErrorToUI();
            }

            @Override
            public void onFinish() {
                // Stops the pull-to-refresh spinner once the request finishes.
                swipeRefreshLayout.setLoadingIndicator(false);
            }
        });
    }
}
