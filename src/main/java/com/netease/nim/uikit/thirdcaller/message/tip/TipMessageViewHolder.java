/*
 * Fills the shared notification layout for each tip message. inflateContentView looks up the label
 * once, and bindContentView runs for every bound message. It turns face-expression codes and
 * anchor tags in the content into spans and makes the links tappable.
 */
package com.netease.nim.uikit.thirdcaller.message.tip;

import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * Draws a tip message (registered with NimUIKit.registerTipMsgViewHolder) as a centred label with
 * the message's content, in the same layout as the notification messages.
 */
public class TipMessageViewHolder extends MsgViewHolderBase {

    protected TextView notificationTextView;

    public TipMessageViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_notification;
    }

    @Override
    protected void inflateContentView() {
        notificationTextView = view.findViewById(R.id.message_item_notification_label);
    }

    @Override
    protected void bindContentView() {
        // ALIGN_BOTTOM lines up the inserted emoji images with the bottom of the text line.
        MoonUtil.identifyFaceExpressionAndATags(context, notificationTextView, message.getContent(),
                ImageSpan.ALIGN_BOTTOM);
        // Without LinkMovementMethod the TextView would not act on taps on the link spans that
        // were just added.
        notificationTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

}
