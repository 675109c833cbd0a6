/*
 * Stand-in for the NetEase IM UIKit's UIKitOptions: the chat bubble backgrounds of received (left)
 * and sent (right) messages.
 */
package com.netease.nim.uikit.api;

public class UIKitOptions {
    public int messageLeftBackground;
    public int messageRightBackground;
}
