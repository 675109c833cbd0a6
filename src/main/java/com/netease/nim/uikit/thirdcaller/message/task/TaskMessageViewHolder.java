/*
 * Abstract chat-list row holder for these messages; it adds nothing and only passes the adapter to
 * the shared message holder base.
 */
package com.netease.nim.uikit.thirdcaller.message.task;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public abstract class TaskMessageViewHolder extends MsgViewHolderBase {
    public TaskMessageViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }
}
