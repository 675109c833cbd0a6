/*
 * Dialog offering an update or a decline, with notes supplied by the caller. The choiceHandled
 * flag makes CancelListener fire at most once per built view: when the user declines or when the
 * dialog closes without a choice. It never fires after the user chooses to update.
 */
package com.talvira.sellershop.download;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselibrary.Util.GlideUtil;
import com.base.baselibrary.base.BaseFragmentDialog;
import com.talvira.sellershop.R;

public class SelectUpdateDialog extends BaseFragmentDialog implements View.OnClickListener {

    public static final String TAG = SelectUpdateDialog.class.getSimpleName();

    private Listener listener;

    private CancelListener cancelListener;

    private String content;

    /**
     * Set by either button so onDestroyView can tell a deliberate choice from the dialog being
     * closed any other way; initView resets it.
     */
    private boolean choiceHandled;

    public static SelectUpdateDialog newInstance() {
        return new SelectUpdateDialog();
    }

    public SelectUpdateDialog setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public SelectUpdateDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void initView(Bundle bundle) {
        ImageView dialog_header = findViewById(R.id.dialog_header_iv);
        GlideUtil.show(getContext(), R.mipmap.update_version_header, dialog_header);
        findViewById(R.id.dialog_select_update_btn).setOnClickListener(this);
        findViewById(R.id.dialog_select_update_cancel_btn).setOnClickListener(this);
        ((TextView) findViewById(R.id.select_update_content_tv)).setText(content);
        // Outside touches do not close it, but cancelability is left as is, so other dismissals
        // fall through to the cancel path in onDestroyView.
        getDialog().setCanceledOnTouchOutside(false);
        choiceHandled = false;
    }

    public SelectUpdateDialog setContent(String content) {
        this.content = content;
        return this;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_select_update_btn:
                // Update path: the flag is set first, then the listener runs, then the dialog is
                // dismissed in a way that does not fail when fragment state is already saved.
                choiceHandled = true;
                if (listener != null) {
                    listener.selectUpdate();
                }
                dismissAllowingStateLoss();
                break;
            case R.id.dialog_select_update_cancel_btn:
                // Decline path dismisses before notifying; the flag set just above keeps
                // onDestroyView from sending a second cancel.
                choiceHandled = true;
                dismissAllowingStateLoss();
                if (cancelListener != null) {
                    cancelListener.cancel();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (!choiceHandled && cancelListener != null) {
            cancelListener.cancel();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_update;
    }

    public interface Listener {
        void selectUpdate();
    }

    public interface CancelListener {
        void cancel();
    }
}
