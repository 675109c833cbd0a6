package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for JsBridge's WebView (com.github.lzyzsd.jsbridge.BridgeWebView): a WebView with a
 * two-way message bridge between Java and the page's script.
 * <p>
 * Page to Java: the injected script (see BridgeWebViewClient) defines window.WebViewJavascriptBridge
 * with registerHandler / callHandler / send / init, and posts each message as JSON to the Java
 * object {@value #NATIVE_OBJECT} ({@link BridgeInterface#send(String)}). A message with a
 * handlerName goes to the handler registered under that name (a message without one to the
 * default handler); the handler's CallBackFunction sends its answer back to the page's callback. A
 * message carrying a responseId answers an earlier callHandler from Java and goes to that call's
 * CallBackFunction.
 * <p>
 * Java to page: callHandler(name, data, callback) sends {handlerName, data, callbackId} through
 * loadUrl("javascript:WebViewJavascriptBridge._handleMessageFromNative('...')"). Calls made before
 * the first page has finished loading are queued until it has.
 * <p>
 * Message JSON fields: handlerName, data, callbackId, responseId, responseData.
 * BridgeWebViewHelper reads the private fields responseCallbacks and messageHandlers by
 * reflection, so their names and types must stay as they are.
 */
public class BridgeWebView extends WebView {

    private static final String NATIVE_OBJECT = "WebViewJavascriptBridgeNative";

    /**
     * The page-side half of the bridge, injected after each page load.
     */
    static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={};var callbacks={};var uid=1;var defaultHandler=null;"
            + "function doSend(msg,cb){if(cb){var id='cb_'+(uid++)+'_'+new Date().getTime();callbacks[id]=cb;msg.callbackId=id;}"
            + "window." + NATIVE_OBJECT + ".send(JSON.stringify(msg));}"
            + "window.WebViewJavascriptBridge={"
            + "init:function(h){defaultHandler=h;},"
            + "registerHandler:function(name,h){handlers[name]=h;},"
            + "callHandler:function(name,data,cb){doSend({handlerName:name,data:data},cb);},"
            + "send:function(data,cb){doSend({data:data},cb);},"
            + "_handleMessageFromNative:function(json){var m=JSON.parse(json);"
            + "if(m.responseId){var c=callbacks[m.responseId];if(c){delete callbacks[m.responseId];c(m.responseData);}return;}"
            + "var respond=m.callbackId?function(d){doSend({responseId:m.callbackId,responseData:d});}:function(){};"
            + "var h=m.handlerName?handlers[m.handlerName]:defaultHandler;if(h){h(m.data,respond);}}"
            + "};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);"
            + "})();";

    private Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private BridgeHandler defaultHandler = new DefaultHandler();
    private List<JSONObject> startupMessage = new ArrayList<>();
    private long uniqueId = 0;
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new BridgeInterface(), NATIVE_OBJECT);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            if (data != null) {
                message.put("data", data);
            }
            if (callBack != null) {
                String callbackId = "JAVA_CB_" + (++uniqueId) + "_" + System.currentTimeMillis();
                responseCallbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        queueMessage(message);
    }

    /**
     * Called by BridgeWebViewClient once a page has loaded: injects the page-side script and sends
     * what was queued before the first page was ready.
     */
    void onBridgePageFinished() {
        loadUrl("javascript:" + BRIDGE_JS);
        if (startupMessage != null) {
            List<JSONObject> queued = startupMessage;
            startupMessage = null;
            for (JSONObject message : queued) {
                dispatchMessage(message);
            }
        }
    }

    private void queueMessage(JSONObject message) {
        if (startupMessage != null) {
            startupMessage.add(message);
        } else {
            dispatchMessage(message);
        }
    }

    private void dispatchMessage(JSONObject message) {
        String json = message.toString()
                .replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
        final String script = "javascript:WebViewJavascriptBridge._handleMessageFromNative('" + json + "');";
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadUrl(script);
        } else {
            mainThread.post(() -> loadUrl(script));
        }
    }

    /**
     * Handles one message the page sent (on the main thread).
     */
    private void handleMessageFromPage(String json) {
        JSONObject message;
        try {
            message = new JSONObject(json);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        String responseId = message.optString("responseId", null);
        if (!TextUtils.isEmpty(responseId)) {
            CallBackFunction function = responseCallbacks.remove(responseId);
            if (function != null) {
                function.onCallBack(message.optString("responseData", null));
            }
            return;
        }
        final String callbackId = message.optString("callbackId", null);
        CallBackFunction responder;
        if (!TextUtils.isEmpty(callbackId)) {
            responder = data -> {
                JSONObject response = new JSONObject();
                try {
                    response.put("responseId", callbackId);
                    if (data != null) {
                        response.put("responseData", data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                queueMessage(response);
            };
        } else {
            responder = data -> {
            };
        }
        String handlerName = message.optString("handlerName", null);
        BridgeHandler handler = TextUtils.isEmpty(handlerName) ? defaultHandler : messageHandlers.get(handlerName);
        if (handler != null) {
            handler.handler(message.optString("data", null), responder);
        }
    }

    /**
     * The Java object the page script posts its messages to. WebView calls it on its own thread,
     * so each message is handled on the main thread.
     */
    public class BridgeInterface {

        @JavascriptInterface
        public void send(final String json) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                handleMessageFromPage(json);
            } else {
                mainThread.post(() -> handleMessageFromPage(json));
            }
        }
    }
}
