/*
 * Stand-in for the NetEase IM UIKit's MsgViewHolderBase: draws one chat message. The frame
 * (sender name, avatars, the content bubble contentContainer) is built in code; a subclass fills
 * the bubble from its content layout (getContentResId), finds its views in inflateContentView and
 * binds them in bindContentView, both on every bind. A middle item (tip, notification) has no
 * avatars and no bubble background. Avatar taps go to NimUIKit's session listener.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class MsgViewHolderBase {

    protected final BaseMultiItemFetchLoadAdapter adapter;
    protected Context context;
    protected View view;
    protected IMMessage message;
    protected FrameLayout contentContainer;

    private TextView nameTextView;
    private LinearLayout row;
    private HeadImageView avatarLeft;
    private HeadImageView avatarRight;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    protected boolean isMiddleItem() {
        return false;
    }

    protected void onItemClick() {
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int id) {
        return (T) view.findViewById(id);
    }

    protected boolean isReceivedMessage() {
        String from = message.getFromAccount();
        // Received is decided here by the sender account: a message with no sender, or from any
        // account other than the logged-in one (compared ignoring case), counts as received. The
        // UIKit's own holder goes by the message's direction instead.
        return from == null || !from.equalsIgnoreCase(NimUIKit.getAccount());
    }

    /**
     * The content view put in the bubble; by default the subclass's content layout.
     */
    protected View createContentView(ViewGroup container) {
        return LayoutInflater.from(context).inflate(getContentResId(), container, false);
    }

    public View createView(ViewGroup parent) {
        context = parent.getContext();
        int pad = dp(8);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad / 2, pad, pad / 2);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        nameTextView = new TextView(context);
        root.addView(nameTextView);

        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        avatarLeft = new HeadImageView(context);
        avatarRight = new HeadImageView(context);
        contentContainer = new FrameLayout(context);
        row.addView(avatarLeft, new LinearLayout.LayoutParams(dp(40), dp(40)));
        row.addView(contentContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(avatarRight, new LinearLayout.LayoutParams(dp(40), dp(40)));
        contentContainer.addView(createContentView(contentContainer));

        contentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick();
            }
        });
        View.OnClickListener avatarClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NimUIKit.getSessionListener() != null) {
                    NimUIKit.getSessionListener().onAvatarClicked(context, message);
                }
            }
        };
        View.OnLongClickListener avatarLongClick = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (NimUIKit.getSessionListener() != null) {
                    NimUIKit.getSessionListener().onAvatarLongClicked(context, message);
                    return true;
                }
                return false;
            }
        };
        avatarLeft.setOnClickListener(avatarClick);
        avatarRight.setOnClickListener(avatarClick);
        avatarLeft.setOnLongClickListener(avatarLongClick);
        avatarRight.setOnLongClickListener(avatarLongClick);
        view = root;
        return root;
    }

    public void bind(IMMessage message) {
        this.message = message;
        inflateContentView();

        boolean middle = isMiddleItem();
        boolean received = isReceivedMessage();
        if (!middle && received && message.getSessionType() == SessionTypeEnum.Team) {
            nameTextView.setVisibility(View.VISIBLE);
            nameTextView.setText(TeamHelper.getDisplayNameWithoutMe(message.getSessionId(), message.getFromAccount()));
        } else {
            nameTextView.setVisibility(View.GONE);
        }
        avatarLeft.setVisibility(!middle && received ? View.VISIBLE : View.GONE);
        avatarRight.setVisibility(!middle && !received ? View.VISIBLE : View.GONE);
        if (!middle) {
            HeadImageView avatar = received ? avatarLeft : avatarRight;
            avatar.resetImageView();
            avatar.loadBuddyAvatar(message.getFromAccount());
        }
        row.setGravity(middle ? Gravity.CENTER_HORIZONTAL : (received ? Gravity.START : Gravity.END));

        UIKitOptions options = NimUIKit.getOptions();
        int background = middle ? 0 : (received ? options.messageLeftBackground : options.messageRightBackground);
        if (background != 0) {
            contentContainer.setBackgroundResource(background);
        } else {
            contentContainer.setBackground(null);
        }
        bindContentView();
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }
}
