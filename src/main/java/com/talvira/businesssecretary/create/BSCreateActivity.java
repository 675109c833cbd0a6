/*
 * Collects the details for a new enterprise (name, industry type, staff scale,
 * province/city/district and real name) and submits them through BSCreatePresenter. Type and scale
 * are chosen on child screens and come back through onActivityResult, which keeps their codes. The
 * area comes from a city picker, fed either from data cached in CityPickerUtils or from data the
 * presenter fetches and delivers through setOnProvinceBean. On a successful create, BSUserManager
 * is told and the main screen replaces this one.
 */
package com.talvira.businesssecretary.create;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.base.baselibrary.Util.SharedPreferencesUtil;
import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.citypicker.Interface.OnCityItemClickListener;
import com.base.baselibrary.citypicker.bean.CityBean;
import com.base.baselibrary.citypicker.bean.DistrictBean;
import com.base.baselibrary.citypicker.bean.ProvinceBean;
import com.base.baselibrary.citypicker.style.citypickerview.CityPickerView;
import com.base.baselibrary.router.Router;
import com.base.baselibrary.router.iprovider.SellerShopProvider;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseMVPActivity;
import com.talvira.businesssecretary.create.type.BSEntTypeActivity;
import com.talvira.businesssecretary.databinding.ActivityBuscreateBinding;
import com.talvira.businesssecretary.main.BSMainActivity;
import com.talvira.businesssecretary.manger.BSUserManager;
import com.talvira.businesssecretary.minemodel.model.BSCompanyResponseModel;
import com.talvira.businesssecretary.model.BSStaffModel;
import com.talvira.businesssecretary.model.IndustryModel;
import com.talvira.businesssecretary.utils.CityPickerUtils;
import com.talvira.businesssecretary.widget.dialog.BSLoadProgressDialog;

import java.util.List;

/**
 * Describe:创建企业的Activity
 */

public class BSCreateActivity extends BSBaseMVPActivity<ActivityBuscreateBinding, BSCreatePresenter> implements BSCreateConteact.View {

	/**
	 * onActivityResult reads the result of both child screens from this extra key, and
	 * BSSelectStaffActivity writes its chosen BSStaffModel under it.
	 */
	public static final String ENTYPE_NAME = "entype_name";
	private static final String TAG = BSCreateActivity.class.getSimpleName();
	/**
	 * Display names of the chosen area. initData may prefill them from seller shop data,
	 * initCityPicker uses them to preselect, and each picker selection overwrites them. The IDs
	 * that are submitted are kept separately in Province, City and Area.
	 */
	private String mProvinceName;
	private String mCityName;
	private String mAreaName;
	/**
	 * Built the first time the area row needs it, then reused while it is not showing.
	 */
	private CityPickerView mCityPickerView = null;

	@Override
	protected void setLeftIsTextOrImag() {
		setImagViewStub();
	}

	/**
	 * Describe : 返回当前Activity布局
	 *
	 * @return Activity布局
	 */
	@Override
	protected int getLayoutId() {
		return R.layout.activity_buscreate;
	}

	/**
	 * Describe :  得到Presenter
	 *
	 * @return return Presenter
	 */
	@Override
	protected BSCreatePresenter getPresenter() {
		return new BSCreatePresenter(this);
	}

	/**
	 * Describe :   初始化控件
	 */
	@Override
	protected void initView() {
		setBaseTitle("");

		mDataBinding.enterprisesName.setEditextHint(getString(R.string.hint_co_name));
		mDataBinding.enterprisesName.setTitle(getString(R.string.enterprise_name));

		mDataBinding.enterprisesType.setTitle(getString(R.string.enterprises_type));
		mDataBinding.enterprisesType.setTextViewHint(getString(R.string.please_select),getTextHintColor());

		mDataBinding.enterprisesScale.setTitle(getString(R.string.enterprises_scale));
		mDataBinding.enterprisesScale.setTextViewHint(getString(R.string.please_select),getTextHintColor());

		mDataBinding.enterprisesArea.setTitle(getString(R.string.enterprises_area));
		mDataBinding.enterprisesArea.setTextViewHint(getString(R.string.please_select),getTextHintColor());

		mDataBinding.enterprisesRealName.setEditextHint(getString(R.string.hint_co_name));
		mDataBinding.enterprisesRealName.setTitle(getString(R.string.bs_true_name));

		/*初始化缓存*/
		SharedPreferencesUtil.init(getApplicationContext());
	}

	/**
	 * Describe :   初始化事件
	 */
	@Override
	protected void initEvent() {
		super.initEvent();
		/*企业的类型*/
		mDataBinding.enterprisesType.setOnCliclkLitener(view -> {
			closeKeybord();
			startActivityForResult(new Intent(this, BSEntTypeActivity.class), BSEntTypeActivity.RESULTCODE);
		});

		/*企业的规模*/
		mDataBinding.enterprisesScale.setOnCliclkLitener(view -> {
			closeKeybord();
			startActivityForResult(new Intent(this, BSSelectStaffActivity.class), BSSelectStaffActivity.RESULTCODE);
		});

		/*企业的地区*/
		mDataBinding.enterprisesArea.setOnCliclkLitener(view -> {
			closeKeybord();
			// The dialog and the disabled row block repeat taps while data may still be loading.
			// initCityPicker or onDataConversionFailure dismisses the dialog and enables the row
			// again.
			loadProgressDialog = BSLoadProgressDialog.showDialog(this, "");
			mDataBinding.enterprisesArea.setEnabled(false);
			// With no cached data the presenter fetches it with code type "3", and the result
			// comes back asynchronously through setOnProvinceBean.
			if (CityPickerUtils.getCITYDATA()==null){
				mPresenter.getCityPicker("3");
			}else{
				initCityPicker(CityPickerUtils.getCITYDATA());
			}

		});

		/*创建企业*/
		mDataBinding.cerateEnterprises.setOnClickListener(view -> {
			closeKeybord();
			onCreateEnterprises();
		});
	}

	/**
	 * Set by the area click and cleared by hide().
	 */
	private BSLoadProgressDialog loadProgressDialog;

	/**
	 * Nulling the field after dismissing makes later calls do nothing, so both the picker path and
	 * the failure path can call this safely.
	 */
	private void hide() {
		if (loadProgressDialog != null) {
			loadProgressDialog.dismissAllowingStateLoss();
			loadProgressDialog = null;
		}
	}

	private void closeKeybord() {
		mDataBinding.enterprisesName.closeKeybord(this);
		mDataBinding.enterprisesRealName.closeKeybord(this);
	}

	/**
	 * Describe:创建企业
	 */
	private void onCreateEnterprises() {
		/*处理企业所填写的相关信息*/
		Name = mDataBinding.enterprisesName.getText();
		TrueName = mDataBinding.enterprisesRealName.getText();
		// The text rows are read at submit time, so the latest edits are what gets checked and
		// sent.
		handlerEnterprisesInfo();
	}

	/**
	 * Describe:处理企业信息
	 */
	private void handlerEnterprisesInfo() {
		// Checks run in a fixed order and stop at the first failure. For example, with both the
		// name and the scale missing, only the name message appears. Fields that were never set
		// are null, and TextUtils.isEmpty treats null as empty.
		if (TextUtils.isEmpty(Name)) {
			showMessage(getString(R.string.hint_co_name));
			return;
		}

		if (TextUtils.isEmpty(IndustryCode)) {
			showMessage(getString(R.string.error_industryCode));
			return;
		}

		if (TextUtils.isEmpty(Scale)) {
			showMessage(getString(R.string.error_scale));
			return;
		}

		// onSelected sets all three IDs together, so one message covers the whole area.
		if (TextUtils.isEmpty(Province) || TextUtils.isEmpty(City) || TextUtils.isEmpty(Area)) {
			showMessage(getString(R.string.error_province));
			return;
		}
		if (TextUtils.isEmpty(TrueName)) {
			showMessage(getString(R.string.error_trueName));
			return;
		}
		// The result comes back through onCreateSuccess or onCreateFailures.
		mPresenter.CreateEnterprises(Name, IndustryCode, Scale, Province, City, Area, TrueName);
	}


	/**
	 * Values sent to the server. Name and TrueName are read from the text rows, IndustryCode and
	 * Scale are codes from the child screens, and Province, City and Area are picker IDs. Each is
	 * null until it is filled.
	 */
	private String Name, IndustryCode, Scale, Province, City, Area, TrueName;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled child screen leaves the earlier selection and its code as they were.
		if (resultCode != RESULT_OK) {
			return;
		}
		// Each child screen's RESULTCODE constant was passed to startActivityForResult as the
		// request code, so it is matched here.
		if (requestCode == BSSelectStaffActivity.RESULTCODE) {
			/*企业规模*/
			Bundle bundle = data.getExtras();
			if (bundle != null) {
				BSStaffModel bsStaffModel = (BSStaffModel) bundle.getSerializable(ENTYPE_NAME);
				if (bsStaffModel != null) {
					// The shown text and the stored code change only together, and only when a
					// display name is present. Otherwise the earlier choice stays in place.
					if (!TextUtils.isEmpty(bsStaffModel.DataName)) {
						mDataBinding.enterprisesScale.setTextViewHint(bsStaffModel.DataName, getTextColor());
						Scale = bsStaffModel.DictCode;
					} else {
						Log.e(TAG, "bsStaffModel.DataName is null");
					}
				} else {
					Log.e(TAG, "bsStaffModel is null");
				}
			} else {
				Log.e(TAG, "bundle is null");
			}
		} else if (requestCode == BSEntTypeActivity.RESULTCODE) {
			/*企业类型*/
			Bundle bundle = data.getExtras();
			if (bundle != null) {
				IndustryModel bsStaffModel = (IndustryModel) bundle.getSerializable(ENTYPE_NAME);
				if (bsStaffModel != null) {
					if (!TextUtils.isEmpty(bsStaffModel.Name)) {
						mDataBinding.enterprisesType.setTextViewHint(bsStaffModel.Name, getTextColor());
						IndustryCode = bsStaffModel.Code;
					} else {
						Log.e(TAG, "industryModel.Name is null");
					}
				} else {
					Log.e(TAG, "industryModel is null");
				}
			} else {
				Log.e(TAG, "bundle is null");
			}
		}
	}

	/**
	 * Created in initData and may be null.
	 */
	SellerShopProvider sellerShopProvider;

	/**
	 * Describe :   实现子类逻辑,实现方法
	 */
	@Override
	protected void initData() {
		// Prefills the area only when the shop data has a city. The district and province are
		// copied along with it even if they are empty.
		sellerShopProvider = Router.createSellerShop();
		if (sellerShopProvider != null) {
			SellerShopProvider.Data data = sellerShopProvider.queryData();
			if (data == null) {
				return;
			}
			if (!TextUtils.isEmpty(data.city)) {
				mCityName = data.city;
				mAreaName = data.district;
				mProvinceName = data.province;
			}
		}
	}

	/**
	 * Dismisses the loading dialog and enables the row first, whichever path led here. It then
	 * shows the existing picker, or builds a new one, with a preselection when a province or city
	 * name is known, and wires its callbacks.
	 */
	private synchronized void initCityPicker(String cityData) {
		hide();
		mDataBinding.enterprisesArea.setEnabled(true);
		// When the existing picker is reused, the cityData passed in is not applied to it.
		if (mCityPickerView != null && !mCityPickerView.isShow()) {
			mCityPickerView.showCityPicker();
			return;
		}

		if (TextUtils.isEmpty(mProvinceName) && TextUtils.isEmpty(mCityName)) {
			mCityPickerView = CityPickerUtils.create(this, cityData);
		} else {
			mCityPickerView = CityPickerUtils.create(this, cityData, mProvinceName, mCityName, mAreaName);
		}

		mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
			@Override
			public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
				mDataBinding.enterprisesArea.setEnabled(true);
				mProvinceName = province.getName();
				mCityName = city.getName();
				mAreaName = district.getName();
				// The names are joined with no separator, so "A", "B" and "C" display as "ABC".
				String areaName = mProvinceName + mCityName + mAreaName;
				// IDs, not names, become the submitted Province, City and Area.
				Province = province.getId();
				City = city.getId();
				Area = district.getId();
				mDataBinding.enterprisesArea.setTextView(areaName, getTextColor());

			}

			@Override
			public void onCancel() {
				mDataBinding.enterprisesArea.setEnabled(true);
			}
		});
		mCityPickerView.showCityPicker();
	}

	public int getTextHintColor() {
		return getResources().getColor(R.color.color_BBBBBB);
	}

	public int getTextColor() {
		return getResources().getColor(R.color.color_2E2E2E);
	}

	@Override
	public void showMessage(String msg) {
		ToastUtil.showShortToast(getApplicationContext(), msg);
	}

	@Override
	public void showMessage(int typeId) {

	}

	/**
	 * Enables the row again so the user can tap it to retry.
	 */
	@Override
	public void onDataConversionFailure() {
		hide();
		mDataBinding.enterprisesArea.setEnabled(true);
		showMessage(getString(R.string.bs_data_conversion_failure));
	}

	@Override
	public void setOnProvinceBean(String cityData) {
		initCityPicker(cityData);
	}

	/**
	 * The user manager is updated before the main screen starts, and finish() removes this screen
	 * from the back stack.
	 */
	@Override
	public void onCreateSuccess() {
		/*回调主页*/
		BSUserManager.onCreateEnterprises();
		startActivity(new Intent(this, BSMainActivity.class));
		finish();
	}

	/**
	 * The server message goes only to the log, and the user sees a generic string.
	 */
	@Override
	public void onCreateFailures(String msg) {
		Log.e(TAG, ":创建企业失败:::" + msg);
		showMessage(getString(R.string.bs_create_failures));
	}

	/**
	 * The presenter calls this and onSuccess only from findDictionaryData and findCompany, which
	 * this screen never calls.
	 */
	@Override
	public void onResponse(List<BSStaffModel> bsStaffModels) {

	}

	@Override
	public void onSuccess(BSCompanyResponseModel bsCompanyResponseModels) {

	}
}
