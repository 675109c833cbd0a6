/*
 * Abstract callback for the city picker; both methods have empty bodies, so a subclass overrides
 * only the events it needs.
 */
package com.base.baselibrary.citypicker.Interface;

import com.base.baselibrary.citypicker.bean.CityBean;
import com.base.baselibrary.citypicker.bean.DistrictBean;
import com.base.baselibrary.citypicker.bean.ProvinceBean;

/**
 * 类名: OnCityItemClickListener
 *  选择按钮点击事件
 */
public abstract class OnCityItemClickListener {


    public void onSelected(ProvinceBean Province, CityBean City, DistrictBean County) {
    }

    public void onCancel() {
    }
}
