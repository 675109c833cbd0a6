package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.talvira.businesssecretary.router.iprovider.BSProvider;

import java.util.Map;

/**
 * Route group "businessSecretary", in the form arouter-compiler writes for the {@code @Route} on
 * BSProvider.
 */
public class ARouter$$Group$$businessSecretary implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/businessSecretary/data", RouteMeta.build(RouteType.PROVIDER, BSProvider.class, "/businessSecretary/data", "businessSecretary", null, -1, -2147483648));
  }
}
