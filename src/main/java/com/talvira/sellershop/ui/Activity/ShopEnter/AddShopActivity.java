/*
 * Collects a shop entry application: a shop name, an address picked on StoreAddressActivity, an
 * open type chosen from a list fetched at startup, and whether the applicant has a referee. Every
 * input change calls controllerBtn, which recomputes whether the next button looks enabled from
 * the shared fields addressMessage, openTypeId and recommend_state. The next button checks the
 * same fields again and POSTs them as a string map. When launched with
 * createArg(StoryMessageBean), the form is prefilled first, and a successful submit hands that
 * bean back to the caller instead of opening the order confirmation screen.
 */
package com.talvira.sellershop.ui.Activity.ShopEnter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.bean.LoadingType;
import com.base.baselibrary.citypicker.style.citypickerview.CityPickerView;
import com.talvira.sellershop.R;
import com.talvira.sellershop.Web.WebViewActivity;
import com.talvira.sellershop.baidumap.location.BDLocationManager;
import com.talvira.sellershop.bean.ApplyShopResultBean;
import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.BaseMessage;
import com.talvira.sellershop.bean.StoryMessageBean;
import com.talvira.sellershop.bean.StoryTypeBean;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.manager.UserInfoManager;
import com.talvira.sellershop.mvp.contract.shop.AddShopContract;
import com.talvira.sellershop.mvp.presenter.shop.AddShopPresenter;
import com.talvira.sellershop.ui.Activity.ShopOpenOrder.AffirmShopOpenOrderActivity;
import com.talvira.sellershop.util.KeyBoardUtils;
import com.talvira.sellershop.util.OkGoUtil;
import com.talvira.sellershop.view.PickerWheelView;
import com.talvira.sellershop.view.TitleToolbar;
import com.talvira.sellershop.view.dialog.LogOutDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the contract's view and as the single click listener for the form rows, but both
 * requests in this class go straight through OkGoUtil rather than the presenter.
 */
public class AddShopActivity extends BaseSSActivity<AddShopContract.View, AddShopPresenter> implements AddShopContract.View, View.OnClickListener {

  /**
   * Extra key used both to read the incoming StoryMessageBean in receiverIntent and to return it
   * in the result intent after a successful resubmit.
   */
  public static final String key_bean = "story_message";
  private final String TAG = AddShopActivity.class.getSimpleName();

  private TitleToolbar mToolbar;
  private LinearLayout mLlProvinces;
  private TextView mTvCity;
  private TextView mTvBtnNext;
  private LinearLayout mLlOpenType;
  private LinearLayout mLlChoiceShop;
  private EditText mEditRecommend;
  private CityPickerView mCityPickerView;
  private LinearLayout city_layout;

  /**
   * -1 means neither referee option has been tapped yet, and submit refuses until it becomes 1
   * (has referee) or 2 (no referee).
   */
  private int recommend_state = -1;
  private final int recommend_no_select = 2;
  private final int recommend_select = 1;
  private EditText shop_name_edit;
  private LinearLayout shop_type_layout;
  private TextView shop_type_tv;
  private TextView story_type_tv;
  private String sProvince;
  private String sCity;
  private String sDistrict;

  /**
   * Shared by the shop name and referee phone fields, so each edit rechecks the next button state.
   */
  private TextWatcher textWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

      controllerBtn();
    }
  };
  /**
   * Holds the address codes, texts and coordinates; both the button check and submit treat null or
   * an empty addressText as no address chosen.
   */
  private UpdateStoryActivity.AddressMessage addressMessage;
  /**
   * Filled in the same order as businessDataBeanList, so an index picked from these names maps
   * straight to the matching bean.
   */
  private List<String> storyTypeList = new ArrayList<String>();
  private List<StoryTypeBean.BusinessDataBean> businessDataBeanList;
  private ApplyShopResultBean bean;
  /**
   * ID sent as OpenType; empty means no type chosen yet.
   */
  private String openTypeId;
  private final int request_code = 1111;
  private static final int request_shop_address = 1112;
  /**
   * Non-null only in prefill mode; it decides whether a successful submit finishes with a result
   * or opens the confirmation screen.
   */
  private StoryMessageBean storyMessageBean;
  private String money;

  public static void toActivity(Context context) {
    context.startActivity(new Intent(context, AddShopActivity.class));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_shop);
    // receiverIntent and initView must both run before loadUpdateData, which needs the bean and
    // the bound views.
    receiverIntent();
    initView();
    loadUpdateData();
    queryStoreType();
    BDLocationManager.LocationPermission.requestLocationPermission(this);
  }

  /**
   * Does nothing unless a bean was passed in, otherwise maps every stored field back onto the form
   * and shared state.
   */
  private void loadUpdateData() {
    if (storyMessageBean != null) {
      shop_name_edit.setText(storyMessageBean.getShopName());
      // A stored refereeFlag of 0 becomes "no referee" (2), and any other value becomes "has
      // referee" (1), which shows the phone field.
      recommend_state = storyMessageBean.getRefereeFlag() == 0 ? recommend_no_select
              : recommend_select;
      controllerRecommend();
      story_type_tv.setText(storyMessageBean.getOpenTypeText());
      if (storyMessageBean.getRefereeFlag() == 1) {
        mEditRecommend.setText(storyMessageBean.getRefereeUserPhone());
      } else if (storyMessageBean.getRefereeFlag() == 2) {
        // For flag 2 the first two characters of the stored referee ID are dropped before display,
        // so a ten-character ID shows its last eight.
        String refereeUserId = storyMessageBean.getRefereeUserId();
        if (!TextUtils.isEmpty(refereeUserId)) {
          mEditRecommend.setText(refereeUserId.substring(2, refereeUserId.length()));
        }
      }
      addressMessage = new UpdateStoryActivity.AddressMessage();
      addressMessage.addressText = storyMessageBean.getAddress();
      addressMessage.cityCode = storyMessageBean.getCity();
      addressMessage.districtCode = storyMessageBean.getArea();
      addressMessage.provinceCode = storyMessageBean.getProvince();
      addressMessage.latitude = Double.valueOf(storyMessageBean.getLatitude());
      addressMessage.longitude = Double.valueOf(storyMessageBean.getLongitude());
      addressMessage.provinceText = storyMessageBean.getProvinceText();
      addressMessage.cityText = storyMessageBean.getCityText();
      addressMessage.districtText = storyMessageBean.getAreaText();
      // Prepends the province, city and district texts only when the stored address lacks them; if
      // the address already contains the city name, only the missing province or district text is
      // added in front.
      StringBuffer cityBuff = new StringBuffer();
      if (!storyMessageBean.getAddress().contains(storyMessageBean.getProvinceText())) {
        cityBuff.append(storyMessageBean.getProvinceText());
      }
      if (!storyMessageBean.getAddress().contains(storyMessageBean.getCityText())) {
        cityBuff.append(storyMessageBean.getCityText());
      }
      if (!storyMessageBean.getAddress().contains(storyMessageBean.getAreaText())) {
        cityBuff.append(storyMessageBean.getAreaText());
      }
      cityBuff.append(storyMessageBean.getAddress());
      mTvCity.setText(cityBuff);
      // Sets the type ID directly from the stored int so the form counts as complete without using
      // the picker; money is left unset on this path.
      openTypeId = "" + storyMessageBean.getOpenType();
      controllerBtn();
    }
  }

  /**
   * Builds the extras that put the activity into prefill mode; receiverIntent reads them back
   * under key_bean.
   */
  public static Bundle createArg(StoryMessageBean storyMessageBean) {
    Bundle bundle = new Bundle();
    bundle.putSerializable(key_bean, storyMessageBean);
    return bundle;
  }

  /**
   * 再次提交 创建入驻信息
   */
  public static Bundle createArg(boolean isAgainCommit) {
    Bundle bundle = new Bundle();
    bundle.putBoolean("isAgainCommit", isAgainCommit);
    return bundle;
  }

  private void receiverIntent() {
    Bundle arguments = getIntent().getExtras();
    if (arguments != null) {
      if (arguments.containsKey(key_bean)) {
        storyMessageBean = (StoryMessageBean) arguments.getSerializable(key_bean);
      }
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // The location helper reports the permission outcome through a callback code; only a toast
    // follows, and the form does not depend on it.
    BDLocationManager.LocationPermission.handleLocationPermissionResult(requestCode, permissions,
        grantResults, code -> {
          if (code == BDLocationManager.LocationPermission.result_ok) {
            ToastUtil.showShortToast(getApplicationContext(), "授权成功");
          } else {
            ToastUtil.showShortToast(getApplicationContext(), "授权失败");
          }
        });
  }

  @Override
  public AddShopPresenter initPresenter() {
    return new AddShopPresenter(this);
  }

  /**
   * @description 初始化View
   */
  private void initView() {
    mToolbar = findViewById(R.id.toolbar);
    mLlOpenType = findViewById(R.id.ll_open_type);
    mEditRecommend = findViewById(R.id.edit_recommend);
    mTvBtnNext = findViewById(R.id.tv_btn_next);
    mTvCity = findViewById(R.id.tv_city);
    city_layout = findViewById(R.id.ll_Provinces);
    story_type_tv = findViewById(R.id.add_shop_story_type_tv);
    shop_name_edit = findViewById(R.id.add_shop_shop_name_edit);
    mToolbar.setTitle("店铺入驻");
    mToolbar.setRightText("联系客服");
    mToolbar.setLeftTextColor(Color.parseColor("#ff1b1d2c"));
    mToolbar.setLeftText("返回登录");
    mToolbar.hideLeftIcon();

    //区域选择
    mTvCity.setOnClickListener(this);
    //下一步
    mTvBtnNext.setOnClickListener(this);
    //开店类型
    mLlOpenType.setOnClickListener(this);
    //没有推荐人
    findViewById(R.id.add_shop_recommend_no_select_layout).setOnClickListener(this);
    //有推荐人
    findViewById(R.id.add_shop_recommend_select_layout).setOnClickListener(this);
    // The right toolbar action opens the customer service web page in WebViewActivity.
    mToolbar.setOnRightClickListener(() -> {
      //联系客服
      WebViewActivity.toActivity(AddShopActivity.this,
          "http://shophtml.example/#/mine/chart");
    });
    // The left toolbar action shows the logout dialog instead of simply going back.
    mToolbar.setOnLeftClickListener(() -> {
      LogOutDialog.newInstance()
          .show(getSupportFragmentManager(), LogOutDialog.TAG);
    });
    shop_name_edit.addTextChangedListener(textWatcher);
    mEditRecommend.addTextChangedListener(textWatcher);

  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.add_shop_recommend_no_select_layout:
        //没有推荐人
        recommend_state = recommend_no_select;
        controllerRecommend();
        controllerBtn();
        break;
      case R.id.add_shop_recommend_select_layout:
        //有推荐人
        recommend_state = recommend_select;
        controllerRecommend();
        controllerBtn();
        break;
      // Hides the keyboard first so it does not cover the wheel picker.
      case R.id.ll_open_type:
        //开通类型
        KeyBoardUtils.handleKeyBoard(false, this);
        PickerWheelView wheelView = new PickerWheelView(AddShopActivity.this, "开通类型");
        // subPosition indexes storyTypeList and is used directly on businessDataBeanList, which
        // relies on queryStoreType having filled both lists together.
        wheelView.setListener((citySelected, subPosition) -> {
          StoryTypeBean.BusinessDataBean businessDataBean = businessDataBeanList
              .get(subPosition);
          story_type_tv.setText(businessDataBean.getName());
          money = String.valueOf(businessDataBean.getMoney());
          openTypeId = businessDataBean.getId();
          // Marking the button selected here is immediately recomputed by controllerBtn from all
          // fields.
          mTvBtnNext.setSelected(true);
          controllerBtn();
        });
        wheelView.showCityPicker(storyTypeList);
        break;
      // Checks run in order (name, address, type, referee choice, phone), and the first missing
      // one shows a toast and stops without sending.
      case R.id.tv_btn_next:
        String shop_name = shop_name_edit.getText().toString();
        if (TextUtils.isEmpty(shop_name_edit.getText().toString())) {
          ToastUtil.showShortToast(getApplicationContext(), "请输入店铺名称");
          return;
        }
        if (addressMessage == null || TextUtils.isEmpty(addressMessage.addressText)) {
          ToastUtil.showShortToast(getApplicationContext(), "请选择店铺地址");
          return;
        }
        if (TextUtils.isEmpty(openTypeId)) {
          ToastUtil.showShortToast(getApplicationContext(), "请选择开通类型");
          return;
        }
        if (recommend_state == -1) {
          ToastUtil.showShortToast(getApplicationContext(), "请先勾选是否有推荐人");
          return;
        }
        // Stays null when "no referee" is chosen, so RefereeUserId is left out of the request
        // entirely.
        String recommend_phone = null;
        if (recommend_state == recommend_select) {
          recommend_phone = mEditRecommend.getText().toString();
          if (TextUtils.isEmpty(recommend_phone)) {
            ToastUtil.showShortToast(getApplicationContext(), "请填写推举人手机号");
            return;
          }
        }
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("ShopName", shop_name);
        stringMap.put("Address", addressMessage.addressText);
        stringMap.put("Province", addressMessage.provinceCode);
        stringMap.put("City", addressMessage.cityCode);
        stringMap.put("Area", addressMessage.districtCode);
        // Coordinates are sent as decimal strings made by concatenating with an empty string.
        stringMap.put("Longitude", addressMessage.longitude + "");
        stringMap.put("Latitude", addressMessage.latitude + "");
        if (!TextUtils.isEmpty(recommend_phone)) {
          stringMap.put("RefereeUserId", recommend_phone);
        }
        stringMap.put("OpenType", openTypeId);
        sendShopApplyRequest(stringMap);
        break;
      case R.id.tv_city:
        // Passes the current address, or an empty one, so the address screen can start from the
        // previous choice; the reply comes back in onActivityResult under request_shop_address.
        if (addressMessage == null) {
          addressMessage = new UpdateStoryActivity.AddressMessage();
        }
        Intent intent2 = new Intent(this, StoreAddressActivity.class);
        intent2.putExtra("AddressMessage", addressMessage);
        startActivityForResult(intent2, request_shop_address);
        break;
      default:
        break;
    }
  }

  /**
   * @description 控制btn是否可点击
   */
  private void controllerBtn() {
    //店铺名称是否填写
    boolean has_name = !TextUtils.isEmpty(shop_name_edit.getText().toString());
    //区域
    boolean has_province = !(addressMessage == null || TextUtils.isEmpty(addressMessage.addressText))
        & has_name;
    //入驻类型
    boolean has_open_type = false;
    // Each flag ANDs in the one before it, so the final flag is true only when name, address, type
    // and referee conditions all hold; the non-short-circuit & gives the same result as &&.
    if (!TextUtils.isEmpty(openTypeId)) {
      has_open_type = true & has_province;
    }
    //推荐人
    boolean has_recommend_man = false;
    // Passes once a choice is made and either "no referee" is selected or the phone is filled; for
    // example, with state 1 and an empty phone the button stays unselected. The selected state is
    // only visual, since onClick validates again itself.
    if (recommend_state != -1 &&
        (recommend_state != recommend_select
            || !TextUtils.isEmpty(mEditRecommend.getText().toString()))) {
      has_recommend_man = true & has_open_type;
    }
    //控制btn状态
    mTvBtnNext.setSelected(has_recommend_man);
  }

  /**
   * The phone row is visible only in state 1; in state -1 it is hidden and both icons are
   * unselected.
   */
  private void controllerRecommend() {
    findViewById(R.id.edit_recommend_layout)
        .setVisibility(recommend_state == recommend_select ? View.VISIBLE : View.GONE);
    ((ImageView) findViewById(R.id.add_shop_recommend_no_select_iv))
        .setSelected(recommend_state == recommend_no_select);
    ((ImageView) findViewById(R.id.add_shop_recommend_select_iv))
        .setSelected(recommend_state == recommend_select);
  }

  /**
   * Request failures here are shown by each listener's own error method instead.
   */
  @Override
  public void onError(String message) {

  }

  /**
   * 查询入驻类型
   */
  protected void queryStoreType() {
    HashMap<String, String> param = new HashMap<>();
    // Runs once from onCreate and posts an empty parameter map.
    OkGoUtil.doPost(TAG, "http://user.api.example/api/CommonData/FindStoreType", param,
        new MainPageListener<BaseData<StoryTypeBean>>(
        ) {
          @Override
          public void success(BaseData<StoryTypeBean> result) {
            if (result != null && result.getData() != null) {
              // Status 1 fills both lists; any other status toasts the server's error message, and
              // missing data toasts a "no data" message.
              if (result.getData().getStatus() == 1) {
                businessDataBeanList = result.getData().getBusinessData();
                String s = null;
                for (StoryTypeBean.BusinessDataBean businessDataBean : businessDataBeanList) {
                  s = businessDataBean.getName();
                  storyTypeList.add(s);
                }
              } else {
                error(result.getData().getErrorMessage());
              }
            } else {
              error("数据为空");
            }
          }

          @Override
          public void error(String message) {
            ToastUtil.showShortToast(getApplicationContext(), message);
          }

          @Override
          public void start() {
          }

          @Override
          public void onFinish() {
            onHideLoading();
          }
        });
  }

  /**
   * 申請店鋪
   */
  private void sendShopApplyRequest(Map<String, String> map) {
    // The success check has two levels: the outer status must be 200, then the inner data must be
    // present with status 1. Any other case toasts the inner or outer error message. Loading is
    // shown in start and hidden in onFinish.
    OkGoUtil
        .doPost(TAG, "http://user.api.example/api/SellerServiceApply/CreateSellerShop", map,
            new MainPageListener<BaseData<BaseMessage<ApplyShopResultBean>>>() {
              @Override
              public void success(BaseData<BaseMessage<ApplyShopResultBean>> result) {
                if (result.getStatus() == 200) {
                  if (result.getData() == null) {
                    error("数据为空");
                  } else if (result.getData().getStatus() == 1) {
                    bean = result.getData().getBusinessData();
                    // The apply number is saved through UserInfoManager before either navigation
                    // branch runs.
                    UserInfoManager.saveApplyNo(bean.getApplyNo());
                    // In prefill mode the original incoming bean, not the submitted values, is
                    // returned with RESULT_OK and this screen finishes; otherwise the confirmation
                    // screen opens and this one stays on the back stack.
                    if (storyMessageBean != null) {
                      setResult(Activity.RESULT_OK,
                          new Intent().putExtra(key_bean, storyMessageBean));
                      finish();
                    } else {
                      Intent intent = AffirmShopOpenOrderActivity
                          .createArg(AddShopActivity.this, true);
                      startActivity(intent);
                    }
                  } else {
                    error(result.getData().getErrorMessage());
                  }
                } else {
                  error(result.getErrorMessage());
                }
              }

              @Override
              public void error(String message) {
                ToastUtil.showShortToast(getApplicationContext(), message);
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
    //店铺地址
    if (requestCode == request_shop_address && resultCode == Activity.RESULT_OK) {
      addressMessage = (UpdateStoryActivity.AddressMessage) data
          .getSerializableExtra("AddressMessage");
      // A reply without the extra leaves addressMessage null and the text unchanged, so later
      // checks treat the address as missing.
      if (addressMessage == null) {
        return;
      }
      sProvince = addressMessage.provinceCode;
      sCity = addressMessage.cityCode;
      sDistrict = addressMessage.districtCode;
      // Joins all four parts without the duplicate check used when prefilling, because the address
      // screen supplies them separately.
      mTvCity.setText(new StringBuffer().append(addressMessage.provinceText)
          .append(addressMessage.cityText).append(addressMessage.districtText)
          .append(addressMessage.addressText));
      // Rechecks the button because a new address can complete the form.
      controllerBtn();
    }

  }
}
