/*
 * Builder-style dialog: newInstance and setAction are called before it is shown, and initView
 * picks the message from action.
 */
package com.talvira.sellershop.view.dialog;

import android.os.Bundle;
import android.widget.TextView;

import com.base.baselibrary.base.BaseFragmentDialog;
import com.talvira.sellershop.R;

/**
 * Shop state notice shown by MainActivity: action 1 for a head-office shop, 2 for a franchise.
 */
public class ShowStoryStateDialog extends BaseFragmentDialog {

    /**
     * Read only in initView, so it must be set before the dialog is shown.
     */
    private int action;

    public static ShowStoryStateDialog newInstance() {
        return new ShowStoryStateDialog();
    }

    public ShowStoryStateDialog setAction(int action) {
        this.action = action;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_show_story_state;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TextView tip = findViewById(R.id.show_story_state_tip_tv);
        // Only 2 selects the franchise text. 1, the default 0 and any other value give the
        // head-office text.
        tip.setText(action == 2 ? "您的加盟店铺状态有变更，如有疑问请联系客服" : "您的直营店铺状态有变更，如有疑问请联系客服");
        findViewById(R.id.show_story_state_sure_btn).setOnClickListener(v -> dismiss());
    }
}
