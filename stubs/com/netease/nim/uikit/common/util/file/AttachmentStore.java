/*
 * Stand-in for the NetEase IM UIKit's AttachmentStore: moves a file, making the target's folder;
 * a rename that fails (another file system) falls back to copy and delete.
 */
package com.netease.nim.uikit.common.util.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class AttachmentStore {

    public static boolean move(String srcFilePath, String dstFilePath) {
        File src = new File(srcFilePath);
        if (!src.exists() || src.isDirectory()) {
            return false;
        }
        File dst = new File(dstFilePath);
        File parent = dst.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        if (src.renameTo(dst)) {
            return true;
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            dst.delete();
            return false;
        }
        return src.delete();
    }
}
