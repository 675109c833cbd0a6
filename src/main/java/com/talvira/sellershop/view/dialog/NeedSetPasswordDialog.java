/*
 * Two-button prompt about setting a password. Cancel only dismisses, while the go-set button
 * dismisses and then calls the optional Listener's doAction.
 */
package com.talvira.sellershop.view.dialog;

import android.os.Bundle;

import com.base.baselibrary.base.BaseFragmentDialog;
import com.talvira.sellershop.R;

public class NeedSetPasswordDialog extends BaseFragmentDialog {

    public static NeedSetPasswordDialog newInstance(){
        return new NeedSetPasswordDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_need_set_psd;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        findViewById(R.id.need_set_psd_go_cancel_btn).setOnClickListener(view -> dismiss());

        findViewById(R.id.need_set_psd_go_set_btn).setOnClickListener(view -> {
            dismiss();
            if(listener != null){
                listener.doAction();
            }
        });
    }

    /**
     * When this is null, the go-set button only dismisses the dialog.
     */
    private Listener listener;
    public interface Listener{
        void doAction();
    }
    public  NeedSetPasswordDialog setListener(Listener listener){
        this.listener = listener;
        return this;
    }

}
