/*
 * Stand-in for the NetEase IM UIKit's built-in text message view holder: shows a message's text
 * (or a label for a picture, a video or an attachment no holder is registered for). Its view is
 * built in code.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

public class MsgViewHolderText extends MsgViewHolderBase {

    private TextView bodyTextView;

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    public static String describe(MsgTypeEnum type, String content) {
        if (!TextUtils.isEmpty(content)) {
            return content;
        }
        if (type == MsgTypeEnum.image) {
            return "[图片]";
        }
        if (type == MsgTypeEnum.video) {
            return "[视频]";
        }
        if (type == MsgTypeEnum.text || type == MsgTypeEnum.tip) {
            return "";
        }
        return "[自定义消息]";
    }

    @Override
    protected int getContentResId() {
        return 0;
    }

    @Override
    protected View createContentView(ViewGroup container) {
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        bodyTextView = new TextView(context);
        bodyTextView.setPadding(pad, pad, pad, pad);
        return bodyTextView;
    }

    @Override
    protected void inflateContentView() {
    }

    @Override
    protected void bindContentView() {
        bodyTextView.setText(describe(message.getMsgType(), message.getContent()));
    }
}
