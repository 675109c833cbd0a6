/*
 * Opens one URL in an embedded WebView. lanuch puts the URL in the intent, and init (called from
 * the base onCreate) wires the views and clients and then loads it. While the page loads, the
 * chrome client drives the progress bar and the title view. The on-screen back button and system
 * back share onBackPressed, and onDestroy tears the WebView down.
 */
package com.talvira.businesssecretary.bSWeb.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseActivity;

/**
 * Shows one web page of the business secretary (the url extra) in a WebView, with the page title
 * on top. Back goes back in the page history first, then closes.
 */
public class BSWebActivity extends BSBaseActivity {

    /**
     * Intent extra written by lanuch and read back at the end of init.
     */
    public static final String KEY_URL = "url";

    private WebView webView;
    private ProgressBar progressBar;
    private TextView tvTitle;

    public static void lanuch(Context context, String url) {
        Intent intent = new Intent(context, BSWebActivity.class);
        intent.putExtra(KEY_URL, url);
        // A non-Activity context such as the application has no task to join, so Android requires
        // FLAG_ACTIVITY_NEW_TASK to start the screen from it.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.bs_activity_web);
        webView = findViewById(R.id.bs_web_view);
        progressBar = findViewById(R.id.bs_web_progress);
        tvTitle = findViewById(R.id.bs_web_title);
        // Routes the on-screen arrow through onBackPressed, so it walks the page history before
        // closing, like the system key.
        findViewById(R.id.bs_web_back).setOnClickListener(v -> onBackPressed());

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every followed link inside this
                // WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides at 100 and shows again when a later load reports lower progress.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // An empty title is ignored, so the previous page's title stays shown.
                if (!TextUtils.isEmpty(title)) {
                    tvTitle.setText(title);
                }
            }
        });

        String url = getIntent().getStringExtra(KEY_URL);
        // With a missing or empty extra nothing is loaded and the view stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy; the WebView must not be touched after destroy.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
