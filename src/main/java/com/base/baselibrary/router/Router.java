/*
 * Wraps ARouter: init configures and starts the router once at app startup, and the two create
 * methods look up provider implementations by the paths in RouterPath. init has to run before
 * either create method, because both go through ARouter.getInstance().
 */
package com.base.baselibrary.router;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.baselibrary.router.iprovider.BusinessSecretaryProvider;
import com.base.baselibrary.router.iprovider.SellerShopProvider;

/**
 * describe：路由
 */
public class Router {

    public static void init(boolean isDebug, Application application) {
        // Logging and debug mode are switched on only for debug builds, and they must be set
        // before ARouter.init.
        if (isDebug) {
            //开启日志记录
            ARouter.openLog();
            //开启debug模式
            ARouter.openDebug();
        }
        //初始化
        ARouter.init(application);
    }

    public static BusinessSecretaryProvider createBusinessSecretary() {
        BusinessSecretaryProvider provider = null;

        // Any exception from the lookup or the cast is printed and swallowed. The method then
        // returns null, so callers must check for it.
        try {
            provider = (BusinessSecretaryProvider)//
                    ARouter.getInstance()//
                            .build(RouterPath.path_business_secretary)//
                            .navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return provider;
    }

    public static SellerShopProvider createSellerShop() {
        SellerShopProvider provider = null;

        // This is the same lookup as createBusinessSecretary, with the seller shop path, and a
        // failure also yields null.
        try {
            provider = (SellerShopProvider)//
                    ARouter.getInstance()//
                            .build(RouterPath.path_seller_shop)//
                            .navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return provider;
    }

}
