/*
 * Lets a seller review and resubmit identity-card and business-licence qualification details. On
 * creation it fires two posts, one for shop name and address and one for the stored qualification
 * record, which fills the form. Tapping an image slot opens an image picker, or first an example
 * screen. The picked image is uploaded, then sent to a recognition endpoint whose answer fills the
 * name, ID number and licence fields. The submit button validates the stored paths and names,
 * converts the form to a signed JSON map and posts it. The path fields, the typeStore flag and the
 * validity state are shared by the loaders, click handlers and result callbacks.
 */
package com.talvira.sellershop.ui.Activity.LicAttestation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.base.baselibrary.Util.GlideUtil;
import com.base.baselibrary.Util.Md5Utils;
import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.bean.LoadingType;
import com.base.baselibrary.okgo.OkGo;
import com.base.baselibrary.okgo.callback.StringCallback;
import com.base.baselibrary.okgo.model.Response;
import com.base.baselibrary.okgo.request.base.Request;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talvira.businesssecretary.manger.BSUserManager;
import com.talvira.sellershop.R;
import com.talvira.sellershop.SSApplication;
import com.talvira.sellershop.base.BaseLoginActivity;
import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.BaseMessage;
import com.talvira.sellershop.bean.BusinessLicenseRecognizeBean;
import com.talvira.sellershop.bean.EntityBaseData;
import com.talvira.sellershop.bean.IDCardRecognize;
import com.talvira.sellershop.bean.QualificationBean;
import com.talvira.sellershop.bean.StoreBasicBean;
import com.talvira.sellershop.bean.StoryMessageBean;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.manager.UserInfoManager;
import com.talvira.sellershop.util.DatePickerUtils;
import com.talvira.sellershop.util.OkGoUtil;
import com.talvira.sellershop.util.UploadImageUtils;
import com.talvira.sellershop.view.TitleToolbar;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class ModifyQualificationActivity extends BaseLoginActivity implements View.OnClickListener {

    /**
     * Request code used when launching ModifyStoryActivity from the "see shop" button.
     */
    private static final int request_modify_shop = 0x70;
    private static final String TAG = ModifyQualificationActivity.class.getSimpleName();
    /**
     * Intent extra key read by receiverIntent into currentState; createArg writes it.
     */
    public static final String key_action = "action";
    /**
     * Holds state_commit or state_change from the launching intent; defaults to state_commit when
     * the extra is absent.
     */
    private int currentState;
    public static final int state_commit = 1;
    public static final int state_change = 2;
    private TitleToolbar mToolbar;
    private TextView mTvSfzExample;
    /**
     * Request codes for the three image slots. Each one is reused both for the example screen and
     * for the gallery picker, so onActivityResult routes both kinds of result back to the same
     * slot.
     */
    public static final int SFZ_Z_REQUEST = 211;
    public static final int SFZ_F_REQUEST = 0xde;
    public static final int LIC_REQUEST = 0xe9;
    private ImageView mImgSfzZ;
    private ImageView mImgSfzF;
    private ImageView mImgBusLic;
    /**
     * Server-side image paths for the ID front, ID back and licence slots. They start as empty
     * strings, and empty means "not uploaded": the submit checks and btnSetSelect test them with
     * isEmpty, and the recognition-failure branches reset them to "".
     */
    private String pathSFZZ = "";
    private String pathSFZF = "";
    /**
     * 1 means a business licence is required and 2 means it is not. It is set to 1 in initView and
     * again in onCreate. It decides the licence section's visibility in loadStoryData, the licence
     * check on submit and the button label in btnSetSelect.
     */
    private int typeStore;
    private String pathLic = "";
    /**
     * Validity choice: state_select (1) is long-term and state_no_select (2) is a fixed end date.
     * It starts at 0, which controllerRecommend treats as "nothing chosen".
     */
    private int state;
    private String applyNo;
    /**
     * 1 for a long-term licence, 2 otherwise. It is loaded from the server or from recognition,
     * and recomputed from state on every submit.
     */
    private int ValidityType;
    /**
     * Dates sent with the submission. BeginDate comes only from the loaded record or from licence
     * recognition. EndDate is overwritten from the date text view at submit time.
     */
    private String BeginDate = "";
    private String EndDate = "";
    private TextView mTvName;
    private TextView mTvSfzNum;
    private TextView mTvLicNum;
    private TextView mTvNameCompany;
    private TextView mTvNameFrLic;
    private TextView mTvTimeLic;
    /**
     * When a flag is false, the first tap on its slot shows the example screen and sets the flag,
     * so later taps go straight to the gallery. initView sets both to true, and loadQualification
     * sets them again.
     */
    private boolean isShowLicExample;
    private boolean isShowSFZExample;
    private RelativeLayout mRlBtnSfzZ;
    private RelativeLayout mRlBtnBusLic;
    private RelativeLayout mRlBtnSfzF;
    private ConstraintLayout mClLic;
    private TextView mTvBusLicExample;
    private Group mGroupSfz;
    private Group mGroupBusLic;
    private TextView mTvBtnCreation;
    /**
     * Created lazily on the first submit and reused afterwards; every field is overwritten on each
     * submit.
     */
    private StoreBasicBean storeBasicBean;
    private ScrollView mScrollview;
    private TextView story_name_tv;
    private TextView story_address_tv;
    /**
     * Values for state; the case labels in onClick and controllerRecommend compare against them.
     */
    private final int state_select = 1;
    private final int state_no_select = 2;

    /**
     * Starts the screen with an applyNo extra. receiverIntent falls back to UserInfoManager when
     * that extra is empty or missing.
     */
    public static void toActivity(Context context, String storeId, String applyNo) {
        Intent intent = new Intent(context, ModifyQualificationActivity.class)
                                        .putExtra("storeId", storeId)
                                        .putExtra("applyNo", applyNo);
        context.startActivity(intent);
    }

    /**
     * Returns an intent carrying the action value without starting it, so the caller chooses how
     * to launch it.
     */
    public static Intent createArg(Context context, int action) {
        return new Intent(context, ModifyQualificationActivity.class).putExtra(key_action, action);
    }

    /**
     * setContentView must run before initView, because every findViewById there needs the inflated
     * layout. receiverIntent runs first so applyNo is known before the views are bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_qualification);

        receiverIntent();

        initView();//每个布局方式不一样所以没做统一

        initData();

        // typeStore is set before either request is sent, so loadStoryData and btnSetSelect, which
        // run from the callbacks, see the licence as required.
        typeStore = 1;
        // Both posts are in flight at once and each shows and hides the loading view on its own.
        // Their callbacks may arrive in either order.
        queryStoryStateMessage();
        queryModifyQualification();
        switch (currentState) {
            case state_commit:

                break;
            case state_change:
                break;
        }
    }

    /**
     * 请求认证信息
     */
    private void queryModifyQualification() {

        // Posts an empty parameter map. The reply has two status levels: the outer status must be
        // 200 and the inner business status must be 1. Otherwise error() shows the relevant error
        // message as a toast.
        OkGoUtil.doPost(this, "http://user.api.shop.example/api/SellerServiceApply/FindRealNameBusinessInfo"
            , new LinkedHashMap<String, String>(), new MainPageListener<BaseData<BaseMessage<QualificationBean>>>() {

                @Override
                public void success(BaseData<BaseMessage<QualificationBean>> data) {
                    if (data.getStatus() !=200) {
                        error(data.getErrorMessage());
                    } else {
                        if (data.getData().getStatus() != 1){
                            error(data.getData().getErrorMessage());
                        } else {
                            // Reached only when both status checks pass.
                            loadQualification(data.getData().getBusinessData());
                        }
                    }
                }

                @Override
                public void error(String message) {
                    ToastUtil.showShortToast(ModifyQualificationActivity.this, message);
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
     * Fills the form from the stored record and does nothing when it is null. Each image slot is
     * filled only when its stored path is non-empty. Example: if the front and back are stored but
     * no licence is, pathLic stays "" and btnSetSelect leaves the button untouched while typeStore
     * is 1.
     */
    private void loadQualification(QualificationBean qualificationBean) {
        if (qualificationBean == null) {
            return;
        }
        //身份证信息
        mTvName.setText(qualificationBean.getName());//身份证姓名
        // ID card name and number are copied straight from the record.
        mTvSfzNum.setText(qualificationBean.getIdentityCard());
        if (!TextUtils.isEmpty(qualificationBean.getIdCardFrontImg())){
            //法人身份证正面
            isShowSFZExample = true;
            // Hides the upload placeholder. The image is loaded from the URL getter, while the raw
            // path is kept so that resubmitting without a new upload still sends it.
            mRlBtnSfzZ.setVisibility(View.GONE);
            GlideUtil.show(this, qualificationBean.getIdCardFrontImgUrl(), mImgSfzZ);
            pathSFZZ = qualificationBean.getIdCardFrontImg();
        }
        if (!TextUtils.isEmpty(qualificationBean.getIdCardBackImg())) {
            //法人身份证反面
            isShowSFZExample = true;
            mRlBtnSfzF.setVisibility(View.GONE);
            GlideUtil.show(this, qualificationBean.getIdCardBackImgUrl(), mImgSfzF);
            pathSFZF = qualificationBean.getIdCardBackImg();
        }
        if (!TextUtils.isEmpty(qualificationBean.getBusinessLicenseImg())) {
            //营业执照
            isShowLicExample = true;
            mRlBtnBusLic.setVisibility(View.GONE);
            GlideUtil.show(this, qualificationBean.getBusinessLicenseImgUrl(), mImgBusLic);
            pathLic = qualificationBean.getBusinessLicenseImg();
            mGroupBusLic.setVisibility(View.VISIBLE);
        }
        //营业执照信息
        mGroupSfz.setVisibility(View.VISIBLE);
        // The ID details group is shown whether or not any image was stored. The licence details
        // group becomes visible only when a licence image exists.
        mTvLicNum.setText(qualificationBean.getRegisterNo());
        mTvNameCompany.setText(qualificationBean.getLicenseName());
        mTvNameFrLic.setText(qualificationBean.getLegalName());
        ValidityType = qualificationBean.getValidityType();
        // The end date string is shown as stored, with no reformatting.
        mTvTimeLic.setText(qualificationBean.getEndDate());
        // ValidityType 1 selects long-term, which shows the tip and hides the date row. Any other
        // value, including 0, selects the fixed-date layout.
        if (ValidityType == 1) {
            //长期
            state = state_select;
            controllerRecommend();
        } else {
            //短期
            state = state_no_select;
            controllerRecommend();
        }
        // btnSetSelect runs after all three paths have been assigned, so it sees the final loaded
        // values.
        BeginDate = qualificationBean.getBeginDate();
        EndDate = qualificationBean.getEndDate();
        btnSetSelect();
    }

    /**
     * Uses the same two-level status checks as the qualification request, then hands the shop data
     * to loadStoryData.
     */
    private void queryStoryStateMessage() {

        OkGoUtil.doPost(this, "http://user.api.shop.example/api/SellerServiceApply/GetSellerShopInfo"
            , new LinkedHashMap<String, String>(), new MainPageListener<BaseData<BaseMessage<StoryMessageBean>>>() {

                @Override
                public void success(BaseData<BaseMessage<StoryMessageBean>> data) {
                    if (data.getStatus() !=200) {
                        error(data.getErrorMessage());
                    } else {
                        if (data.getData().getStatus() != 1){
                            error(data.getData().getErrorMessage());
                        } else {
                            loadStoryData(data.getData().getBusinessData());
                        }
                    }
                }

                @Override
                public void error(String message) {
                    ToastUtil.showShortToast(ModifyQualificationActivity.this, message);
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
     * Shows the shop name and address, then toggles the licence section by typeStore. Type 2 also
     * hides the licence details group that loadQualification may have shown.
     */
    private void loadStoryData(StoryMessageBean businessData) {
        story_name_tv.setText(businessData.getShopName());
        story_address_tv.setText(businessData.getAddress());
        if (typeStore == 1){
            //需要营业执照
            mClLic.setVisibility(View.VISIBLE);
        } else if (typeStore == 2) {
            //不需要营业执照
            mClLic.setVisibility(View.GONE);
            mGroupBusLic.setVisibility(View.GONE);
        }
    }

    /**
     * An empty or missing applyNo extra falls back to the value kept by UserInfoManager.
     */
    private void receiverIntent() {
        applyNo = getIntent().getStringExtra("applyNo");
        if (TextUtils.isEmpty(applyNo)) applyNo = UserInfoManager.getApplyNo();
        currentState = getIntent().getIntExtra(key_action, state_commit);
    }

    /**
     * Binds views and click listeners. The image views and their placeholders share the same
     * handlers. controllerRecommend runs while state is still 0, so the tip and date row are
     * hidden and neither radio icon is selected until the user or the loaded data picks one.
     */
    private void initView() {
        story_address_tv = findViewById(R.id.modify_qualification_story_address_tv);
        story_name_tv = findViewById(R.id.modify_qualification_story_name_tv);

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
        //需要营业执照
        mClLic = findViewById(R.id.cl_lic);
        // Licence section views; loadStoryData shows or hides cl_lic.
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
        mScrollview = findViewById(R.id.scrollview);

        findViewById(R.id.modify_qualification_see_story_btn).setOnClickListener(this);
        typeStore = 1;
        if (TextUtils.isEmpty(applyNo)) applyNo = UserInfoManager.getApplyNo();
        isShowLicExample = true;
        isShowSFZExample = true;
        controllerRecommend();
        findViewById(R.id.add_shop_recommend_select_layout).setOnClickListener(this);
        findViewById(R.id.add_shop_recommend_no_select_layout).setOnClickListener(this);
    }

    /**
     * No presenter is used; every network call is made directly in this activity.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * Dispatches every click registered in initView. The image slots, the validity radios, submit,
     * the date field and the shop button each have their own branch.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both example links open the example screen, passing "2" for the licence and "1" for
            // the ID card. These are the same type values used for the first-tap example screen
            // below.
            case R.id.tv_bus_lic_example:
            case R.id.tv_sfz_example:
                LicExampleActivity.toActivity(ModifyQualificationActivity.this
                        , (v.getId() == R.id.tv_bus_lic_example) ? "2" : "1");
                break;
            // The image and its placeholder behave the same. After an upload the placeholder is
            // hidden, so tapping the image replaces the existing picture.
            case R.id.img_sfz_z:
            case R.id.rl_btn_sfz_z:
                if (!isShowSFZExample) {
                    Intent intent = new Intent(ModifyQualificationActivity.this, LicExampleActivity.class);
                    intent.putExtra("type", "1");
                    // The example screen is opened for a result under the slot's own request code.
                    // When it returns LicExampleActivity.RESULT, onActivityResult opens the
                    // gallery for this same slot.
                    startActivityForResult(intent, (SFZ_Z_REQUEST));
                    isShowSFZExample = true;
                } else {
                    // Single-image picker with compression. On RESULT_OK its selection arrives in
                    // onActivityResult under the same request code.
                    PictureSelector.create(ModifyQualificationActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .selectionMode(1)
                            .previewImage(true)
                            .compress(true)
                            .minimumCompressSize(1500)
                            .forResult(SFZ_Z_REQUEST);
                }
                break;
            case R.id.img_sfz_f:
            case R.id.rl_btn_sfz_f:
                // The back side shares isShowSFZExample with the front, so the ID example is shown
                // at most once for either side.
                if (!isShowSFZExample) {
                    Intent intent = new Intent(ModifyQualificationActivity.this, LicExampleActivity.class);
                    intent.putExtra("type", "1");
                    startActivityForResult(intent, SFZ_F_REQUEST);
                    isShowSFZExample = true;
                } else {
                    PictureSelector.create(ModifyQualificationActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .selectionMode(1)
                            .previewImage(true)
                            .compress(true)
                            .minimumCompressSize(1500)
                            .forResult(SFZ_F_REQUEST);
                }
                break;
            case R.id.img_bus_lic:
            case R.id.rl_btn_bus_lic:
                if (!isShowLicExample) {
                    Intent intent = new Intent(ModifyQualificationActivity.this, LicExampleActivity.class);
                    intent.putExtra("type", "2");
                    startActivityForResult(intent, LIC_REQUEST);
                    isShowLicExample = true;
                } else {
                    PictureSelector.create(ModifyQualificationActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .selectionMode(1)
                            .previewImage(true)
                            .compress(true)
                            .minimumCompressSize(1500)
                            .forResult(LIC_REQUEST);
                }
                break;
            // Radio-style toggle: either choice overwrites state and redraws the tip, the date row
            // and both icons.
            case R.id.add_shop_recommend_select_layout:
                state = state_select;
                controllerRecommend();
                break;
            case R.id.add_shop_recommend_no_select_layout:
                state = state_no_select;
                controllerRecommend();
                break;
            // Checks run in a fixed order: front, back, licence (only when typeStore is 1), then
            // the name match. The first failure shows a toast and returns without submitting.
            case R.id.tv_btn_creation:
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

                if (typeStore == 1){
                    // Exact string comparison of the ID name and the licence legal-person name, so
                    // a single trailing space on one side fails the check.
                    String name = mTvName.getText().toString();
                    String nameFr = mTvNameFrLic.getText().toString();
                    if (!name.equals(nameFr)) {
                        ToastUtil.showShortToast(this, "身份证名称与营业执照法人名称不一致");
                        return;
                    }
                }

                commitStoreMessage();
                break;
            case R.id.tv_time_lic:
                DatePickerUtils pickerUtils = new DatePickerUtils();
                // monthOfYear from the picker is zero-based, hence the +1, and no zero padding is
                // applied: year Y, month index 2, day 5 gives "Y-3-5".
                pickerUtils.ShowDataPicker(ModifyQualificationActivity.this, (year, monthOfYear, dayOfMonth) -> mTvTimeLic.setText(new StringBuffer()
                        .append(year).append("-")
                        .append((monthOfYear + 1)).append("-")
                        .append((dayOfMonth))));
                break;
            case R.id.modify_qualification_see_story_btn:
                Intent storyIntent = new Intent(ModifyQualificationActivity.this, ModifyStoryActivity.class);
                // Opens the shop editor with the extras bundle from
                // ModifyStoryActivity.createArg(1), under request_modify_shop.
                storyIntent.putExtras(ModifyStoryActivity.createArg(1));
                startActivityForResult(storyIntent, request_modify_shop);
                break;
            default:
        }
    }

    /**
     * Maps state to the visibility of the long-term tip and the date row. The two selected flags
     * on the radio icons are computed separately, so for any state other than 1 or 2 both icons
     * are unselected.
     */
    private void controllerRecommend() {
        switch (state) {
            case state_select:
                findViewById(R.id.modify_qualification_tip_2).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_time_lic_layout).setVisibility(View.GONE);
                break;
            case state_no_select:
                findViewById(R.id.modify_qualification_tip_2).setVisibility(View.GONE);
                findViewById(R.id.tv_time_lic_layout).setVisibility(View.VISIBLE);
                break;
            default:
                findViewById(R.id.modify_qualification_tip_2).setVisibility(View.GONE);
                findViewById(R.id.tv_time_lic_layout).setVisibility(View.GONE);
                break;
        }
        ((ImageView) findViewById(R.id.add_shop_recommend_no_select_iv)).setSelected(state==state_no_select);
        ((ImageView) findViewById(R.id.add_shop_recommend_select_iv)).setSelected(state==state_select);
    }

    /**
     * Copies the current text views and stored paths into the bean. Whatever recognition, loading
     * or manual editing left in the views is what gets sent.
     */
    private void commitStoreMessage() {
        if (storeBasicBean == null) storeBasicBean = new StoreBasicBean();
        //请求网络数据
        storeBasicBean.setApplyNo(applyNo);
        storeBasicBean.setName(mTvName.getText().toString());
        storeBasicBean.setIdentityCard(mTvSfzNum.getText().toString());
        storeBasicBean.setIdCardFrontImg(pathSFZZ);
        storeBasicBean.setIdCardBackImg(pathSFZF);
        storeBasicBean.setBusinessLicenseImg(pathLic);
        storeBasicBean.setRegisterNo(mTvLicNum.getText().toString());
        storeBasicBean.setLicenseName(mTvNameCompany.getText().toString());
        storeBasicBean.setLegalName(mTvNameFrLic.getText().toString());
        // ValidityType is derived from state. An unchosen state (0) counts as not long-term and
        // sends 2.
        ValidityType = (state == state_select ? 1 : 2);
        storeBasicBean.setValidityType(ValidityType);
        storeBasicBean.setBeginDate(BeginDate);
        // EndDate is read from the date text view, trimmed. The row may be hidden for long-term,
        // but its text is still sent.
        EndDate = mTvTimeLic.getText().toString().trim();
        storeBasicBean.setEndDate(EndDate);

        Gson gson = new Gson();
        // A Gson round trip turns the bean into a mutable map so extra keys can be added. With
        // Gson defaults, null fields are dropped and numbers come back as Double.
        Type type = new TypeToken<Map<String, Object>>() {}.getType();
        Map<String, Object> json = gson.fromJson(gson.toJson(storeBasicBean), type);
        // The signature is computed from the map after Timestamp and Noncestr have been added;
        // Signature itself is put in only afterwards.
        String timestamp = Md5Utils.currentTime();
        String noncestr = Md5Utils.getRandomNumber(16);
        json.put("Timestamp", timestamp);
        json.put("Noncestr", noncestr);
        json.put("Signature", Md5Utils.getSignature(timestamp, noncestr, OkGoUtil.AppSecret, json));
        JSONObject jsonObject = new JSONObject(json);
        Log.d(TAG, "jere请求开始 timestamp===" + timestamp + "----noncestr==" + noncestr);
        // Posted directly through OkGo as a JSON body with Authorization, SessionId and ApiVersion
        // headers. The class name is used as the request tag.
        OkGo.<String>post("https://user.api.shop.example/api/SellerServiceApply/SubmitAuditInfo")
                .upJson(jsonObject)
                .headers("Authorization",UserInfoManager.getToken())
                .headers("SessionId",UserInfoManager.getSessionId())
                .headers("ApiVersion", BSUserManager.getApiVersion())
                .tag(getClass().getSimpleName())
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        onShowLoading(LoadingType.DEFAULT_LOADING);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtil.showShortToast(ModifyQualificationActivity.this, "连接异常");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        onHideLoading();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Any exception while parsing the body or reading its data goes to the
                        // catch block, which shows the same toast as a network error.
                        try {
                            String s1 = response.body();
                            EntityBaseData baseData = gson.fromJson(s1,
                                                    EntityBaseData.class);
                            // Inner status 1 means accepted. If the application's isLock flag is
                            // set, queryStoryState runs; otherwise the screen closes.
                            if (baseData.getData().getStatus() == 1) {
                                if (SSApplication.getInstance().isLock){
                                    queryStoryState();
                                } else {
                                    finish();
                                }
                            } else {
                                ToastUtil.showShortToast(ModifyQualificationActivity.this, baseData.getData().getErrorMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showShortToast(ModifyQualificationActivity.this, "连接异常");
                        }
                    }
                });
    }

    /**
     * Two kinds of result arrive here. RESULT_OK carries a picker selection to upload and
     * recognise. LicExampleActivity.RESULT means the example screen closed, so the gallery opens
     * for the same slot. Other result codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SFZ_Z_REQUEST:
                    // Uploads the picked media. onSuccess receives beforeUrl, which is passed to
                    // recognition, and path, which is kept for submission.
                    UploadImageUtils.uploadImage(this, PictureSelector.obtainMultipleResult(data), new UploadImageUtils.onUploadListener() {

                                @Override
                                public void startUpLoad() {
                                    onShowLoading(LoadingType.DEFAULT_LOADING, "识别中...");
                                }

                                @Override
                                public void finishUpLoad() {
                                    onHideLoading();
                                }

                                @Override
                                public void onSuccess(String beforeUrl, String path) {
                                    mRlBtnSfzZ.setVisibility(View.GONE);
                                    // Reads the picker result again from the same intent to show
                                    // the compressed local file. Index 0 is the single allowed
                                    // selection.
                                    LocalMedia media = PictureSelector.obtainMultipleResult(data).get(0);
                                    GlideUtil.show(ModifyQualificationActivity.this, media.getCompressPath(), mImgSfzZ);
                                    // The path is stored before recognition runs, so the failure
                                    // branch can clear it.
                                    pathSFZZ = path;

                                    mGroupSfz.setVisibility(View.VISIBLE);
                                    // Front-side recognition sends beforeUrl as FacePath and an
                                    // empty BackPath. Only the inner status is checked.
                                    netIDCardRecognizeInfo(beforeUrl, "", new MainPageListener<BaseData<IDCardRecognize>>() {
                                        @Override
                                        public void success(BaseData<IDCardRecognize> data) {
                                            if (data.getData().getStatus() == 1){
                                                //识别成功
                                                mTvName.setText(data.getData().getBusinessData().getName());
                                                // Recognised ID name and number overwrite whatever
                                                // was shown before.
                                                mTvSfzNum.setText(data.getData().getBusinessData().getNum());
                                            } else {
                                                // On failure the slot is fully reset: the path, the
                                                // name and number, the image, and the placeholder.
                                                // The submit check then blocks submission until a
                                                // new upload succeeds.
                                                ToastUtil.showShortToast(ModifyQualificationActivity.this, "识别失败,请重新上传");
                                                pathSFZZ = "";
                                                mRlBtnSfzZ.setVisibility(View.VISIBLE);
                                                mTvName.setText("");
                                                mTvSfzNum.setText("");
                                                mImgSfzZ.setImageDrawable(null);
                                            }
                                        }

                                        @Override
                                        public void error(String message) {
                                            ToastUtil.showShortToast(getApplicationContext(), message);
                                        }

                                        @Override
                                        public void start() {
                                            onShowLoading(LoadingType.DEFAULT_LOADING, "识别中...");
                                        }

                                        @Override
                                        public void onFinish() {
                                            // btnSetSelect only ever enables the button. After a
                                            // failed recognition the submit handler's own path
                                            // checks are what stop submission.
                                            onHideLoading();
                                            btnSetSelect();
                                        }
                                    });
                                }

                                @Override
                                public void onError(String message) {
                                    ToastUtil.showShortToast(ModifyQualificationActivity.this, message);
                                }
                            }
                    );
                    //设置身份证正面
                    break;
                case SFZ_F_REQUEST:
                    UploadImageUtils.uploadImage(this, PictureSelector.obtainMultipleResult(data), new UploadImageUtils.onUploadListener() {

                                @Override
                                public void startUpLoad() {
                                    // The back-side upload shows a different loading text from the
                                    // other slots.
                                    onShowLoading(LoadingType.DEFAULT_LOADING, "上传中...");
                                }

                                @Override
                                public void finishUpLoad() {
                                    onHideLoading();
                                }

                                @Override
                                public void onSuccess(String beforeUrl, String path) {
                                    mRlBtnSfzF.setVisibility(View.GONE);
                                    LocalMedia media = PictureSelector.obtainMultipleResult(data).get(0);
                                    GlideUtil.show(ModifyQualificationActivity.this, media.getCompressPath(), mImgSfzF);
                                    pathSFZF = path;
                                    // Back-side recognition sends an empty FacePath and beforeUrl
                                    // as BackPath. No fields are filled from the reply.
                                    netIDCardRecognizeInfo("",beforeUrl, new MainPageListener<BaseData<IDCardRecognize>>() {
                                        @Override
                                        public void success(BaseData<IDCardRecognize> data) {
                                            if (data.getData().getStatus() == 1){
                                                // error() here only shows a toast, so it is reused
                                                // to display the success message.
                                                error("身份证反面识别成功");
                                            } else {
                                                ToastUtil.showShortToast(ModifyQualificationActivity.this, "识别失败,请重新上传");
                                                pathSFZF = "";
                                                mRlBtnSfzF.setVisibility(View.VISIBLE);
                                                mImgSfzF.setImageDrawable(null);
                                            }
                                        }

                                        @Override
                                        public void error(String message) {
                                            ToastUtil.showShortToast(getApplicationContext(), message);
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
                                public void onError(String message) {
                                    ToastUtil.showShortToast(ModifyQualificationActivity.this, message);
                                }
                            }
                    );
                    break;
                case LIC_REQUEST:
                    UploadImageUtils.uploadImage(this, PictureSelector.obtainMultipleResult(data), new UploadImageUtils.onUploadListener() {

                                @Override
                                public void startUpLoad() {
                                    onShowLoading(LoadingType.DEFAULT_LOADING, "识别中...");
                                }

                                @Override
                                public void finishUpLoad() {
                                    onHideLoading();
                                }

                                @Override
                                public void onSuccess(String beforeUrl, String path) {
                                    mRlBtnBusLic.setVisibility(View.GONE);
                                    // Shows the compressed local file, stores the server path,
                                    // then reveals the licence details group.
                                    LocalMedia media = PictureSelector.obtainMultipleResult(data).get(0);
                                    GlideUtil.show(ModifyQualificationActivity.this, media.getCompressPath(), mImgBusLic);
                                    pathLic = path;
                                    mGroupBusLic.setVisibility(View.VISIBLE);
                                    // The scroll is posted so it runs after the newly visible
                                    // group has been laid out; the bottom then includes it.
                                    // Licence recognition starts right after.
                                    mScrollview.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mScrollview.fullScroll(ScrollView.FOCUS_DOWN);
                                        }
                                    });
                                    //请求营业执照信息
                                    netIDCardRecognizeInfo(beforeUrl);
                                }

                                @Override
                                public void onError(String message) {
                                    ToastUtil.showShortToast(ModifyQualificationActivity.this, message);
                                }
                            }
                    );
                    break;
            }
        } else if (resultCode == LicExampleActivity.RESULT) {
            switch (requestCode) {
                case SFZ_Z_REQUEST:
                    // Opens the same single-image picker for the slot whose example was just
                    // shown; its selection comes back as RESULT_OK.
                    PictureSelector.create(ModifyQualificationActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .selectionMode(1)
                            .previewImage(true)
                            .compress(true)
                            .minimumCompressSize(1500)
                            .forResult(SFZ_Z_REQUEST);
                    break;
                case SFZ_F_REQUEST:
                    PictureSelector.create(ModifyQualificationActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .selectionMode(1)
                            .previewImage(true)
                            .compress(true)
                            .minimumCompressSize(1500)
                            .forResult(SFZ_F_REQUEST);
                    break;
                case LIC_REQUEST:
                    PictureSelector.create(ModifyQualificationActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .selectionMode(1)
                            .previewImage(true)
                            .compress(true)
                            .minimumCompressSize(1500)
                            .forResult(LIC_REQUEST);
                    break;
            }
        }
    }

    /**
     * ID card recognition. The caller fills either FacePath or BackPath and leaves the other
     * empty, and supplies its own listener.
     */
    private void netIDCardRecognizeInfo(String front, String back, MainPageListener<BaseData<IDCardRecognize>> pageListener) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("FacePath",front);
        params.put("BackPath",back);
        OkGoUtil.doPost(this,"http://user.api.shop.example/api/CommonData/IDCardRecognizeInfo",params,pageListener);
    }
    /**
     * Licence recognition. It fills the licence fields and the validity state itself rather than
     * through a caller-supplied listener.
     */
    private void netIDCardRecognizeInfo(String liacense) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("Path",liacense);
        OkGoUtil.doPost(this,"http://user.api.shop.example/api/CommonData/BusinessLicenseRecognizeInfo",params,
                new MainPageListener<BaseData<BusinessLicenseRecognizeBean>>() {
                    @Override
                    public void success(BaseData<BusinessLicenseRecognizeBean> data) {
                        // On inner status 1, the registration number, company name, legal person
                        // and valid period fill the form. The valid period also becomes EndDate,
                        // and the establish date becomes BeginDate.
                        if (data.getData().getStatus() == 1) {
                            mTvLicNum.setText(data.getData().getBusinessData().getRegNum());
                            mTvNameCompany.setText(data.getData().getBusinessData().getName());
                            mTvNameFrLic.setText(data.getData().getBusinessData().getPerson());
                            mTvTimeLic.setText(data.getData().getBusinessData().getValidPeriod());
                            // isIsLongTime true maps to 1 and selects long-term; false maps to 2
                            // and shows the date row for editing.
                            ValidityType = data.getData().getBusinessData().isIsLongTime() ? 1 : 2;
                            BeginDate = data.getData().getBusinessData().getEstablishDate();
                            EndDate = data.getData().getBusinessData().getValidPeriod();
                            //根据识别结果判断是否长期
                            if (ValidityType == 1) {
                                //长期
                                state = state_select;
                                controllerRecommend();
                            } else {
                                //短期
                                state = state_no_select;
                                controllerRecommend();
                            }
                            btnSetSelect();
                        } else {
                            // On failure the licence text fields and both dates are cleared, but
                            // pathLic and the image are kept, so the user types the details by
                            // hand instead of re-uploading.
                            ToastUtil.showShortToast(ModifyQualificationActivity.this, "识别失败,请手动填写信息");
                            mTvLicNum.setText("");
                            mTvNameCompany.setText("");
                            mTvNameFrLic.setText("");
                            mTvTimeLic.setText("");
                            BeginDate = "";
                            EndDate = "";
                        }
                    }

                    @Override
                    public void error(String message) {
                        ToastUtil.showShortToast(ModifyQualificationActivity.this, message);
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
     * Enables and selects the submit button once the required paths are non-empty. Type 1 needs
     * all three paths and type 2 needs only the two ID sides. It never disables the button, and
     * other typeStore values leave it unchanged.
     */
    private void btnSetSelect() {
        switch (typeStore) {
            case 1:
                // Example: front and back uploaded but pathLic empty with typeStore 1 leaves the
                // button's state and text unchanged.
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
            default:
                break;
        }
    }
}
