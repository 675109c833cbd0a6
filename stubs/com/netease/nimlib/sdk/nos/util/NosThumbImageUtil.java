/*
 * Stand-in for the NetEase IM SDK's NosThumbImageUtil: adds the NOS thumbnail query
 * ("imageView&thumbnail=WxH" with x/y/z for fit/crop/cover) to an image URL.
 */
package com.netease.nimlib.sdk.nos.util;

import com.netease.nimlib.sdk.nos.model.NosThumbParam;

public class NosThumbImageUtil {

    public static String makeImageThumbUrl(String url, NosThumbParam.ThumbType thumbType, int width, int height) {
        String sign;
        switch (thumbType) {
            case Crop:
                sign = "y";
                break;
            case External:
                sign = "z";
                break;
            default:
                sign = "x";
                break;
        }
        String query = "imageView&thumbnail=" + width + sign + height;
        return url + (url.contains("?") ? "&" : "?") + query;
    }
}
