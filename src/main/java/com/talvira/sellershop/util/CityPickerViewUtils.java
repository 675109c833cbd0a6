/*
 * Builds three-level province, city and district pickers and keeps the region data they show. init
 * requests the region tree from the server, CityUtils.conversionCity turns it into picker JSON off
 * the main thread, and the result lands in cityData on the main thread. create then feeds that
 * string to each new picker, or lets the picker load its own data while the cache is still empty.
 * A failed request or conversion only shows a toast and leaves the cache empty, so a later init
 * tries again.
 */
package com.talvira.sellershop.util;

import android.content.Context;

import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.citypicker.citywheel.CityConfig;
import com.base.baselibrary.citypicker.style.citypickerview.CityPickerView;
import com.talvira.sellershop.SSApplication;
import com.talvira.sellershop.baidumap.location.BDLocationManager;
import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.BaseMessage;
import com.talvira.sellershop.bean.ProvinceBean;
import com.talvira.sellershop.listener.MainPageListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * 城市选择工具类
 */
public class CityPickerViewUtils {

    /**
     * Passed to OkGoUtil as the request tag for the region query.
     */
    private static final String TAG = "CityPickerViewUtils";
    //城市处理后的数据
    private static String cityData;

    /**
     * 初始化Citedata
     */
    public static void init() {
        // Only an empty cache starts a request; a call made while a request is still in flight
        // starts another one, since cityData stays null until the conversion finishes.
        if (cityData == null) {
            query();
        }
    }

    /**
     * 创建CityPickerView 并完成位置数据的初始化
     * @param context
     * @return
     */
    public static CityPickerView create(Context context) {
        // Preselects the wheels with the province, city and district currently held by
        // BDLocationManager.
        return create(context, BDLocationManager.getInstance().getProvince(),
                BDLocationManager.getInstance().getCity(),
                BDLocationManager.getInstance().getDistrict()
        );
    }

    /***
     *
     * @param context
     * @param provinceCode 省编号   选填
     * @param cityCode  市编号  选填
     * @param districtCode  区/县编号  选填
     * @return
     */
    public static CityPickerView create(Context context, String provinceCode,String cityCode,String districtCode) {
        CityPickerView cityPickerView = new CityPickerView();
        // A null cityData means the region query has not completed, so the picker falls back to
        // init(context) without server data.
        if (cityData == null) {
            cityPickerView.init(context);
        } else {
            cityPickerView.init(context, cityData);
        }

        CityConfig cityConfig = new CityConfig.Builder()
                .title("选择地区")//标题
                .confirTextColor("#198AEA")//确定按钮文字颜色
                .visibleItemsCount(5)//滚轮显示的item个数
                .province(provinceCode)
                .city(cityCode)
                .district(districtCode)
                .provinceCyclic(true)//省滚轮是否循环滚动
                .cityCyclic(true)//市滚轮是否循环滚动
                .districtCyclic(true)//区滚轮是否循环滚动
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
                .setShowGAT(true)
                .build();

        cityPickerView.setConfig(cityConfig);

        return cityPickerView;
    }


    /**
     * 查询城市数据
     */
    private static void query() {
        Map<String, String> requestData = new HashMap<>();
        requestData.put("CodeType", "3");//获取省市区数据
        OkGoUtil.doPost(TAG, "http://user.shopapi.example/api/CommonData/FindBasicsDataToTree", requestData,
                new MainPageListener<BaseData<BaseMessage<List<ProvinceBean>>>>() {
                    @Override
                    public void success(BaseData<BaseMessage<List<ProvinceBean>>> message) {
                        // An inner status of 1 marks a successful query; any other status sends
                        // the server's error message to error(), which only toasts it.
                        if (message.getData().getStatus() == 1) {
                            createCitData(message.getData().getBusinessData());
                        } else {
                            error(message.getData().getErrorMessage());
                        }
                    }

                    @Override
                    public void error(String errorMessage) {
                        ToastUtil.showShortToast(SSApplication.getInstance(), errorMessage);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void start() {

                    }
                });
    }


    //创建当前城市列表返回数据
    private static void createCitData(List<ProvinceBean> data) {
        CityUtils.conversionCity(data,
                cidata -> {
                    // Runs on the main thread, because conversionCity observes its result there.
                    cityData = cidata;
                },
                throwable -> {
                    ToastUtil.showShortToast(SSApplication.getInstance(), "数据转换失败");
                });
    }


}
