/*
 * Lets a seller fill in a goods record in four parts (description, pictures, stock and price,
 * category) and then post it to an Insert or Update endpoint. The launch intent sets add or edit
 * mode. Edit mode fetches the record from the server by id, and add mode reloads a local draft
 * whose file depends on the shop model. Each part is edited in its own activity, started for
 * result with the shared goodsBean; onActivityResult copies the returned fields back, recomputes
 * that row's label and, in add mode, rewrites the draft. Saving goes ahead only when no row label
 * reads not_added; on success it deletes the draft and finishes with a result code.
 */
package com.talvira.sellershop.ui.Activity.commoditymanagement;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.baselibrary.Util.SharedPreferencesUtil;
import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.Util.Utils;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.bean.LoadingType;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.BaseMessage;
import com.talvira.sellershop.bean.GoodsBean;
import com.talvira.sellershop.bean.ShopModelBean;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.util.OkGoUtil;
import com.talvira.sellershop.view.TitleToolbar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加商品
 * */

public class AddGoodsActivity extends BaseSSActivity {

    /**
     * Used both as the intent extra key that carries the ShopModelBean and as the request tag
     * handed to OkGoUtil.
     */
    private static final String TAG = "AddGoodsActivity";

    /**
     * Mode values stored under key_mark. Any other value, including null from an intent without
     * that extra, matches neither branch in initArg or initTitleToolBar: no bean or draft is read,
     * no title is set, no draft is saved, and saving posts to Insert.
     */
    public static final String FORM_EDIT = "form_edit";
    public static final String FORM_ADD = "form_add";

    /**
     * Preference key under which initArg records the launch mode in the USER preferences.
     */
    public static final String KEY_current_from_type = "current_from_type";

    /**
     * Extra keys for the launch intent. key_bean is also the key under which the description,
     * picture and stock screens receive and return their GoodsBean; the category screen answers
     * with an int id instead.
     */
    public static String key_mark = "from";
    public static String key_bean = "GoodsBean";

    /**
     * Draft file names returned by getCurrentFileName. file_menu_name is also used as a boolean
     * key in the USER preferences, set by the stock result and cleared after a successful save.
     */
    public static final String file_manage_name = "manage_goods";
    public static final String file_menu_name = "menu_goods";

    /**
     * One request code per child screen. onActivityResult acts only when the matching result code
     * below comes back, so a child closed with any other code, such as RESULT_CANCELED, leaves the
     * bean and labels unchanged.
     */
    public static int requestCode_ProductDescription = 0x101;
    public static int requestCode_ProductPicture = 0x102;
    public static int requestCode_InventorySpecification = 0x103;
    public static int requestCode_Categories = 0x104;

    /**
     * Result codes each child screen must set. A request code paired with a different result code,
     * for example 0x101 with 0x202, is ignored.
     */
    public static int resultCode_ProductDescription = 0x201;
    public static int resultCode_ProductPicture = 0x202;
    public static int resultCode_InventorySpecification = 0x203;
    public static int resultCode_Categories = 0x204;


    //声明控件
    private TitleToolbar titleToolbar;
    private Button btnSave;

    private RelativeLayout rlProductdescription;
    private TextView tvStatusProductdescription;
    private TextView tvSubtitleProductdescription;

    private RelativeLayout rlProductPicture;
    private TextView tvStatusProductPicture;
    private TextView tvSubtitleProductPicture;

    private RelativeLayout rlInventorySpecification;
    private TextView tvStatusInventorySpecification;
    private TextView tvSubtitleInventorySpecification;

    private RelativeLayout rlCategories;
    private TextView tvStatusCategories;
    private TextView tvSubtitleCategories;

    /**
     * Working copy of the record. After initArg it is never null. Child screens receive it, drafts
     * store it and the save request reads from it.
     */
    private GoodsBean goodsBean;

    /**
     * Label texts loaded in initString. The refresh methods write one of them into each row's
     * status TextView, and the save handler compares those labels against not_added, so both must
     * be loaded before any refresh runs.
     */
    private String not_added;
    private String added;

    /**
     * Starts as add mode but is always overwritten in initArg with the intent extra, which may be
     * null.
     */
    private String current_from_type = FORM_ADD;
    private ShopModelBean shopModelBean;



    /**
     * Launches without a bean. In add mode the screen then starts from the saved draft or an empty
     * GoodsBean; in edit mode no detail request is sent and an empty bean is used.
     */
    public static Intent createIntent(Context context,String current_from_type,ShopModelBean shopModelBean){
        return createIntent(context,current_from_type,null,shopModelBean);
    }
    /**
     * Puts the mode under key_mark, the bean under key_bean only when one is given, and the shop
     * model under TAG. getCurrentFileName and the save handler later call methods on that shop
     * model.
     */
    public static Intent createIntent(Context context,String current_from_type,GoodsBean goodsBean,ShopModelBean shopModelBean){
        Intent intent = new Intent(context,AddGoodsActivity.class);
        intent.putExtra(key_mark,current_from_type);
        if (goodsBean!=null){
            intent.putExtra(key_bean,goodsBean);
        }
        intent.putExtra(TAG,shopModelBean);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_goods);

        // initArg must run first, because initTitleToolBar reads the mode and loadData reads the
        // bean it sets. initView binds the views that initEvent puts listeners on and that
        // initData refreshes.
        initArg();
        initStatusBar();
        initView();
        initEvent();
        initData();
    }



    /**
     * Reads the launch arguments and settles goodsBean. In edit mode the passed bean is kept and,
     * if it has an id, later replaced by the server copy from FindDetail. In add mode the draft
     * for the current shop model is read back, and whichever path runs, a null result falls back
     * to an empty bean.
     */
    private void initArg(){
        Intent intent = getIntent();
        current_from_type = intent.getStringExtra(key_mark);
        shopModelBean = (ShopModelBean) intent.getSerializableExtra(TAG);

        if (FORM_EDIT.equals(current_from_type)) {

            goodsBean = (GoodsBean) intent.getSerializableExtra(key_bean);
            if (goodsBean != null) {
                // A passed bean with an empty id is kept as it is, and no detail request is sent.
                String goodsId = goodsBean.getId();;
                if (!TextUtils.isEmpty(goodsId)) {
                    FindDetail(goodsId);//获取我的商品 详情
                }
            }
        } else if (FORM_ADD.equals(current_from_type)) {
            goodsBean = (GoodsBean) Utils.readObject(AddGoodsActivity.this, getCurrentFileName());
        }

        // Records the mode exactly as read from the intent, before the bean fallback below.
        SharedPreferencesUtil.saveString("USER", KEY_current_from_type, current_from_type);
        if (goodsBean == null)
            goodsBean = new GoodsBean();
    }

    /**
     * 返回历史存储文件名
     */
    private String getCurrentFileName() {

        // Model 2 maps to manage_goods and every other model to menu_goods, so drafts for the two
        // cases are kept apart. The same test on the model decides the IsMenu value sent when
        // saving.
        return shopModelBean.getCurrentModel() == 2 ? file_manage_name : file_menu_name;
    }

    /**
     * 我的商品 详情
     */
    private void FindDetail(String GoodsId) {
        // Sends the id as GoodsId to the detail endpoint, with TAG as the request tag.
        Map<String, Object> map = new HashMap<>();
        map.put("GoodsId", GoodsId);//商品Id

        OkGoUtil.doPostWithObject(TAG, "http://user.api.example/api/Goods/FindDetail", map, new MainPageListener<BaseData<BaseMessage<GoodsBean>>>() {
            @Override
            public void success(BaseData<BaseMessage<GoodsBean>> BaseData) {
                // The response is accepted only when the outer status is 200 and then the inner
                // message status is 1. In either failure case the matching error text goes to
                // error() and appears as a toast.
                if (BaseData.getStatus() != 200) {
                    error(BaseData.getErrorMessage());
                    return;
                }
                if (BaseData.getData().getStatus() != 1) {
                    error(BaseData.getData().getErrorMessage());
                    return;
                }

                // A non-null payload replaces the whole working bean. All four rows are then
                // recomputed in both directions, so if the server record lacks a part, that row
                // shows not added.
                GoodsBean businessData = BaseData.getData().getBusinessData();
                if (businessData != null) {
                    goodsBean = businessData;

                    btnSaveEnabledAndtvStatus();
                }

            }

            @Override
            public void error(String e) {
                ToastUtil.showShortToast(AddGoodsActivity.this, e);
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
     * 设置状态栏颜色
     */
    private void initStatusBar() {
        //设置状态栏颜色
        if (Build.VERSION.SDK_INT >= 21) {
            // setStatusBarColor takes effect only when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set,
            // and both arrived in API 21, hence the version check.
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.white));
        }
    }

    private void initTitleToolBar() {
        titleToolbar = findViewById(R.id.ttb);
        titleToolbar.setLeftIcon(R.mipmap.bs_back_arrow);

        // The title depends on the mode read in initArg, so initArg has to run before this. An
        // unknown or null mode leaves the title unset.
        if (FORM_EDIT.equals(current_from_type)) {
            titleToolbar.setTitle(getString(R.string.edit_product));
        } else if (FORM_ADD.equals(current_from_type)) {
            titleToolbar.setTitle(getString(R.string.product_information));
        }
    }


    private void initView() {

        initTitleToolBar();
        //保存
        btnSave = findViewById(R.id.btn_save);
        // Marked selected from the start. Whether a save may proceed is decided only inside its
        // click handler.
        btnSave.setSelected(true);

        //商品描述
        rlProductdescription = findViewById(R.id.rl_product_description);
        tvStatusProductdescription = findViewById(R.id.tv_status_product_description);
        tvSubtitleProductdescription = findViewById(R.id.tv_subtitle_product_description);

        //商品图片
        rlProductPicture = findViewById(R.id.rl_product_picture);
        tvStatusProductPicture = findViewById(R.id.tv_status_product_picture);
        tvSubtitleProductPicture = findViewById(R.id.tv_subtitle_product_picture);

        //库存规格
        rlInventorySpecification = findViewById(R.id.rl_inventory_specification);
        tvStatusInventorySpecification = findViewById(R.id.tv_status_inventory_specification);
        tvSubtitleInventorySpecification = findViewById(R.id.tv_subtitle_inventory_specification);

        //分类
        rlCategories = findViewById(R.id.rl_categories);
        tvStatusCategories = findViewById(R.id.tv_status_categories);
        tvSubtitleCategories = findViewById(R.id.tv_subtitle_categories);


    }

    @Override
    protected void initEvent() {
        super.initEvent();
        //商品描述
        rlProductdescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到 商品描述界面,并获取返回值
                Intent intent = new Intent(AddGoodsActivity.this, ProductDescriptionActivity.class);
                // The child screen gets the whole working bean. On return, onActivityResult copies
                // back only the fields that screen owns.
                intent.putExtra(key_bean, goodsBean);//记录数据
                startActivityForResult(intent, requestCode_ProductDescription);
            }
        });


        //商品图片
        rlProductPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到 商品图片 界面,并获取返回值
                Intent intent = new Intent(AddGoodsActivity.this, ProductPictureActivity.class);
                intent.putExtra(key_bean, goodsBean);//记录数据
                startActivityForResult(intent, requestCode_ProductPicture);
            }
        });


        //库存规格
        rlInventorySpecification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //跳转到 库存规格 界面,并获取返回值
                Intent intent = new Intent(AddGoodsActivity.this, InventorySpecificationActivity.class);
                intent.putExtra(key_bean, goodsBean);//记录数据
                intent.putExtra("projectKey",0);//0=AddGoods 页面进入
                startActivityForResult(intent, requestCode_InventorySpecification);
            }
        });


        //分类
        rlCategories.setOnClickListener(new View.OnClickListener() {
            // The category picker gets the current category id and the shop model. It answers with
            // an int extra named id rather than a bean, which the category branch of
            // onActivityResult reads.
            @Override
            public void onClick(View v) {

                //跳转到 分类 界面,并获取返回值
                startActivityForResult(SortManagerActivity.createArg(AddGoodsActivity.this,
                        12,goodsBean.getCategoryId(),shopModelBean), requestCode_Categories);

            }
        });

        //保存
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //商品描述
                String tvStatusProductdescription_str = tvStatusProductdescription.getText().toString().trim();
                // Rows are checked in a fixed order: description, pictures, stock, category. Only
                // the first row still labelled not_added gets a toast. The test reads the label
                // text, so a row counts as filled only after a refresh method has set it to added.
                if (not_added.equals(tvStatusProductdescription_str)) {
                    ToastUtil.showShortToast(AddGoodsActivity.this, "请添加商品描述");
                    return;
                }
                //商品图片
                String tvStatusProductPicture_str = tvStatusProductPicture.getText().toString().trim();
                if (not_added.equals(tvStatusProductPicture_str)) {
                    ToastUtil.showShortToast(AddGoodsActivity.this, "请添加商品图片");
                    return;
                }
                //库存规格
                String tvStatusInventorySpecification_str = tvStatusInventorySpecification.getText().toString().trim();
                if (not_added.equals(tvStatusInventorySpecification_str)) {
                    ToastUtil.showShortToast(AddGoodsActivity.this, "请添加商品规格");
                    return;
                }
                //分类
                String tvStatusCategories_str = tvStatusCategories.getText().toString().trim();
                if (not_added.equals(tvStatusCategories_str)) {
                    ToastUtil.showShortToast(AddGoodsActivity.this, "请添加商品分类");
                    return;
                }

                // Name, summary, both prices, stock and purchase limit go in even when they are
                // empty or null. The optional fields below are added only when non-empty or, for
                // WaiterMinute, above zero.
                Map<String, Object> stringMap = new HashMap<>();

                String goodsName = goodsBean.getGoodsName();
                String summary = goodsBean.getSummary();
                stringMap.put("GoodsName", goodsName);//商品名称
                stringMap.put("Summary", summary);//商品副标题

                String SalePrice = goodsBean.getSalePrice();//销售价格
                String MarketPrice = goodsBean.getMarketPrice();//市场价格
                String goodsNumber = goodsBean.getGoodsNumber();//商品库存
                String buyNotice = goodsBean.getBuyNotice();//每笔限购数量

                stringMap.put("SalePrice", SalePrice);//销售价格
                stringMap.put("MarketPrice", MarketPrice);//市场价格
                stringMap.put("GoodsNumber", goodsNumber);//商品库存
                stringMap.put("BuyNotice", buyNotice);//每笔限购数量

                // The main album list is always sent. The detail album list is sent only when it
                // has at least one entry, and the HTML content only when non-empty.
                stringMap.put("GoodsAlbumsList",goodsBean.getGoodsAlbumsList());
                List<GoodsBean.GoodsDetailAlbumsListBean> detailList = goodsBean.getGoodsAlbumsDetialListBeans();
                if (detailList.size()>0){
                    stringMap.put("GoodsDetailAlbumsList",detailList);
                }
                if (!TextUtils.isEmpty(goodsBean.getContent())){
                    stringMap.put("Content",goodsBean.getContent());
                }

                //选填
                if (!TextUtils.isEmpty(goodsBean.getMembershipPrice())){
                    stringMap.put("MembershipPrice", goodsBean.getMembershipPrice());
                }
                if (!TextUtils.isEmpty(goodsBean.getCostPrice())){
                    stringMap.put("CostPrice", goodsBean.getCostPrice());
                }
                if (goodsBean.getWaiterMinute()>0){
                    stringMap.put("WaiterMinute", goodsBean.getWaiterMinute());
                }

                // Sent as a string. By this point the category row reads added, which every
                // refresh grants only for an id above zero.
                stringMap.put("CategoryId", goodsBean.getCategoryId()+"");

                //是否是Menu
                int isMenuInt = shopModelBean.getCurrentModel() == 2 ? 0 : 1;
                // Model 2 sends IsMenu "0", and any other model sends "1"; for example, model 1
                // sends "1". This mirrors the draft file choice in getCurrentFileName.
                stringMap.put("IsMenu", isMenuInt+"");

                //判断是否从编辑时进入: 添加商品信息 / 修改商品信息
                String tag_Insert_or_Update = "http://user.api.example/api/Goods/Insert";

                // Edit mode switches to the Update endpoint and adds the record Id. Any other
                // mode, null included, posts to Insert without an Id.
                if (AddGoodsActivity.FORM_EDIT.equals(current_from_type)){//修改

                    tag_Insert_or_Update = "http://user.api.example/api/Goods/Update";
                    stringMap.put("Id", goodsBean.getId());
                }

                OkGoUtil.doPostWithObject(TAG, tag_Insert_or_Update, stringMap, new MainPageListener<BaseData<BaseMessage>>() {
                    @Override
                    public void success(BaseData<BaseMessage> BaseData) {
                        // The same two-level check as the detail request: outer status 200, then
                        // message status 1.
                        if (BaseData.getStatus() != 200) {
                            error(BaseData.getErrorMessage());
                            return;
                        }
                        if (BaseData.getData().getStatus() != 1) {
                            error(BaseData.getData().getErrorMessage());
                            return;
                        }

                        //成功时,清空存储
                        Utils.deleteFile(AddGoodsActivity.this,getCurrentFileName());

                        // The draft file for the current model is deleted after an update as well
                        // as after an insert. This flag, which each accepted stock result sets to
                        // true, is then reset under the menu key, whatever the model.
                        SharedPreferencesUtil.saveBoolean("USER",file_menu_name,false);


                        // Reports success to the calling screen with that screen's result code
                        // before closing.
                        setResult(CommodityManagementActivity.resultCode_CommodityManagementActivity);
                        finish();
                    }

                    @Override
                    public void error(String e) {
                        ToastUtil.showShortToast(AddGoodsActivity.this, e);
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
        });

    }


    /**
     * 页面跳转成功返回
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //商品描述
        if (requestCode == requestCode_ProductDescription) {
            // Every branch below follows the same guard order: request code, expected result code,
            // non-null intent, non-null returned bean, then non-null working bean. Only then are
            // fields copied.
            if (resultCode == resultCode_ProductDescription) {
                if (data == null)
                    return;

                GoodsBean productDescriptionData_Arr = (GoodsBean) data.getSerializableExtra(key_bean);
                if (productDescriptionData_Arr == null)
                    return;

                if (goodsBean == null)
                    return;

                //修改字段
                goodsBean.setGoodsName(productDescriptionData_Arr.getGoodsName());
                goodsBean.setSummary(productDescriptionData_Arr.getSummary());

                //修改提示符
                String productname = productDescriptionData_Arr.getGoodsName();
                String productSubtitle = productDescriptionData_Arr.getSummary();

                // Only name and summary were copied back. The row counts as added only when both
                // are non-empty; for example, a name with an empty summary shows not added.
                boolean isChange = (TextUtils.isEmpty(productname) || TextUtils.isEmpty(productSubtitle)) == false;

                refreshProductDescriptionStatus(isChange);

                // The draft is written only in add mode, to one file per model, and add mode
                // reads it back in initArg.
                if (FORM_ADD.equals(current_from_type))
                    Utils.saveObject(this,goodsBean,getCurrentFileName());
            }
        }

        //商品图片
        if (requestCode == requestCode_ProductPicture) {
            if (resultCode == resultCode_ProductPicture) {
                if (data == null)
                    return;

                GoodsBean productPictureData_Arr = (GoodsBean) data.getSerializableExtra(key_bean);
                if (productPictureData_Arr == null)
                    return;

                if (goodsBean == null)
                    return;

                List<GoodsBean.GoodsAlbumsListBean> gaList = productPictureData_Arr.getGoodsAlbumsList();
                // A result with no main album images is dropped entirely. No field is copied, the
                // row label stays as it was, and no draft is written.
                if (gaList == null || gaList.size() <= 0) {
                    return;
                }

                //修改字段
                goodsBean.setContent(productPictureData_Arr.getContent());
                goodsBean.setGoodsAlbumsList(productPictureData_Arr.getGoodsAlbumsList());
                goodsBean.setGoodsAlbumsDetialListBeans(productPictureData_Arr.getGoodsAlbumsDetialListBeans());

                //修改提示符
                List<GoodsBean.GoodsAlbumsListBean> AlbumsList = goodsBean.getGoodsAlbumsList();//商品Logo
                String content = goodsBean.getContent();//商品描述 - Html

                // Added needs at least one main album image plus either HTML content or a detail
                // image. For example, one album image with empty content and an empty detail list
                // gives not added. The detail list read here is the one just copied into the bean.
                boolean isChange = (AlbumsList == null || AlbumsList.size() <= 0 || (TextUtils.isEmpty(content) && productPictureData_Arr.getGoodsAlbumsDetialListBeans().size() <= 0)) == false;
                refreshProductPictureStatus(isChange);

                if (FORM_ADD.equals(current_from_type))
                    Utils.saveObject(this,goodsBean,getCurrentFileName());
            }
        }

        //库存规格
        if (requestCode == requestCode_InventorySpecification) {
            if (resultCode == resultCode_InventorySpecification) {
                if (data == null)
                    return;

                GoodsBean inventorySpecificationData_Arr = (GoodsBean) data.getSerializableExtra(key_bean);
                if (inventorySpecificationData_Arr == null)
                    return;

                if (goodsBean == null)
                    return;

                //修改字段
                goodsBean.setSalePrice(inventorySpecificationData_Arr.getSalePrice());
                goodsBean.setMarketPrice(inventorySpecificationData_Arr.getMarketPrice());

                goodsBean.setGoodsNumber(inventorySpecificationData_Arr.getGoodsNumber());
                goodsBean.setBuyNotice(inventorySpecificationData_Arr.getBuyNotice());

                goodsBean.setMembershipPrice(inventorySpecificationData_Arr.getMembershipPrice());
                goodsBean.setCostPrice(inventorySpecificationData_Arr.getCostPrice());
                goodsBean.setWaiterMinute(inventorySpecificationData_Arr.getWaiterMinute());

                //修改提示符
                String SalePrice = goodsBean.getSalePrice();//销售价格
                String MarketPrice = goodsBean.getMarketPrice();//市场价格
                String goodsNumber = goodsBean.getGoodsNumber();//商品库存
                String buyNotice = goodsBean.getBuyNotice();//每笔限购数量

                // Market price, membership price, cost price and waiter minutes are copied but
                // don't count toward the label. The row reads added only when sale price, stock
                // and purchase limit are all non-empty.
                boolean isChange = (TextUtils.isEmpty(SalePrice) || TextUtils.isEmpty(goodsNumber) || TextUtils.isEmpty(buyNotice)) == false;
                refreshInventorySpecificationStatus(isChange);

                if (FORM_ADD.equals(current_from_type))
                    Utils.saveObject(this,goodsBean,getCurrentFileName());
                // Set to true after every accepted stock result, in both modes and for any shop
                // model. The save success handler resets it to false.
                SharedPreferencesUtil.saveBoolean("USER",file_menu_name,true);
            }
        }

        //分类
        if (requestCode == requestCode_Categories) {
            if (resultCode == resultCode_Categories) {
                if (data == null)
                    return;

                //SortManagerActivity
                int sortId = data.getIntExtra("id", 0);

                // A missing id extra reads as 0. Like any other non-positive id except -100, it is
                // ignored, leaving the bean, the row and the draft unchanged.
                if (goodsBean == null || sortId <= 0) {

                    if (sortId == -100){
                        refreshCategoriesStatus(false);
                        // Only the value -100 is acted on here: the row is shown as not added and
                        // -100 is stored in the bean and, in add mode, the draft. Because every check requires
                        // getCategoryId() > 0, a stored -100 keeps the row not added on every
                        // later reload.
                        goodsBean.setCategoryId(-100);
                        if (FORM_ADD.equals(current_from_type))
                            Utils.saveObject(this,goodsBean,getCurrentFileName());
                    }
                    return;
                }

                //修改字段
                goodsBean.setCategoryId(sortId);

                // Always true at this point, since non-positive ids returned above. The row is
                // promoted and, in add mode, the draft is saved.
                boolean isChange = goodsBean.getCategoryId() > 0;
                refreshCategoriesStatus(isChange);

                if (FORM_ADD.equals(current_from_type))
                    Utils.saveObject(this,goodsBean,getCurrentFileName());
            }
        }


    }

    /**
     * 商品描述
     */
    private void refreshProductDescriptionStatus(boolean isChange) {
        // Shows added in blue or not_added in dark text. This label is the row's state as far as
        // the save handler is concerned; the three refresh methods below follow the same pattern.
        if (isChange) {

            tvStatusProductdescription.setText(added);
            tvStatusProductdescription.setTextColor(Color.parseColor("#198AEA"));//已添加
            btnSaveEnabled();
        } else {

            tvStatusProductdescription.setText(not_added);
            tvStatusProductdescription.setTextColor(Color.parseColor("#1B1D2C"));//未添加

        }
    }

    /**
     * 重新获取本地数据，来控制按钮是否可点击 & tvStatus
     */
    private void btnSaveEnabledAndtvStatus(){
        if (goodsBean == null){
            return;
        }

        // Unlike loadData, this sets every row both ways, so it can also demote a row that was
        // added. It reuses the same four completeness rules as the onActivityResult branches.
        String goodsName = goodsBean.getGoodsName();
        String summary = goodsBean.getSummary();

        boolean isChangeProductDescription = (TextUtils.isEmpty(goodsName) || TextUtils.isEmpty(summary)) == false;
        refreshProductDescriptionStatus(isChangeProductDescription);


        String SalePrice = goodsBean.getSalePrice();//销售价格
        String MarketPrice = goodsBean.getMarketPrice();//市场价格
        String goodsNumber = goodsBean.getGoodsNumber();//商品库存
        String buyNotice = goodsBean.getBuyNotice();//每笔限购数量

        boolean isChangeProductInventorySpecification = (TextUtils.isEmpty(SalePrice) ||  TextUtils.isEmpty(goodsNumber) || TextUtils.isEmpty(buyNotice)) == false;
        refreshInventorySpecificationStatus(isChangeProductInventorySpecification);


        List<GoodsBean.GoodsAlbumsListBean> AlbumsList = goodsBean.getGoodsAlbumsList();//商品Logo
        String content = goodsBean.getContent();//商品描述 - Html

        boolean isChangeProducPicture = (AlbumsList == null || AlbumsList.size() <= 0 || (TextUtils.isEmpty(content) && goodsBean.getGoodsAlbumsDetialListBeans().size()<=0)) == false;
        refreshProductPictureStatus(isChangeProducPicture);

        // As in every other check, a category counts only for ids above zero, so 0 and -100 both
        // leave the row not added.
        boolean isChangeCategory = goodsBean.getCategoryId() > 0;
        refreshCategoriesStatus(isChangeCategory);

    }

    /**
     * 检查各项是否都已添加
     */
    private void btnSaveEnabled() {
        //商品描述
        String tvStatusProductdescription_str = tvStatusProductdescription.getText().toString().trim();
        if (not_added.equals(tvStatusProductdescription_str)) {
            return;
        }
        //商品图片
        String tvStatusProductPicture_str = tvStatusProductPicture.getText().toString().trim();
        if (not_added.equals(tvStatusProductPicture_str)) {
            return;
        }
        //库存规格
        String tvStatusInventorySpecification_str = tvStatusInventorySpecification.getText().toString().trim();
        if (not_added.equals(tvStatusInventorySpecification_str)) {
            return;
        }
        //分类
        String tvStatusCategories_str = tvStatusCategories.getText().toString().trim();
        if (not_added.equals(tvStatusCategories_str)) {
            return;
        }
    }

    /**
     * 商品图片
     */
    private void refreshProductPictureStatus(boolean isChange) {
        if (isChange) {

            tvStatusProductPicture.setText(added);
            tvStatusProductPicture.setTextColor(Color.parseColor("#198AEA"));//已添加
            btnSaveEnabled();

        } else {

            tvStatusProductPicture.setText(not_added);
            tvStatusProductPicture.setTextColor(Color.parseColor("#1B1D2C"));//未添加

        }
    }

    /**
     * 库存规格
     */
    private void refreshInventorySpecificationStatus(boolean isChange) {
        if (isChange) {

            tvStatusInventorySpecification.setText(added);
            tvStatusInventorySpecification.setTextColor(Color.parseColor("#198AEA"));//已添加
            btnSaveEnabled();

        } else {

            tvStatusInventorySpecification.setText(not_added);
            tvStatusInventorySpecification.setTextColor(Color.parseColor("#1B1D2C"));//未添加

        }
    }

    /**
     * 分类
     */
    private void refreshCategoriesStatus(boolean isChange) {
        if (isChange) {

            tvStatusCategories.setText(added);
            tvStatusCategories.setTextColor(Color.parseColor("#198AEA"));//已添加
            btnSaveEnabled();

        } else {

            tvStatusCategories.setText(not_added);
            tvStatusCategories.setTextColor(Color.parseColor("#1B1D2C"));//未添加

        }
    }


    @Override
    protected void initData() {
        super.initData();
        // initString must run before loadData, because the refresh methods write the added and
        // not_added texts it loads.
        initString();

        loadData();
    }

    private void initString() {
        not_added = getString(R.string.not_added);
        added = getString(R.string.added);
    }

    /**
     * 加载 真实数据
     */
    private void loadData() {
        // Only promotes rows whose data is already complete, as in a restored draft or a passed
        // bean. Incomplete rows keep whatever label they already show.
        if (goodsBean != null) {

            String goodsName = goodsBean.getGoodsName();
            String summary = goodsBean.getSummary();

            boolean isChange = (TextUtils.isEmpty(goodsName) || TextUtils.isEmpty(summary)) == false;

            if (isChange) {
                refreshProductDescriptionStatus(isChange);
            }

            List<GoodsBean.GoodsAlbumsListBean> AlbumsList = goodsBean.getGoodsAlbumsList();//商品Logo
            String content = goodsBean.getContent();//商品描述 - Html
            // Here the picture row is promoted when content is non-empty or the detail image
            // list has entries, like the check in onActivityResult and
            // btnSaveEnabledAndtvStatus.
            boolean isChange2 = (AlbumsList == null || AlbumsList.size() <= 0 || (TextUtils.isEmpty(content) && (goodsBean.getGoodsAlbumsDetialListBeans() == null || goodsBean.getGoodsAlbumsDetialListBeans().size() <= 0))) == false;
            if (isChange2) {
                refreshProductPictureStatus(isChange2);
            }

            String SalePrice = goodsBean.getSalePrice();//销售价格
            String goodsNumber = goodsBean.getGoodsNumber();//商品库存
            String buyNotice = goodsBean.getBuyNotice();//每笔限购数量
            boolean isChange3 = (TextUtils.isEmpty(SalePrice) || TextUtils.isEmpty(goodsNumber) || TextUtils.isEmpty(buyNotice)) == false;
            if (isChange3) {
                refreshInventorySpecificationStatus(isChange3);
            }

            // A draft holding 0 or -100 as its category id leaves the category row untouched here.
            boolean isChange4 = goodsBean.getCategoryId() > 0;
            if (isChange4) {
                refreshCategoriesStatus(isChange4);
            }


        }

    }



    @Override
    public BasePresenter initPresenter() {
        // No presenter is supplied; this screen sends its requests directly through OkGoUtil.
        return null;
    }
}
