package com.base.baselibrary.citypicker;

/**
 * 常量类
 */
public class Constant {
    /**
     * json字典
     */
    public static final String CITY_DATA = "china_city_data.json";
}
