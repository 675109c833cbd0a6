/*
 * Shows a fixed under-review page whose only behaviour is the toolbar's right action, which starts
 * a customer-service call through CommonUtils; toActivity launches it with no extras.
 */
package com.talvira.sellershop.ui.Activity.LicAttestation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.talvira.sellershop.R;
import com.talvira.sellershop.util.CommonUtils;
import com.talvira.sellershop.view.TitleToolbar;

public class AuditDingApplyActivity extends AppCompatActivity {

    private TitleToolbar mToolbar;

    public static void toActivity(Context context){
        context.startActivity(new Intent(context,AuditDingApplyActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_ding_apply);
        initView();
    }

    private void initView() {
        mToolbar = findViewById(R.id.toolbar);
        // The listener refers to the enclosing activity so that callKeFu receives it as the
        // context for the call.
        mToolbar.setOnRightClickListener(new TitleToolbar.OnRightClickListener() {
            @Override
            public void onToolbarRightClick() {
                CommonUtils.callKeFu(AuditDingApplyActivity.this);
            }
        });
    }
}
