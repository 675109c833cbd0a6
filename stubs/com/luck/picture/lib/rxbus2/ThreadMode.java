package com.luck.picture.lib.rxbus2;

/**
 * Stand-in for PictureSelector's RxBus delivery thread (com.luck.picture.lib.rxbus2.ThreadMode).
 */
public enum ThreadMode {
    MAIN
}
