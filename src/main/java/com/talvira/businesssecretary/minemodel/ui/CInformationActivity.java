/*
 * Lets the user view and edit the company profile: name, logo, industry, scale and region.
 * initData asks the presenter for the company, and onSuccess stores it and binds it to the layout.
 * The industry and scale screens, the city picker and the gallery plus image upload each write a
 * code or a path into a field. Confirm runs onEditCompany, which fills unset fields from the
 * loaded company and sends an edit only when something differs; onCreateSuccess then closes the
 * screen. The upload and the area picker share loadProgressDialog, which hide clears.
 */
package com.talvira.businesssecretary.minemodel.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.base.baselibrary.Util.GlideUtil;
import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.citypicker.Interface.OnCityItemClickListener;
import com.base.baselibrary.citypicker.bean.CityBean;
import com.base.baselibrary.citypicker.bean.DistrictBean;
import com.base.baselibrary.citypicker.bean.ProvinceBean;
import com.base.baselibrary.citypicker.style.citypickerview.CityPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseMVPActivity;
import com.talvira.businesssecretary.create.BSCreateConteact;
import com.talvira.businesssecretary.create.BSCreatePresenter;
import com.talvira.businesssecretary.create.BSSelectStaffActivity;
import com.talvira.businesssecretary.create.type.BSEntTypeActivity;
import com.talvira.businesssecretary.databinding.BsActivityCinformationBinding;
import com.talvira.businesssecretary.minemodel.model.BSCompanyResponseModel;
import com.talvira.businesssecretary.model.BSStaffModel;
import com.talvira.businesssecretary.model.IndustryModel;
import com.talvira.businesssecretary.utils.CityPickerUtils;
import com.talvira.businesssecretary.utils.UploadImageUtils;
import com.talvira.businesssecretary.widget.dialog.BSLoadProgressDialog;

import java.util.List;

public class CInformationActivity extends BSBaseMVPActivity<BsActivityCinformationBinding, BSCreatePresenter> implements BSCreateConteact.View {

    private static final String TAG = "CInformationActivity";
    /**
     * 市级选择器
     */
    private CityPickerView mCityPickerView = null;
    /**
     * The company as last loaded by onSuccess. It is null until then, and while it is null confirm
     * just closes the screen.
     */
    private BSCompanyResponseModel mBSCompanyResponseModel;
    boolean isClick;
    /**
     * Name through IndustryCode hold the values to send. The code fields and Logo start null and
     * are set only by the pickers and the upload; onEditCompany fills any that are still empty
     * from the loaded company.
     */
    private String Name;
    private String Logo;//企业logo
    private String Province;
    private String City;
    private String Area;
    private String Scale;
    private String IndustryCode;
    /**
     * Set only in onSuccess and used to preselect the city picker; picking a region changes the
     * code fields, not these.
     */
    private String ProvinceName;
    private String CityName;
    private String AreaName;
    private List<LocalMedia> selectList;

    /**
     * The local file picked in the gallery, with the compressed copy preferred. It is shown in the
     * icon after the upload, while Logo gets the server path.
     */
    private String upLoadImageFilePath;
    private BSLoadProgressDialog loadProgressDialog;

    public static void launch(Context context) {
        Intent i = new Intent(context, CInformationActivity.class);
        context.startActivity(i);
    }

    @Override
    protected BSCreatePresenter getPresenter() {
        return new BSCreatePresenter(this);
    }


    @Override
    protected void setLeftIsTextOrImag() {
        // The right-hand confirm text leads to onRightClick and so to onEditCompany.
        setBaseTitle(getString(R.string.enterprise_info));
        setImagViewStub();
        setRightText(getString(R.string.bs_confirm));
    }

    @Override
    protected void onRightClick() {
        onEditCompany();
    }

    /**
     * Builds the values to send and then either closes the screen or saves. Example: the stored
     * Scale is S1 and the user picks S2 in the scale screen. Scale now differs from Scale_g, so
     * editCompany is sent with S2 and with the stored values for every field the user left alone.
     * Picking S1 again makes all seven pairs equal, and the screen just closes.
     */
    private void onEditCompany() {
         // Name is read from the text box on every confirm. An empty box is filled from the
         // stored name in the back-fill block below.
         Name = mDataBinding.enterpriseName.getText().toString();

        // Confirming before the company has loaded closes the screen without saving.
        if (mBSCompanyResponseModel == null) {
            finish();
            return;
        }

        String Name_g = mBSCompanyResponseModel.Name; // 名称
        String IndustryCode_g = mBSCompanyResponseModel.IndustryCode; // 分类
        String Scale_g = mBSCompanyResponseModel.Scale; //规模
        String Province_g = mBSCompanyResponseModel.Province; // 省
        String City_g = mBSCompanyResponseModel.City; //市
        String Area_g = mBSCompanyResponseModel.Area; // 县
        String Logo_g = mBSCompanyResponseModel.Logo; // logo

        // After this back-fill each field holds either the user's choice or the stored value; it
        // is empty only when the stored value is empty too.
        if (TextUtils.isEmpty(Name))
            Name = Name_g;
        if (TextUtils.isEmpty(Scale))
            Scale = Scale_g;
        if (TextUtils.isEmpty(Area))
            Area = Area_g;
        if (TextUtils.isEmpty(City))
            City = City_g;
        if (TextUtils.isEmpty(IndustryCode))
            IndustryCode = IndustryCode_g;
        if (TextUtils.isEmpty(Province))
            Province = Province_g;
        // Only a successful upload sets Logo, so without one the stored logo is compared and sent.
        if (TextUtils.isEmpty(Logo))
            Logo = mBSCompanyResponseModel.Logo;

        // TextUtils.equals compares the stored values null-safely. When
        // nothing differs, the screen closes without a request.
        if (TextUtils.equals(Name_g, Name) && TextUtils.equals(IndustryCode_g, IndustryCode)
                && TextUtils.equals(Scale_g, Scale) && TextUtils.equals(Province_g, Province)
                && TextUtils.equals(City_g, City) && TextUtils.equals(Area_g, Area) && TextUtils.equals(Logo_g, Logo)) {
            finish();
        } else {
            // The arguments go in this order: logo path, company id, name, industry code, scale
            // code, and the three region codes.
            mPresenter.editCompany(Logo, mBSCompanyResponseModel.CompanyId, Name, IndustryCode, Scale, Province, City, Area);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bs_activity_cinformation;
    }

    @Override
    protected void initView() {
        // Passes this activity to the layout binding as its handlers; the public methods that take
        // a View fit the shape of click handlers.
        mDataBinding.setHandlers(this);
    }

    @Override
    protected void initData() {
        // onSuccess is the view callback that receives the company model; until it runs,
        // mBSCompanyResponseModel stays null.
        mPresenter.findCompany();
    }

    @Override
    public void onDataConversionFailure() {
        // Closes the progress dialog opened by onEnterpriseArea when the city data cannot be
        // turned into a picker; no picker is shown.
        hide();
        Log.e(TAG, "城市选择器发生错误");
    }

    @Override
    public void setOnProvinceBean(String cityData) {
        // Takes city data as a string and opens the picker with it, the same path onEnterpriseArea
        // takes when the data is cached.
        initCityPicker(cityData);
    }

    @Override
    public void onCreateSuccess() {
        // Closes the screen once a saved edit is reported; onCreateFailures leaves the screen open
        // and shows no message.
        finish();
    }

    @Override
    public void onCreateFailures(String message) {
    }

    @Override
    public void onResponse(List<BSStaffModel> mlist) {
    }

    @Override
    public void onSuccess(BSCompanyResponseModel mBSCompanyResponseModel) {
        // A null model is ignored, which leaves the screen unbound and makes confirm close without
        // saving. The three names feed the picker's preselection, and the logo loads as a circle
        // with the launcher icon as its placeholder.
        if (mBSCompanyResponseModel != null) {
            this.mBSCompanyResponseModel = mBSCompanyResponseModel;

            ProvinceName = this.mBSCompanyResponseModel.ProvinceName;
            CityName = this.mBSCompanyResponseModel.CityName;
            AreaName = this.mBSCompanyResponseModel.AreaName;

            mDataBinding.setModel(mBSCompanyResponseModel);
            GlideUtil.showCircle(this, this.mBSCompanyResponseModel.Logo, R.mipmap.ic_launcher, mDataBinding.icon);
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showMessage(int resId) {

    }


    //企业名称
    public void onEnterpriseName(View view) {
        // Only moves focus to the name box; its text is read on confirm.
        mDataBinding.enterpriseName.requestFocus();
    }


    public void onSelectLogo(View view) {
        // Opens the gallery for a single image with preview and compression; the pick comes back
        // in onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .compress(true)
                .minimumCompressSize(500 * 8)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void sendFileUpLoad() {
        // The dialog is kept in the shared field so that hide can dismiss it from either upload
        // outcome.
        loadProgressDialog = BSLoadProgressDialog.showDialog(this, "上传中");
        UploadImageUtils.uploadImage(this, upLoadImageFilePath, new UploadImageUtils.onUploadListener() {
            @Override
            public void startUpLoad() {

            }

            @Override
            public void onSuccess(String ImageFilePath, String filename) {
                // Logo takes the server path, which onEditCompany compares and sends, while the
                // icon shows the local file.
                Logo = ImageFilePath;
                GlideUtil.showCircle(CInformationActivity.this, upLoadImageFilePath, R.mipmap.ic_launcher, mDataBinding.icon);
                hide();
                mDataBinding.icon.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(String mg) {
                hide();
                ToastUtil.showShortToast(CInformationActivity.this, "上传失败,请重新选择！");
            }

            @Override
            public void finishUpLoad() {

            }
        });


    }

    /**
     * Nulling the field makes a second call do nothing; onDataConversionFailure, initCityPicker
     * and both upload outcomes all call it.
     */
    private void hide() {
        if (loadProgressDialog != null) {
            loadProgressDialog.dismissAllowingStateLoss();
            loadProgressDialog = null;
        }
    }

    //企业类型 跳转
    public void onEnterpriseType(View view) {
        // BSEntTypeActivity.RESULTCODE is used as the request code, and the chosen IndustryModel
        // is read back in onActivityResult.
        Intent i = new Intent(this, BSEntTypeActivity.class);
        startActivityForResult(i, BSEntTypeActivity.RESULTCODE);
    }


    /**
     * Must differ from BSEntTypeActivity.RESULTCODE and CHOOSE_REQUEST so that onActivityResult
     * can tell the results apart.
     */
    private final static int SELECTSTAFF_REQUEST_CODE = 150;
    //企业规模 跳转
    public void onEnterpriseScale(View view) {
        Intent i = new Intent(this, BSSelectStaffActivity.class);
        startActivityForResult(i, SELECTSTAFF_REQUEST_CODE);
    }

    //所在地区 选择器
    public void onEnterpriseArea(View view) {

        // Shown before the picker is built; initCityPicker or onDataConversionFailure dismisses it
        // through hide.
        loadProgressDialog = BSLoadProgressDialog.showDialog(this, "");

        String cityData = CityPickerUtils.getCITYDATA();

        // Cached city data skips the request; when nothing is cached, the data is requested from
        // the presenter instead.
        if (cityData == null)
            mPresenter.getCityPicker("3");
        else
            initCityPicker(cityData);

    }

    //存储回调出来的值
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so earlier choices stay as they were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECTSTAFF_REQUEST_CODE) {//  人 规模
                // Both picker screens return their choice as a Serializable under the key
                // entype_name; the text goes to the screen and the code goes to the field sent on
                // confirm.
                Bundle b = data.getExtras();
                if (b != null) {
                    BSStaffModel bsStaffModel = (BSStaffModel) b.getSerializable("entype_name");
                    if (bsStaffModel != null) {
                        if (!TextUtils.isEmpty(bsStaffModel.DataName)) {
                            mDataBinding.enterprisesScale.setText(bsStaffModel.DataName);
                            // Scale holds DictCode, not the DataName shown; an empty DataName
                            // leaves Scale unchanged.
                            Scale = bsStaffModel.DictCode;
                        } else
                            Log.e(TAG, "bsStaffModel.DataName is null");
                    } else
                        Log.e(TAG, "bsStaffModel is null");
                } else
                    Log.e(TAG, "bundle is null");

            } else if (requestCode == BSEntTypeActivity.RESULTCODE) { // 企业分类


                Bundle b = data.getExtras();
                if (b != null) {
                    IndustryModel industryModel = (IndustryModel) b.getSerializable("entype_name");
                    if (industryModel != null) {
                        if (!TextUtils.isEmpty(industryModel.Name)) {
                            mDataBinding.enterprisesType.setText(industryModel.Name);
                            // IndustryCode holds Code while the box shows Name, and an empty Name
                            // leaves the code unchanged.
                            IndustryCode = industryModel.Code;
                        } else {
                            Log.e(TAG, "industryModel.Name is null");
                        }
                    } else
                        Log.e(TAG, "industryModel is null");
                } else
                    Log.e(TAG, "bundle is null");
            } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                //图片选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.get(0).getPath() != null) {
                    //上传服务器
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    // The compressed copy is uploaded when the selector made one; otherwise the
                    // original path is used.
                    if (localMedia.get(0).getCompressPath() == null) {
                        upLoadImageFilePath = localMedia.get(0).getPath();
                    } else {
                        upLoadImageFilePath = localMedia.get(0).getCompressPath();

                    }
                    // The upload starts right after the pick, and Logo changes only if it
                    // succeeds.
                    sendFileUpLoad();
                } else {
                    ToastUtil.showShortToast(this, "上传失败,请重新选择！");
                }
                Log.e("onActivityResult", "::" + selectList.size());

            }// 图片选择


        }// 是否操作成功

    }

    /**
     * Dismisses the loading dialog and shows the region picker. A picker that exists but is hidden
     * is shown again and returned from at once; otherwise a new picker is created and given the
     * selection listener.
     */
    private synchronized void initCityPicker(String cityData) {
        hide();
        isClick = false;

        if (mCityPickerView != null && !mCityPickerView.isShow()) {
            mCityPickerView.showCityPicker();
            return;
        }

        // With all three names empty the picker starts from its default; otherwise CityPickerUtils
        // gets the loaded names to preselect.
        if (TextUtils.isEmpty(ProvinceName) && TextUtils.isEmpty(CityName) && TextUtils.isEmpty(AreaName))
            mCityPickerView = CityPickerUtils.create(this, cityData);
        else
            mCityPickerView = CityPickerUtils.create(this, cityData, ProvinceName, CityName, AreaName);

        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                isClick = false;

                String provinceName = province.getName();
                String cityName = city.getName();
                String districtName = district.getName();

                // The ids become Province, City and Area for onEditCompany, while the names only
                // fill the text box: province A, city B and district C show as ABC.
                Province = province.getId();
                City = city.getId();
                Area = district.getId();

                mDataBinding.enterprisesArea.setText(provinceName + cityName + districtName);
            }

            @Override
            public void onCancel() {
                isClick = false;
            }
        });
        mCityPickerView.showCityPicker();
    }


}
