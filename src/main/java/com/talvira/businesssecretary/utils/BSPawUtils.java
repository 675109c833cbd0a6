/*
 * Encrypts a password string with DES, keyed by the first eight characters of the MD5 string that
 * Md5Utils computes from CommonInterceptor.AppSecret.
 */
package com.talvira.businesssecretary.utils;

import com.base.baselibrary.Util.DesUtils;
import com.base.baselibrary.Util.Md5Utils;
import com.talvira.lib.httplib.CommonInterceptor;

public class BSPawUtils {
    public static String desPaw(String paw) {
        String key = Md5Utils.getMD5Str(CommonInterceptor.AppSecret, true).substring(0, 8);

        return DesUtils.encryptDES(paw, key);
    }
}
