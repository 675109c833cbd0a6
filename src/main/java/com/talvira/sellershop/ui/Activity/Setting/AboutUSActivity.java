/*
 * Shows the app's version name and opens either the version notes screen or the service agreement
 * web page. The agreement address comes from the application's baseConfigBean when it is set, with
 * a fixed fallback otherwise.
 */
package com.talvira.sellershop.ui.Activity.Setting;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.talvira.sellershop.R;
import com.talvira.sellershop.SSApplication;
import com.talvira.sellershop.Web.WebViewActivity;

public class AboutUSActivity extends BaseSSActivity implements View.OnClickListener {

    private LinearLayout mLlVersionsExplain,mLlServiceAgreement;

    private TextView mTvVersion;

    public static void toActivity(Context context){
        context.startActivity(new Intent(context,AboutUSActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        initView();
    }

    private void initView() {
        mLlVersionsExplain = findViewById(R.id.ll_versions_explain);
        mLlVersionsExplain.setOnClickListener(this);
        mLlServiceAgreement = findViewById(R.id.ll_service_agreement);
        mLlServiceAgreement.setOnClickListener(this);

        mTvVersion = findViewById(R.id.tv_version);
        // If getVersion fails and returns null, string concatenation shows the label followed by
        // "null".
        mTvVersion.setText("版本号:"+getVersion(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_versions_explain:
                VersionExplainActivity.toActivity(this);
                break;
            case R.id.ll_service_agreement:
                // Uses the fallback address when baseConfigBean is null and otherwise the
                // configured agreement URL.
                WebViewActivity.toActivity(this,SSApplication.getInstance().baseConfigBean == null?"http://h5.example/#/index/agreement?type=1":SSApplication.getInstance().baseConfigBean.getAboutProtocolUrl());
                break;
        }
    }


    /**
     * Reads this package's versionName with flags 0; any exception is printed and null is
     * returned.
     */
    public String getVersion(Context context) {
        try {
            PackageInfo manager = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            return manager.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public BasePresenter initPresenter() {
        // This screen has no presenter.
        return null;
    }
}
