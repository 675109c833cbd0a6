/*
 * Static accessors for user and session values kept through SharedPreferencesUtil. The token lives
 * in the "SYSTEM" store and everything else in "USER". Each getter and setter pair must use the
 * same store name and key, since a mismatch on either side reads nothing of what was saved.
 */
package com.base.baselibrary.manager;

import com.base.baselibrary.Util.SharedPreferencesUtil;

import java.util.Set;

public class UserInfoManager {

    public static String getToken(){
        return SharedPreferencesUtil.getString("SYSTEM", "Token");
    }

    public static void saveToken(String token){
        // The stored value carries a "BasicAuth " prefix. saveToken("abc") makes getToken return
        // "BasicAuth abc", and an already prefixed token gets the prefix twice.
        SharedPreferencesUtil.saveString("SYSTEM", "Token", "BasicAuth " + token);
    }

    public static String getUserType(){
        return SharedPreferencesUtil.getString("USER", "UserType");
    }

    public static void saveUserType(String userType){
        SharedPreferencesUtil.saveString("USER", "UserType", userType);
    }

    public static void saveRoleType(String roleType){
        SharedPreferencesUtil.saveString("USER", "RoleType", roleType);
    }

    public static String getRoleType(){
        return SharedPreferencesUtil.getString("USER", "RoleType");
    }

    /**
     * Only ever writes true, and no method in this class sets it back to false.
     */
    public static void savePassStatus(){
        SharedPreferencesUtil.saveBoolean("USER", "PassStatus", true);
    }

    public static boolean getPassStatus(){
        return SharedPreferencesUtil.getBoolean("USER", "PassStatus");
    }

    /**
     * This class has no setter for SessionId, so it only reads the key.
     */
    public static String getSessionId(){
        return SharedPreferencesUtil.getString("USER", "SessionId");
    }

    public static String getPhoneTel() {
        return SharedPreferencesUtil.getString("USER", "Phone");
    }

    public static void savePhoneTel(String phoneTel){
        SharedPreferencesUtil.saveString("USER", "Phone", phoneTel);
    }

    public static String getApplyNo(){
        return SharedPreferencesUtil.getString("USER", "ApplyNo");
    }

    public static void saveApplyNo(String applyNo){
        SharedPreferencesUtil.saveString("USER", "ApplyNo", applyNo);
    }

    public static String getPersonGuid(){
        return SharedPreferencesUtil.getString("USER", "PersonGuid");
    }

    public static void savePersonGuid(String guid){
        SharedPreferencesUtil.saveString("USER", "PersonGuid", guid);
    }

    public static void saveAlias(Set<String> alias){
        // The string-set calls take an extra 0 argument that the other helpers here do not pass.
        // saveAlias, clearAlias and queryAlias all use the same store and key.
        SharedPreferencesUtil.saveStringSet("USER", 0, "Alias", alias);
    }

    public static void clearAlias(){
        // Clearing stores null under the same key instead of removing the key.
        SharedPreferencesUtil.saveStringSet("USER", 0, "Alias", null);
    }

    public static Set<String> queryAlias(){
        return SharedPreferencesUtil.getStringSet("USER", 0, "Alias");
    }

    public static void saveSetOrResetPSW(boolean flag){
        SharedPreferencesUtil.saveBoolean("USER", "SetOrResetPSW", flag);
    }

    public static boolean querySetOrResetPSW(){
        return SharedPreferencesUtil.getBoolean("USER", "SetOrResetPSW");
    }

    public static String getApiVersion(){
        // A fixed value, not read from preferences.
        return "2";
    }

}
