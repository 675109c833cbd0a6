/*
 * Stand-in for the NetEase IM UIKit's StorageType: the folder (under the app's files dir) and the
 * free space needed for each kind of file.
 */
package com.netease.nim.uikit.common.util.storage;

public enum StorageType {
    TYPE_TEMP("nim/temp/", 10L * 1024 * 1024),
    TYPE_VIDEO("nim/video/", 50L * 1024 * 1024);

    private final String storageDirectoryPath;
    private final long storageMinSize;

    StorageType(String storageDirectoryPath, long storageMinSize) {
        this.storageDirectoryPath = storageDirectoryPath;
        this.storageMinSize = storageMinSize;
    }

    public String getStoragePath() {
        return storageDirectoryPath;
    }

    public long getStorageMinSize() {
        return storageMinSize;
    }
}
