/*
 * Stand-in for the NetEase IM SDK's NosThumbParam: how a NOS thumbnail is cut.
 */
package com.netease.nimlib.sdk.nos.model;

public class NosThumbParam {

    public enum ThumbType {
        /** Scaled to fit inside the size. */
        Internal,
        /** Scaled and cropped to the size. */
        Crop,
        /** Scaled to cover the size. */
        External
    }
}
