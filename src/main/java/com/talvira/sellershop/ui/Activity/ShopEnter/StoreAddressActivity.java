/*
 * Lets a seller set a store address from a province/city/district choice, a typed detail line and
 * a Baidu map position, then sends them back as the "AddressMessage" extra with RESULT_OK. The
 * first data comes from the AddressMessage passed in, which also triggers a geocode of its saved
 * text, or else from the current location held by BDLocationManager. Pressing search queues a
 * forward geocode of the typed text. Lifting a finger off the map queues a reverse geocode of the
 * map centre. Both go through the MainThread handler to the shared GeoCoder, whose listener sets
 * latLng and may rewrite the detail text.
 */
package com.talvira.sellershop.ui.Activity.ShopEnter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.citypicker.Interface.OnCityItemClickListener;
import com.base.baselibrary.citypicker.bean.CityBean;
import com.base.baselibrary.citypicker.bean.DistrictBean;
import com.base.baselibrary.citypicker.bean.ProvinceBean;
import com.base.baselibrary.citypicker.style.citypickerview.CityPickerView;
import com.talvira.sellershop.R;
import com.talvira.sellershop.SSApplication;
import com.talvira.sellershop.baidumap.location.BDLocationManager;
import com.talvira.sellershop.util.CityPickerViewUtils;
import com.talvira.sellershop.util.CityUtils;
import com.talvira.sellershop.util.KeyBoardUtils;
import com.talvira.sellershop.view.TitleToolbar;

import java.lang.ref.SoftReference;

/**
 * des:选择自己门店地址
 */
public class StoreAddressActivity extends BaseSSActivity implements View.OnClickListener {
    private static final String TAG = "StoreAddressActivity";
    private TitleToolbar mToolbar;
    private EditText mEditAddress;
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private TextView mTvCity;
    /**
     * Only the value 1 lets the handler run a forward geocode; nothing shown changes it.
     */
    private int typeSearch = 1;
    private GeoCoder mSearch;//搜索模块。
    private LinearLayout mLlProvinces;
    private CityPickerView mCityPickerView;
    private MainThread mHandler;//随时接受加载数据
    /**
     * Set from the device location or a successful geocode callback and cleared by a failed one;
     * saving is refused while it is null.
     */
    private LatLng latLng;//地图位置
    private ImageView clear_edit_btn;
    /**
     * The object handed back on save; region names, region codes, coordinates and detail text are
     * filled into it by several methods.
     */
    private UpdateStoryActivity.AddressMessage addressMessage;
    /**
     * Message code for a forward geocode of the typed address.
     */
    private static final int EDIT_OK = 11;
    /**
     * Message code for a reverse geocode of the map centre after a drag.
     */
    private static final int Touch_OK = 2;
    /**
     * Map centre captured when a touch ends, read later by the handler for the reverse geocode.
     */
    private LatLng touchLatLng;
    private static final int ADDRE_RESULT = 778;

    /**
     * Starts the screen with a freshly built AddressMessage as its input.
     */
    public static void toActivity(Context context, String str) {
        context.startActivity(new Intent(context, StoreAddressActivity.class).putExtra("city", str)
                .putExtra("AddressMessage", new UpdateStoryActivity.AddressMessage()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_address);
        // Must run before initView, because loadShowData reads addressMessage.
        receiverIntent();
        initView();
        // Runs after initView because it uses mSearch, mToolbar and mBaiduMap created there. The
        // search posted by loadShowData only runs once onCreate has returned, so the geocode
        // listener is already attached by then.
        initEvent();
    }

    private void receiverIntent() {
        // A missing extra leaves addressMessage null, and loadShowData then throws on its first
        // field access.
        addressMessage = (UpdateStoryActivity.AddressMessage) getIntent().getSerializableExtra("AddressMessage");
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView. onResume ()
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mMapView. onPause ()
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时必须调用mMapView.onDestroy()
        mMapView.onDestroy();
        // Releases the GeoCoder created in initView.
        mSearch.destroy();
    }

    private void initView() {
        // Created first because loadShowData, called at the end of this method, posts to it.
        mHandler = new MainThread(this);
        mLlProvinces = findViewById(R.id.ll_Provinces);
        mToolbar = findViewById(R.id.toolbar);
        mEditAddress = findViewById(R.id.edit_address);
        clear_edit_btn = findViewById(R.id.store_address_close_btn);
        clear_edit_btn.setOnClickListener(this);
        mMapView = findViewById(R.id.mapView);
        mTvCity = findViewById(R.id.tv_city);
        mLlProvinces.setOnClickListener(this);
        findViewById(R.id.store_address_location_btn).setOnClickListener(this);
        mBaiduMap = mMapView.getMap();
        // Starts the map at zoom level 15.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(15));
        //百度UI设置
        UiSettings uiSettings = mBaiduMap.getUiSettings();
        uiSettings.setOverlookingGesturesEnabled(false);//修改为不响应俯视手势。
        uiSettings.setRotateGesturesEnabled(false);//修改为不响应旋转手势。
        //初始化搜索模块
        mSearch = GeoCoder.newInstance();
        loadShowData();//加载数据
    }

    private void loadShowData() {
        // An empty province name means no saved region. In that case the region, the text and the
        // map position are filled from the device location.
        if (TextUtils.isEmpty(addressMessage.provinceText)) {
            loadLocationData();//去定位拿到位置信息
        } else {
            // Otherwise the saved region names are shown joined together, for example "P"+"C"+"D"
            // shows "PCD".
            mTvCity.setText(new StringBuffer().append(addressMessage.provinceText).append(addressMessage.cityText).append(addressMessage.districtText));
            mEditAddress.setText(addressMessage.addressText);
            // Posted without delay, so the saved text is geocoded into latLng once the main loop
            // runs again.
            mHandler.post(delaySearTextTask);
            // Looks up the codes again for the saved names; a failed lookup clears them and asks
            // for a manual choice.
            filterCode(addressMessage.provinceText, addressMessage.cityText, addressMessage.districtText);
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mSearch.setOnGetGeoCodeResultListener(listener);
        //保存地址的位置信息
        mToolbar.setOnRightClickListener(() -> {
            // Checks run in this order and stop at the first failure: detail text, region text,
            // coordinates, district code.
            if (TextUtils.isEmpty(mEditAddress.getText().toString())) {
                ToastUtil.showShortToast(this, "请先输入详细地址");
                return;
            } else if (TextUtils.isEmpty(mTvCity.getText().toString())) {
                ToastUtil.showShortToast(this, "请先选择省市区");
                return;
            } else if (latLng == null) {
                ToastUtil.showShortToast(this, "请拖动地图定位或者输入地址");
                return;
            } else if (TextUtils.isEmpty(addressMessage.districtCode)) {
                ToastUtil.showShortToast(this, "请重新手动选择省市区");
                return;
            } else {//不为空
                addressMessage.latitude = latLng.latitude;
                addressMessage.longitude = latLng.longitude;
                addressMessage.addressText = mEditAddress.getText().toString();
                Intent intent = new Intent();
                intent.putExtra("AddressMessage", addressMessage);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        //地图拖动结束
        mBaiduMap.setOnMapTouchListener(event -> {
            // Only finger-up matters. Each lift stores the current map centre and queues one
            // reverse geocode 500 ms later; earlier queued ones are not removed.
            if (event.getAction() == MotionEvent.ACTION_UP) { // 获取手机离开屏幕事件
                touchLatLng = mBaiduMap.getMapStatus().target;
                //启动一个延时任务
                mHandler.postDelayed(delaySearchLocationTask, 500);
            }
        });
        mEditAddress.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {//判断行为是否为搜索键
                //在这里执行搜索事件：
                if (TextUtils.isEmpty(mEditAddress.getText().toString().trim())) {
                    ToastUtil.showShortToast(SSApplication.getInstance(), "请输入您想要搜索的地址");
                    return true;
                }
                // Stops later map or location results from overwriting the text the user has just
                // searched for.
                isChangeText = false;
                // The search runs 800 ms later through the handler and does not run at once.
                mHandler.postDelayed(delaySearTextTask, 800);
                KeyBoardUtils.handleKeyBoard(false, this);
                return true;
            }
            return false;
        });
        //监听回调
        mEditAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i(TAG, " beforeTextChanged");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i(TAG, " onTextChanged ");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field turns overwriting back on, so the next map drag or location
                // load can fill the text again.
                if (TextUtils.isEmpty(mEditAddress.getText().toString().trim())) {
                    isChangeText = true;
                    clear_edit_btn.setVisibility(View.INVISIBLE);
                } else {
                    clear_edit_btn.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void filterCode(String provinceName, String cityName, String districtName) {
        // The codes array holds province, city and district codes at indexes 0, 1 and 2. A
        // non-empty district code stores all three; an empty one or an error falls back to manual
        // selection.
        CityUtils.queryAction(provinceName, cityName, districtName, (String[] codes) -> {
            if (!TextUtils.isEmpty(codes[2])) {
                addressMessage.provinceCode = codes[0];
                addressMessage.cityCode = codes[1];
                addressMessage.districtCode = codes[2];
            } else {
                manualSelect();
            }
        }, throwable -> {
            manualSelect();
        });
    }

    /**
     * Clears all three codes and resets the shown region, so save stays blocked until the picker
     * sets them again.
     */
    private void manualSelect() {
        //置空省市区
        mTvCity.setText("省-市-区/县");
        addressMessage.provinceCode = null;
        addressMessage.cityCode = null;
        addressMessage.districtCode = null;
        ToastUtil.showShortToast(SSApplication.getInstance(), "请手动选择省市区");
    }

    private boolean isChangeText = true;//是否用定位结果改写详细地址

    /**
     * 加载地图数据
     */
    private void loadLocationData() {
        // Region names and detail text are taken from the location only while isChangeText allows
        // it; the map is moved either way.
        if (isChangeText) {
            //获取当前城市信息
            String province = BDLocationManager.getInstance().getProvince();
            String cityName = BDLocationManager.getInstance().getCity();
            String district = BDLocationManager.getInstance().getDistrict();
            String address = BDLocationManager.getInstance().getAddress();
            //2.拿到定位地区信息
            if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(district)) {
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(province).append(cityName).append(district);
                String strAddress = stringBuffer.toString();
                // Strips the region prefix from the full address. For province "P", city "C",
                // district "D" and address "PCD Rd 1", "PCD" is shorter, so the text after "D" is
                // kept, giving " Rd 1". If the address is not longer than the region, the text
                // after the city name is kept.
                if (address.length() > strAddress.length()) {
                    address = address.substring(address.indexOf(district) + district.length(), address.length());
                } else {
                    address = address.substring(address.indexOf(cityName) + cityName.length(), address.length());
                }
                mTvCity.setText(strAddress);
                addressMessage.provinceText = province;
                addressMessage.cityText = cityName;
                addressMessage.districtText = district;
                // Looks up codes for the located names; if no district code is found, the user is
                // asked to choose the region by hand.
                filterCode(province, cityName, district);
            }
            mEditAddress.setText(address);
        }
        //3.获取当前经纬度
        if (BDLocationManager.getInstance().getLatitude() == 0 && BDLocationManager.getInstance().getLongitude() == 0) {
            ToastUtil.showShortToast(getApplicationContext(), "获取当前定位信息失败");
        } else {
            latLng = new LatLng(BDLocationManager.getInstance().getLatitude(), BDLocationManager.getInstance().getLongitude());
            MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(latLng);
            mBaiduMap.animateMapStatus(msu);
        }
    }

    /**
     * 拿到编辑好的地址
     */
    private String getInput() {
        // Builds the geocode query as city + district + typed text; for city "C", district "D" and
        // input "Rd 1" it returns "CDRd 1". The province is not included.
        String input = mEditAddress.getText().toString();
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(addressMessage.cityText);
        stringBuffer.append(addressMessage.districtText);
        if (!TextUtils.isEmpty(input)) {
            stringBuffer.append(input);
        }
        return stringBuffer.toString();
    }

    /**
     * 显示城市选择器
     */
    private void showCityPickerView() {
        // The picker opens preset to the region names already held in addressMessage.
        mCityPickerView = CityPickerViewUtils.create(this, addressMessage.provinceText, addressMessage.cityText, addressMessage.districtText);
        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Names and codes are written together only when all three levels are present, so
                // the district-code check on save passes afterwards.
                if (province != null && city != null && district != null) {
                    addressMessage.provinceText = province.getName();
                    addressMessage.cityText = city.getName();
                    addressMessage.districtText = district.getName();
                    addressMessage.provinceCode = province.getId();
                    addressMessage.cityCode = city.getId();
                    addressMessage.districtCode = district.getId();
                    Log.i(TAG, "选择地区编码 " + province.getId() + " " + city.getId() + " " + district.getId());
                    mTvCity.setText(province.getName() + city.getName() + district.getName());
                } else {
                    ToastUtil.showShortToast(getApplicationContext(), "当前选择数据有误，请重新选择");
                }
            }
        });
        mCityPickerView.showCityPicker();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_Provinces:
                // Hides the keyboard so it does not cover the picker.
                com.base.baselibrary.Util.KeyBoardUtils.KeyBoardCancle(this);
                showCityPickerView();
                break;
            case R.id.store_address_location_btn:
                loadLocationData();
                break;
            case R.id.store_address_close_btn:
                // Clearing the text fires afterTextChanged, which hides this button and sets
                // isChangeText back to true.
                mEditAddress.setText(null);
                break;
        }
    }

    @Override
    public BasePresenter initPresenter() {
        // This screen uses no presenter.
        return null;
    }

    /**
     * Runs the geocode requests on the main looper. It holds the activity only through a
     * SoftReference and checks for null before each use, so queued messages do not keep the
     * activity reachable.
     */
    private static class MainThread extends Handler {
        private SoftReference<StoreAddressActivity> softReference;

        public MainThread(StoreAddressActivity storeAddressActivity) {
            super(Looper.getMainLooper());
            softReference = new SoftReference<>(storeAddressActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == EDIT_OK) {
                StoreAddressActivity storeAddressActivity = softReference.get();
                if (storeAddressActivity != null) {
                    if (storeAddressActivity.typeSearch == 1) {
                        try {
                            // Searches within the chosen city, using the text built by getInput as
                            // the address.
                            GeoCodeOption mCode = new GeoCodeOption().city(storeAddressActivity.addressMessage.cityText).address(storeAddressActivity.getInput());
                            Log.d(TAG, "handleMessage() returned:输入完成 " + mCode.mCity + " " + mCode.mAddress);
                            storeAddressActivity.mSearch.geocode(mCode);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else if (msg.what == Touch_OK) {
                StoreAddressActivity storeAddressActivity = softReference.get();
                if (storeAddressActivity != null) {
                    try {
                        Log.d(TAG, "handleMessage() 拖动完成完成 " + String.valueOf(storeAddressActivity.touchLatLng));
                        // Reverse geocodes the captured map centre with a 500 metre radius, using
                        // the newer result format.
                        ReverseGeoCodeOption touchGeoCodeOption = new ReverseGeoCodeOption().radius(500).location(storeAddressActivity.touchLatLng).newVersion(1);
                        storeAddressActivity.mSearch.reverseGeoCode(touchGeoCodeOption);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Wrapped in a Runnable so callers can delay it with postDelayed; it only sends EDIT_OK.
     */
    private Runnable delaySearTextTask = () -> mHandler.sendEmptyMessage(EDIT_OK);

    /**
     * Same pattern for Touch_OK, posted 500 ms after a map drag ends.
     */
    private Runnable delaySearchLocationTask = () -> mHandler.sendEmptyMessage(Touch_OK);

    // 地理编码回调接口。
    private OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {//地理编码查询 即用户搜索的结果
            Log.d(TAG, "onGetGeoCodeResult: " + result.getLocation() + " " + result.getAddress());
            //错误检查
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                latLng = null;
                ToastUtil.showShortToast(getApplicationContext(), " 没有搜索到对应坐标点");
            } else {
                // A successful search stores the coordinates and centres the map on them.
                latLng = result.getLocation();
                //更新地图位置
                MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(result.getLocation());
                mBaiduMap.animateMapStatus(msu);
            }
        }

        // 反地理编码查询结果回调函数 ，即用户拖动地图获取到准确的地址
        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            Log.d(TAG, "onGetReverseGeoCodeResult: " + result.getAddress());//当前拖动，自动获取到当前位置的地址
            //错误检查
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                // A failed reverse geocode also clears latLng.
                latLng = null;
                ToastUtil.showShortToast(getApplicationContext(), " 没有搜索到对应位置信息");
            } else { //正常获取到百度地址信息
                latLng = result.getLocation();
                String str = result.getAddress();
                ReverseGeoCodeResult.AddressComponent addComponent = result.getAddressDetail();
                // The detail text is rewritten only while isChangeText is true, which means the
                // user has not searched since last clearing the field.
                if (isChangeText) {
                    if (addComponent != null) {
                        StringBuffer stringBuffer = new StringBuffer();
                        stringBuffer.append(addComponent.province);
                        stringBuffer.append(addComponent.city);
                        stringBuffer.append(addComponent.district);
                        String strAddress = stringBuffer.toString();
                        // Uses the same prefix stripping as loadLocationData, here with the
                        // province, city and district names from the result.
                        if (str.length() > strAddress.length()) {
                            str = str.substring(str.indexOf(addComponent.district) + addComponent.district.length(), str.length());
                        } else {
                            str = str.substring(str.indexOf(addComponent.city) + addComponent.city.length(), str.length());
                        }
                    }
                    mEditAddress.setText(str);
                }
                //判断当前地址是否是回调 这个位置信息的
                if (addComponent.district.equals(addressMessage.districtText) || addComponent.city.equals(addressMessage.cityText)) {
                } else {
                    // Only warns when neither the district nor the city of the dragged spot
                    // matches the chosen region; the chosen names and codes are not changed.
                    ToastUtil.showShortToast(StoreAddressActivity.this, "当前地图范围不在" + new StringBuffer().append(addressMessage.provinceText).append(addressMessage.cityText).append(addressMessage.districtText).toString());
                }
            }
        }
    };
}
