package com.base.baselibrary.router;

/**
 * describe：路由路径
 */

public final class RouterPath {

    /**
     * 商家秘书
     */
    public static final String path_business_secretary = "/businessSecretary/data";
    /**
     * 卖家商城
     */
    public static final String path_seller_shop        = "/sellerShop/data";

}
