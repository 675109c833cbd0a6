/*
 * Stand-in for the NetEase IM UIKit's StorageUtil: file paths under the app's files dir
 * (files/nim/<type>/) and a free-space check.
 */
package com.netease.nim.uikit.common.util.storage;

import android.content.Context;
import android.widget.Toast;

import com.netease.nim.uikit.api.NimUIKit;

import java.io.File;

public class StorageUtil {

    public static String getWritePath(String fileName, StorageType fileType) {
        return getWritePath(NimUIKit.getContext(), fileName, fileType);
    }

    /**
     * The folder is made if missing.
     */
    public static String getWritePath(Context context, String fileName, StorageType fileType) {
        File dir = getDirectory(context, fileType);
        dir.mkdirs();
        return new File(dir, fileName).getPath();
    }

    public static boolean hasEnoughSpaceForWrite(Context context, StorageType fileType, boolean tip) {
        File dir = getDirectory(context, fileType);
        dir.mkdirs();
        boolean enough = dir.getUsableSpace() >= fileType.getStorageMinSize();
        if (!enough && tip) {
            Toast.makeText(context, "存储空间不足", Toast.LENGTH_LONG).show();
        }
        return enough;
    }

    private static File getDirectory(Context context, StorageType fileType) {
        return new File(context.getApplicationContext().getFilesDir(), fileType.getStoragePath());
    }
}
