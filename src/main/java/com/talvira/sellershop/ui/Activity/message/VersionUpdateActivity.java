/*
 * Shows an app update prompt built from extras made by createBundle. A forced update opens
 * ForceUpdateDialog, whose button leads to DownloadDialog, and this activity finishes when that
 * dialog's listener fires. An optional update opens SelectUpdateDialog, which either starts a
 * download to the app's external Downloads folder and finishes, or just finishes. receiverIntent
 * fills the three fields before loadDialog reads them.
 */
package com.talvira.sellershop.ui.Activity.message;

import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;

import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.hook.ActivityHook;
import com.talvira.sellershop.download.DownloadDialog;
import com.talvira.sellershop.download.DownloadProvider;
import com.talvira.sellershop.download.ForceUpdateDialog;
import com.talvira.sellershop.download.SelectUpdateDialog;

import java.io.File;

/**
 * Description: 版本更新页面
 *
 */

public class VersionUpdateActivity extends BaseSSActivity {

    /**
     * Filled from the launch extras in receiverIntent; null or false when a key is absent.
     */
    private String downloadUrl;
    private boolean isForce;
    private String description;


    /**
     * The keys "url", "isForce" and "description" must match those read in receiverIntent.
     */
    public static Bundle createBundle(boolean isForce, String downloadUrl, String description) {

        Bundle bundle = new Bundle();
        bundle.putString("url", downloadUrl);
        bundle.putBoolean("isForce", isForce);
        bundle.putString("description", description);

        return bundle;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        ActivityHook.hookOrientation(this);

        super.onCreate(savedInstanceState);

        //创建使用intent
        receiverIntent();
        // Stops loadDialog from running when receiverIntent found no extras.
        if (isFinishing()) {
            return;
        }
        //加载弹窗
        loadDialog();
    }

    /**
     * Missing keys are not treated as errors: the strings stay null and isForce is false, so such
     * a bundle takes the optional-update path.
     */
    private void receiverIntent() {
        Bundle bundle = getIntent().getExtras();

        if (bundle == null) {
            finish();
            return;
        }

        downloadUrl = bundle.getString("url");
        isForce = bundle.getBoolean("isForce");
        description = bundle.getString("description");

    }

    private void loadDialog() {
        if (isForce) {
            showForceUpdateDialog(downloadUrl, description);
        } else {
            showSelectUpdateDialog(downloadUrl, description);
        }
    }

    /**
     * 弹出选择dialog
     *
     * @param url
     * @param description   更新说明
     */
    private void showSelectUpdateDialog(String url, String description) {
        SelectUpdateDialog.newInstance()
                .setContent(description)
                .setListener(() -> {
                    //点击下载
                    //启动系统的下载服务
                    String fileEvn = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + "sellershop.apk";
                    DownloadProvider.startSystemDownload(url, "开店宝"
                            , fileEvn);
                    // Closes right after starting the download without waiting for it to finish.
                    finish();
                })
                .setCancelListener(() -> {
                    //稍后更新
                    finish();
                })
                .show(getSupportFragmentManager(), SelectUpdateDialog.TAG);
    }

    /**
     * 跳转到强制更新界面
     *
     * @param url
     * @param description   更新说明
     */
    private void showForceUpdateDialog(String url, String description) {

        // No cancel listener is set here, so the only way forward from this dialog is the download
        // dialog.
        ForceUpdateDialog forceUpdateDialog = ForceUpdateDialog.newInstance()
                .setContent(description)
                .setListener(view -> showDownloadDialog(url));

        forceUpdateDialog.show(getSupportFragmentManager(), ForceUpdateDialog.TAG);
    }


    private void showDownloadDialog(String url) {

        // This activity stays open while the download dialog runs and closes only when its
        // listener fires.
        DownloadDialog downloadDialog = DownloadDialog.newInstance()
                .setUrl(url)
                .setListener(() -> finish());

        downloadDialog.show(getSupportFragmentManager(), DownloadDialog.TAG);

    }

    /**
     * No presenter is used by this activity.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }


}
