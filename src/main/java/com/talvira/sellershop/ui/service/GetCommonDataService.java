/*
 * Loads the signed-in user's shop data on a background worker and stores it for later use. The
 * service is started in the foreground, with a notification channel on Android O and later. For
 * user type "7" it first looks up the company user and goes on to the shop lookup only if that
 * user is a cashier; every other user type goes straight to the shop lookup. The shop lookup saves
 * the seller info to the application object, WebCommonDataManager and UserInfoManager. It then
 * reuses the same signed parameters to fetch the store details and saves them as raw JSON.
 * Requests run synchronously on the IntentService thread, and failures are logged rather than
 * thrown.
 */
package com.talvira.sellershop.ui.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.base.baselibrary.Util.Md5Utils;
import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.okgo.OkGo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvira.businesssecretary.manger.BSUserManager;
import com.talvira.sellershop.SSApplication;
import com.talvira.sellershop.Web.WebCommonDataManager;
import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.BaseMessage;
import com.talvira.sellershop.bean.CompanyUserBean;
import com.talvira.sellershop.bean.ShopPersonBean;
import com.talvira.sellershop.manager.UserInfoManager;
import com.talvira.sellershop.util.OkGoUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GetCommonDataService extends IntentService {

    private static final String TAG = "GetCommonDataService";
    /**
     * Foreground notification id; UpdateVersionService uses 1 on the same channel "110", so the
     * two services keep separate notifications.
     */
    private int notification_id=3;

    public static void startService(Context context) {
        Intent intent = new Intent(context, GetCommonDataService.class);
        intent.setPackage(context.getPackageName());
        // ContextCompat uses startForegroundService on O and later and startService below it, so
        // onCreate must call startForeground on those versions.
        ContextCompat.startForegroundService(context, intent);
    }

    public GetCommonDataService() {
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // From O on, a service started with startForegroundService must promote itself with
        // startForeground; creating the channel again with an existing id only updates its
        // settings.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            NotificationManager mManager=(NotificationManager)getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel channel=new NotificationChannel("110","开店宝",
                    NotificationManager.IMPORTANCE_HIGH);
            mManager.createNotificationChannel(channel);
            Notification notification=new Notification.Builder(getApplicationContext(),"110").build();
            startForeground(notification_id,notification);
        }
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // String comparison, so a null user type goes to the shop branch.
        if("7".equals(UserInfoManager.getUserType())){
            queryStaffData();
        }else{
            queryShopData();
        }
    }

    /**
     * 获取员工数据
     */
    private void queryStaffData(){
        Map<String, Object> parames = new HashMap<>();
        parames.put("UserId", "");

        String timestamp=Md5Utils.currentTime();
        String noncestr=Md5Utils.getRandomNumber(16);
        // Timestamp and Noncestr are put into the map before signing, and Signature is added only
        // after getSignature has read the map.
        parames.put("Timestamp", timestamp);
        parames.put("Noncestr", noncestr);
        String signature=Md5Utils.getSignature(timestamp,noncestr, OkGoUtil.AppSecret,parames);
        parames.put("Signature", signature);
        try {
            String url="http://user.api.example/api/OpenAuth/FindCompanyUser";
            // Blocking call made on the IntentService worker thread; headers carry the stored
            // token, session id and API version.
            String result = OkGo.post(url)
                    .upJson(new JSONObject(parames))
                    .headers("Authorization", UserInfoManager.getToken())
                    .headers("SessionId", UserInfoManager.getSessionId())
                    .headers("ApiVersion", BSUserManager.getApiVersion())
                    .execute().body().string();

            BaseData<BaseMessage<CompanyUserBean>> baseData = new Gson().fromJson(result,
                    new TypeToken<BaseData<BaseMessage<CompanyUserBean>>>(){}.getType());
            // Any outcome other than an inner status of 1 shows the server's error message and
            // skips the shop lookup.
            if(baseData==null || baseData.getData()==null
                    || baseData.getData().getStatus()!=1){
                ToastUtil.showShortToast(this,baseData.getErrorMessage());
                return;
            }
            // A staff user reaches the shop lookup only when the returned user is a cashier.
            if(baseData.getData().getBusinessData().isCashier()){
                queryShopData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取店铺数据
     */
    private void queryShopData(){

        // Only the signing fields are sent, so the server identifies the seller from the request
        // headers.
        Map<String, Object> parames = new HashMap<>();


        String timestamp=Md5Utils.currentTime();
        String noncestr=Md5Utils.getRandomNumber(16);
        parames.put("Timestamp", timestamp);
        parames.put("Noncestr", noncestr);
        String signature=Md5Utils.getSignature(timestamp,noncestr, OkGoUtil.AppSecret,parames);
        parames.put("Signature", signature);
        try {
            String url="http://user.api.example/api/SellerUser/FindSellerInfo";
            String result = OkGo.post(url)
                    .upJson(new JSONObject(parames))
                    .headers("Authorization", UserInfoManager.getToken())
                    .headers("SessionId", UserInfoManager.getSessionId())
                    .headers("ApiVersion", BSUserManager.getApiVersion())
                    .execute().body().string();

            BaseData<BaseMessage<ShopPersonBean>> baseData = new Gson().fromJson(result,
                    new TypeToken<BaseData<BaseMessage<ShopPersonBean>>>(){}.getType());
            if(baseData==null || baseData.getData()==null
                    || baseData.getData().getStatus()!=1){
                ToastUtil.showShortToast(this,baseData.getErrorMessage());
                return;
            }

            // Kept in the application singleton for in-process use and also handed to
            // WebCommonDataManager.
            SSApplication.getInstance().shopPersonBean=baseData.getData().getBusinessData();

            WebCommonDataManager.saveSellerInfo(baseData.getData().getBusinessData());
            //保存手机号
            if(UserInfoManager.getProjectType()==0)
                UserInfoManager.savePhoneTel(baseData.getData().getBusinessData().getPhoneTel());
            // The person guid is saved for every project type, unlike the phone number, which is
            // saved only for project type 0.
            UserInfoManager.savePersonGuid(baseData.getData().getBusinessData().getPersonGuid());

            String storeUrl="http://user.api.example/api/Store/FindShopStoreDetails";
            // Sends the same map as the seller request, so both calls carry the same timestamp,
            // nonce and signature.
            String storeResult = OkGo.post(storeUrl)
                    .upJson(new JSONObject(parames))
                    .headers("Authorization", UserInfoManager.getToken())
                    .headers("SessionId", UserInfoManager.getSessionId())
                    .headers("ApiVersion", BSUserManager.getApiVersion())
                    .execute().body().string();

            // Nested try, so a malformed store response is logged on its own without reaching the
            // outer handler.
            try {
                JSONObject resultJson = new JSONObject(storeResult);
                // Saved only when the outer Status is 200 and the inner Data Status is 1;
                // BusinessData is stored as a JSON string.
                if(resultJson.getInt("Status")==200){
                    JSONObject resultData = resultJson.getJSONObject("Data");
                    if(resultData.getInt("Status")==1){
                        WebCommonDataManager.saveShopStoreDetails(resultData.getJSONObject("BusinessData").toString());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
