/*
 * DES-encrypts a password, keyed by eight characters of AppSecret's MD5.
 */
package com.base.baselibrary.Util;

public class PawUtils {

    // 加密
    public static String desPaw(String password) {
        return DesUtils.encryptDES(password, Md5Utils.getMD5Str(OkGoUtils.AppSecret, true).substring(0, 8));
    }

}
