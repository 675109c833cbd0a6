/*
 * Loads the seller's current shop details from the server, fills the form with them, and lets the
 * user change the contact phone, business category and storefront photo before submitting.
 * onCreate asks for location permission, reads the entry state from the extras, builds the views
 * and posts the query. A successful reply is stored in storyMessageBean, and loadData copies it
 * into the form. On submit, a newly picked local photo is uploaded first, and its remote reference
 * is then sent with the other fields. After a successful save, the global lock flag and
 * currentState decide whether the screen returns the updated bean or moves on to the qualification
 * screen.
 */
package com.talvira.sellershop.ui.Activity.LicAttestation;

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

import com.base.baselibrary.Util.ActivityUtils;
import com.base.baselibrary.Util.GlideUtil;
import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.bean.LoadingType;
import com.base.baselibrary.citypicker.style.citypickerview.CityPickerView;
import com.base.baselibrary.hook.ActivityHook;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talvira.sellershop.R;
import com.talvira.sellershop.SSApplication;
import com.talvira.sellershop.baidumap.location.BDLocationManager;
import com.talvira.sellershop.base.BaseLoginActivity;
import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.BaseMessage;
import com.talvira.sellershop.bean.StoreBasicBean;
import com.talvira.sellershop.bean.StoryMessageBean;
import com.talvira.sellershop.bean.StoryOpenStateBean;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.ui.Activity.ShopEnter.ShopImgSampleActivity;
import com.talvira.sellershop.ui.Activity.ShopEnter.ShopTypeActivity;
import com.talvira.sellershop.ui.Activity.ShopEnter.UpdateStoryActivity;
import com.talvira.sellershop.util.CityPickerViewUtils;
import com.talvira.sellershop.util.OkGoUtil;
import com.talvira.sellershop.util.UploadImageUtils;
import com.talvira.sellershop.view.TitleToolbar;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @function 修改店铺
 */

public class ModifyStoryActivity extends BaseLoginActivity implements View.OnClickListener {

    private static final String TAG = "ModifyStoryActivity";
    /**
     * 可以编辑状态
     * 不是被锁定时可以编辑
     */
    public static final int state_edit = 1 ;
    /**
     * 上传状态
     * 未锁定时
     * 跳转到 证件信息上传界面
     */
    public static final int state_commit=2;
    /**
     * 被锁定时上传
     */
    public static final int state_lock_commit=3;
    /**
     * 被锁定时编辑
     */
    public static final int state_lock_edit =4;
    /**
     * Bundle key for one of the state_* values. createArg writes it and receiverIntent reads it
     * back.
     */
    public static final String key_state="state";


    /**
     * Stays 0 when the activity is started without that key, as toActivity does. Since 0 is not
     * state_edit, an unlocked save then opens the qualification screen.
     */
    private int currentState;
    private CityPickerView mCityPickerView;
    /**
     * Null until the query succeeds. loadData and commitShop both read it without a check.
     */
    private StoryMessageBean storyMessageBean;


    public static final String key_bean = "bean";
    private TextView mEditNameShop;
    private TextView mTvSiteShop;
    private EditText mEditPhoneShop;
    private TextView mTvType;
    private LinearLayout mLlTypeShop;
    private TextView mTvExample;
    private ImageView mImgShop;
    private RelativeLayout mRlUpImgShop;
    private TextView mTvBtnCreation;
    /**
     * Picks the rule isbtnSelect applies. initView sets it to "1" and nothing in this class
     * changes it, so the phone/category/photo rule is the one in effect.
     */
    private String shopType;
    private TitleToolbar mToolbar;

    /**
     * Starts the screen without extras, so currentState stays 0.
     */
    public static void toActivity(final Context context) {
        context.startActivity(new Intent(context, ModifyStoryActivity.class));
    }

    /**
     * Callers attach the returned Bundle to their Intent so receiverIntent can read the state.
     */
    public static Bundle createArg(final int state) {

        final Bundle bundle = new Bundle();
        bundle.putInt(key_state, state);
        return bundle;
    }
    /**
     * These request codes tell the results apart in onActivityResult.
     */
    private final int request_shop_type = 1110 ;
    private final int request_show_image_tip = 1111;
    private final int request_shop_address = 1112;

    /**
     * Category id kept as a string. It comes from the loaded bean or from ShopTypeActivity's
     * "typeId" extra, and a submit is refused while it is empty.
     */
    private String shop_range_id;
    /**
     * When false, tapping the upload area opens the photo sample screen first. When true, it opens
     * the gallery directly. initView, loadData and a successful pick all set it to true.
     */
    private boolean isShow = false;


    // 门脸照片
    private String upLoadImageFilePath;
    /**
     * Server-side reference to the storefront photo, sent as FaceImg. It is filled from the loaded
     * bean or from the upload's remotePath.
     */
    private String ShopFacePic;
    /**
     * These fields are filled only from the address picker result in onActivityResult.
     */
    private double latitude;
    private double longitude;
    private String address;
    private String sProvince;
    private String sCity;
    private String sDistrict;
    private String sProvinceText;
    private String sCityText;
    private String sDistrictText;
    private UpdateStoryActivity.AddressMessage addressMessage;
    /**
     * Request code used when an unlocked save opens the qualification screen for a result.
     */
    private final int request_commit = 11;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        ActivityHook.hookOrientation(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creat_shop);
        // Asked before anything else, so the permission dialog appears while the form loads.
        checkLocationPermission();
        receiverIntent();
        CityPickerViewUtils.init();
        // Views must be bound before the query is posted, because its callback writes straight
        // into them through loadData.
        initView();
        queryStoryStateMessage();

    }

    /**
     * 获取店铺资料信息
     */
    private void queryStoryStateMessage() {
        // Two checks guard the reply. The outer status must be 200 and the inner status must be 1
        // before the business data is stored. Either failure toasts the matching error message. A
        // loading indicator covers the request from start to onFinish.
        OkGoUtil.doPost(this, "http://user.api.example/api/SellerServiceApply/GetSellerShopInfo",new LinkedHashMap<String, String>(), new MainPageListener<BaseData<BaseMessage<StoryMessageBean>>>() {


            @Override
            public void success(final BaseData<BaseMessage<StoryMessageBean>> data) {
                if (data.getStatus() == 200) {
                    if (data.getData().getStatus() != 1) {
                        error(data.getData().getErrorMessage());
                        return;
                    }
                    storyMessageBean = data.getData().getBusinessData();
                    loadData();
                } else {
                    error(data.getErrorMessage());
                }
            }

            @Override
            public void error(final String message) {
                ToastUtil.showShortToast(ModifyStoryActivity.this, message);
            }

            @Override
            public void start() {
                onShowLoading(LoadingType.DEFAULT_LOADING);
            }

            @Override
            public void onFinish() {
                onHideLoading();
            }
        });
    }

    /**
     * 检测定位权限
     */
    private void checkLocationPermission() {
        BDLocationManager.LocationPermission.requestLocationPermission(this);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the location helper, which reports back a code. The code is shown
        // as a success or failure toast.
        BDLocationManager.LocationPermission.handleLocationPermissionResult(requestCode,permissions,grantResults,
                resultCode -> ToastUtil.showShortToast(getApplicationContext(), resultCode == BDLocationManager.LocationPermission.result_ok ? "授权成功" : "授权失败"));
    }

    private void receiverIntent() {
        Bundle args = getIntent().getExtras();
        if (args != null) {
            // getInt returns 0 for a missing key.
            currentState = args.getInt(key_state);
        }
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
        mToolbar.setTitle("店铺资料");
        // The layout is shared with shop creation, whose 联系客服 this screen does not offer.
        mToolbar.setRightVisible(View.GONE);
        // Starts selected and is corrected by isbtnSelect once data loads or any field changes.
        mTvBtnCreation.setSelected(true);
        // Gives the address fields an object even before any address result arrives. loadData
        // writes the address text into it.
        addressMessage = new UpdateStoryActivity.AddressMessage();
        shopType = "1";
        // 手机号码
        mEditPhoneShop.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(final Editable editable) {
                // Re-evaluates the button after every edit of the phone number.
                isbtnSelect();
            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            }
        });
        isShow = true;

    }

    /**
     * Copies the fetched bean into the form and the fields later submitted or checked, such as
     * ShopFacePic, shop_range_id, address and sCity.
     */
    private void loadData() {
        address = storyMessageBean.getAddress();
        sCity = storyMessageBean.getCity();
        mEditNameShop.setText(storyMessageBean.getShopName());
        final StringBuffer sbSiteShop = new StringBuffer();
        // Each region name is prepended only if the street address does not already contain it.
        // Example: province A省, city B市, area C区 and address "B市C区X路1号". Only A省 is prepended,
        // giving "A省B市C区X路1号" with no repeated parts.
        if (!storyMessageBean.getAddress().contains(storyMessageBean.getProvinceText())) {
            sbSiteShop.append(storyMessageBean.getProvinceText());
        }
        if (!storyMessageBean.getAddress().contains(storyMessageBean.getCityText())) {
            sbSiteShop.append(storyMessageBean.getCityText());
        }
        if (!storyMessageBean.getAddress().contains(storyMessageBean.getAreaText())) {
            sbSiteShop.append(storyMessageBean.getAreaText());
        }
        sbSiteShop.append(storyMessageBean.getAddress());
        mTvSiteShop.setText(sbSiteShop);
        mEditPhoneShop.setText(storyMessageBean.getShopPhone());
        mTvType.setText(storyMessageBean.getBrandTypeText());
        // With a stored photo, the placeholder is hidden and the image is loaded from its URL.
        // ShopFacePic keeps the stored reference rather than the URL, so it is resubmitted
        // unchanged unless a new photo is uploaded.
        if (!TextUtils.isEmpty(storyMessageBean.getShopFacePic())) {
            mRlUpImgShop.setVisibility(View.GONE);
            isShow = true;
            ShopFacePic = storyMessageBean.getShopFacePic();
            GlideUtil.show(this, storyMessageBean.getShopFacePicURL(), mImgShop);
        } else {
            mRlUpImgShop.setVisibility(View.VISIBLE);
        }
        // Converted to a string here. commitShop turns it back into an int with Integer.valueOf.
        shop_range_id = String.valueOf(storyMessageBean.getBrandType());
        addressMessage.addressText = address;
        isbtnSelect();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }

    /**
     * @function 修改店铺
     */
    private void updateStoryMessage() {
        // Only phone, category and photo are sent. The shop name and address shown on the form are
        // not part of the request.
        final Map<String, String> params = new HashMap<String, String>();
        // 联系电话
        params.put("PhoneTel", mEditPhoneShop.getText().toString());
        // 经营范围
        params.put("BrandType", shop_range_id);
        // 门店照片
        params.put("FaceImg", ShopFacePic);
        // start and onFinish are empty, so no loading indicator covers this request.
        OkGoUtil.doPost(this, "http://user.api.example/api/SellerServiceApply/SubmitShopInfo", params, new MainPageListener<BaseData<BaseMessage>>() {

            @Override
            public void start() {

            }

            @Override
            public void success(final BaseData<BaseMessage> data) {
                // Same two-level check as the query. The HTTP-level status comes first, then the
                // business status.
                if (data.getStatus() != 200) {
                    error(data.getErrorMessage());
                    return;
                }
                if (data.getData().getStatus() != 1) {
                    error(data.getData().getErrorMessage());
                    return;
                }

                // When locked, state_lock_edit re-queries the shop state and state_lock_commit
                // moves on to the qualification screen. Any other state returns the bean, which
                // commitShop has already updated, to the caller.
                if (SSApplication.getInstance().isLock) {
                    if (currentState == state_lock_edit) {
                        queryStoryState();
                    }else if (currentState == state_lock_commit){
                        ActivityUtils.openActivity(ModifyStoryActivity.this,ModifyQualificationActivity.class);
                        finish();
                    }else{
                        Intent intent = new Intent();
                        // The caller reads the bean under StoreBasicBean.TAG.
                        intent.putExtra(StoreBasicBean.TAG, storyMessageBean);
                        setResult(RESULT_OK, intent);
                        finish();

                    }
                } else {
                    // 正常编辑状态
                    if (currentState !=state_edit ) {
                        startActivityForResult(new Intent(ModifyStoryActivity.this, ModifyQualificationActivity.class), request_commit);
                    }else{
                        // editState
                        Intent intent = new Intent();
                        intent.putExtra(StoreBasicBean.TAG, storyMessageBean);
                        setResult(RESULT_OK, intent);

                    }
                    // Runs after both unlocked branches, so this screen always closes after an
                    // unlocked save.
                    finish();
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void error(String message) {
                ToastUtil.showShortToast(ModifyStoryActivity.this, message);
            }
        });
    }

    /**
     * 被锁定且状态为 10 或 11 时跳转到资质页面
     * @param bean
     */
    @Override
    protected void handleStoryState(StoryOpenStateBean bean) {
        // Status 10 or 11 on a locked shop clears every open activity and opens the qualification
        // screen with argument 1. Every other case keeps the base behaviour.
        if (bean.isLock() && (bean.getStatus() == 11 || bean.getStatus() == 10)){
            //被锁定
            ActivityUtils.finishAll();
            startActivity(ModifyQualificationActivity.createArg(this,1));
        }else{
            super.handleStoryState(bean);

        }
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is used. Network calls are made directly through OkGoUtil.
        return null;
    }

    @Override
    public void onClick(final View view) {

        // Each image pick uses single selection with preview and compression. This launch uses a
        // minimum compress size of 1500, while the other two use 100.
        switch (view.getId()) {
            // 上传 门脸照片
            case R.id.img_shop:
                // 进入相册
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(1)
                        .previewImage(true)
                        .compress(true)
                        .minimumCompressSize(1500)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            //经营品类
            case R.id.ll_type_shop:
                startActivityForResult(new Intent(this, ShopTypeActivity.class), request_shop_type);
                break;

            case R.id.rl_up_img_shop:
                // The sample screen's RESULT_OK opens the gallery afterwards in onActivityResult.
                if (!isShow) {
                    startActivityForResult(new Intent(this, ShopImgSampleActivity.class), request_show_image_tip);
                } else {
                    // 进入相册
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .selectionMode(1)
                            .previewImage(true)
                            .compress(true)
                            .minimumCompressSize(100)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }
                break;
            case R.id.tv_btn_creation:
                // Checks run in order and stop at the first missing item: phone, then category,
                // then photo. They run whatever the button's selected state is.
                if (TextUtils.isEmpty(mEditPhoneShop.getText().toString())) {
                    ToastUtil.showShortToast(getApplicationContext(), "请输入联系号码");
                    return;
                }
                if (TextUtils.isEmpty(shop_range_id)) {
                    ToastUtil.showShortToast(getApplicationContext(), "请选择经营品类");
                    return;
                }
                // Either a newly picked local file or an already stored remote reference is
                // enough.
                if (TextUtils.isEmpty(upLoadImageFilePath) && TextUtils.isEmpty(ShopFacePic)) {
                    ToastUtil.showShortToast(getApplicationContext(), "请上传门脸图");
                    return;
                }
                // A new local file is uploaded first, and commitShop then runs from the upload
                // callback. Without one, the stored reference is submitted directly. Any exception
                // thrown here is only printed, and no message is shown.
                try {
                    if (TextUtils.isEmpty(upLoadImageFilePath)) {
                        commitShop();
                    } else {
                        sendFileUpLoad();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_example:
                startActivityForResult(new Intent(this, ShopImgSampleActivity.class), request_show_image_tip);
                break;
            default:
                break;
        }
    }

    /**
     * 上传
     */
    private void commitShop() {
        // The edits are written into the bean before posting, so the bean handed back through
        // setResult carries them. Integer.valueOf throws for a non-numeric id.
        if (!TextUtils.isEmpty(ShopFacePic)) {
            storyMessageBean.setShopFacePic(ShopFacePic);
        }
        storyMessageBean.setShopPhone(mEditPhoneShop.getText().toString());
        if (!TextUtils.isEmpty(shop_range_id)) {
            storyMessageBean.setBrandType(Integer.valueOf(shop_range_id));
        }
        updateStoryMessage();
    }

    /**
     * Created for each upload in startUpLoad and dismissed in finishUpLoad when one exists.
     */
    private ProgressDialog uploadDialog;

    private void sendFileUpLoad() {
        UploadImageUtils.uploadImage(this, upLoadImageFilePath, new UploadImageUtils.onUploadListener() {
            @Override
            public void onSuccess(String localPath, String remotePath) {
                // The remote path replaces any previous reference before the shop info is posted.
                // upLoadImageFilePath is not cleared, so a second tap on submit uploads the same
                // file again.
                ShopFacePic = remotePath;
                commitShop();
            }

            @Override
            public void onError(String message) {
                // On upload failure only a toast is shown. commitShop is not called, so nothing is
                // submitted.
                ToastUtil.showShortToast(ModifyStoryActivity.this, message);
            }
            @Override
            public void startUpLoad() {
                uploadDialog = UploadImageUtils.createDialog(ModifyStoryActivity.this);
                uploadDialog.show();
            }
            @Override
            public void finishUpLoad() {
                if (uploadDialog != null) {
                    uploadDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 相册
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Only the first selected item is used, which matches the single-selection mode.
            LocalMedia media= PictureSelector.obtainMultipleResult(data).get(0);
            if (media.getPath() != null) {
                isShow = true;
                List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                // Prefers the compressed file when compression produced one and falls back to the
                // original path.
                upLoadImageFilePath = localMedia.get(0).getCompressPath()==null?localMedia.get(0).getPath():localMedia.get(0).getCompressPath();
                // File.length() gives 0 when the file does not exist, so a missing file logs size
                // 0.
                Log.i(TAG, " 图片路径 " + upLoadImageFilePath + " " + (new File(upLoadImageFilePath)!=null?new File(upLoadImageFilePath).length():0L));
                // The preview shows the original image, while the compressed path is the one
                // uploaded.
                GlideUtil.show(this,localMedia.get(0).getPath(),mImgShop);
                mRlUpImgShop.setVisibility(View.GONE);
                isbtnSelect();
            } else {
                ToastUtil.showShortToast(this, "上传失败,请重新选择！");
            }
            //经营品类回调
        } else if (requestCode == request_shop_type && resultCode == RESULT_OK) {
            // ShopTypeActivity returns the display name and the id in separate extras.
            mTvType.setText(data.getStringExtra("name"));
            shop_range_id = data.getStringExtra("typeId");
            isbtnSelect();
        } else if (requestCode == request_show_image_tip && resultCode == RESULT_OK) {
            // 进入相册
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .selectionMode(1)
                    .previewImage(true)
                    .compress(true)
                    .minimumCompressSize(100)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else if (requestCode == request_shop_address && resultCode == RESULT_OK) {
            addressMessage =
                    (UpdateStoryActivity.AddressMessage) data.getSerializableExtra("AddressMessage");
            // Without an AddressMessage extra, the previous coordinates and address texts are left
            // as they were.
            if (addressMessage == null) {
                return;
            }
            latitude = addressMessage.latitude;
            longitude = addressMessage.longitude;
            sProvince = addressMessage.provinceCode;
            sCity = addressMessage.cityCode;
            sDistrict = addressMessage.districtCode;
            address = addressMessage.addressText;
            sProvinceText = addressMessage.provinceText;
            sCityText = addressMessage.cityText;
            sDistrictText = addressMessage.districtText;
            // Unlike loadData, all four parts are joined without checking for repeats.
            mTvSiteShop.setText(new StringBuffer().append(sProvinceText).append(sCityText).append(sDistrictText).append(address));
            isbtnSelect();
        }

    }

    /**
     * Only sets how the submit button looks. onClick repeats its own checks whatever this decides.
     */
    private void isbtnSelect() {

      if (shopType.equals("1")) {
            // Rule "1" needs a photo (stored or local), a phone number and a category.
            if ((!TextUtils.isEmpty(ShopFacePic) || !TextUtils.isEmpty(upLoadImageFilePath)) && !TextUtils.isEmpty(mEditPhoneShop.getText().toString()) && !TextUtils.isEmpty(shop_range_id)) {
                mTvBtnCreation.setSelected(true);
            } else {
                mTvBtnCreation.setSelected(false);
            }

        } else if (shopType.equals("2")) {
           // Rule "2" needs a name, a city, an address and a phone number.
           if (!mEditNameShop.getText().toString().isEmpty() && !TextUtils.isEmpty(sCity) && !TextUtils.isEmpty(address) && !mEditPhoneShop.getText().toString().isEmpty()) {
                mTvBtnCreation.setSelected(true);
            } else {
                mTvBtnCreation.setSelected(false);
            }
        } else {
            // Any other shopType leaves the button unselected.
            mTvBtnCreation.setSelected(false);
        }
    }
}
