/*
 * Feeds a fixed location to the app through system properties, then starts the app's delayed init
 * and the location permission request. It waits until BDLocationManager reports the city, and
 * checks that the seller provider's data holds the same province, city and district. It then waits
 * for CityPickerViewUtils to load its private cityData, and opens the picker. Pressing its confirm
 * button without moving the wheels must select the located place.
 */
package com.talvira.sellershop.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.base.baselibrary.citypicker.bean.CityBean;
import com.base.baselibrary.citypicker.bean.DistrictBean;
import com.base.baselibrary.citypicker.bean.ProvinceBean;
import com.base.baselibrary.citypicker.style.citypickerview.CityPickerView;
import com.base.baselibrary.router.Router;
import com.base.baselibrary.router.iprovider.SellerShopProvider;
import com.talvira.sellershop.SSApplication;
import com.talvira.sellershop.baidumap.location.BDLocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import server.BackendProcess;

/**
 * The device's location fills the seller provider's data and is the city picker's first choice;
 * the picker's places are the server's area tree.
 */
@RunWith(RobolectricTestRunner.class)
public class CityPickerViewUtilsTest {

    @Test
    public void locationFillsCityPicker() throws Exception {
        // Unlike the other tests, this one starts the backend inside the test method, before the
        // init task that loads the area data.
        BackendProcess.start();
        // The properties are set before delayInitTask and the permission request run, and the test
        // later expects these same values back.
        System.setProperty("baidu.location.lat", "22.54");
        System.setProperty("baidu.location.lng", "114.05");
        System.setProperty("baidu.location.province", "广东省");
        System.setProperty("baidu.location.city", "深圳市");
        System.setProperty("baidu.location.district", "福田区");
        System.setProperty("baidu.location.address", "广东省深圳市福田区福华路1号");
        Application app = RuntimeEnvironment.getApplication();
        // All five permissions are granted up front, so requestLocationPermission never has to
        // show a system prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        SSApplication.getInstance().delayInitTask(app);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BDLocationManager.LocationPermission.requestLocationPermission(activity);
        // Polls for at most 200 rounds of 50 ms, about 10 seconds. Each round idles the main
        // looper so that posted callbacks run. A timeout is not asserted here; the checks that
        // follow fail instead.
        for (int i = 0; i < 200 && !"深圳市".equals(BDLocationManager.getInstance().getCity()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        SellerShopProvider.Data data = Router.createSellerShop().queryData();
        assertEquals("广东省", data.province);
        assertEquals("深圳市", data.city);
        assertEquals("福田区", data.district);
        assertEquals("广东省深圳市福田区福华路1号", BDLocationManager.getInstance().getAddress());

        // cityData is private and static, so it is read by reflection with a null receiver. A null
        // value means the area tree has not arrived yet.
        Field cityData = CityPickerViewUtils.class.getDeclaredField("cityData");
        cityData.setAccessible(true);
        for (int i = 0; i < 200 && cityData.get(null) == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        CityPickerView picker = CityPickerViewUtils.create(activity);
        // An array is used so that the anonymous listener can write its three results; a local
        // String variable could not be assigned from inside it.
        String[] chosen = new String[3];
        picker.setOnCityItemClickListener(new com.base.baselibrary.citypicker.Interface.OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                chosen[0] = province.getName();
                chosen[1] = city.getName();
                chosen[2] = district.getName();
            }
        });
        picker.showCityPicker();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        // The confirm button is found by its text, because the test has no id for it.
        find(popup.getContentView(), "确定").performClick();
        assertEquals("广东省", chosen[0]);
        assertEquals("深圳市", chosen[1]);
        assertEquals("福田区", chosen[2]);
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the string, children in
     * index order. It returns null when nothing matches, and then the performClick call above
     * fails.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
