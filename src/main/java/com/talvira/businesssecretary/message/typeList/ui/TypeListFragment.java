/*
 * Shows the message screen: a title bar, a list of message types, and an embedded recent-contacts
 * fragment. Each time the fragment resumes, the presenter reloads the types and the adapter's data
 * is replaced. Tapping a type opens BSAbnormalWarningActivity with a request model built from that
 * item.
 */
package com.talvira.businesssecretary.message.typeList.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.baselibrary.router.Router;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.main.message.BSAbnormalWarningActivity;
import com.talvira.businesssecretary.main.message.BSAbnormalWarningRequestModel;
import com.talvira.businesssecretary.message.model.bean.TypeListItem;
import com.talvira.businesssecretary.message.typeList.contract.TypeListContract;
import com.talvira.businesssecretary.message.typeList.presenter.TypeListPresenter;
import com.talvira.businesssecretary.message.typeList.ui.adapter.IndexMsgAdapter;
import com.talvira.lib.gui.BaseFragment;

import java.util.List;

/**
 * Creates its own presenter through getPresenter, then fills rvList once the presenter calls
 * findTypeListS.
 */
public class TypeListFragment extends BaseFragment<TypeListPresenter> implements TypeListContract.View {
    public static TypeListFragment newInstance() {
        return new TypeListFragment();
    }

    RecyclerView rvList;
    IndexMsgAdapter indexMsgAdapter;

    @Override
    protected TypeListPresenter getPresenter() {
        return new TypeListPresenter(this);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_type_list, container, false);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initView() {
        // mView here is the layout inflated by createView, so this relies on the base class
        // calling createView before initView.
        rvList = mView.findViewById(R.id.rv_list);
        baseTitle.setTitle("消息");
        // The default left button is hidden and replaced by a text button that closes the hosting
        // activity.
        baseTitle.setLeftBtnVisiable(false);
        baseTitle.setLeftText("取消", R.color.msg_title_bg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no data; rows appear only after the first successful fetch.
        indexMsgAdapter = new IndexMsgAdapter(R.layout.fragment_index_msg_item, null);
        rvList.setAdapter(indexMsgAdapter);

        indexMsgAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The adapter's data holds TypeListItem objects, so the cast relies on findTypeListS
            // being the only thing that fills it.
            TypeListItem item = (TypeListItem) adapter.getData().get(position);
            Intent intent = new Intent();
            if (item != null) {
                BSAbnormalWarningRequestModel model = new BSAbnormalWarningRequestModel();
                // Paging values are passed as strings, so the first request asks for page "1" with
                // 5 entries.
                model.setPageIndex("1");
                model.setPageSize("5");
                String title = null;
                int msgType = item.getMessageType();
                // Maps message types 1 to 5 to fixed titles; any other type leaves title null but
                // still opens the activity with that type.
                switch (msgType) {
                    case 1:
                        title = "我发布的任务";
                        break;
                    case 2:
                        title = "我执行的任务";
                        break;
                    case 3:
                        title = "异常警告";
                        break;
                    case 4:
                        title = "待申诉处理";
                        break;
                    case 5:
                        title = "互评消息";
                        break;
                }
                intent.setClass(getActivity(), BSAbnormalWarningActivity.class);
                model.setTitle(title);
                // The type is sent as a string, so type 3 becomes "3" with the title "异常警告".
                model.setMessageType(msgType + "");
                // The receiving activity must read the model under this same key.
                intent.putExtra("BSAbnormalWarningActivity", model);
                startActivity(intent);
            }
        });

        addRecentContactsFragment();
    }

    @Override
    protected void initData() {
    }

    private void addRecentContactsFragment() {
        int containerId = R.id.type_list_recent_contacts_layout;

        // 最近聊天
        if (getChildFragmentManager().findFragmentById(containerId) != null) {
            return;
        }
        // The recent-contacts fragment comes from the router, and its class name becomes the
        // transaction tag.
        Fragment recent = Router.createSellerShop().createRecentContractUI(getActivity());
        try {
            // commitAllowingStateLoss lets the add go ahead even after state has been saved, and
            // any exception is only printed so the screen still opens.
            getChildFragmentManager()
                    .beginTransaction()
                    .add(containerId, recent, recent.getClass().getSimpleName())
                    .commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so returning from a detail screen shows fresh types.
        mPresenter.findTypeList();
    }

    @Override
    public void findTypeListS(List<TypeListItem> list) {
        // Replaces the whole list rather than appending to it.
        indexMsgAdapter.setNewData(list);
    }
}
