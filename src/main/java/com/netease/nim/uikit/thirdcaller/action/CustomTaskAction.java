/*
 * An abstract panel button with a fixed task icon and label, whose onClick only forwards to
 * click(), so each subclass supplies the behaviour.
 */
package com.netease.nim.uikit.thirdcaller.action;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.actions.BaseAction;

public abstract class CustomTaskAction extends BaseAction {

    public CustomTaskAction() {
        super(R.mipmap.ui_task_iv, R.string.ui_text_task);
    }

    @Override
    public void onClick() {
        click();
    }

    public abstract void click();

}
