/*
 * Shared integer codes and string keys for app mode, value type, business type and session kind;
 * key_app_mode names the bundle argument that carries the mode in createGroupSessionFragment.
 */
package com.netease.nim.uikit.thirdcaller;

public interface CustomContract {
    int mode_seller_shop = 1;
    int mode_business_secretary = 2;
    int value_type_seller_shop = 1;
    int value_type_business_secretary = 2;
    int value_bus_type_seller_shop = 1;
    int value_bus_type_business_secretary = 2;
    int value_bus_type_group_notification = 3;
    int value_bus_type_buy_shop = 4;
    String key_app_mode = "app_mode";
    String key_bus_type = "BusType";
    String key_bus_data = "BusData";
    String key_pro_type = "ProType";
    enum SessionType {
        single_chat,
        group;

    }
}
