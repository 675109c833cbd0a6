package com.base.baselibrary.Util;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES encryption of passwords before they are sent: DES/CBC/PKCS5Padding with the 8-character
 * key also used as IV, UTF-8 text in, Base64 (no line breaks) out. Returns null when encryption
 * fails.
 */
public class DesUtils {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static String encryptDES(String encryptString, String encryptKey) {
        try {
            byte[] keyBytes = encryptKey.getBytes(UTF8);
            SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(keyBytes, 0, 8));
            byte[] encrypted = cipher.doFinal(encryptString.getBytes(UTF8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
