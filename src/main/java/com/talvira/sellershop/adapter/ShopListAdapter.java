/*
 * Binds shop rows: name, a full address joined from province, city, area and street text, a type
 * label, and the distance from the device's current position to the shop. The position comes from
 * the BDLocationManager singleton and the distance is formatted by BDDistanceUtils.
 */
package com.talvira.sellershop.adapter;

import android.support.annotation.Nullable;

import com.baidu.mapapi.model.LatLng;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.sellershop.R;
import com.talvira.sellershop.baidumap.location.BDLocationManager;
import com.talvira.sellershop.baidumap.map.BDDistanceUtils;
import com.talvira.sellershop.bean.ShopListBean;

import java.util.List;

public class ShopListAdapter extends BaseQuickAdapter<ShopListBean, BaseViewHolder> {
    public ShopListAdapter(int layoutResId, @Nullable List<ShopListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopListBean item) {
        // StringBuffer.append writes "null" for any null part, which then shows in the address
        // text.
        StringBuffer address = new StringBuffer();
        address.append(item.getProvinceText()).append(item.getCityText()).append(item.getAreaText()).append(item.getAddress());

        helper.setText(R.id.item_my_shop_name_tv, item.getShopName());

        helper.setText(R.id.tv_add, address.toString());

        String type;
        // Type 1 shows the physical-store label; every other value, including 0, shows the
        // online-store label.
        if (1 == item.getShopType()) {
            type = "实体店";
        } else {
            type = "网店";
        }
        helper.setText(R.id.my_shop_type_tv, type);

        // Recomputed on every bind from the singleton's current coordinates, so rows bound after a
        // location update show the new distance.
        String distanceStr = BDDistanceUtils.calculationDistance(
                new LatLng(BDLocationManager.getInstance().getLatitude(),
                        BDLocationManager.getInstance().getLongitude()),
                new LatLng(item.getLatitude(), item.getLongitude()));

        helper.setText(R.id.tv_km, distanceStr);
    }
}
