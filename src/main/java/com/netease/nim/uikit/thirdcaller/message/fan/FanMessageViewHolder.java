/*
 * An abstract message view holder that only passes the adapter to MsgViewHolderBase, so subclasses
 * must provide the layout and binding.
 */
package com.netease.nim.uikit.thirdcaller.message.fan;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public abstract class FanMessageViewHolder extends MsgViewHolderBase {

    public FanMessageViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }


}
