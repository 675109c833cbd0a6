package com.luck.picture.lib.config;

/**
 * Stand-in for PictureSelector's media types (com.luck.picture.lib.config.PictureMimeType).
 */
public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }

    /**
     * The MIME pattern given to the system picker for a media type.
     */
    public static String toMimePattern(int mimeType) {
        return "image/*";
    }
}
