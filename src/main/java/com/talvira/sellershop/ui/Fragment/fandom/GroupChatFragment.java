/*
 * A lazily loaded fragment that supplies its layout and a factory method, with refresh hooks that
 * reload through an adapter only when one is set; init sets nothing up.
 */
package com.talvira.sellershop.ui.Fragment.fandom;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselibrary.adapter.BaseMultiPageAdapter;
import com.base.baselibrary.fragment.DelayLoadFragment;
import com.talvira.sellershop.R;
import com.talvira.sellershop.adapter.CommodityManagementAdapter;

public class GroupChatFragment extends DelayLoadFragment implements BaseMultiPageAdapter.NextPageListener {
    private final String TAG = GroupChatFragment.class.getSimpleName();
    public static final String type_key = "type";

    private RecyclerView recyclerView;
    private CommodityManagementAdapter commodityManagementAdapter;

    @Override
    public int getLayout() {
        return R.layout.fragment_group_chat;
    }

    public static GroupChatFragment newInstance() {
        return new GroupChatFragment();
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }

    /**
     * Returns the adapter's row count, or 0 when either the adapter or its data list is null.
     */
    public int getCount() {
        return commodityManagementAdapter != null && commodityManagementAdapter.getData() != null ? commodityManagementAdapter.getData().size() : 0;
    }

    @Override
    public void refreshData() {
        // The null check lets this run before any adapter exists, in which case nothing happens.
        if (commodityManagementAdapter != null) commodityManagementAdapter.refreshRequest();
    }

    @Override
    public void delayLoadData() {
        // Same guarded reload as refreshData, so the lazy first load and a manual refresh take the
        // same path.
        if (commodityManagementAdapter != null) commodityManagementAdapter.refreshRequest();
    }

    @Override
    public void nextPage(int nextPage) {

    }

    /**
     * Builds the empty-state view from item_empty_story with a no-data image and placeholder text.
     */
    private View createEmpty() {
        View view = View.inflate(getActivity(), R.layout.item_empty_story, null);
        TextView empty_content_tv = view.findViewById(R.id.empty_content_tv);
        ImageView empty_content_iv = view.findViewById(R.id.empty_content_iv);
        empty_content_iv.setImageResource(R.mipmap.empty_no_data);
        empty_content_tv.setText("暂无数据");
        return view;
    }
}
