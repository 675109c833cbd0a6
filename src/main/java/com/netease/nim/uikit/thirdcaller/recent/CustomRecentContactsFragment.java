/*
 * Filters, routes and renders the recent-sessions list according to an integer mode set by the
 * host. In modes 1 and 2, every list that reaches the base class first passes through
 * filterRecent: P2P entries are set aside by latest message id, their messages are fetched from
 * the SDK, run through the single-chat message filter, and only entries whose message survives are
 * added back before the base class renders. Taps in modes 1 and 2 go to a host listener, delayed
 * refreshes report whether anything is unread, and mode 1 adds a long-press delete dialog for P2P
 * sessions. Any other mode falls back to base behavior.
 */
package com.netease.nim.uikit.thirdcaller.recent;

import android.view.View;
import android.widget.ImageView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nim.uikit.business.recent.adapter.RecentContactAdapter;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ui.dialog.CustomAlertDialog;
import com.netease.nim.uikit.thirdcaller.CustomContract;
import com.netease.nim.uikit.thirdcaller.session.CustomSingleChatFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CustomRecentContactsFragment extends RecentContactsFragment {

    public static final String TAG = "CustomRecentContactsFragment";

    /**
     * Selects the filtering, tap, empty-view and long-press branches; only 1 and 2 have custom
     * branches. Set it through setCurrentMode before lists arrive, because each filtering pass
     * reads it at that moment.
     */
    private int currentMode;
    private ItemClickListener itemClickListener;
    private UnReadListener unReadListener;

    /**
     * Receives true when at least one listed session has an unread count above zero, checked after
     * each delayed refresh.
     */
    public interface UnReadListener {
        void read(boolean hasUnread);
    }

    /**
     * Host callback for taps in modes 1 and 2, given the mapped session type and the contact id.
     */
    public interface ItemClickListener {
        void openSession(CustomContract.SessionType sessionType, String id);
    }

    public static CustomRecentContactsFragment newInstance() {
        return new CustomRecentContactsFragment();
    }

    public CustomRecentContactsFragment setUnReadListener(UnReadListener unReadListener) {
        this.unReadListener = unReadListener;
        return this;
    }

    public CustomRecentContactsFragment setCurrentMode(int appMode) {
        this.currentMode = appMode;
        return this;
    }

    public CustomRecentContactsFragment setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    @Override
    protected void openSession(RecentContact recent) {
        // Modes 1 and 2 hand team and P2P taps to the listener. Other session types, or a null
        // listener, do nothing, and any other mode uses the base opener.
        switch (currentMode) {
            case 1:
                if (itemClickListener != null) {
                    switch (recent.getSessionType()) {
                        case Team:
                            itemClickListener.openSession(CustomContract.SessionType.group, recent.getContactId());
                            break;
                        case P2P:
                            itemClickListener.openSession(CustomContract.SessionType.single_chat, recent.getContactId());
                            break;
                    }
                }
                break;
            case 2:
                if (itemClickListener != null) {
                    switch (recent.getSessionType()) {
                        case Team:
                            itemClickListener.openSession(CustomContract.SessionType.group, recent.getContactId());
                            break;
                        case P2P:
                            itemClickListener.openSession(CustomContract.SessionType.single_chat, recent.getContactId());
                            break;
                    }
                }
                break;
            default:
                super.openSession(recent);
        }
    }

    @Override
    protected void handleSessionList(List<RecentContact> recents) {
        // The base handler receives the list only once filtering finishes, which may be later,
        // inside the SDK query callback.
        filterRecent(recents, new CallBack() {
            @Override
            public void callback(List<RecentContact> list) {
                CustomRecentContactsFragment.super.handleSessionList(list);
            }
        });
    }

    @Override
    protected void onRecentContactChanged(List<RecentContact> recents) {
        // Same deferred hand-off as handleSessionList, applied to change notifications.
        filterRecent(recents, new CallBack() {
            @Override
            public void callback(List<RecentContact> list) {
                CustomRecentContactsFragment.super.onRecentContactChanged(list);
            }
        });
    }

    /**
     * 刷新消息列表
     *
     * @param delay 延时
     */
    protected void refreshMessages(boolean delay) {
        super.refreshMessages(delay);
        // The unread scan runs only for delayed refreshes, and it scans items after the base
        // refresh has run. The deletion dialog requests exactly such a refresh.
        if (delay) {
            boolean b = false;
            for (RecentContact recentContact : items) {
                if (recentContact.getUnreadCount() > 0) {
                    b = true;
                    break;
                }
            }

            if (unReadListener != null) {
                unReadListener.read(b);
            }
        }
    }

    /**
     * Edits recents in place, then passes it to callBack. For example, in mode 2 a list of [team
     * T, P2P P] loses T, moves P into the map, and P comes back only if its latest message passes
     * the message filter.
     */
    private void filterRecent(List<RecentContact> recents, CallBack callBack) {
        // Maps latest message id to contact; two contacts sharing an id would keep only the last
        // one.
        Map<String, RecentContact> map = new HashMap<>();
        switch (currentMode) {
            case 1:
                for (Iterator<RecentContact> it = recents.iterator(); it.hasNext(); ) {
                    RecentContact recentContact = it.next();
                    log(recentContact);
                    // Mode 1 keeps team and other non-P2P entries untouched and only sets P2P
                    // entries aside for the lookup.
                    if (recentContact.getSessionType() != SessionTypeEnum.P2P) {
                        continue;
                    }

                    if (recentContact.getSessionType() == SessionTypeEnum.P2P) {
                        map.put(recentContact.getRecentMessageId(), recentContact);
                        it.remove();
                    }
                }

                compareIMMessage(map, recents, callBack);
                break;
            case 2:
                for (Iterator<RecentContact> it = recents.iterator(); it.hasNext(); ) {
                    RecentContact recentContact = it.next();
                    // Mode 2 drops team entries outright, sets P2P entries aside for the lookup,
                    // and keeps all other types.
                    if (recentContact.getSessionType() == SessionTypeEnum.Team) {
                        it.remove();
                        continue;
                    }
                    if (recentContact.getSessionType() == SessionTypeEnum.P2P) {
                        map.put(recentContact.getRecentMessageId(), recentContact);
                        it.remove();
                    }
                }
                compareIMMessage(map, recents, callBack);
                break;
            default:
                // Other modes pass the list through unfiltered and synchronously.
                callBack.callback(recents);
                break;
        }
    }

    public void log(RecentContact recentContact) {

    }

    /**
     * Continuation for filterRecent; each branch of filterRecent and compareIMMessage calls it
     * once.
     */
    public interface CallBack {
        void callback(List<RecentContact> list);
    }

    /**
     * 比对消息并获取额外消息
     *
     * @param needCompareList 需要比较的列表
     * @param newOriginList   新列表
     */
    private void compareIMMessage(Map<String, RecentContact> needCompareList, List<RecentContact> newOriginList, CallBack callBack) {
        // With nothing set aside, the callback runs at once and no SDK query is made.
        if (needCompareList.size() == 0) {
            callBack.callback(newOriginList);
            return;
        }
        List<String> list = new ArrayList<>();
        for (String key : needCompareList.keySet()) {
            list.add(key);
        }

        NIMClient.getService(MsgService.class)
                .queryMessageListByUuid(list)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> param) {
                        // Removes rejected messages from param in place, so the loop below sees
                        // only the accepted ones.
                        CustomSingleChatFragment.filterIMMessage(currentMode, param);
                        if (param.size() > 0) {
                            for (IMMessage imMessage : param) {
                                // Accepted contacts are appended after the entries that were kept.
                                // For example, if ids a and b were set aside in mode 1 and a's
                                // message carries ProType 2, only b's contact is appended.
                                newOriginList.add(needCompareList.get(imMessage.getUuid()));
                            }
                            needCompareList.clear();
                        }
                        callBack.callback(newOriginList);
                    }

                    @Override
                    public void onFailed(int code) {
                        // On failure or exception, the list is delivered without any of the P2P
                        // entries that were set aside.
                        callBack.callback(newOriginList);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        callBack.callback(newOriginList);
                    }
                });
    }

    protected void notifyDataSetChanged() {
        // Mode 1 shows its own empty image only after messages have loaded and the list is empty,
        // and it always sets the hint text. Mode 2 refreshes the adapter without any empty-view
        // handling.
        switch (currentMode) {
            case 1:
                adapter.notifyDataSetChanged();
                boolean empty = items.isEmpty() && msgLoaded;
                emptyBg.setVisibility(empty ? View.VISIBLE : View.GONE);
                if (empty) {
                    ((ImageView) (emptyBg.findViewById(R.id.emptyBg1)))
                            .setImageResource(R.drawable.nim_default_no_data_iv);
                }
                emptyHint.setHint("暂无数据");
                break;
            case 2:
                adapter.notifyDataSetChanged();
                break;
            default:
                super.notifyDataSetChanged();
        }
    }

    protected void itemLongClick(RecentContactAdapter adapter, View view, int position) {

        // In mode 1, only P2P rows react to a long press; team rows do nothing. Other modes use
        // the base menu.
        switch (currentMode) {
            case 1:
                RecentContact item = adapter.getItem(position);
                switch (item.getSessionType()) {
                    case P2P:
                        deleteP2PRecentContact(item, position);
                        break;
                }
                break;
            default:
                super.itemLongClick(adapter, view, position);
        }
    }

    /**
     * 删除会话
     */
    private void deleteP2PRecentContact(final RecentContact recent, final int position) {
        // Shows a one-item dialog titled with the contact's display name. Choosing the item
        // deletes the session.
        final CustomAlertDialog alertDialog = new CustomAlertDialog(getActivity());

        alertDialog.setTitle(UserInfoHelper.getUserTitleName(recent.getContactId(), recent.getSessionType()));
        alertDialog.addItem(getString(R.string.main_msg_list_delete_chatting), new CustomAlertDialog.onSeparateItemClickListener() {
            @Override
            public void onClick() {
                // Deletes both the recent-session record and the local chat history for the
                // contact.
                NIMClient.getService(MsgService.class).deleteRecentContact(recent);
                NIMClient.getService(MsgService.class).clearChattingHistory(recent.getContactId(), recent.getSessionType());
                // Uses the position captured when the dialog was opened.
                adapter.remove(position);
                // Posts a delayed refresh so the unread listener is told the new state after the
                // row is gone.
                CustomRecentContactsFragment.this.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        refreshMessages(true);
                    }
                });

            }
        });
        alertDialog.show();
    }

}
