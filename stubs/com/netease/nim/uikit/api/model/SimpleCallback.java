/*
 * Stand-in for the NetEase IM UIKit's SimpleCallback: the result of a UIKit data request.
 */
package com.netease.nim.uikit.api.model;

public interface SimpleCallback<T> {
    void onResult(boolean success, T result, int code);
}
