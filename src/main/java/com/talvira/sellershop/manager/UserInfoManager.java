/*
 * Stores and reads session and user settings in shared preferences through static methods that
 * hold no state of their own. The token lives in the "SYSTEM" file and every other value in
 * "USER". A getter returns whatever the matching save last wrote, or the util's default if nothing
 * was written. HttpTokenInterceptor saves the refreshed token here and reads it back for the
 * Authorization header.
 */
package com.talvira.sellershop.manager;

import android.text.TextUtils;

import com.base.baselibrary.Util.SharedPreferencesUtil;

public class UserInfoManager {
    /*
    * token的保存与获取
    * */
    public static void saveToken(String token){
        // The "BasicAuth " prefix is added on save, so saveToken("abc") followed by getToken()
        // gives "BasicAuth abc".
        SharedPreferencesUtil.saveString("SYSTEM", "Token","BasicAuth "+ token);
    }

    /**
     * The returned value already carries the prefix and is used directly as the header value, so
     * it must not be prefixed again.
     */
    public static String getToken(){
        return SharedPreferencesUtil.getString("SYSTEM","Token" );
    }

    /*
     * 用户类型
     * */
    public static final String role_clerk="7";
    /**
     * A missing or empty stored type falls back to "3"; role_clerk is the string "7", so compare
     * results from this method as strings.
     */
    public static String getUserType() {
        String userType = SharedPreferencesUtil.getString("USER", "UserType");
        if (TextUtils.isEmpty(userType)) {
            userType = "3";
        }
        return userType;
    }

    public static boolean getOpenPushState() {
        // Reads with an explicit default of true, so push counts as on until
        // saveOpenPushState(false) is called.
        return SharedPreferencesUtil.getSharedPreferences("USER").getBoolean("openPush",true);
    }

    public static void saveOpenPushState(boolean pushState) {
        SharedPreferencesUtil.saveBoolean("USER", "openPush", pushState);
    }


    public static void saveUserType(String userType) {
        SharedPreferencesUtil.saveString("USER", "UserType", userType);
    }

    public static void saveIsMenu(boolean isMenu) {
        SharedPreferencesUtil.saveBoolean("USER", "IsMenu", isMenu);
    }

    public static boolean getIsMenu() {
        // Goes through SharedPreferencesUtil.getBoolean with no explicit default, unlike
        // getOpenPushState.
        return SharedPreferencesUtil.getBoolean("USER", "IsMenu");
    }

    // 保存用户名
    public static void saveUserName(String userName) {
        SharedPreferencesUtil.saveString("USER", "userName", userName);
    }

    // 获取用户名
    public static String queryUserName() {
        return SharedPreferencesUtil.getString("USER", "userName");
    }

    // 保存旧的商家还是集采
    public static void saveOldShopFlag(int oldShopFlag) {
        SharedPreferencesUtil.saveInt("USER", "oldShopFlag", oldShopFlag);
    }

    // 获取旧的商家还是集采
    public static int queryOldShopFlag(){
        // Returns whatever int default the util gives if saveOldShopFlag was never called.
        return SharedPreferencesUtil.getInt("USER", "oldShopFlag");
    }

    public static void saveRoleType(String roleType) {
        SharedPreferencesUtil.saveString("USER", "RoleType", roleType);
    }

    public static String getRoleType() {
        return SharedPreferencesUtil.getString("USER", "RoleType");
    }

    public static void savePassStatus() {
        // Writes only true; no method in this class sets PassStatus back to false.
        SharedPreferencesUtil.saveBoolean("USER", "PassStatus", true);
    }

    public static boolean getPassStatus() {
        return SharedPreferencesUtil.getBoolean("USER", "PassStatus");
    }

    public static String getSessionId() {
        return SharedPreferencesUtil.getString("USER", "SessionId");
    }

    /**
     * 获取电话
     */
    public static String getPhoneTel() {
        return SharedPreferencesUtil.getString("USER", "Phone");
    }

    /**
     * 保存电话
     */
    public static void savePhoneTel(String phone) {
        SharedPreferencesUtil.saveString("USER", "Phone",phone);
    }

    public static String getApplyNo(){
        return SharedPreferencesUtil.getString("USER", "ApplyNo");
    }

    public static void saveApplyNo(String applyNo){
        SharedPreferencesUtil.saveString("USER", "ApplyNo",applyNo);
    }

    public static String getStoryId() {
        return SharedPreferencesUtil.getString("USER", "StoryId");
    }

    public static void saveStoryId(String storyId) {
        SharedPreferencesUtil.saveString("USER", "StoryId", storyId);
    }

    public static String getCashierId() {
        return SharedPreferencesUtil.getString("USER", "CashierId");
    }

    public static void saveCashierId(String cashierId) {
        SharedPreferencesUtil.saveString("USER", "CashierId", cashierId);
    }

    public static void saveProjectType(int projectType) {
        SharedPreferencesUtil.saveInt("USER", "projectType", projectType);
    }

    public static int getProjectType() {
        // Same int read as queryOldShopFlag, but under the separate key projectType.
        return SharedPreferencesUtil.getInt("USER", "projectType");
    }

    public static String getOrderCode() {
        return SharedPreferencesUtil.getString("USER", "OrderCode");
    }

    public static void saveOrderCode(String orderCode) {
        SharedPreferencesUtil.saveString("USER", "OrderCode", orderCode);
    }

    public static String getPersonGuid() {
        return SharedPreferencesUtil.getString("USER", "PersonGuid");
    }

    public static void savePersonGuid(String personGuid) {
        SharedPreferencesUtil.saveString("USER", "PersonGuid", personGuid);
    }

    public static String getBusinessId() {
        return SharedPreferencesUtil.getString("USER", "BusinessId");
    }

    public static void saveBusinessId(String businessId) {
        SharedPreferencesUtil.saveString("USER", "BusinessId", businessId);
    }

    public static void saveLookShopEnter() {
        // Like savePassStatus, this writes only true, and nothing in this class clears it.
        SharedPreferencesUtil.saveBoolean("USER", "lookShopEnter", true);
    }

    public static boolean getLookShopEnter() {
        return SharedPreferencesUtil.getBoolean("USER", "lookShopEnter");
    }

    public static void saveSetOrResetPSW(boolean isSet) {
        SharedPreferencesUtil.saveBoolean("USER", "SetOrResetPSW", isSet);
    }

    public static boolean querySetOrResetPSW() {
        // Returns the flag last written by saveSetOrResetPSW.
        return SharedPreferencesUtil.getBoolean("USER", "SetOrResetPSW");
    }

    public static void saveReceiptCodeImgPath(String imgPath) {
        SharedPreferencesUtil.saveString("USER", "ReceiptCodeImgPath", imgPath);
    }

    public static String getReceiptCodeImgPath() {
        // Returns only the stored path string; the image itself is not kept here.
        return SharedPreferencesUtil.getString("USER", "ReceiptCodeImgPath");
    }
}
