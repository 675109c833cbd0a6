/*
 * Shows a notification message as a single label. getContentResId supplies the layout and
 * inflateContentView finds the label in it. bindContentView then reads the "Text" field from the
 * attachment's JSON and renders it through MoonUtil, which handles emoji and @-tags with image
 * spans aligned to the text bottom. Links in the label are made clickable.
 */
package com.netease.nim.uikit.thirdcaller.message.notification;

import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import org.json.JSONObject;

public class NotificationMessageViewHolder extends MsgViewHolderBase {

    protected TextView notificationTextView;

    public NotificationMessageViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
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
        String text = getShowText();
        handleTextNotification(text);
    }

    private String getShowText() {
        // The cast requires this holder to be bound only to messages whose attachment is a
        // NotificationMessageAttachment; any other type throws ClassCastException.
        NotificationMessageAttachment attachment = (NotificationMessageAttachment) message.getAttachment();
        String jsonStr = attachment.getContent();
        // Stays null when the JSON has no "Text" key or cannot be parsed, and that null is passed
        // on to MoonUtil.
        String text = null;
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("Text")) {
                text = jsonObj.getString("Text");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return text;
    }

    private void handleTextNotification(String text) {
        MoonUtil.identifyFaceExpressionAndATags(context, notificationTextView, text,
                ImageSpan.ALIGN_BOTTOM);
        // Without a LinkMovementMethod, link spans set on the label would not respond to taps.
        notificationTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected boolean isMiddleItem() {
        // Always true for this holder, whoever sent the message.
        return true;
    }

}
