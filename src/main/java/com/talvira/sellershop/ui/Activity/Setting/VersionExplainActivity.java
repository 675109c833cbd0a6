/*
 * Shows the release notes for the installed app version. On create it posts a fixed platform type,
 * a fixed client type and the app version string from PackageUtils to FindAppVersion. On status 1
 * it puts the returned remark into the explanation text. On error or any other status the text
 * view keeps its layout content.
 */
package com.talvira.sellershop.ui.Activity.Setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.bean.LoadingType;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.BaseMessage;
import com.talvira.sellershop.bean.VersionBean;
import com.talvira.sellershop.download.PackageUtils;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.util.OkGoUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class VersionExplainActivity extends BaseSSActivity {

    /**
     * Filled only by a successful FindAppVersion response.
     */
    private TextView mTvExplain;

    public static void toActivity(Context context) {
        context.startActivity(new Intent(context, VersionExplainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version_explain);

        initView();
        initData();
    }

    private void initView() {
        mTvExplain = findViewById(R.id.tv_explain);
    }

    /**
     * The request starts as soon as the screen is created; there is no retry if it fails.
     */
    @Override
    protected void initData() {
        super.initData();
        netFindAppVersion();
    }

    private void netFindAppVersion() {
        Map<String, String> objectMap = new LinkedHashMap<>();
        // Both type fields are always sent as "1".
        objectMap.put("PlatformType", "1");
        objectMap.put("AppClientType", "1");
        objectMap.put("VersionCode", String.valueOf(PackageUtils.getVersionName(this)));

        OkGoUtil.doPost(this, "https://user.shop.example/api/AppVersion/FindAppVersion"
                , objectMap, new MainPageListener<BaseData<BaseMessage<VersionBean>>>() {

                    @Override
                    public void start() {
                         onShowLoading(LoadingType.DEFAULT_LOADING);
                    }

                    @Override
                    public void success(BaseData<BaseMessage<VersionBean>> data) {
                        // The remark is read from data.getData().getBusinessData(), and only when
                        // the status is 1.
                        if (data.getData().getStatus() == 1) {
                            mTvExplain.setText(data.getData().getBusinessData().getRemark());
                        }
                    }

                    @Override
                    public void error(String errorMessage) {

                    }

                    @Override
                    public void onFinish() {
                         // Hides the loading indicator shown in start(), whatever the outcome.
                         onHideLoading();
                    }
                });
    }


    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
