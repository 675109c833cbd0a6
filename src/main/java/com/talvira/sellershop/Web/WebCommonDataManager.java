/*
 * Assembles the data handed to H5 pages. saveSellerInfo turns a ShopPersonBean into Gson JSON, and
 * saveShopStoreDetails stores a raw string. Both write into the "USER" shared-preferences store on
 * an RxJava io thread. queryWebCommonData later reads those two entries back, builds a JSON string
 * of login, device and client settings, and delivers all three in one WebCommonData on the main
 * thread. The save methods and the query share only the preference keys, so a query returns
 * whatever was last written under them.
 */
package com.talvira.sellershop.Web;

import android.text.TextUtils;
import android.util.Log;

import com.base.baselibrary.Util.DeviceUuidFactory;
import com.base.baselibrary.Util.GsonUtil;
import com.base.baselibrary.Util.SharedPreferencesUtil;
import com.talvira.businesssecretary.manger.BSUserManager;
import com.talvira.sellershop.SSApplication;
import com.talvira.sellershop.bean.ShopPersonBean;
import com.talvira.sellershop.manager.UserInfoManager;
import com.talvira.sellershop.util.OkGoUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public class WebCommonDataManager {

    private static final String TAG = WebCommonDataManager.class.getSimpleName();

    /**
     * Eagerly created singleton; every method here is static, so the instance carries no state of
     * its own.
     */
    private static WebCommonDataManager instance = new WebCommonDataManager();

    public static WebCommonDataManager getInstance() {
        return instance;
    }

    /**
     * Preference keys in the "USER" store: each save method writes one of them, and
     * queryWebCommonData reads both back.
     */
    private static final String key_seller_info = "ShopPersonBean";
    private static final String key_story_detail = "StoryDetailBean ";

    /**
     * Returns at once while serialization and the write run on Schedulers.io(); with no observeOn,
     * the logging callback also runs on that io thread. A query issued right after this call is
     * not ordered against the write.
     */
    public static void saveSellerInfo (ShopPersonBean info) {
        Observable
                .create((ObservableOnSubscribe<Boolean>) subscriber -> {
                    try {
                        String s = GsonUtil.GsonString(info);
                        SharedPreferencesUtil.saveString("USER",key_seller_info,s);
                        // Emits true only after saveString returns; an exception from Gson or from
                        // the write goes to onError instead.
                        subscriber.onNext(true);
                    } catch (Exception ex) {
                        subscriber.onError(ex);
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(
                        result -> {
                            Log.i(TAG,"saveSellerInfo 存储结果 " + result);
                        }
                );
    }

    /**
     * Stores the string exactly as given, without parsing it, so queryWebCommonData hands the same
     * text back in storyInfo.
     */
    public static void saveShopStoreDetails (String s) {
        Observable
                .create((ObservableOnSubscribe<Boolean>) subscriber -> {
                    try {
                        SharedPreferencesUtil.saveString("USER",key_story_detail,s);
                        subscriber.onNext(true);
                    } catch (Exception ex) {
                        subscriber.onError(ex);
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(
                        result -> {
                            Log.i(TAG,"saveShopStoreDetails 存储结果 " + result);
                        }
                );
    }

    /**
     * Builds the payload on an io thread and calls subscriber or onError on the Android main
     * thread, so either callback may touch views. Any exception inside the block reaches onError,
     * and then no WebCommonData is emitted.
     */
    public static void queryWebCommonData (Consumer<WebCommonData> subscriber, Consumer<Throwable> onError) {
        Observable
                .create((ObservableOnSubscribe<WebCommonData>) source -> {
                    try {
                        WebCommonData webCommonData = new WebCommonData();
                        JSONObject userInfo = new JSONObject();
                        // 标识
                        userInfo.put("AppId", OkGoUtil.appId);
                        // 设备id
                        userInfo.put("DeviceNo", DeviceUuidFactory.queryID(SSApplication.getInstance()));
                        // 客户端类型
                        userInfo.put("ClientType", OkGoUtil.ClientType);
                        // 用户登录后得到的唯一标识
                        userInfo.put("token", UserInfoManager.getToken());
                        userInfo.put("sessionId", UserInfoManager.getSessionId());
                        // 管理端版本
                        userInfo.put("ApiVersion", BSUserManager.getApiVersion());
                        // 秘钥
                        userInfo.put("appSecrect", OkGoUtil.AppSecret);
                        // 兼容码
                        userInfo.put("controlVersion", 3);
                        // 角色类型
                        String roleType = UserInfoManager.getRoleType();
                        // Maps the stored role to one of two values sent to H5. Empty or null
                        // becomes "5", and because || short-circuits it is never parsed. "4" or
                        // "5" also become "5", and another number such as "2" becomes "1". A
                        // non-numeric value such as "abc" makes Integer.valueOf throw, which ends
                        // the query in onError.
                        if (TextUtils.isEmpty(roleType) || Integer.valueOf(roleType) == 4|| Integer.valueOf(roleType) == 5) {
                            userInfo.put("RoleType", "5");
                        } else {
                            userInfo.put("RoleType", "1");
                        }
                        // 行业类型
                        userInfo.put("IndustryType", UserInfoManager.getProjectType());
                        // userInfo is passed on as JSON text, not as an object, so the H5 side
                        // must parse it.
                        String toString = userInfo.toString();
                        webCommonData.userInfo = toString;
                        // Reads back the Gson JSON written by saveSellerInfo; if nothing has been
                        // saved yet, the value is whatever SharedPreferencesUtil returns for a
                        // missing key.
                        String shop = SharedPreferencesUtil.getString("USER", key_seller_info);
                        webCommonData.shopInfo = shop;
                        String story = SharedPreferencesUtil.getString("USER",key_story_detail);
                        webCommonData.storyInfo = story;
                        // userInfo carries token, session and secret, so it is not logged
                        Log.i(TAG,"查询到的数据：shopInfo=" + shop + ", storyInfo=" + story);
                        source.onNext(webCommonData);
                    } catch (Exception ex) {
                        source.onError(ex);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        subscriber
                        ,onError
                );
    }

    // 需要传递给H5的数据
    public static class WebCommonData {
        /**
         * All three fields are strings. userInfo is the JSON built in queryWebCommonData, shopInfo
         * the Gson text from saveSellerInfo, and storyInfo the raw text from saveShopStoreDetails.
         */
        public String userInfo; // 用户及客户端配置数据
        public String storyInfo;    // 店铺的业务数据
        public String shopInfo; // 商家信息数据
    }
}
