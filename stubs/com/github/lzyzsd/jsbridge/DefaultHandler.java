package com.github.lzyzsd.jsbridge;

/**
 * Stand-in for JsBridge's default handler (com.github.lzyzsd.jsbridge.DefaultHandler): takes page
 * messages sent without a handler name and answers "DefaultHandler response data".
 */
public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("DefaultHandler response data");
        }
    }
}
