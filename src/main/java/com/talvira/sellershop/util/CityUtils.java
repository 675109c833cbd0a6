/*
 * Converts the server's region tree of provinces, cities and districts into the nested JSON the
 * city picker reads, and looks region codes up by their display names. conversionCity walks the
 * tree through createCityList and createAreaList, and on success also stores the tree as Gson JSON
 * in cityJson. queryAction parses that stored JSON again on each call, so before a successful
 * conversion it returns three nulls. Both methods build their result on the computation scheduler
 * and hand it, or any exception, to the consumers on the main thread.
 */
package com.talvira.sellershop.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvira.sellershop.bean.ProvinceBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/***
 * 城市转换处理类
 */
public class CityUtils {

    /**
     * Gson form of the last list converted successfully; read by queryAction.
     */
    private static String cityJson;


    /**
     * 根据省市区名称查找对应的编号
     * @param province
     * @param city
     * @param area
     * @param successConsumer
     * @param errorConsumer
     */
    public static void queryAction(String province,String city,String area,Consumer<String[]> successConsumer,Consumer<Throwable> errorConsumer){
        // Emits {provinceCode, cityCode, districtCode}; a slot stays null when its name is not
        // found. Null names or a city without a district list can throw inside create, and RxJava
        // routes that to errorConsumer.
        Observable.<String[]>create(
                e -> {
                    String[] categoryWithProCityDtrVal = new String[3];
                    if (!TextUtils.isEmpty(cityJson)) {
                        List<ProvinceBean> list = new Gson().fromJson(cityJson, new TypeToken<List<ProvinceBean>>() {
                        }.getType());
                        boolean isFound;
                        //查询省级数据
                        jiedian:
                        {
                            for (ProvinceBean provinceBean : list) {
                                ProvinceBean.ItemBean item = provinceBean.getItem();
                                // Provinces without an item are skipped rather than failing the
                                // lookup.
                                if (provinceBean.getItem() == null)
                                    continue;
                                if (!province.equals(item.getText()))
                                    continue;
                                categoryWithProCityDtrVal[0] = item.getValue();
                                // Reset for each matched province, so when its city or district is
                                // not found the loop goes on to later provinces, which may
                                // overwrite the codes already written.
                                isFound = false;
                                //查询市级数据
                                if (provinceBean.getChildren() != null && provinceBean.getChildren().size() != 0) {
                                    for (ProvinceBean.ChildrenBeanX childrenBeanX : provinceBean.getChildren()) {
                                        ProvinceBean.ChildrenBeanX.ItemBeanX itemBeanX = childrenBeanX.getItem();
                                        if (!city.equals(itemBeanX.getText()))
                                            continue;
                                        categoryWithProCityDtrVal[1] = itemBeanX.getValue();
                                        //查询区级数据
                                        for (ProvinceBean.ChildrenBeanX.ChildrenBean childrenBean : childrenBeanX.getChildren()) {
                                            ProvinceBean.ChildrenBeanX.ChildrenBean.ItemBeanXX itemBeanXX = childrenBean.getItem();
                                            if (!area.equals(itemBeanXX.getText()))
                                                continue;
                                            categoryWithProCityDtrVal[2] = itemBeanXX.getValue();
                                            isFound = true;
                                            break;
                                        }
                                        if (isFound) {
                                            break;
                                        }
                                    }
                                } else {
                                    // A province without cities uses its own code for all three
                                    // slots, mirroring createCityList; for a province coded P1 the
                                    // result is {P1, P1, P1}.
                                    categoryWithProCityDtrVal[1] = item.getValue();
                                    categoryWithProCityDtrVal[2] = item.getValue();
                                    isFound = true;
                                }
                                if (isFound) {
                                    // Leaves the labelled block, ending the province search once
                                    // all three codes are set.
                                    break jiedian;
                                }
                            }
                        }
                    }
                    e.onNext(categoryWithProCityDtrVal);
                }
        ).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successConsumer, errorConsumer);
    }


    /**
     * 将服务端地址数据转换成城市选择器所需要的格式
     * @param list
     * @param successConsumer
     * @param errorConsumer
     */
    public static void conversionCity(List<ProvinceBean> list, Consumer<String> successConsumer, Consumer<Throwable> errorConsumer) {
        // Output shape: an array of {name, id, cityList} provinces whose cityList entries are
        // {name, id, cityList} cities, whose own cityList holds {name, id} districts; the key
        // cityList is used at both levels.
        Observable.<String>create(
                e -> {
                    try {
                        JSONArray array = new JSONArray();
                        for (ProvinceBean provinceBean : list) {
                            JSONObject data = new JSONObject();
                            data.put("name", provinceBean.getItem().getText());
                            data.put("id", provinceBean.getItem().getValue());
                            JSONArray arrayCity = createCityList(provinceBean);
                            data.put("cityList", arrayCity);
                            array.put(data);
                        }
                        // Stored only after every province has converted, so a failed conversion
                        // keeps the previous cityJson.
                        cityJson = new Gson().toJson(list);
                        // onNext without onComplete: the single value reaches successConsumer and
                        // the stream is not completed.
                        e.onNext(array.toString());
                    } catch (Exception ex) {
                        // Any exception, including a missing item, goes to errorConsumer on the
                        // main thread.
                        e.onError(ex);
                    }
                }
        ).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successConsumer, errorConsumer);
    }

    //生成市列表,如果该省没有下级市数据，则用省名同时作为市和区
    public static JSONArray createCityList(final ProvinceBean provinceBean) throws JSONException {
        JSONArray array = new JSONArray();
        // A province with no cities gets one city built from itself, whose single district is also
        // itself, so such a province still fills all three wheels.
        if (provinceBean.getChildren() != null && provinceBean.getChildren().size() != 0) {
            for (ProvinceBean.ChildrenBeanX childrenBeanX : provinceBean.getChildren()) {
                JSONObject data = new JSONObject();
                data.put("name", childrenBeanX.getItem().getText());
                data.put("id", childrenBeanX.getItem().getValue());
                JSONArray arrayArea = createAreaList(childrenBeanX.getChildren());
                data.put("cityList", arrayArea);
                array.put(data);
            }
        } else {
            JSONObject data = new JSONObject();
            data.put("name", provinceBean.getItem().getText());
            data.put("id", provinceBean.getItem().getValue());
            JSONArray arrayArea = (new JSONArray()).put((new JSONObject()).put("name", provinceBean.getItem().getText()).put("id", provinceBean.getItem().getValue()));
            data.put("cityList", arrayArea);
            array.put(data);
        }
        return array;
    }

    //生成区列表
    public static JSONArray createAreaList(List<ProvinceBean.ChildrenBeanX.ChildrenBean> list) throws JSONException {
        JSONArray array = new JSONArray();
        // A city without a district list gets an empty one.
        if (list == null) {
            return array;
        }
        // Each district becomes {name, id} from its item's text and value; any exception
        // propagates to conversionCity's catch and its errorConsumer.
        for (ProvinceBean.ChildrenBeanX.ChildrenBean childrenBean : list) {
            JSONObject data = new JSONObject();
            data.put("name", childrenBean.getItem().getText());
            data.put("id", childrenBean.getItem().getValue());
            array.put(data);
        }
        return array;
    }

}
