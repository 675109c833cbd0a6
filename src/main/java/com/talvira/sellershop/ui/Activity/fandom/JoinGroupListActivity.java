/*
 * Lists the teams the current account has joined and opens GroupMainActivity for the tapped team.
 * onCreate sends the NIM team query, then builds a single-column RecyclerView whose adapter starts
 * empty. A successful query replaces the adapter's data with the returned teams. A failure or
 * exception is only reported in a toast.
 */
package com.talvira.sellershop.ui.Activity.fandom;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.talvira.sellershop.R;
import com.talvira.sellershop.adapter.JoinGroupListAdapter;
import com.talvira.sellershop.view.TitleToolbar;

import java.util.ArrayList;
import java.util.List;

// 加入的群列表
public class JoinGroupListActivity extends BaseSSActivity {

    private JoinGroupListAdapter joinGroupListAdapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_group_list);
        queryGroupList();
        initView();
    }


    private void initView() {
        ((TitleToolbar) findViewById(R.id.join_group_title_bar)).setTitle("群列表");
        RecyclerView recyclerView = findViewById(R.id.join_group_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        joinGroupListAdapter = new JoinGroupListAdapter(R.layout.item_join_group_list, new ArrayList<>());
        recyclerView.setAdapter(joinGroupListAdapter);
        // The team id is taken from the adapter's own data at the tapped position, so it matches
        // the list that queryGroupList last put in.
        joinGroupListAdapter.setOnItemClickListener((adapter, view, position) -> {
            startActivity(GroupMainActivity.createArg(this, joinGroupListAdapter.getData().get(position).getId()));
        });
    }

    private void queryGroupList() {
        NIMClient.getService(TeamService.class).queryTeamList().setCallback(new RequestCallback<List<Team>>() {
            @Override
            public void onSuccess(List<Team> param) {
                // replaceData swaps in the whole list, so a query result replaces what is shown
                // rather than adding to it.
                joinGroupListAdapter.replaceData(param);
            }

            @Override
            public void onFailed(int code) {
                // The SDK's numeric failure code is appended to the message as it is.
                ToastUtil.showShortToast(getApplication(), "获取群列表失败:" + code);
            }

            @Override
            public void onException(Throwable exception) {
                ToastUtil.showShortToast(getApplication(),exception.toString());
            }
        });
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter; the team query goes straight through the NIM TeamService.
        return null;
    }
}
