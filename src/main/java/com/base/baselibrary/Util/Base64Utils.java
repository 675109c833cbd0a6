/*
 * Reads a whole local file into a byte array sized from the file length and returns it as Base64
 * with the platform's default flags, which wrap lines; an IOException is printed and gives null.
 */
package com.base.baselibrary.Util;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 图片转Base64
 */
public class Base64Utils {
    
    /**
     * 图片转Base64
     *
     * @param imgPath 本地地址
     */
    public static String getBase64(String imgPath) {
        try {
            File file = new File(imgPath);
            byte[] buffer = new byte[(int) file.length()];
            FileInputStream inputFile = new FileInputStream(file);
            inputFile.read(buffer);
            inputFile.close();
            return Base64.encodeToString(buffer, Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
