/*
 * Fragment dialog with a fixed layout and no state of its own. The static showDialog creates a
 * fresh instance and shows it through the activity's support fragment manager, and a click on the
 * view with id dismiss closes it.
 */
package com.talvira.businesssecretary.widget.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.base.baselibrary.base.BaseFragmentDialog;
import com.talvira.businesssecretary.R;

public class BSMemberIsExistDialog extends BaseFragmentDialog {

    private static final String TAG = BSMemberIsExistDialog.class.getSimpleName();

    public static void showDialog(FragmentActivity activity) {
        BSMemberIsExistDialog dialog = new BSMemberIsExistDialog();
        dialog.show(activity.getSupportFragmentManager(), TAG);
    }

    @Override
    public int getLayoutId() {
        return R.layout.bs_dialog_member_is_exist;
    }

    @Override
    protected void initView(Bundle bundle) {
        findViewById(R.id.dismiss).setOnClickListener(view -> dismiss());
    }
}
