/*
 * Declares the seller shop module's contract as an ARouter IProvider, fetched by
 * Router.createSellerShop. It opens chats, logs in to the IM service, builds a recent-contacts
 * Fragment and returns a Data snapshot.
 */
package com.base.baselibrary.router.iprovider;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface SellerShopProvider extends IProvider {

    void openSingleChat(Context context, String id);

    //网易云登录IM
    void loginYunXin(String account, String token);

    Fragment createRecentContractUI(Context context);

    Data queryData();

    /**
     * The static fields are shared by every instance, while sessionId, token and the location
     * fields belong to each Data that queryData hands back.
     */
    final class Data {
        public static String AppSecret  = "YOUR_APP_SECRET";
        public static String ClientType = "android";
        public static String appId      = "YOUR_APP_ID";

        public String sessionId;
        public String token;

        public String province;
        public String city;
        public String district;
    }

}
