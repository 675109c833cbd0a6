/*
 * Saves and reads the user id as a string under key "BsUserId" in the "USER" group of
 * SharedPreferencesUtil.
 */
package com.talvira.businesssecretary.utils;

import com.base.baselibrary.Util.SharedPreferencesUtil;

public class BSUserInfoManager {
    public static void saveBsUserId(String bsUserId){
        SharedPreferencesUtil.saveString("USER","BsUserId",bsUserId);
    }

    public static String getBsUserId(){
        return SharedPreferencesUtil.getString("USER","BsUserId");
    }
}
