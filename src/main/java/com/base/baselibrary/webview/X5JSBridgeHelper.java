package com.base.baselibrary.webview;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * JS bridge on the Tencent X5 WebView, the same bridge BridgeWebViewHelper gives the system
 * WebView through JsBridge: native handlers are registered by name, a page's
 * WebViewJavascriptBridge.callHandler(name, data, cb) reaches the handler (whose answer goes back
 * to cb), and callHandler(name, data, cb) on the native side reaches the page's handler of that name.
 * <p>
 * Messages are JSON objects with handlerName / data / callbackId, answered with responseId /
 * responseData. The page object window.WebViewJavascriptBridge (init, registerHandler, callHandler,
 * send) is injected by X5BridgeWebViewClient when a page finishes loading, followed by the
 * "WebViewJavascriptBridgeReady" event; page-to-native messages travel through a JavaScript
 * interface, native-to-page ones through WebViewJavascriptBridge._handleMessageFromNative. Messages
 * sent before the first injection wait and are delivered right after it.
 */
public class X5JSBridgeHelper {

    private static final String TAG = X5JSBridgeHelper.class.getSimpleName();

    private static final String NATIVE_NAME = "X5BridgeNative";

    private static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={},callbacks={},uid=1,defaultHandler=null;"
            + "function post(m){window." + NATIVE_NAME + ".send(JSON.stringify(m));}"
            + "function callHandler(name,data,cb){var m={data:data};if(name){m.handlerName=name;}"
            + "if(cb){var id='cb_'+(uid++)+'_'+new Date().getTime();callbacks[id]=cb;m.callbackId=id;}post(m);}"
            + "function send(data,cb){callHandler(null,data,cb);}"
            + "function registerHandler(name,fn){handlers[name]=fn;}"
            + "function init(fn){defaultHandler=fn;}"
            + "function _handleMessageFromNative(json){var m=JSON.parse(json);"
            + "if(m.responseId){var cb=callbacks[m.responseId];if(cb){delete callbacks[m.responseId];cb(m.responseData);}return;}"
            + "var respond=function(){};if(m.callbackId){var cid=m.callbackId;"
            + "respond=function(d){post({responseId:cid,responseData:d});};}"
            + "var h=m.handlerName?handlers[m.handlerName]:defaultHandler;if(h){h(m.data,respond);}}"
            + "window.WebViewJavascriptBridge={init:init,send:send,registerHandler:registerHandler,"
            + "callHandler:callHandler,_handleMessageFromNative:_handleMessageFromNative};"
            + "var ev=document.createEvent('Events');ev.initEvent('WebViewJavascriptBridgeReady');"
            + "ev.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(ev);"
            + "})();";

    /**
     * Starts the X5 core's initialisation for the app.
     */
    public static void init(Application application) {
        QbSdk.initX5Environment(application, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                Log.i(TAG, "X5 core init finished");
            }

            @Override
            public void onViewInitFinished(boolean isX5) {
                Log.i(TAG, "X5 view init finished, X5 core in use: " + isX5);
            }
        });
    }

    /**
     * A new bridge WebView with JavaScript, DOM storage and file access on and no cache, as
     * BridgeWebViewHelper sets the system one up.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static X5BridgeWebView createX5(Context context) {
        X5BridgeWebView webView = new X5BridgeWebView(context);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        return webView;
    }

    /**
     * Takes the view out of its parent and destroys it.
     */
    public static void destroyX5(X5BridgeWebView webView) {
        if (webView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) webView.getParent();
        if (parent != null) {
            parent.removeView(webView);
        }
        webView.removeAllViews();
        webView.destroy();
    }

    /**
     * A native handler a page can call by name; function answers the page's callback.
     */
    public interface BridgeHandler {
        void handler(String data, CallBackFunction function);
    }

    public interface CallBackFunction {
        void onCallBack(String data);
    }

    public static class X5BridgeWebView extends WebView {

        private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
        private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
        /**
         * Messages for the page sent before the bridge was first injected; null afterwards.
         */
        private List<String> startupMessages = new ArrayList<>();
        private long uniqueId = 0;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
        public X5BridgeWebView(Context context) {
            super(context);
            getSettings().setJavaScriptEnabled(true);
            addJavascriptInterface(new PageMessageReceiver(), NATIVE_NAME);
            setWebViewClient(new X5BridgeWebViewClient(this));
        }

        public void registerHandler(String handlerName, BridgeHandler handler) {
            if (handler != null) {
                messageHandlers.put(handlerName, handler);
            }
        }

        /**
         * Sends data to the page's handler handlerName; its answer reaches callBack.
         */
        public void callHandler(String handlerName, String data, CallBackFunction callBack) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                mainHandler.post(() -> callHandler(handlerName, data, callBack));
                return;
            }
            JSONObject message = new JSONObject();
            try {
                message.put("handlerName", handlerName);
                message.put("data", data);
                if (callBack != null) {
                    String callbackId = "JAVA_CB_" + (++uniqueId) + "_" + System.currentTimeMillis();
                    responseCallbacks.put(callbackId, callBack);
                    message.put("callbackId", callbackId);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            queueMessage(message.toString());
        }

        private void queueMessage(String message) {
            if (startupMessages != null) {
                startupMessages.add(message);
            } else {
                dispatchMessage(message);
            }
        }

        private void dispatchMessage(String message) {
            final String js = "javascript:WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(message) + ");";
            if (Looper.myLooper() == Looper.getMainLooper()) {
                loadUrl(js);
            } else {
                mainHandler.post(() -> loadUrl(js));
            }
        }

        /**
         * Called by X5BridgeWebViewClient after the bridge script was injected into a page.
         */
        void onBridgeInjected() {
            if (startupMessages != null) {
                List<String> messages = startupMessages;
                startupMessages = null;
                for (String message : messages) {
                    dispatchMessage(message);
                }
            }
        }

        private void handleMessageFromPage(String json) {
            try {
                JSONObject message = new JSONObject(json);
                String responseId = message.optString("responseId", null);
                if (responseId != null) {
                    CallBackFunction function = responseCallbacks.remove(responseId);
                    if (function != null) {
                        function.onCallBack(message.has("responseData") && !message.isNull("responseData") ? message.optString("responseData") : null);
                    }
                    return;
                }
                final String callbackId = message.optString("callbackId", null);
                CallBackFunction responseFunction;
                if (callbackId != null) {
                    responseFunction = data -> sendResponse(callbackId, data);
                } else {
                    responseFunction = data -> {
                    };
                }
                String handlerName = message.optString("handlerName", null);
                BridgeHandler handler = handlerName == null ? null : messageHandlers.get(handlerName);
                if (handler != null) {
                    String data = message.has("data") && !message.isNull("data") ? message.optString("data") : null;
                    handler.handler(data, responseFunction);
                } else {
                    Log.i(TAG, "no native handler for page message " + handlerName);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        private void sendResponse(String responseId, String data) {
            JSONObject message = new JSONObject();
            try {
                message.put("responseId", responseId);
                message.put("responseData", data);
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            queueMessage(message.toString());
        }

        /**
         * Receives the page's messages (on a JavaScript thread) and hands them to the main thread.
         */
        public class PageMessageReceiver {
            @JavascriptInterface
            public void send(final String json) {
                mainHandler.post(() -> handleMessageFromPage(json));
            }
        }
    }

    /**
     * WebViewClient of an X5BridgeWebView: injects the bridge script when a page has finished
     * loading. Subclasses that override onPageFinished must call super.
     */
    public static class X5BridgeWebViewClient extends WebViewClient {
        private final X5BridgeWebView webView;

        public X5BridgeWebViewClient(X5BridgeWebView webView) {
            this.webView = webView;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            webView.loadUrl("javascript:" + BRIDGE_JS);
            webView.onBridgeInjected();
        }
    }
}
