/*
 * Turns a list of BSProvinceBean into a three-level JSON string of provinces, cities and areas for
 * a city picker. conversionCity walks the provinces, createCityList builds each province's city
 * array and createAreaList builds each city's area array. Every node is an object with "name" and
 * "id", and every node above the areas also has a "cityList". The finished string, or any
 * exception raised while building it, reaches the caller's consumers on the Android main thread,
 * while the building runs on a computation thread.
 */
package com.talvira.businesssecretary.utils;

import com.talvira.businesssecretary.model.BSProvinceBean;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BSCityUtils {

    /**
     * Each province becomes {"name": item text, "id": item value, "cityList": ...}, kept in input
     * order; an empty provinceBeans list yields "[]".
     */
    public static void conversionCity(List<BSProvinceBean> provinceBeans, Consumer<String> consumer, Consumer<Throwable> errorConsumer) {
        Observable.create((ObservableOnSubscribe<String>) e -> {
            try {
                JSONArray jsonArray = new JSONArray();
                for (BSProvinceBean provinceBean : provinceBeans) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("name", provinceBean.getItem().getText());
                    jsonObject.put("id", provinceBean.getItem().getValue());
                    JSONArray cityList = createCityList(provinceBean);
                    jsonObject.put("cityList", cityList);
                    jsonArray.put(jsonObject);
                }
                // A single onNext carries the whole array as one string.
                e.onNext(jsonArray.toString());
            } catch (Exception e1) {
                e.onError(e1);
            }

        })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, errorConsumer);


    }

    public static JSONArray createCityList(BSProvinceBean provinceBean) throws JSONException {
        JSONArray cityList = new JSONArray();
        // A province with no children is mirrored down both levels so the result still has three
        // levels: for a province with text X and value 1 the result is
        // [{"name":"X","id":1,"cityList":[{"name":"X","id":1}]}].
        if (provinceBean.getChildren() == null || provinceBean.getChildren().size() == 0) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", provinceBean.getItem().getText());
            jsonObject.put("id", provinceBean.getItem().getValue());
            jsonObject.put("cityList", new JSONArray().put(new JSONObject().put("name", provinceBean.getItem().getText()).put("id", provinceBean.getItem().getValue())));
            cityList.put(jsonObject);
            return cityList;
        }
        for (BSProvinceBean.ChildrenBeanX child : provinceBean.getChildren()) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", child.getItem().getText());
            jsonObject.put("id", child.getItem().getValue());

            JSONArray cityList1 = createAreaList(child.getChildren());
            jsonObject.put("cityList", cityList1);
            cityList.put(jsonObject);
        }
        return cityList;
    }

    public static JSONArray createAreaList(List<BSProvinceBean.ChildrenBeanX.ChildrenBean> children) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        // A city with a null child list gets an empty area array rather than losing its "cityList"
        // key.
        if (children == null) {
            return jsonArray;
        }
        for (BSProvinceBean.ChildrenBeanX.ChildrenBean provinceBean : children) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", provinceBean.getItem().getText());
            jsonObject.put("id", provinceBean.getItem().getValue());
            jsonArray.put(jsonObject);
        }
        return jsonArray;
    }
}
