package com.luck.picture.lib.config;

/**
 * Stand-in for PictureSelector's constants (com.luck.picture.lib.config.PictureConfig): the
 * default request code and the selection modes.
 */
public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;
}
