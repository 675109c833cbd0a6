package com.github.lzyzsd.jsbridge;

/**
 * Stand-in for JsBridge's handler (com.github.lzyzsd.jsbridge.BridgeHandler): handles a call from
 * the page; function sends the answer back to the page.
 */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
