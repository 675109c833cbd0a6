/*
 * Hosts ServerOrderFragment in mode 2 inside the activity's content layout.
 */
package com.talvira.sellershop.ui.Activity.serverOrder;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.base.baselibrary.Util.ActivityUtils;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.talvira.sellershop.R;
import com.talvira.sellershop.ui.Fragment.main.ServerOrderFragment;

public class ServerOrderListActivity extends BaseSSActivity {

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_order_list);
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            ActivityUtils.addFragment(this.getSupportFragmentManager(), R.id.activity_server_order_list_content_layout, ServerOrderFragment.newInstance().setCurrentMode(2), ServerOrderFragment.TAG);
        }
    }
}
