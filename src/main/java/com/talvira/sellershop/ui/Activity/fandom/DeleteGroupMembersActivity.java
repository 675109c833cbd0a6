/*
 * Shows the non-owner members of a team so some can be picked and removed. The team id comes from
 * the launching intent. The member list is fetched asynchronously and turned into beans that back
 * the adapter. A text watcher filters those beans by name into a second list. The toolbar's right
 * button opens a confirm dialog, and confirming posts the selected accounts to the kick-out
 * endpoint. On success the removed beans are dropped from the full list, a result code is set and
 * the screen closes.
 */
package com.talvira.sellershop.ui.Activity.fandom;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.talvira.sellershop.R;
import com.talvira.sellershop.adapter.GroupMembersDeleteAdapter;
import com.talvira.sellershop.bean.GroupMembersBean;
import com.talvira.sellershop.ui.Fragment.fandom.GroupMemberFragment;
import com.talvira.sellershop.util.NetTaskRequestUtils;
import com.talvira.sellershop.view.TitleToolbar;
import com.talvira.sellershop.view.dialog.CommonTipDialog;
import com.talvira.sellershop.view.divider.LinearLayoutManagerDivider;
import com.talvira.sellershop.view.verticaltablayout.util.DisplayUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeleteGroupMembersActivity extends BaseSSActivity {

    private static final String GROUP_TID = "tid";
    private TitleToolbar titleToolbar;
    private GroupMembersDeleteAdapter groupMembersDeleteAdapter;
    private RecyclerView rlv_groupmembers;
    private EditText et_search;
    private TextView tv_no_person;
    /**
     * Full list of non-owner members, and the same instance the adapter is built on. The filtered
     * list holds these same bean objects, so a select flag set while a search is active is also
     * seen here.
     */
    private List<GroupMembersBean> groupMembersBeanList = new ArrayList<>();
    /**
     * Rebuilt from scratch on every non-empty search, so it never carries rows from an earlier
     * query.
     */
    private List<GroupMembersBean> groupMembersBeanIsShowList;
    private String tid;
    private static final String TAG = DeleteGroupMembersActivity.class.getSimpleName();

    /**
     * Starts the screen without asking for a result, so the result code set after a successful
     * kick goes nowhere.
     */
    public static void openActivity(Context context, String tid) {
        context.startActivity(new Intent(context, DeleteGroupMembersActivity.class)
                .putExtra(GROUP_TID, tid));
    }

    /**
     * Starts the screen for a result with the fragment's request code; only this route lets
     * GroupMemberFragment receive DeleteGroupMembers_RESULT_CODE after members are removed.
     */
    public static void openActivity(GroupMemberFragment context, String tid) {
        context.startActivityForResult(new Intent(context.getActivity(), DeleteGroupMembersActivity.class)
                .putExtra(GROUP_TID, tid), GroupMemberFragment.DeleteGroupMembers_REQUEST_CODE);
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_groupmembers);
        // tid must be read before requestGroupMembers uses it, and initView must run before
        // initEvent because initEvent attaches listeners to the adapter and views created there.
        receiverIntent();
        initView();
        initEvent();
        requestGroupMembers();
    }

    private void receiverIntent() {
        Intent intent = getIntent();
        tid = intent.getStringExtra(GROUP_TID);
    }

    @Override
    protected void initEvent() {
        groupMembersDeleteAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the select flag on the bean at this position in whatever list is shown
                // now, filtered or full; notifyItemChanged redraws only that row.
                if (groupMembersDeleteAdapter.getData().get(position).isSelect()) {
                    groupMembersDeleteAdapter.getData().get(position).setSelect(false);
                } else {
                    groupMembersDeleteAdapter.getData().get(position).setSelect(true);
                }
                groupMembersDeleteAdapter.notifyItemChanged(position);
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (groupMembersDeleteAdapter != null) {
                    // Reads the field itself and trims it, so a query of only spaces counts as
                    // empty and restores the full list.
                    String searchString = et_search.getText().toString().trim();
                    if (!TextUtils.isEmpty(searchString)) {
                        groupMembersBeanIsShowList = new ArrayList<>();
                        if (groupMembersBeanList.size() > 0) {
                            for (int i = 0; i < groupMembersBeanList.size(); i++) {
                                // String.contains is a case-sensitive substring test, so the
                                // search "an" matches "Dan" but not "ANNA".
                                if (groupMembersBeanList.get(i).getName().contains(searchString)) {
                                    groupMembersBeanIsShowList.add(groupMembersBeanList.get(i));
                                }
                            }
                        }
                        if (groupMembersBeanIsShowList.size() == 0) {
                            tv_no_person.setVisibility(View.VISIBLE);
                            // The no-result hint quotes the trimmed query that matched nothing.
                            tv_no_person.setText("没有找到“" + searchString + "”相关成员");
                        } else {
                            tv_no_person.setVisibility(View.GONE);
                        }
                        groupMembersDeleteAdapter.setNewData(groupMembersBeanIsShowList);
                    } else {
                        tv_no_person.setVisibility(View.GONE);
                        // Rebinds the adapter to the full list instance, so earlier selections
                        // reappear with their flags intact.
                        groupMembersDeleteAdapter.setNewData(groupMembersBeanList);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The right toolbar button never removes anyone directly; it only opens the confirm
        // dialog.
        titleToolbar.setOnRightClickListener(() -> deleteGroupMembers());
    }

    private void initView() {
        initTitleToolBar();
        et_search = findViewById(R.id.et_search);
        tv_no_person = findViewById(R.id.tv_no_person);
        rlv_groupmembers = findViewById(R.id.rlv_groupmembers);
        rlv_groupmembers.setLayoutManager(new LinearLayoutManager(this));
        // Adds a 1dp semi-transparent divider. The override gives every row except the last a
        // bottom offset of minus 1dp, so those rows are pulled up over the divider's space. The
        // last index is read from the adapter's current data at layout time.
        rlv_groupmembers.addItemDecoration(new LinearLayoutManagerDivider(this, 1, DisplayUtil.dp2px(this, 1), Color.parseColor("#50E8E8E8")) {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildPosition(view) != groupMembersDeleteAdapter.getData().size() - 1) {
                    outRect.bottom = -DisplayUtil.dp2px(DeleteGroupMembersActivity.this, 1);
                }
            }
        });
        groupMembersDeleteAdapter = new GroupMembersDeleteAdapter(R.layout.item_delete_groupmembers, groupMembersBeanList);
        rlv_groupmembers.setAdapter(groupMembersDeleteAdapter);
    }

    private void initTitleToolBar() {
        titleToolbar = findViewById(R.id.ttb_delete_groupmembers);
        titleToolbar.setLeftIcon(R.mipmap.bs_back_arrow);
        titleToolbar.setRightText("删除");
        titleToolbar.setRightTextColor(Color.parseColor("#1B1D2C"));
    }

    private void requestGroupMembers() {
        // The callback runs later. A failed or empty result returns without calling setData, so no
        // empty view is shown in that case.
        NimUIKit.getTeamProvider().fetchTeamMemberList(tid, new SimpleCallback<List<TeamMember>>() {
            @Override
            public void onResult(boolean success, List<TeamMember> result, int code) {
                if (success && result != null && !result.isEmpty()) {
                    for (int i = 0; i < result.size(); i++) {
                        // User info is looked up by the member's account through the UIKit
                        // user-info provider.
                        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(result.get(i).getAccount());
                        GroupMembersBean groupMemberBean = new GroupMembersBean();
                        // The owner is skipped here, so the owner can never be selected for
                        // removal.
                        if (result.get(i).getType() != TeamMemberType.Owner) {
                            groupMembersBeanList.add(groupMemberBean.setName(userInfo.getName()).setImg(userInfo.getAvatar()).setAccount(result.get(i).getAccount()).setType(result.get(i).getType()));
                        }
                    }
                    setData();
                }
            }
        });
    }


    //确认后删除群成员
    private void deleteGroupMembers() {
        // Only the confirm button leads to requestDeleteGroupMembers; cancel just closes the
        // dialog.
        CommonTipDialog.newInstance()
                .setLeftBtnText("取消")
                .setRightBtnText("确认")
                .setContent("确认要移除成员吗?")
                .setListener(new CommonTipDialog.Listener() {
                    @Override
                    public void action() {
                        requestDeleteGroupMembers();
                    }
                })
                .show(getSupportFragmentManager(), TAG);
    }

    private void requestDeleteGroupMembers() {
        List<String> members = new ArrayList<>();
        List<GroupMembersBean> groupMembersBeanListRemove = new ArrayList<>();
        if (groupMembersDeleteAdapter != null && groupMembersDeleteAdapter.getData() != null) {
            List<GroupMembersBean> adapterData = groupMembersDeleteAdapter.getData();
            // Scans only the rows the adapter shows now. While a search is active, selected
            // members hidden by the filter are not sent.
            for (int i = 0; i < adapterData.size(); i++) {
                if (adapterData.get(i).isSelect()) {
                    members.add(adapterData.get(i).getAccount());
                    groupMembersBeanListRemove.add(adapterData.get(i));
                }
            }
            // With nothing selected, a toast is shown and no request is made.
            if (members.size() == 0) {
                ToastUtil.showShortToast(this, "请选择要删除的成员!");
                return;
            }

            final String[] member = new String[members.size()];
            for (int i = 0; i < members.size(); i++) {
                member[i] = members.get(i);
                Log.i("body", members.get(i));
            }
            // members is non-empty at this point, so member[0] always exists.
            Log.i("body", member[0]);
            Map<String, Object> params = new HashMap<>();
            params.put("tid", tid);
            // The body carries the team id and the list of selected account ids.
            params.put("members", Arrays.asList(member));
            NetTaskRequestUtils.create()
                    .setUrl("http://user.api.example/api/FansGroup/KickOut")
                    .setBody(params)
                    .executeResult(TAG, new NetTaskRequestUtils.OnRequestResultListener<Boolean>() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(Boolean result) {
                            // removeAll matches the kicked beans by equals, then setData rebinds
                            // what is left. The result code is set before finish so the calling
                            // fragment can react.
                            groupMembersBeanList.removeAll(groupMembersBeanListRemove);
                            setData();
                            setResult(GroupMemberFragment.DeleteGroupMembers_RESULT_CODE);
                            finish();
                        }

                        @Override
                        public void onError(String errorMsg) {
                            // On failure the selections and the list stay as they are, so the user
                            // can confirm again.
                            ToastUtil.showShortToast(DeleteGroupMembersActivity.this, errorMsg);
                        }

                        @Override
                        public void onFinish() {
                        }
                    });
        } else {
            ToastUtil.showShortToast(this, "没有成员可删除");
        }
    }

    /**
     * 添加数据
     */
    private void setData() {
        // With no members left, the adapter is refreshed and the empty view is shown; otherwise it
        // is rebound to the full list.
        if (groupMembersBeanList.size() == 0) {
            groupMembersDeleteAdapter.notifyDataSetChanged();
            groupMembersDeleteAdapter.setEmptyView(createEmpty());
        } else {
            groupMembersDeleteAdapter.setNewData(groupMembersBeanList);
        }
    }

    /**
     * 加载空页面
     */
    private View createEmpty() {
        // Builds the empty-state view shown when no removable member remains.
        View emptyView = View.inflate(this, R.layout.item_empty_story, null);
        TextView contentTv = emptyView.findViewById(R.id.empty_content_tv);
        ImageView contentIv = emptyView.findViewById(R.id.empty_content_iv);
        contentIv.setImageResource(R.mipmap.empty_no_data);
        contentTv.setText("暂无可移除成员");
        return emptyView;
    }
}
