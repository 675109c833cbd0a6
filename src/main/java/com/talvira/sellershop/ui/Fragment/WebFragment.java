/*
 * Hosts a bridge-enabled WebView for the URL given to create(). The base class calls init after
 * the activity is created, and init runs initView, which finds the views, configures the settings
 * and installs the page and progress clients, before loadData, which loads the stored URL and
 * registers the doAction handler that JavaScript can call. After each page finishes, the page is
 * sent a setNavbar call carrying {"show":false}, and the progress bar tracks loading until it
 * reaches 100.
 */
package com.talvira.sellershop.ui.Fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.talvira.sellershop.R;

import org.json.JSONObject;

public class WebFragment extends BaseCommonFragment {
    public static final String TAG = "WebFragment";
    private static final String key_url = "url";
    private String url;
    private ProgressBar loadingProgress;
    private BridgeWebView webView;

    /**
     * Keeps the URL in the arguments Bundle rather than a field, so it survives the fragment being
     * recreated by the framework.
     */
    public static WebFragment create(String url) {
        WebFragment webFragment = new WebFragment();
        Bundle arguments = new Bundle();
        arguments.putString(key_url, url);
        webFragment.setArguments(arguments);
        return webFragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initView();
        loadData();
    }

    /**
     * Needs initView to have run first, because webView is assigned there.
     */
    private void loadData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // With no arguments or no url key nothing is loaded, but the doAction handler below is
            // still registered.
            if (arguments.containsKey(key_url)) {
                url = arguments.getString(key_url);
                webView.loadUrl(url);
            }
        }
        //  可以注册响应 同时 JS需要响应
        webView.registerHandler("doAction", (data, function) -> {
            // Parses the JavaScript payload as JSON; only an "action" of "finishPage" acts, by
            // finishing the host activity, and bad JSON is printed and ignored. The response
            // function is never called, so the page gets no reply.
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(data);
                if (jsonObject.has("action")) {
                    String action = jsonObject.getString("action");
                    if ("finishPage".equals(action)) {
                        getActivity().finish();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void initView() {
        // These lookups go through the base class's rootView, which onCreateView set before init
        // ran.
        loadingProgress = findViewById(R.id.loading_progress);
        webView = findViewById(R.id.webView);
        //  设置 handle
        webView.setDefaultHandler(new DefaultHandler());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // LOAD_NO_CACHE makes each load come from the network instead of the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new BridgeWebViewClient(webView) {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished page load, including later navigations, and passes the
                // JSON from createArg; the reply callback ignores what the page returns.
                webView.callHandler(
                        "setNavbar ", createArg(), data -> {

                        });
            }
        });
        webView.setWebChromeClient(new MyWebChromeClient());
    }

    /**
     * Builds the argument {"show":false} sent to the page; if put throws, the trace is printed and
     * the JSON returned is whatever the object holds.
     */
    private String createArg() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("show", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Destroys the WebView before super, and the base class's onDestroyView then unregisters
     * EventBus; the null check covers the case where init never ran.
     */
    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_web_view;
    }

    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden; nothing here makes it visible again, so later page loads
            // only update a hidden bar.
            if (newProgress == 100) {
                loadingProgress.setVisibility(View.GONE);
            } else {
                loadingProgress.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
