/*
 * Lists goods the user can pick for a dynamic, loaded page by page through the adapter's load-more
 * paging. init wires the RecyclerView and the adapter and registers the fragment as the adapter's
 * NextPageListener, so page requests come back through nextPage; delayLoadData and refreshData
 * both ask the adapter to refresh. Each page response is checked at its outer and inner status,
 * marked against the host activity's gid and handed to the adapter, and failures show a toast and
 * tell the adapter. Selection is single and is kept on the beans themselves, so the adapter's data
 * holds the only selection state.
 */
package com.talvira.sellershop.ui.Fragment.fandom;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.adapter.BaseMultiPageAdapter;
import com.base.baselibrary.fragment.DelayLoadFragment;
import com.talvira.sellershop.Constants.Constants;
import com.talvira.sellershop.R;
import com.talvira.sellershop.adapter.RecommandGoodsAdapter;
import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.BaseMessage;
import com.talvira.sellershop.bean.RecommandGoodsBean;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.ui.Activity.fandom.RecommandGoodsActivity;
import com.talvira.sellershop.view.EmptyViewUtils;
import com.talvira.sellershop.util.OkGoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One page of goods to recommend in a dynamic: "normal" goods or "food" (menu) goods, paged from
 * StoreDynamic/FindGoodsList (IsMenu 0 = goods, 1 = menu) into RecommandGoodsAdapter. The goods
 * whose Id is the host's gid shows as selected; tapping a row selects it (tapping the selected
 * one deselects it) and hands it to the listener.
 */
public class RecommandGoodsFragment extends DelayLoadFragment implements BaseMultiPageAdapter.NextPageListener {

    private static final String TAG = "RecommandGoodsFragment";
    private static final String KEY_TYPE = "type";
    /**
     * Sent as PageSize and also given to openLoadMore, so the request and the adapter's paging use
     * the same count.
     */
    private static final int page_size = 20;

    private String type = "normal";
    private OnItemSelectListener onItemSelectListener;
    private RecommandGoodsAdapter adapter;

    public static RecommandGoodsFragment newInstance(String type) {
        RecommandGoodsFragment fragment = new RecommandGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public RecommandGoodsFragment setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
        return this;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_recommand_goods;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Without arguments the default "normal" is kept; any type other than exactly "food"
            // is queried as goods (IsMenu "0").
            type = getArguments().getString(KEY_TYPE, "normal");
        }
        RecyclerView recyclerView = findViewById(R.id.recommand_goods_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = (RecommandGoodsAdapter) new RecommandGoodsAdapter(R.layout.item_recommand_goods, new ArrayList<>())
                .init(EmptyViewUtils.createEmpty(getActivity()), this);
        recyclerView.setAdapter(adapter);
        adapter.openLoadMore(page_size, recyclerView);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            RecommandGoodsBean bean = adapter.getData().get(position);
            // The new state is read before the loop clears every item. Example: with row 3
            // selected, tapping row 3 gives false and leaves no row selected, while tapping row 5
            // clears row 3 and makes row 5 the only selection.
            boolean select = !bean.isSelect();
            for (RecommandGoodsBean item : adapter.getData()) {
                item.setSelect(false);
            }
            bean.setSelect(select);
            adapter.notifyDataSetChanged();
            // The listener is called for both a select and a deselect with the same bean, and it
            // tells them apart by isSelect().
            if (onItemSelectListener != null) {
                onItemSelectListener.onItemSelect(bean);
            }
        });
    }

    @Override
    public void delayLoadData() {
        adapter.refreshRequest();
    }

    @Override
    public void refreshData() {
        adapter.refreshRequest();
    }

    @Override
    public void nextPage(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("IsMenu", "food".equals(type) ? "1" : "0");
        // page is the index the adapter passes in, sent unchanged as PageIndex.
        map.put("PageIndex", String.valueOf(page));
        map.put("PageSize", String.valueOf(page_size));
        OkGoUtil.doPost(TAG, Constants.URL.URL_FANDOM_RECOMMEND_GOODS_LIST, map,
                new MainPageListener<BaseData<BaseMessage<List<RecommandGoodsBean>>>>() {
                    @Override
                    public void start() {
                    }

                    @Override
                    public void success(BaseData<BaseMessage<List<RecommandGoodsBean>>> data) {
                        // Two levels must pass, an outer status of 200 and then an inner status of
                        // 1; a failure at either level goes through error with that level's
                        // message.
                        if (data.getStatus() != 200) {
                            error(data.getErrorMessage());
                            return;
                        }
                        if (data.getData().getStatus() != 1) {
                            error(data.getData().getErrorMessage());
                            return;
                        }
                        List<RecommandGoodsBean> list = data.getData().getBusinessData();
                        // A null payload is treated as an empty page so that handDataToUI still
                        // runs.
                        if (list == null) list = new ArrayList<>();
                        // The preselected goods comes from the host only when the host is a
                        // RecommandGoodsActivity; in any other host, or with an empty gid, every
                        // bean on the page is unselected.
                        String gid = getActivity() instanceof RecommandGoodsActivity
                                ? ((RecommandGoodsActivity) getActivity()).getGid() : null;
                        for (RecommandGoodsBean bean : list) {
                            // Each page is marked on its own, so a gid that matches a bean on a
                            // later page selects that bean when its page arrives.
                            bean.setSelect(!TextUtils.isEmpty(gid) && gid.equals(bean.getId()));
                        }
                        adapter.handDataToUI(list);
                    }

                    @Override
                    public void error(String e) {
                        // The toast needs an attached activity, but handErrorToUI runs either way,
                        // so the adapter is told of the failure even after the fragment is
                        // detached.
                        if (getActivity() != null) {
                            ToastUtil.showShortToast(getActivity(), e);
                        }
                        adapter.handErrorToUI();
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    public interface OnItemSelectListener {
        void onItemSelect(RecommandGoodsBean recommandGoodsBean);
    }
}
