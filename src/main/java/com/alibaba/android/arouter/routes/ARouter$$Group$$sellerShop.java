package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.talvira.sellershop.arouter.SellerShopProviderImpl;

import java.util.Map;

/**
 * Route group "sellerShop", in the form arouter-compiler writes for the {@code @Route} on
 * SellerShopProviderImpl.
 */
public class ARouter$$Group$$sellerShop implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/sellerShop/data", RouteMeta.build(RouteType.PROVIDER, SellerShopProviderImpl.class, "/sellerShop/data", "sellerShop", null, -1, -2147483648));
  }
}
