/*
 * Serves seller shop requests made through ARouter at "/sellerShop/data". queryData collects the
 * stored token and session id together with the latest region from BDLocationManager. The chat
 * methods hand accounts to NimThirdCaller after splitAccount strips every hyphen. loginYunXin
 * calls login only when Preferences returns no stored account. Both login and opening a chat print
 * and swallow any exception.
 */
package com.talvira.sellershop.arouter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.baselibrary.router.iprovider.SellerShopProvider;
import com.netease.nim.uikit.thirdcaller.NimThirdCaller;
import com.netease.nim.uikit.thirdcaller.Preferences;
import com.talvira.sellershop.baidumap.location.BDLocationManager;
import com.talvira.sellershop.im.DefaultRefreshTokenImpl;
import com.talvira.sellershop.manager.UserInfoManager;

@Route(path = "/sellerShop/data")
public class SellerShopProviderImpl implements SellerShopProvider {
    @Override
    public void init(Context context) {

    }

    @Override
    public Data queryData() {
        Data data = new Data();
        data.token = UserInfoManager.getToken();
        data.sessionId = UserInfoManager.getSessionId();

        data.province = BDLocationManager.getInstance().getProvince();
        data.city = BDLocationManager.getInstance().getCity();
        data.district = BDLocationManager.getInstance().getDistrict();
        return data;
    }

    @Override
    public void loginYunXin(String accid, String token) {
        String account = Preferences.getUserAccount();
        try{
            if (TextUtils.isEmpty(account)) {
                if(TextUtils.isEmpty(accid)) return;
                NimThirdCaller.login(splitAccount(accid), token, new DefaultRefreshTokenImpl());
            }
        }catch (Exception e){
            e.printStackTrace();

        }


    }

    /**
     * Removes hyphens by splitting and rejoining, so "ab-12-cd" becomes "ab12cd", and a string
     * without hyphens is returned as is. A null accid throws, and both callers run this inside a
     * catch block.
     */
    private String splitAccount(String accid){
        StringBuffer account =  new StringBuffer();
        if(accid.contains("-")){
            String[] ts = accid.split("-");
            for (String t: ts
                 ) {
                account.append(t);
            }
        }else{
            account.append(accid);
        }
        Log.i(SellerShopProviderImpl.class.getSimpleName()," userId " + accid+" account "+account.toString());
        return account.toString();
    }

    @Override
    public void openSingleChat(Context context, String sessionId) {
        try{
            NimThirdCaller.openSingleChat(context, 2, splitAccount(sessionId));
        }catch (Exception ex){
            ex.printStackTrace();
        }


    }

    @Override
    public Fragment createRecentContractUI(Context mContext) {
        // Only single_chat events open a chat, using the account as delivered without
        // splitAccount; other event types are ignored.
        return NimThirdCaller.createRecentContractUI(2, (type1, account) -> {
            switch (type1) {
                case single_chat:
                    NimThirdCaller.openSingleChat(mContext, 2, account);
                    break;
            }
        });
    }

}
