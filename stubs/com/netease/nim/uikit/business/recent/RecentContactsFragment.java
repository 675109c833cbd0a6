/*
 * Stand-in for the NetEase IM UIKit's RecentContactsFragment: the recent contacts list. It loads
 * the recent contacts from the in-memory MsgService (handleSessionList), follows their changes
 * (onRecentContactChanged), keeps them newest first, shows the empty view (emptyBg with the image
 * R.id.emptyBg1 and emptyHint) when loaded and empty, opens a single chat on tap and offers delete
 * on long press. Views are built in code.
 */
package com.netease.nim.uikit.business.recent;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.recent.adapter.RecentContactAdapter;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ui.dialog.CustomAlertDialog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RecentContactsFragment extends Fragment {

    protected List<RecentContact> items = new ArrayList<>();
    protected RecentContactAdapter adapter;
    protected boolean msgLoaded = false;
    protected View emptyBg;
    protected TextView emptyHint;

    private RecyclerView recyclerView;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Observer<List<RecentContact>> recentContactObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> recents) {
            onRecentContactChanged(new ArrayList<>(recents));
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getActivity());
        recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        root.addView(recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout empty = new LinearLayout(getActivity());
        empty.setOrientation(LinearLayout.VERTICAL);
        empty.setGravity(Gravity.CENTER);
        ImageView emptyImage = new ImageView(getActivity());
        emptyImage.setId(R.id.emptyBg1);
        empty.addView(emptyImage);
        emptyHint = new TextView(getActivity());
        emptyHint.setGravity(Gravity.CENTER);
        empty.addView(emptyHint);
        empty.setVisibility(View.GONE);
        emptyBg = empty;
        root.addView(empty, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new RecentContactAdapter(items);
        adapter.setOnItemListener(new RecentContactAdapter.OnItemListener() {
            @Override
            public void onItemClick(RecentContactAdapter adapter, View view, int position) {
                RecentContact recent = adapter.getItem(position);
                if (recent != null) {
                    openSession(recent);
                }
            }

            @Override
            public void onItemLongClick(RecentContactAdapter adapter, View view, int position) {
                itemLongClick(adapter, view, position);
            }
        });
        recyclerView.setAdapter(adapter);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, true);
        requestMessages();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, false);
        handler.removeCallbacksAndMessages(null);
    }

    private void requestMessages() {
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> recents, Throwable exception) {
                if (recents == null || getActivity() == null) {
                    return;
                }
                msgLoaded = true;
                handleSessionList(new ArrayList<>(recents));
            }
        });
    }

    /**
     * The loaded recent contacts become the list.
     */
    protected void handleSessionList(List<RecentContact> recents) {
        items.clear();
        items.addAll(recents);
        refreshMessages(true);
    }

    /**
     * Changed contacts replace the ones of the same session, or are added.
     */
    protected void onRecentContactChanged(List<RecentContact> recents) {
        for (RecentContact r : recents) {
            int index = -1;
            for (int i = 0; i < items.size(); i++) {
                if (r.getContactId().equals(items.get(i).getContactId())
                        && r.getSessionType() == items.get(i).getSessionType()) {
                    index = i;
                    break;
                }
            }
            if (index >= 0) {
                items.remove(index);
            }
            items.add(r);
        }
        refreshMessages(true);
    }

    /**
     * Newest first, then the list and the empty view are updated.
     */
    protected void refreshMessages(boolean unreadChanged) {
        Collections.sort(items, new Comparator<RecentContact>() {
            @Override
            public int compare(RecentContact o1, RecentContact o2) {
                return Long.compare(o2.getTime(), o1.getTime());
            }
        });
        notifyDataSetChanged();
    }

    protected void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
        boolean empty = items.isEmpty() && msgLoaded;
        emptyBg.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /**
     * A single chat opens the chat screen; team sessions have no screen of their own here.
     */
    protected void openSession(RecentContact recent) {
        if (recent.getSessionType() == SessionTypeEnum.P2P) {
            P2PMessageActivity.start(getActivity(), recent.getContactId(), 0, NimUIKit.getCommonP2PSessionCustomization(), null);
        }
    }

    /**
     * Offers to delete the session and its history.
     */
    protected void itemLongClick(final RecentContactAdapter adapter, View view, final int position) {
        final RecentContact recent = adapter.getItem(position);
        if (recent == null) {
            return;
        }
        CustomAlertDialog alertDialog = new CustomAlertDialog(getActivity());
        alertDialog.setTitle(UserInfoHelper.getUserTitleName(recent.getContactId(), recent.getSessionType()));
        alertDialog.addItem("删除该聊天", new CustomAlertDialog.onSeparateItemClickListener() {
            @Override
            public void onClick() {
                NIMClient.getService(MsgService.class).deleteRecentContact(recent);
                NIMClient.getService(MsgService.class).clearChattingHistory(recent.getContactId(), recent.getSessionType());
                adapter.remove(position);
                refreshMessages(true);
            }
        });
        alertDialog.show();
    }

    /**
     * Runs on the main thread unless the fragment has been destroyed.
     */
    protected void postRunnable(final Runnable runnable) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    runnable.run();
                }
            }
        });
    }
}
