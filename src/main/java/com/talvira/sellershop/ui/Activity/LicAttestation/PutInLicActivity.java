/*
 * Collects identity-card images and, when typeStore is 1, a business licence image, then submits
 * them to register a shop. Each picked image is uploaded, and the server's recognition result
 * fills in the name, card number and licence fields. typeStore comes from the "typeStore" intent
 * extra and defaults to 0; in that case initData asks the server for the apply status and
 * overwrites typeStore with the returned shop type. Each image slot first opens LicExampleActivity
 * once and then the PictureSelector gallery. The upload stores a remote path in pathSFZZ, pathSFZF
 * or pathLic, and btnSetSelect and the submit checks read those paths to decide whether
 * netCreationPhysical or netCreationOnline may run.
 */
package com.talvira.sellershop.ui.Activity.LicAttestation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.base.baselibrary.Util.GlideUtil;
import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.bean.LoadingType;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.BusinessLicenseRecognizeBean;
import com.talvira.sellershop.bean.EntityBaseData;
import com.talvira.sellershop.bean.EntityShopApplyStatus;
import com.talvira.sellershop.bean.IDCardRecognize;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.manager.UserInfoManager;
import com.talvira.sellershop.util.DatePickerUtils;
import com.talvira.sellershop.util.OkGoUtil;
import com.talvira.sellershop.util.UploadImageUtils;
import com.talvira.sellershop.view.TitleToolbar;

import java.util.LinkedHashMap;
import java.util.Map;

public class PutInLicActivity extends BaseSSActivity implements View.OnClickListener {
    /**
     * Each request code is used twice: once for the example page and once for the gallery picker
     * of the same slot. onActivityResult tells the two apart by resultCode, not by requestCode.
     */
    public static final int SFZ_Z_REQUEST = 211;
    public static final int SFZ_F_REQUEST = 222;
    public static final int LIC_REQUEST = 233;
    /**
     * Remote paths returned by UploadImageUtils. An empty string means the slot has no usable
     * upload yet, or that recognition rejected it and the code cleared the path.
     */
    private String pathSFZZ = "", pathSFZF = "", pathLic = "";
    /**
     * isShowSFZExample is shared by the front and back slots, so the example page opens only on
     * the first tap of either one. Neither flag is ever reset, so every later tap goes straight to
     * the gallery for as long as this activity instance lives.
     */
    private boolean isShowSFZExample, isShowLicExample;
    private TitleToolbar mToolbar;
    private TextView mTvSfzExample;
    private ImageView mImgSfzZ;
    private RelativeLayout mRlBtnSfzZ;
    private ImageView mImgSfzF;
    private RelativeLayout mRlBtnSfzF;
    private TextView mTvName;
    private TextView mTvSfzNum;
    private ConstraintLayout mClLic;
    private TextView mTvBusLicExample;
    private ImageView mImgBusLic;
    private RelativeLayout mRlBtnBusLic;
    private TextView mTvLicNum;
    private TextView mTvNameCompany;
    private TextView mTvNameFrLic;
    private TextView mTvTimeLic;
    private Group mGroupSfz, mGroupBusLic;
    private TextView mTvBtnCreation;
    private ScrollView mScrollview;
    /**
     * 营业时间类型(1:长期,2:有期限)
     */
    private int ValidityType;
    /**
     * Filled by licence recognition, and EndDate also by the date picker. Both are sent as they
     * are, so they stay empty when neither has run.
     */
    private String BeginDate = "", EndDate = "";
    private static final String TAG = "PutInLicActivity";
    /**
     * 0 means not yet known and triggers netFindState. For any value other than 1 or 2, the
     * visibility branches leave the layout unchanged and the submit click does nothing.
     */
    private int typeStore;//店铺类型 1实体店 2电商

    /**
     * Starts without an extra, so typeStore reads as 0 and the shop type is fetched from the
     * server.
     */
    public static void toActivity(Context context) {
        context.startActivity(new Intent(context, PutInLicActivity.class));
    }

    /**
     * The flag becomes typeStore directly. Passing 1 or 2 skips the status request.
     */
    public static void toActivity(Context context, int flag) {
        context.startActivity(new Intent(context, PutInLicActivity.class).putExtra("typeStore", flag));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_put_in_lic);
        Log.i(TAG, " onCreate() ");
        // Must be read before initView, which uses typeStore to hide the licence section for value
        // 2.
        typeStore = getIntent().getIntExtra("typeStore", 0);
        initView();
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        // The status lookup runs only when the caller did not supply a type.
        if (typeStore == 0) {
            netFindState();
        }
    }

    /**
     * Posts ApplyNo and PersonGuid from UserInfoManager. When the response status is 1, it takes
     * the shop type and repeats initView's visibility logic, because initView already ran while
     * typeStore was 0 and changed nothing. Any other status leaves the screen and typeStore as
     * they were, and error shows the message as a toast.
     */
    private void netFindState() {
        Map<String, String> paramsMap = new LinkedHashMap<>();
        String applyNo = UserInfoManager.getApplyNo();
        paramsMap.put("ApplyNo", applyNo);
        String guid = UserInfoManager.getPersonGuid();
        paramsMap.put("PersonGuid", guid);
        OkGoUtil.doPost(this, "http://user.api.example/api/SellerServiceApply/FindSellerShopApplyStatusV2", paramsMap, new MainPageListener<BaseData<EntityShopApplyStatus>>() {

                    @Override
                    public void success(BaseData<EntityShopApplyStatus> entityBaseDataBaseData) {
                        // Only status 1 is treated as a usable answer here.
                        if (entityBaseDataBaseData.getData().getStatus() == 1) {
                            EntityShopApplyStatus.BusinessDataBean businessDataBean = entityBaseDataBaseData.getData().getBusinessData();
                            typeStore = businessDataBean.getShopType();
                            if (typeStore == 1) {
                                mClLic.setVisibility(View.VISIBLE);
                            } else if (typeStore == 2) {
                                mClLic.setVisibility(View.GONE);
                                mGroupBusLic.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void error(String msg) {
                        ToastUtil.showShortToast(PutInLicActivity.this, msg);
                    }

                    @Override
                    public void start() {
                        onShowLoading(LoadingType.DEFAULT_LOADING);
                    }

                    @Override
                    public void onFinish() {
                        onHideLoading();
                    }
                }
        );
    }


    @Override
    public BasePresenter initPresenter() {
        // Returns no presenter; every network call in this screen goes straight through OkGoUtil.
        return null;
    }

    /**
     * Binds the views and registers this activity as the click handler for every tappable view.
     * The submit button stays disabled until btnSetSelect finds the required uploads present.
     */
    private void initView() {
        mToolbar = findViewById(R.id.toolbar);
        mTvSfzExample = findViewById(R.id.tv_sfz_example);
        mTvSfzExample.setOnClickListener(this);
        mImgSfzZ = findViewById(R.id.img_sfz_z);
        mImgSfzZ.setOnClickListener(this);
        mRlBtnSfzZ = findViewById(R.id.rl_btn_sfz_z);
        mRlBtnSfzZ.setOnClickListener(this);
        mImgSfzF = findViewById(R.id.img_sfz_f);
        mImgSfzF.setOnClickListener(this);
        mRlBtnSfzF = findViewById(R.id.rl_btn_sfz_f);
        mRlBtnSfzF.setOnClickListener(this);
        mTvName = findViewById(R.id.tv_name);
        mTvSfzNum = findViewById(R.id.tv_sfz_num);
        mClLic = findViewById(R.id.cl_lic);
        mTvBusLicExample = findViewById(R.id.tv_bus_lic_example);
        mTvBusLicExample.setOnClickListener(this);
        mImgBusLic = findViewById(R.id.img_bus_lic);
        mImgBusLic.setOnClickListener(this);
        mRlBtnBusLic = findViewById(R.id.rl_btn_bus_lic);
        mRlBtnBusLic.setOnClickListener(this);
        mTvLicNum = findViewById(R.id.tv_lic_num);
        mTvNameCompany = findViewById(R.id.tv_name_company);
        mTvNameFrLic = findViewById(R.id.tv_name_fr_lic);
        mTvTimeLic = findViewById(R.id.tv_time_lic);
        mTvTimeLic.setOnClickListener(this);

        mGroupSfz = findViewById(R.id.group_sfz);
        mGroupBusLic = findViewById(R.id.group_bus_lic);

        mTvBtnCreation = findViewById(R.id.tv_btn_creation);
        mTvBtnCreation.setOnClickListener(this);
        mTvBtnCreation.setEnabled(false);

        // When typeStore is still 0, neither branch runs and the licence section keeps its layout
        // default until netFindState answers.
        if (typeStore == 1) {
            mClLic.setVisibility(View.VISIBLE);
        } else if (typeStore == 2) {
            mClLic.setVisibility(View.GONE);
            mGroupBusLic.setVisibility(View.GONE);
        }

        // Used after a licence upload to scroll to the newly shown licence fields.
        mScrollview = findViewById(R.id.scrollview);
    }

    @Override
    public void onClick(View v) {
        // All clicks are routed here by view id. Image slots go through the example page first,
        // the example links only show samples, the date text opens a picker, and the submit button
        // validates and sends.
        switch (v.getId()) {
            case R.id.tv_time_lic:
                new DatePickerUtils().ShowDataPicker(this, new DatePickerUtils.DataSelectListener() {
                    @Override
                    public void onData(int year, int month, int dayOfMonth) {
                        // The date is built as year-month-day with one added to month and no zero
                        // padding, so single-digit months and days produce one-digit fields.
                        String date = new StringBuffer().append(year).append("-").append(month + 1).append("-").append(dayOfMonth).toString();
                        mTvTimeLic.setText(date);
                        // A manual date always marks the licence as having an end date. Only
                        // EndDate changes; BeginDate keeps whatever recognition set, or stays
                        // empty.
                        ValidityType = 2;
                        EndDate = date;
                    }
                });
                break;
            case R.id.tv_btn_creation:
                // The checks run in order and stop at the first failure with a toast. The licence
                // checks apply only when typeStore is 1.
                if (pathSFZZ.isEmpty()) {
                    ToastUtil.showShortToast(this, "请上传身份证正面");
                    return;
                }
                if (pathSFZF.isEmpty()) {
                    ToastUtil.showShortToast(this, "请上传身份证反面");
                    return;
                }
                if (typeStore == 1 && pathLic.isEmpty()) {
                    ToastUtil.showShortToast(this, "请上传营业执照");
                    return;
                }
                // Requires the name recognized from the card to equal the legal-person name
                // recognized from the licence, compared as exact strings, so any spacing or
                // recognition difference blocks submission.
                if (typeStore == 1 && !mTvName.getText().toString().equals(mTvNameFrLic.getText().toString())) {
                    ToastUtil.showShortToast(this, "身份证名称与营业执照法人名称不一致");
                    return;
                }

                // With typeStore 0 or any other value, validation passes but no request is sent.
                if (typeStore == 1) {
                    netCreationPhysical();
                } else if (typeStore == 2) {
                    netCreationOnline();
                }

                break;
            case R.id.img_sfz_z:
            case R.id.rl_btn_sfz_z:
                // The first tap opens the example page for result under this slot's request code
                // and sets the flag immediately. When the page returns with
                // LicExampleActivity.RESULT, onActivityResult opens the gallery for the same slot.
                if (!isShowSFZExample) {
                    Intent intent = new Intent(this, LicExampleActivity.class);
                    intent.putExtra("type", "1");
                    startActivityForResult(intent, SFZ_Z_REQUEST);
                    isShowSFZExample = true;
                } else {
                    // Opens the gallery for a single compressed image. Its RESULT_OK return under
                    // SFZ_Z_REQUEST starts the upload in onActivityResult.
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .selectionMode(PictureConfig.SINGLE)
                            .previewImage(true)
                            .compress(true)
                            .minimumCompressSize(1500)
                            .forResult(SFZ_Z_REQUEST);
                }
                break;
            case R.id.img_sfz_f:
            case R.id.rl_btn_sfz_f:
                // Uses the same flag as the front slot, so whichever card side is tapped first
                // consumes the example page.
                if (!isShowSFZExample) {
                    Intent intent = new Intent(this, LicExampleActivity.class);
                    intent.putExtra("type", "1");
                    startActivityForResult(intent, SFZ_F_REQUEST);
                    isShowSFZExample = true;
                } else {
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .selectionMode(PictureConfig.SINGLE)
                            .previewImage(true)
                            .compress(true)
                            .minimumCompressSize(1500)
                            .forResult(SFZ_F_REQUEST);
                }
                break;
            // Both example links only display the sample page. They do not expect a result and do
            // not change the example flags.
            case R.id.tv_sfz_example:
                LicExampleActivity.toActivity(PutInLicActivity.this, "1");
                break;
            case R.id.tv_bus_lic_example:
                LicExampleActivity.toActivity(PutInLicActivity.this, "2");
                break;
            case R.id.rl_btn_bus_lic:
            case R.id.img_bus_lic:
                // The licence slot has its own flag, independent of the card slots.
                if (!isShowLicExample) {
                    Intent intent = new Intent(this, LicExampleActivity.class);
                    intent.putExtra("type", "2");
                    startActivityForResult(intent, LIC_REQUEST);
                    isShowLicExample = true;
                } else {
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .selectionMode(PictureConfig.SINGLE)
                            .previewImage(true)
                            .compress(true)
                            .minimumCompressSize(1500)
                            .forResult(LIC_REQUEST);
                }
                break;

        }
    }

    /**
     * 创建线上店铺
     */
    private void netCreationOnline() {
        Map<String, String> paramsMap = new LinkedHashMap<>();
        String applyNo = UserInfoManager.getApplyNo();
        paramsMap.put("ApplyNo", applyNo);
        paramsMap.put("Name", mTvName.getText().toString());//名字
        paramsMap.put("IdentityCard", mTvSfzNum.getText().toString());//身份证号
        paramsMap.put("IdCardFrontImg", pathSFZZ);//身份证正面照
        paramsMap.put("IdCardBackImg", pathSFZF);//身份证反面照
        OkGoUtil.doPost(this, "http://user.api.example/api/SellerServiceApply/CreateSellerRealName", paramsMap, new MainPageListener<EntityBaseData>() {

            @Override
            public void success(EntityBaseData entityBaseData) {
                if (entityBaseData.getData().getStatus() == 1) {
                    ShopCreateFlowActivity.toActivity(PutInLicActivity.this, true);
                    finish();
                } else {
                    ToastUtil.showShortToast(PutInLicActivity.this, entityBaseData.getData().getErrorMessage());
                }
            }

            @Override
            public void error(String msg) {
                ToastUtil.showShortToast(PutInLicActivity.this, msg);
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
     * 创建实体店铺
     */
    private void netCreationPhysical() {
        Map<String, String> paramsMap = new LinkedHashMap<>();
        String applyNo = UserInfoManager.getApplyNo();
        paramsMap.put("ApplyNo", applyNo);
        paramsMap.put("Name", mTvName.getText().toString());//名字
        paramsMap.put("IdentityCard", mTvSfzNum.getText().toString());//身份证号
        paramsMap.put("IdCardFrontImg", pathSFZZ);//身份证正面照
        paramsMap.put("IdCardBackImg", pathSFZF);//身份证反面照
        paramsMap.put("BusinessLicenseImg", pathLic);//营业执照
        paramsMap.put("RegisterNo", mTvLicNum.getText().toString());//营业执照编号
        paramsMap.put("LicenseName", mTvNameCompany.getText().toString());//营业执照公司名称
        paramsMap.put("LegalName", mTvNameFrLic.getText().toString());//营业执照法人
        // ValidityType is 0 if neither recognition nor the date picker set it.
        paramsMap.put("ValidityType", String.valueOf(ValidityType));
        paramsMap.put("BeginDate", BeginDate);
        paramsMap.put("EndDate", EndDate);
        OkGoUtil.doPost(this, "http://user.api.example/api/SellerServiceApply/SubmitAuditInfo", paramsMap, new MainPageListener<EntityBaseData>() {
            @Override
            public void success(EntityBaseData entityBaseData) {
                if (entityBaseData.getData().getStatus() == 1) {
                    ShopCreateFlowActivity.toActivity(PutInLicActivity.this, true);
                } else {
                    ToastUtil.showShortToast(PutInLicActivity.this, entityBaseData.getData().getErrorMessage());
                }
            }

            @Override
            public void error(String msg) {
                ToastUtil.showShortToast(PutInLicActivity.this, msg);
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK comes from the gallery picker. Each slot uploads the selection, then sends it
        // for recognition.
        if (resultCode == RESULT_OK) {//上传
            switch (requestCode) {
                case SFZ_Z_REQUEST:
                    // The listener keeps hold of data, and onSuccess reads the selection from it
                    // again to show the compressed local file while storing the remote path.
                    UploadImageUtils.uploadImage(this, PictureSelector.obtainMultipleResult(data), new UploadImageUtils.onUploadListener() {
                        @Override
                        public void onSuccess(String path, String remotePath) {
                            mRlBtnSfzZ.setVisibility(View.GONE);
                            GlideUtil.show(PutInLicActivity.this, PictureSelector.obtainMultipleResult(data).get(0).getCompressPath(), mImgSfzZ);
                            pathSFZZ = remotePath;
                            mGroupSfz.setVisibility(View.VISIBLE);
                            // Recognition gets path, the first upload argument, while submission
                            // later uses remotePath. The front image goes in as FacePath with an
                            // empty BackPath.
                            netIDCardRecognizeInfo(path, "", new MainPageListener<BaseData<IDCardRecognize>>() {

                                @Override
                                public void success(BaseData<IDCardRecognize> IDCardRecognizeBaseData) {
                                    // On status 1, the name and card number from the server fill
                                    // the text views. Otherwise the path, text and image are
                                    // cleared and the upload button is shown again, so the slot
                                    // can be re-picked and btnSetSelect will not count it.
                                    if (IDCardRecognizeBaseData.getData().getStatus() == 1) {
                                        mTvName.setText(IDCardRecognizeBaseData.getData().getBusinessData().getName());
                                        mTvSfzNum.setText(IDCardRecognizeBaseData.getData().getBusinessData().getNum());
                                    } else {
                                        ToastUtil.showShortToast(PutInLicActivity.this, "识别失败,请重新上传");
                                        pathSFZZ = "";
                                        mRlBtnSfzZ.setVisibility(View.VISIBLE);
                                        mTvName.setText("");
                                        mTvSfzNum.setText("");
                                        mImgSfzZ.setImageDrawable(null);
                                    }
                                }

                                @Override
                                public void error(String msg) {
                                    ToastUtil.showShortToast(PutInLicActivity.this.getApplicationContext(), msg);
                                }

                                @Override
                                public void start() {
                                    onShowLoading(LoadingType.DEFAULT_LOADING, "识别中...");
                                }

                                @Override
                                public void onFinish() {
                                    onHideLoading();
                                    // Runs after recognition whatever the outcome. btnSetSelect
                                    // only ever enables the button, so the submit checks in
                                    // onClick still guard against a cleared path.
                                    btnSetSelect();
                                }
                            });
                        }

                        @Override
                        public void onError(String msg) {
                            ToastUtil.showShortToast(PutInLicActivity.this, msg);
                        }

                        @Override
                        public void startUpLoad() {
                            onShowLoading(LoadingType.DEFAULT_LOADING, "识别中...");
                        }

                        @Override
                        public void finishUpLoad() {
                            onHideLoading();
                        }
                    });
                    break;
                case SFZ_F_REQUEST:
                    UploadImageUtils.uploadImage(this, PictureSelector.obtainMultipleResult(data), new UploadImageUtils.onUploadListener() {
                        @Override
                        public void startUpLoad() {
                            onShowLoading(LoadingType.DEFAULT_LOADING, "上传中...");
                        }

                        @Override
                        public void finishUpLoad() {
                            onHideLoading();
                        }

                        @Override
                        public void onSuccess(String path, String remotePath) {
                            mRlBtnSfzF.setVisibility(View.GONE);
                            GlideUtil.show(PutInLicActivity.this, PictureSelector.obtainMultipleResult(data).get(0).getCompressPath(), mImgSfzF);
                            pathSFZF = remotePath;
                            // The back image goes in as BackPath with an empty FacePath. A
                            // successful result fills no fields and only confirms the upload.
                            netIDCardRecognizeInfo("", path, new MainPageListener<BaseData<IDCardRecognize>>() {

                                @Override
                                public void success(BaseData<IDCardRecognize> IDCardRecognizeBaseData) {
                                    if (IDCardRecognizeBaseData.getData().getStatus() == 1) {
                                        // Success is announced through this listener's own error
                                        // method, which only shows its argument as a toast.
                                        error("身份证反面识别成功");
                                    } else {
                                        ToastUtil.showShortToast(PutInLicActivity.this, "识别失败,请重新上传");
                                        pathSFZF = "";
                                        mRlBtnSfzF.setVisibility(View.VISIBLE);
                                        mImgSfzF.setImageDrawable(null);
                                    }
                                }

                                @Override
                                public void error(String msg) {
                                    ToastUtil.showShortToast(PutInLicActivity.this.getApplicationContext(), msg);
                                }

                                @Override
                                public void start() {
                                    onShowLoading(LoadingType.DEFAULT_LOADING, "识别中...");
                                }

                                @Override
                                public void onFinish() {
                                    onHideLoading();
                                    btnSetSelect();
                                }
                            });
                        }

                        @Override
                        public void onError(String msg) {
                            ToastUtil.showShortToast(PutInLicActivity.this, msg);
                        }
                    });
                    break;
                case LIC_REQUEST:
                    UploadImageUtils.uploadImage(this, PictureSelector.obtainMultipleResult(data), new UploadImageUtils.onUploadListener() {
                        @Override
                        public void onSuccess(String path, String remotePath) {
                            mRlBtnBusLic.setVisibility(View.GONE);
                            GlideUtil.show(PutInLicActivity.this, PictureSelector.obtainMultipleResult(data).get(0).getCompressPath(), mImgBusLic);
                            pathLic = remotePath;
                            mGroupBusLic.setVisibility(View.VISIBLE);
                            // Posting delays the scroll until after the newly visible licence
                            // group has been laid out, so fullScroll reaches the real bottom.
                            mScrollview.post(new Runnable() {
                                @Override
                                public void run() {
                                    mScrollview.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });
                            // Calls the one-argument overload, which recognizes the licence and
                            // handles its own result.
                            netIDCardRecognizeInfo(path);
                        }

                        @Override
                        public void onError(String msg) {
                            ToastUtil.showShortToast(PutInLicActivity.this, msg);
                        }

                        @Override
                        public void startUpLoad() {
                            onShowLoading(LoadingType.DEFAULT_LOADING, "识别中...");
                        }

                        @Override
                        public void finishUpLoad() {
                            onHideLoading();
                        }
                    });
                    break;
            }


        } else if (resultCode == LicExampleActivity.RESULT) {//示例页返回后打开图片选择
            switch (requestCode) {
                case SFZ_Z_REQUEST:
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .selectionMode(PictureConfig.SINGLE)
                            .previewImage(true)
                            .compress(true)
                            .minimumCompressSize(1500)
                            .forResult(SFZ_Z_REQUEST);
                    break;
                case SFZ_F_REQUEST:
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .selectionMode(PictureConfig.SINGLE)
                            .previewImage(true)
                            .compress(true)
                            .minimumCompressSize(1500)
                            .forResult(SFZ_F_REQUEST);
                    break;
                case LIC_REQUEST:
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .selectionMode(PictureConfig.SINGLE)
                            .previewImage(true)
                            .compress(true)
                            .minimumCompressSize(1500)
                            .forResult(LIC_REQUEST);
                    break;
            }
        }
    }


    /**
     * 身份证识别
     *
     * @param facePath 身份证正面照地址
     * @param backPath 身份证反面照地址
     */
    private void netIDCardRecognizeInfo(String facePath, String backPath, MainPageListener<BaseData<IDCardRecognize>> baseListener) {
        Map<String, String> paramsMap = new LinkedHashMap<>();
        paramsMap.put("FacePath", facePath);//身份证正面照地址
        paramsMap.put("BackPath", backPath);//身份证反面照地址
        OkGoUtil.doPost(this, "http://user.api.example/api/CommonData/IDCardRecognizeInfo", paramsMap, baseListener);

    }

    /**
     * 营业执照识别
     *
     * @param path 营业执照地址
     */
    private void netIDCardRecognizeInfo(String path) {
        Map<String, String> paramsMap = new LinkedHashMap<>();
        paramsMap.put("Path", path);//营业执照地址
        OkGoUtil.doPost(this, "http://user.api.example/api/CommonData/BusinessLicenseRecognizeInfo", paramsMap, new MainPageListener<BaseData<BusinessLicenseRecognizeBean>>() {
            @Override
            public void success(BaseData<BusinessLicenseRecognizeBean> businessLicenseRecognizeBeanBaseData) {
                if (businessLicenseRecognizeBeanBaseData.getData().getStatus() == 1) {
                    mTvLicNum.setText(businessLicenseRecognizeBeanBaseData.getData().getBusinessData().getRegNum());
                    mTvNameCompany.setText(businessLicenseRecognizeBeanBaseData.getData().getBusinessData().getName());
                    mTvNameFrLic.setText(businessLicenseRecognizeBeanBaseData.getData().getBusinessData().getPerson());
                    mTvTimeLic.setText(businessLicenseRecognizeBeanBaseData.getData().getBusinessData().getValidPeriod());
                    // isIsLongTime true gives 1 and false gives 2, which matches the field's own
                    // comment on ValidityType.
                    ValidityType = businessLicenseRecognizeBeanBaseData.getData().getBusinessData().isIsLongTime() ? 1 : 2;
                    BeginDate = businessLicenseRecognizeBeanBaseData.getData().getBusinessData().getEstablishDate();
                    // EndDate takes the same valid-period text that is shown in mTvTimeLic.
                    EndDate = businessLicenseRecognizeBeanBaseData.getData().getBusinessData().getValidPeriod();
                    btnSetSelect();
                } else {
                    ToastUtil.showShortToast(PutInLicActivity.this, "识别失败,请手动填写信息");
                    mTvLicNum.setText("");
                    mTvNameCompany.setText("");
                    mTvNameFrLic.setText("");
                    mTvTimeLic.setText("");
                    BeginDate = "";
                    EndDate = "";
                }
            }

            @Override
            public void error(String msg) {
                ToastUtil.showShortToast(PutInLicActivity.this, msg);
            }

            @Override
            public void start() {
                onShowLoading(LoadingType.DEFAULT_LOADING, "识别中...");
            }

            @Override
            public void onFinish() {
                onHideLoading();
            }
        });

    }

    /**
     * Enables and relabels the submit button once every image required for the current typeStore
     * has a remote path: three paths for 1 and two for 2. For typeStore 0 or any other value, the
     * button stays untouched.
     */
    private void btnSetSelect() {
        switch (typeStore) {
            case 1:
                if (!pathLic.isEmpty() && !pathSFZF.isEmpty() && !pathSFZZ.isEmpty()) {
                    mTvBtnCreation.setSelected(true);
                    mTvBtnCreation.setEnabled(true);
                    mTvBtnCreation.setText("提交审核");
                }
                break;
            case 2:
                if (!pathSFZF.isEmpty() && !pathSFZZ.isEmpty()) {
                    mTvBtnCreation.setSelected(true);
                    mTvBtnCreation.setEnabled(true);
                    mTvBtnCreation.setText("提交资质");
                }
                break;
        }
    }
}
