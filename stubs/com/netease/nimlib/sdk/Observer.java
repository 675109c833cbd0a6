/*
 * Stand-in for the NetEase IM SDK's Observer: called on the main thread when an observed event
 * of the in-memory IM happens.
 */
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
