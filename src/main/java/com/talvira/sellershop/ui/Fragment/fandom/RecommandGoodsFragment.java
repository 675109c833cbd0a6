package com.talvira.sellershop.ui.Fragment.fandom;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.base.baselibrary.Util.GlideUtil;
import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.base.baselibrary.fragment.DelayLoadFragment;
import com.talvira.sellershop.Constants.Constants;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.BaseMessage;
import com.talvira.sellershop.bean.RecommandGoodsBean;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.ui.Activity.fandom.RecommandGoodsActivity;
import com.talvira.sellershop.util.OkGoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One page of goods to recommend in a dynamic: "normal" goods or "food" (menu) goods, from
 * StoreDynamic/FindGoodsList (IsMenu 0 = goods, 1 = menu). The goods whose Id is the host's gid
 * shows as selected; tapping a row hands that goods to the listener.
 */
public class RecommandGoodsFragment extends DelayLoadFragment {

    private static final String TAG = "RecommandGoodsFragment";
    private static final String KEY_TYPE = "type";

    private String type = "normal";
    private OnItemSelectListener onItemSelectListener;
    private GoodsAdapter adapter;
    private View emptyView;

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
            type = getArguments().getString(KEY_TYPE, "normal");
        }
        RecyclerView recyclerView = findViewById(R.id.recommand_goods_rv);
        emptyView = findViewById(R.id.recommand_goods_empty_tv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new GoodsAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            RecommandGoodsBean bean = adapter.getData().get(position);
            for (RecommandGoodsBean item : adapter.getData()) {
                item.setSelect(item == bean);
            }
            adapter.notifyDataSetChanged();
            if (onItemSelectListener != null) {
                onItemSelectListener.onItemSelect(bean);
            }
        });
    }

    @Override
    public void delayLoadData() {
        Map<String, String> map = new HashMap<>();
        map.put("IsMenu", "food".equals(type) ? "1" : "0");
        OkGoUtil.doPost(TAG, Constants.URL.URL_FANDOM_RECOMMEND_GOODS_LIST, map,
                new MainPageListener<BaseData<BaseMessage<List<RecommandGoodsBean>>>>() {
                    @Override
                    public void start() {
                    }

                    @Override
                    public void success(BaseData<BaseMessage<List<RecommandGoodsBean>>> data) {
                        if (data.getData() == null || data.getData().getStatus() != 1) {
                            error(data.getData() == null ? data.getErrorMessage() : data.getData().getErrorMessage());
                            return;
                        }
                        List<RecommandGoodsBean> list = data.getData().getBusinessData();
                        if (list == null) list = new ArrayList<>();
                        String gid = getActivity() instanceof RecommandGoodsActivity
                                ? ((RecommandGoodsActivity) getActivity()).getGid() : null;
                        for (RecommandGoodsBean bean : list) {
                            bean.setSelect(!TextUtils.isEmpty(gid) && gid.equals(bean.getId()));
                        }
                        adapter.setNewData(list);
                        emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void error(String e) {
                        if (getActivity() != null && !TextUtils.isEmpty(e)) {
                            ToastUtil.showShortToast(getActivity().getApplicationContext(), e);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    public interface OnItemSelectListener {
        void onItemSelect(RecommandGoodsBean recommandGoodsBean);
    }

    private static class GoodsAdapter extends BaseQuickAdapter<RecommandGoodsBean, BaseViewHolder> {

        GoodsAdapter(List<RecommandGoodsBean> data) {
            super(R.layout.item_recommand_goods_select, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RecommandGoodsBean item) {
            helper.setText(R.id.recommand_goods_name_tv, item.getGoodsName());
            helper.setText(R.id.recommand_goods_price_tv, "￥" + item.getSalePrice());
            helper.getView(R.id.recommand_goods_select_tv).setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
            ImageView thumb = helper.getView(R.id.recommand_goods_thumb_iv);
            GlideUtil.show(helper.itemView.getContext(), item.getGoodsThumb(), thumb);
        }
    }
}
