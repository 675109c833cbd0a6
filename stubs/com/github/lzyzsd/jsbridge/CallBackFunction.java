package com.github.lzyzsd.jsbridge;

/**
 * Stand-in for JsBridge's response callback (com.github.lzyzsd.jsbridge.CallBackFunction): gets
 * the data one side answers to the other side's call.
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
