/*
 * Stand-in for the NetEase IM SDK's ResponseCode: the result codes the in-memory IM gives.
 */
package com.netease.nimlib.sdk;

public interface ResponseCode {
    int RES_SUCCESS = 200;
    int RES_ENONEXIST = 404;
    int RES_EPARAM = 414;
    int RES_EXCEPTION = 1000;
}
