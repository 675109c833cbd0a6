/*
 * Team chat screen built on the mode-aware single chat fragment. It blocks sending when the team
 * cannot be resolved or the user is not a member. After the parent's filtering, it reports the
 * size of each incoming team batch to a host listener. A Helper lets the host forward back presses
 * and activity results without holding a strong reference to the fragment.
 */
package com.netease.nim.uikit.thirdcaller.session;

import android.content.Intent;
import android.widget.Toast;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;

import java.lang.ref.SoftReference;
import java.util.List;

public class CustomGroupChatFragment extends CustomSingleChatFragment {
    /**
     * Created with each fragment; it holds the fragment only through a soft reference.
     */
    private Helper helper = new Helper(this); ;
    private Team team;
    private Listener listener;

    public static CustomGroupChatFragment newInstance() {
        return new CustomGroupChatFragment();
    }

    public CustomGroupChatFragment setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public Helper getHelper() {
        return helper;
    }

    @Override
    public boolean isAllowSendMessage(final IMMessage message) {
        // Looks the team up lazily and caches it; setTeam can pre-seed the cache so no lookup is
        // needed.
        if (team == null) {
            team = NimUIKit.getTeamProvider().getTeamById(sessionId);
        }
        if (team == null || !team.isMyTeam()) {
            Toast.makeText(getActivity(), R.string.team_send_message_not_allow, Toast.LENGTH_SHORT).show();
            return false;
        }
        return super.isAllowSendMessage(message);
    }

    public void setTeam(Team team) {
        this.team = team;
    }

    @Override
    protected void receiverMessage(List<IMMessage> messageList) {
        // The parent filters messageList in place, so the size reported below counts only accepted
        // messages.
        super.receiverMessage(messageList);
        if (messageList.size() > 0) {
            if (listener != null) {
                // Only the first message decides whether the batch counts as a team batch.
                IMMessage imMessage = messageList.get(0);
                if (imMessage != null) {
                    switch (imMessage.getSessionType()) {
                        case Team:
                            listener.updateMessageSize(messageList.size());
                            break;
                    }
                }
            }
        }
    }


    public static class Helper {
        private SoftReference<CustomGroupChatFragment> softReference;

        public Helper(CustomGroupChatFragment fragment) {
            this.softReference = new SoftReference<>(fragment);
        }

        /**
         * Returns false once the fragment is gone, so the host handles back itself.
         */
        public boolean interceptBack() {
            if (getFragment() == null) {
                return false;
            }
            return getFragment().onBackPressed();
        }

        public void handleActivityResult(int requestCode, int resultCode, Intent data) {
            if (getFragment() == null) {
                return;
            }
            getFragment().onActivityResult(requestCode, resultCode, data);
        }

        protected CustomGroupChatFragment getFragment() {
            return softReference == null ? null : softReference.get();
        }
    }

    public interface Listener {
        void updateMessageSize(int messageSize);
    }
}
