/*
 * Modal dialog that starts downloading an installer into the app's external downloads folder as
 * soon as its view is built and shows percentage progress. On success it closes, hands the file to
 * PackageUtils.install and notifies its Listener; on failure it toasts, closes and notifies the
 * same Listener. Set the url and listener before showing it.
 */
package com.talvira.sellershop.download;

import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.base.baselibrary.Util.GlideUtil;
import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BaseFragmentDialog;
import com.talvira.sellershop.R;
import com.xingen.download.interanl.listener.DownloadListener;
import com.xingen.download.interanl.single.SingleDownloadTask;

import java.io.File;

public class DownloadDialog extends BaseFragmentDialog {

    public static final String TAG = DownloadDialog.class.getSimpleName();

    /**
     * Handle returned by DownloadProvider.customDownload, kept so onDestroyView can cancel it.
     */
    private SingleDownloadTask task;

    private ProgressBar progressBar;

    private TextView progress_tv;

    private Listener listener;

    private String url;

    public static DownloadDialog newInstance() {
        return new DownloadDialog();
    }

    public DownloadDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Called once the dialog exists, so getDialog() inside initDialogStyle has a dialog to
        // configure.
        initDialogStyle();
    }

    @Override
    protected void initView(Bundle bundle) {
        progressBar = findViewById(R.id.download_progress);
        progress_tv = findViewById(R.id.download_progress_tv);
        ImageView dialog_header = findViewById(R.id.dialog_header_iv);
        GlideUtil.show(getContext(), R.mipmap.update_version_header, dialog_header);
        // The download starts immediately, so url must already be set through setUrl; every run
        // targets the same fixed sellershop.apk file name.
        startDownloadTask();
    }

    public DownloadDialog setUrl(String url) {
        this.url = url;
        return this;
    }

    private void startDownloadTask() {
        String filePath = getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + "sellershop.apk";
        task = DownloadProvider.customDownload(url,
                filePath,
                (url, progress) -> {
                    progressBar.setProgress(progress);
                    progress_tv.setText(progress + "%");
                }, new DownloadListener() {
                    @Override
                    public void finish(String url, String filePath) {
                        dismiss();
                        PackageUtils.install(getActivity(), filePath);
                        callBack();
                    }

                    @Override
                    public void error(String url, Exception e) {
                        ToastUtil.showShortToast(getContext().getApplicationContext(), "下载失败");
                        dismiss();
                        callBack();
                    }
                });
    }

    /**
     * Shared by the success and failure paths, so Listener.finish means only that the dialog has
     * ended, not that the download worked; a missing listener is skipped.
     */
    private void callBack() {
        if (listener != null) {
            listener.finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This also runs after the dismiss on success or failure; the check only skips tasks
        // already marked cancelled.
        if (task != null && !task.isCancel()) {
            task.cancel();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_download;
    }


    protected void initDialogStyle() {
        // Neither the back key nor a touch outside closes it, so the dialog closes itself only
        // through the download's finish or error callbacks.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    public interface Listener {
        void finish();
    }

}
