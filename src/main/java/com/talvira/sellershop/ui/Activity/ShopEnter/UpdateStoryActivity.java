/*
 * Collects a new shop's name, phone, type and address, plus a storefront photo for a physical
 * store, and posts them to the create-shop endpoint. The address, shop-type and image-sample
 * screens are opened with request codes. Their results arrive in onActivityResult, which fills the
 * activity's fields and re-runs setCreateBtnState; the text watchers do the same on every edit. On
 * submit, onClick validates the fields and builds a request map; a physical store uploads its
 * image first and adds the returned URL before sendCreateShopRequest runs. When the stored
 * old-shop flag is 1, a successful create chains into queryShop and createApply instead of
 * finishing directly.
 */
package com.talvira.sellershop.ui.Activity.ShopEnter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.baselibrary.Util.GlideUtil;
import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.bean.LoadingType;
import com.base.baselibrary.citypicker.style.citypickerview.CityPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talvira.sellershop.R;
import com.talvira.sellershop.SSApplication;
import com.talvira.sellershop.baidumap.location.BDLocationManager;
import com.talvira.sellershop.bean.ApplyShopResultBean;
import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.BaseMessage;
import com.talvira.sellershop.bean.ShopListBean;
import com.talvira.sellershop.bean.ShopPersonBean;
import com.talvira.sellershop.bean.StoryMessageBean;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.manager.UserInfoManager;
import com.talvira.sellershop.ui.Activity.LicAttestation.PutInLicActivity;
import com.talvira.sellershop.util.CommonUtils;
import com.talvira.sellershop.util.OkGoUtil;
import com.talvira.sellershop.util.UploadImageUtils;
import com.talvira.sellershop.view.TitleToolbar;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnClickListener so that a single onClick switch on the view id handles every
 * clickable view that initView registers.
 */
public class UpdateStoryActivity extends BaseSSActivity implements View.OnClickListener {


    /**
     * 实体店--参数值
     */
    private static final String store_type_entity = "1";
    /**
     * 网店--参数值
     */
    private static final String store_type_online = "2";
    /**
     * Request codes for startActivityForResult. onActivityResult tests
     * PictureConfig.CHOOSE_REQUEST before any of these, so a clash with that value would send the
     * result to the image branch.
     */
    private final int request_shop_type = 1110;
    private final int request_show_image_tip = 1111;
    private final int request_shop_address = 1112;
    /**
     * 多图片上传是否展示图片 ：true 展示图片，false展示点击框
     */
    private boolean isShow = false;
    /**
     * Type id returned by ShopTypeActivity under typeId. It is sent as BrandType and is required
     * both by the button rule and by the submit check.
     */
    private String shop_range_id;

    private CityPickerView mCityPickerView;
    /**
     * 商店位置，经纬度
     */
    private double latitude, longitude;
    /**
     * 省
     */
    private String sProvince, sProvinceText;
    /**
     * 市
     */
    private String sCity, sCityText;
    /**
     * 区
     */
    private String sDistrict, sDistrictText;
    /**
     * 地址
     */
    private String address;
    /**
     * Holds store_type_entity or store_type_online from the intent. It decides the title, whether
     * the image section is hidden, whether a photo is required, and whether submit uploads an
     * image first.
     */
    private String shopType;
    private ApplyShopResultBean bean;
    private TitleToolbar mToolbar;

    /**
     * 商店名字
     */
    private TextView mEditNameShop;
    /**
     * 商店地址
     */
    private TextView mTvSiteShop;
    private EditText mEditPhoneShop;
    private TextView mTvType;
    private LinearLayout mLlTypeShop;
    private TextView mTvExample;
    private ImageView mImgShop;
    private RelativeLayout mRlUpImgShop;
    private TextView mTvBtnCreation;
    private ProgressDialog uploadDialog;
    /**
     * Local file handed to the uploader: the compressed path when the selector produced one,
     * otherwise the original path.
     */
    private String upLoadImageFilePath;
    public static final String key_bean = "bean";
    /**
     * Read once in receiverIntent. The value 1 routes a successful create through queryShop and
     * keeps the loading indicator up between the two requests.
     */
    private int oldShopFlag;
    private static final String TAG = UpdateStoryActivity.class.getSimpleName();
    private StoryMessageBean storyMessageBean;
    /**
     * Sent to StoreAddressActivity as the AddressMessage extra and replaced by the object it
     * returns. initView creates an empty one so the first launch still has an object to send.
     */
    private AddressMessage addressMessage;


    /**
     * Only puts the online value in shopType. A physical-store screen depends on some caller
     * putting store_type_entity in the shopType extra.
     */
    public static void toActivity(Context context) {
        context.startActivity(new Intent(context, UpdateStoryActivity.class)
                .putExtra("shopType", store_type_online));
    }

    /**
     * Packs the given bean under key_bean in a new Bundle for a caller to pass on.
     */
    public static Bundle createArg(StoryMessageBean mStoryMessageBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(key_bean, mStoryMessageBean);
        return bundle;
    }

    /**
     * 申请店铺信息addressMessage
     */
    public static class AddressMessage implements Serializable {
        /**
         * Travels as one Serializable extra under the key AddressMessage, both to and from
         * StoreAddressActivity. The code fields go into the request, while the text fields are
         * only joined for display.
         */
        public static final String TAG = "AddressMessage";
        /**
         * 省
         */
        public String provinceCode, provinceText;
        /**
         * 市
         */
        public String cityCode, cityText;
        /**
         * 区
         */
        public String districtCode, districtText;
        /**
         * 地址
         */
        public String addressText;
        /**
         * 纬度
         */
        public double latitude;
        /**
         * 经度
         */
        public double longitude;


    }


    /**
     * Order matters here. receiverIntent must run before initView, which switches on shopType, and
     * initView must run before initEvent, which attaches listeners to the views that initView
     * looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creat_shop);
        //检测定位权限
        checkLocationPermission();
        receiverIntent();
        initView();
        initEvent();
    }

    /**
     * 检测地理位置权限
     */
    private void checkLocationPermission() {
        BDLocationManager.LocationPermission.requestLocationPermission(this);
    }

    /**
     * Passes the result to BDLocationManager's handler. Its callback toasts success when the grant
     * result equals result_ok and failure otherwise.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        BDLocationManager.LocationPermission.handleLocationPermissionResult(requestCode, permissions, grantResults, grantResult ->
                ToastUtil.showShortToast(
                        getApplicationContext(), grantResult == BDLocationManager.LocationPermission.result_ok ? "授权成功" : "授权失败"));
    }

    /**
     * Both values are read only here and are not reassigned later, so they stay fixed for the life
     * of the screen.
     */
    private void receiverIntent() {
        Intent intent = getIntent();
        shopType = intent.getStringExtra("shopType");
        oldShopFlag = UserInfoManager.queryOldShopFlag();
    }

    private void initView() {
        mEditNameShop = findViewById(R.id.edit_name_shop);
        mTvSiteShop = findViewById(R.id.edit_site_shop);
        mTvSiteShop.setOnClickListener(this);
        mEditPhoneShop = findViewById(R.id.edit_phone_shop);
        mTvType = findViewById(R.id.tv_type);
        mLlTypeShop = findViewById(R.id.ll_type_shop);
        mLlTypeShop.setOnClickListener(this);
        mTvExample = findViewById(R.id.tv_example);
        mTvExample.setOnClickListener(this);
        mImgShop = findViewById(R.id.img_shop);
        mImgShop.setOnClickListener(this);
        mRlUpImgShop = findViewById(R.id.rl_up_img_shop);
        mRlUpImgShop.setOnClickListener(this);
        mTvBtnCreation = findViewById(R.id.tv_btn_creation);
        mTvBtnCreation.setOnClickListener(this);
        mToolbar = findViewById(R.id.toolbar);

        // Same view as mToolbar, looked up again only to set the title.
        TitleToolbar mTvTitle = findViewById(R.id.toolbar);

        // Any value other than store_type_entity, the online one included, takes the default
        // branch. That branch hides the image section and titles the screen as an online shop.
        switch (shopType) {
            case store_type_entity:
                mTvTitle.setTitle("创建实体店");
                break;
            default:
                findViewById(R.id.create_shop_image_manager).setVisibility(View.GONE);
                mTvTitle.setTitle("创建网店");
                break;
        }
        addressMessage = new AddressMessage();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mToolbar.setOnRightClickListener(new TitleToolbar.OnRightClickListener() {
            @Override
            public void onToolbarRightClick() {
                CommonUtils.callKeFu(UpdateStoryActivity.this);
            }
        });
        //商店名字设置监听
        mEditNameShop.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both watchers only re-run setCreateBtnState after each edit, so the button
                // tracks the name and phone fields as the user types.
                setCreateBtnState();
            }
        });
        //号码设置监听
        mEditPhoneShop.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setCreateBtnState();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            //地址信息
            case R.id.edit_site_shop:
                // Passes the current addressMessage to the address screen. Its reply is handled by
                // the request_shop_address branch of onActivityResult.
                Intent intent = new Intent(this, StoreAddressActivity.class);
                intent.putExtra("AddressMessage", addressMessage);
                startActivityForResult(intent, request_shop_address);
                break;
            //类型信息
            case R.id.ll_type_shop:
                startActivityForResult(new Intent(this, ShopTypeActivity.class), request_shop_type);
                break;
            //示例信息
            case R.id.tv_example:
                startActivityForResult(new Intent(this, ShopImgSampleActivity.class), request_show_image_tip);
                break;
            //上传图片
            case R.id.img_shop:
                // Opens the picture selector for a single image with compression on. The pick
                // comes back under PictureConfig.CHOOSE_REQUEST.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(true)
                        .compress(true)
                        .minimumCompressSize(1500)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.rl_up_img_shop:
                // isShow becomes true once an image has been picked. Until then, tapping the
                // placeholder shows the sample screen first, and that screen's RESULT_OK opens the
                // gallery from onActivityResult.
                if (isShow) {
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .selectionMode(PictureConfig.SINGLE)
                            .previewImage(true)
                            .compress(true)
                            .minimumCompressSize(1500)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                } else {
                    startActivityForResult(new Intent(this, ShopImgSampleActivity.class), request_show_image_tip);
                }
                break;
            //创建按钮
            case R.id.tv_btn_creation:
                // Submit re-checks the fields in its own order and toasts only the first one
                // missing. It requires sDistrict, which the button rule does not, while the button
                // rule requires sCity, which this check does not.
                String shopName = mEditNameShop.getText().toString();
                if (TextUtils.isEmpty(shopName)) {
                    ToastUtil.showShortToast(getApplicationContext(), "请输入商店名称");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    ToastUtil.showShortToast(getApplicationContext(), "请填写地址");
                    return;
                }
                if (TextUtils.isEmpty(sDistrict)) {
                    ToastUtil.showShortToast(getApplicationContext(), "请重新选择地址，区域编号有误");
                    return;
                }
                String phone = mEditPhoneShop.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShortToast(getApplicationContext(), "请输入联系号码");
                    return;
                }

                if (TextUtils.isEmpty(shop_range_id)) {
                    ToastUtil.showShortToast(getApplicationContext(), "请选择商店类型");
                    return;
                }

                // The photo is required only for a physical store; isShow is the marker that an
                // image was picked.
                if (!isShow && shopType.equals(store_type_entity)) {//实体店才走的逻辑
                    ToastUtil.showShortToast(getApplicationContext(), "请添加图片");
                    return;
                }

                //请求接口
                ShopPersonBean shopPersonBean = SSApplication.getInstance().shopPersonBean;
                Map<String, String> map = new HashMap<>();
                // With no shopPersonBean on the application, PersonGuid and ShopId are sent as
                // empty strings rather than left out.
                map.put("PersonGuid", shopPersonBean == null ? "" : shopPersonBean.getPersonGuid());
                map.put("ShopName", shopName);
                map.put("Address", address);
                map.put("Province", sProvince);
                map.put("City", sCity);
                map.put("Area", sDistrict);
                // The coordinates come from the same address result as address and sDistrict, so
                // passing the checks above means the returned address set them.
                map.put("Longitude", String.valueOf(longitude));
                map.put("Latitude", String.valueOf(latitude));
                map.put("ShopPhone", phone);
                map.put("BrandType", String.valueOf(shop_range_id));
                map.put("ShopType", shopType);
                map.put("ShopId", shopPersonBean == null ? "" : shopPersonBean.getPersonInfo().getShopId());
                //根据商店类型所走的逻辑
                if (shopType.equals(store_type_entity)) {
                    //先上传图片
                    sendFileUpLoad(map);
                } else {
                    // Online shops skip the upload and send the map without ShopFacePic.
                    sendCreateShopRequest(map);
                }
                break;
            default:
                break;
        }

    }

    /**
     * 图片上传
     */
    private void sendFileUpLoad(final Map<String, String> body) {
        // The returned URL is added as ShopFacePic before the create request is sent, so the shop
        // is created only after a successful upload. The upload dialog is separate from the base
        // loading indicator that sendCreateShopRequest shows.
        UploadImageUtils.uploadImage(UpdateStoryActivity.this, upLoadImageFilePath, new UploadImageUtils.onUploadListener() {
            @Override
            public void onSuccess(String s, String reqUrl) {
                body.put("ShopFacePic", reqUrl);
                sendCreateShopRequest(body);
            }

            @Override
            public void startUpLoad() {
                uploadDialog = UploadImageUtils.createDialog(UpdateStoryActivity.this);
                uploadDialog.show();
            }

            @Override
            public void finishUpLoad() {
                if (uploadDialog != null) {
                    uploadDialog.dismiss();
                }
            }

            @Override
            public void onError(String s) {
                // On upload failure the create request is not sent; only the base loading
                // indicator is hidden.
                onHideLoading();
            }
        });
    }

    /**
     * 发送请求如果成功就到下一步
     */
    private void sendCreateShopRequest(Map<String, String> body) {
        OkGoUtil.doPost(TAG, "https://user.api.example/api/SellerServiceApply/CreateSellerShop", body, new MainPageListener<BaseData<BaseMessage>>() {
            @Override
            public void success(BaseData<BaseMessage> baseData) {
                // Success needs the wrapper, its data and an inner status of 1. Anything else
                // toasts the server's error message, or an empty one when data is missing.
                if (baseData != null && baseData.getData() != null && baseData.getData().getStatus() == 1) {
                    // When oldShopFlag is 1, a successful create does not finish the screen here. It
                    // chains into queryShop instead, and createApply sets the result and finishes.
                    if (oldShopFlag == 1) {
                        queryShop();
                    } else {
                        ToastUtil.showShortToast(getApplicationContext(),
                                "创建成功");
                        setResult(RESULT_OK);
                        finish();
                    }
                } else {
                    String errorMessage = baseData != null && baseData.getData() != null
                            ? baseData.getData().getErrorMessage() : "";
                    ToastUtil.showShortToast(getApplicationContext(),
                            "创建失败，" + errorMessage);
                    // Failure paths hide the indicator themselves, because onFinish below leaves
                    // it up when oldShopFlag is 1.
                    onHideLoading();
                }
            }

            @Override
            public void error(String msg) {
                ToastUtil.showShortToast(getApplicationContext(), msg);
                onHideLoading();
            }

            @Override
            public void start() {
                onShowLoading(LoadingType.DEFAULT_LOADING);
            }

            @Override
            public void onFinish() {
                // The loading indicator stays up when oldShopFlag is 1, so the chained queryShop
                // runs under the same indicator. It is then hidden by that query's error path or
                // by createApply.
                if (oldShopFlag != 1) {
                    onHideLoading();
                }
            }
        });
    }

    /**
     * 查询商店申请
     */
    private void queryShop() {
        // Requests page 1 with a page size of 1 under Status 2, and passes the first entry of the
        // result to createApply.
        Map<String, String> map = new HashMap<>();
        map.put("Status", "2");
        map.put("PageIndex", "1");//第一页
        map.put("PageSize", "1");//一条
        OkGoUtil.doPost(TAG, "https://user.api.example/api/SellerServiceApply/FindSellerNoneOpenShopList", map, new MainPageListener<BaseData<BaseMessage<List<ShopListBean>>>>() {
            @Override
            public void success(BaseData<BaseMessage<List<ShopListBean>>> listBaseMessage) {
                // Two status levels are checked: the outer status must be 200 and the inner one
                // must be 1. Either failure goes through error, so the message is toasted and the
                // indicator hidden.
                if (listBaseMessage.getStatus() == 200) {
                    if (listBaseMessage.getData().getStatus() == 1) {
                        ShopListBean shopListBean = listBaseMessage.getData().getBusinessData().get(0);
                        createApply(shopListBean);
                    } else {
                        error(listBaseMessage.getData().getErrorMessage());
                    }
                } else {
                    error(listBaseMessage.getErrorMessage());
                }
            }

            @Override
            public void error(String msg) {
                ToastUtil.showShortToast(getApplicationContext(), msg);
                onHideLoading();
            }

            // start and onFinish are empty because the indicator shown for the create request is
            // still up. It is hidden either by error or by createApply.
            @Override
            public void onFinish() {

            }

            @Override
            public void start() {

            }
        });
    }

    /**
     * 保存新店的申请编号，进入下一步：老商家不付开店费用，下一步是提交资质
     */
    private void createApply(ShopListBean shopListBean) {
        // Hides the indicator that has stayed up since the create request. It then opens the
        // licence screen with the returned shop type and finishes this screen with RESULT_OK.
        onHideLoading();
        UserInfoManager.saveApplyNo(shopListBean.getApplyNo());
        PutInLicActivity.toActivity(this, shopListBean.getShopType());
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 处理各页面返回的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //图片逻辑
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // The selector result is read twice; this first read only checks that the first item
            // has a path. Display then uses the original path, while the upload uses the
            // compressed path when one exists.
            String path = PictureSelector.obtainMultipleResult(data).get(0).getPath();
            if (path != null) {
                isShow = true;
                List<LocalMedia> object = PictureSelector.obtainMultipleResult(data);
                upLoadImageFilePath = object.get(0).getCompressPath() == null ? object.get(0).getPath() : object.get(0).getCompressPath();
                Log.i(TAG, " 图片路径 " + upLoadImageFilePath + " " +
                        (new File(upLoadImageFilePath) != null ? new File(upLoadImageFilePath).length() : 0));
                GlideUtil.show(this, object.get(0).getPath(), mImgShop);
                // Hiding the placeholder leaves mImgShop as the tap target, which reopens the
                // gallery to replace the image.
                mRlUpImgShop.setVisibility(View.GONE);
            } else {
                ToastUtil.showShortToast(this, "图片获取失败,请重新选择！");
            }
            // Runs even when no path came back; isShow then keeps its earlier value.
            setCreateBtnState();
        }
        //类型逻辑
        else if (requestCode == request_shop_type && resultCode == RESULT_OK) {
            // The name is only displayed, while the typeId is kept for the request.
            mTvType.setText(data.getStringExtra("name"));
            shop_range_id = data.getStringExtra("typeId");
            setCreateBtnState();
        }
        //展示图片逻辑
        else if (requestCode == request_show_image_tip && resultCode == RESULT_OK) {
            // Returning from the sample screen with RESULT_OK goes straight to the gallery, with
            // the same selector options as the direct image taps.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .selectionMode(PictureConfig.SINGLE)
                    .previewImage(true)
                    .compress(true)
                    .minimumCompressSize(1500)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
        //进入 商店地址逻辑
        else if (requestCode == request_shop_address && resultCode == RESULT_OK) {
            // A missing extra leaves the previous address in place and skips the button update.
            AddressMessage result = (AddressMessage) data.getSerializableExtra("AddressMessage");
            if (result == null) {
                return;
            }
            // The address is copied into the activity's own fields, which are what onClick sends
            // and what setCreateBtnState checks.
            addressMessage = result;
            latitude = addressMessage.latitude;
            longitude = addressMessage.longitude;
            sProvince = addressMessage.provinceCode;
            sCity = addressMessage.cityCode;
            sDistrict = addressMessage.districtCode;
            address = addressMessage.addressText;
            sProvinceText = addressMessage.provinceText;
            sCityText = addressMessage.cityText;
            sDistrictText = addressMessage.districtText;

            // The texts are joined with no separator. For example, province A, city B, district C
            // and address D display as ABCD.
            mTvSiteShop.setText(new StringBuffer()
                    .append(sProvinceText)
                    .append(sCityText)
                    .append(sDistrictText)
                    .append(address));
            setCreateBtnState();
        }
    }

    /**
     * 设置提交按钮的状态和图片上传状态，只有在填写完全准确数据的情况下才可以提交
     */
    private void setCreateBtnState() {
        //用户选择的数据的状态，是否有按要求填写
        String name = mEditNameShop.getText().toString();
        String phone = mEditPhoneShop.getText().toString();
        // The button needs a non-empty name, phone, city code, address and type id, and a physical
        // store also needs isShow. For example, an online shop with all five filled in is enabled
        // without any photo.
        boolean enable = !TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone)
                && !TextUtils.isEmpty(sCity) && !TextUtils.isEmpty(address)
                && !TextUtils.isEmpty(shop_range_id);
        switch (shopType) {
            case store_type_entity:
                if (enable && isShow) {
                    // Enabled and selected are set together, so the button's look follows whether
                    // it can be tapped.
                    mTvBtnCreation.setEnabled(true);
                    mTvBtnCreation.setSelected(true);
                } else {
                    mTvBtnCreation.setEnabled(false);
                    mTvBtnCreation.setSelected(false);
                }
                break;
            case store_type_online:
                if (enable) {
                    mTvBtnCreation.setEnabled(true);
                    mTvBtnCreation.setSelected(true);
                } else {
                    mTvBtnCreation.setEnabled(false);
                    mTvBtnCreation.setSelected(false);
                }
                break;
            default:
                mTvBtnCreation.setSelected(false);
        }
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is used; this screen calls OkGoUtil and UploadImageUtils directly.
        return null;
    }

}
