/*
 * Handles avatar taps in chat sessions. Only team messages from another account react, opening a
 * single chat with the sender. Inside GroupMainActivity the sender must still be in the group;
 * otherwise a toast says so. Long clicks and ack clicks are ignored.
 */
package com.talvira.sellershop.im;

import android.content.Context;

import com.base.baselibrary.Util.ToastUtil;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.thirdcaller.NimThirdCaller;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.talvira.sellershop.ui.Activity.fandom.GroupMainActivity;

/**
 * 会话中头像点击等事件的处理，群聊中点击他人头像打开单聊
 */
public class SessionEventListenerImpl implements SessionEventListener {

    public SessionEventListenerImpl(){

    }

    public static SessionEventListener create() {
        return new SessionEventListenerImpl();
    }

    @Override
    public void onAvatarClicked(Context context, IMMessage message) {
        // Messages from single chats fall through with no action.
        if (message.getSessionType() == SessionTypeEnum.Team) {
            String fromAccount = message.getFromAccount();
            // Tapping the user's own avatar does nothing.
            if (!fromAccount.equals(NimUIKit.getAccount())) {
                // Outside GroupMainActivity, no membership check is made.
                if (context instanceof GroupMainActivity) {
                    boolean isInGroup = ((GroupMainActivity) context).isInGroup(fromAccount);
                    if (isInGroup) {
                        NimThirdCaller.openSingleChat(context, 1, fromAccount);
                    }else {
                        ToastUtil.showShortToast(context, "该用户已经不在粉丝圈，我知道了");
                    }
                }else{
                    NimThirdCaller.openSingleChat(context, 1, fromAccount);
                }
            }
        }
    }

    @Override
    public void onAvatarLongClicked(Context context, IMMessage message) {

    }

    @Override
    public void onAckMsgClicked(Context context, IMMessage message) {

    }
}
