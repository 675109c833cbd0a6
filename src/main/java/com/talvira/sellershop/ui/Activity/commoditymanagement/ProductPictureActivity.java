/*
 * Lets a seller edit a product's main pictures and detail pictures, five of each, plus a text
 * description, and returns them to AddGoodsActivity. initData fills two grid adapters from the
 * GoodsBean passed in the intent. Taps on a grid open PictureSelector, and onActivityResult
 * inserts the picks as local paths; deletes remove entries, and the refush methods keep the count
 * labels and remaining pick limits current. On save, loadMainImg and loadImgDetial upload local
 * paths one at a time and mark each bean's status. Each chain ends in continueUpload, which hands
 * over to saveFormResult and saveImgDetial to drop failures or write URLs and text into the
 * GoodsBean.
 */
package com.talvira.sellershop.ui.Activity.commoditymanagement;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.Util.Utils;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.talvira.sellershop.R;
import com.talvira.sellershop.adapter.viewhodler.ProductPictureAdapter;
import com.talvira.sellershop.bean.GoodsBean;
import com.talvira.sellershop.bean.ProductPictureBean;
import com.talvira.sellershop.util.UploadImageUtils;
import com.talvira.sellershop.view.TitleToolbar;
import com.talvira.sellershop.view.dialog.DeleteSortDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ProductPictureActivity extends BaseSSActivity {
    private RecyclerView rv;
    private RecyclerView rv_detial;

    private ProductPictureAdapter productPictureAdapter;
    private ProductPictureAdapter productDetialPictureAdapter;

    private List<ProductPictureBean> datas;
    private List<ProductPictureBean> datasDetial;

    private TextView tvImgCurrentCount;
    private TextView tv_img_detial;
    private EditText etSubtitle;
    private TitleToolbar titleToolbar;
    /**
     * Cap for each grid; both count refreshers subtract the number of pictures present from it to
     * get how many more the picker may return.
     */
    private final int maxSelectNum = 5;
    /**
     * Pictures the main grid can still take; refushTvImgCurrentCount sets it to maxSelectNum minus
     * the pictures present, for example 5 - 3 = 2, and the picker's maxSelectNum is read from it.
     */
    private int currentSelectNum= 5;
    /**
     * Same remaining count for the detail grid, kept by refushTvImgDetialCurrentCount and passed
     * to the picker opened with request code 189.
     */
    private int currentDetialSelectNum= 5;
    private int minSelectNum = 1;

    private int currPosition;//主图当前位置
    /**
     * Index of the tapped detail-grid entry; onActivityResult inserts the picked detail images
     * there.
     */
    private int currDetialPosition;
    private ProgressDialog uploadDialog;
    private GoodsBean goodsBean;
    private int currentUpLoadPosition;
    /**
     * Detail bean whose upload loadImgDetial started; its callbacks write the server name and
     * status into it, so it must not be reassigned until that upload reports back.
     */
    private ProductPictureBean next;
    /**
     * True between the detail upload's startUpLoad and finishUpLoad callbacks.
     */
    private boolean flag = false;
    /**
     * Main-grid counterpart of next, set by loadMainImg and updated by its upload callbacks.
     */
    private ProductPictureBean next222;
    /**
     * Set true on every add or delete in the main grid; save closes without uploading, and
     * showDialog without prompting, when this and imagesDetialNoUpdateFlag are both false and the
     * text matches the GoodsBean.
     */
    private boolean imagesNoUpdateFlag;//判断页面主图有无改动
    private boolean imagesDetialNoUpdateFlag;//判断页面详情图有无改动
    private boolean isChange;
    private boolean isDetialChange;
    /**
     * Written by saveImgDetial and checked right after it in saveFormResult, which then returns
     * before setting the result.
     */
    private boolean detialUploadFail;//详情图有上传失败
    private List<ProductPictureBean> saveProductPictureBeans;

    /**
     * initView must run before initEvent, since the toolbar listeners are attached to the view
     * found in initTitleToolBar, and before initData, which appends to the lists and adapters
     * created there.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_picture);

        initStatusBar();
        initView();
        initEvent();
        initData();
    }

    /**
     * 设置状态栏
     */
    private void initStatusBar() {
        // setStatusBarColor exists from Lollipop on; older releases keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * 配置标题栏
     */
    private void initTitleToolBar() {
        titleToolbar = findViewById(R.id.ttb);
        titleToolbar.setLeftIcon(R.mipmap.bs_back_arrow);
        titleToolbar.setRightText(getString(R.string.save));
        titleToolbar.setRightTextColor(Color.parseColor("#1B1D2C"));
    }

    private void initView() {
        initTitleToolBar();
        tvImgCurrentCount = findViewById(R.id.tv_img_current_count);
        tv_img_detial = findViewById(R.id.tv_img_detial);
        rv = findViewById(R.id.rv);
        rv_detial = findViewById(R.id.rv_detial);

        // Both grids lay out four entries per row.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        rv.setLayoutManager(manager);
        GridLayoutManager manager1 = new GridLayoutManager(this, 4);
        rv_detial.setLayoutManager(manager1);

        // Each grid list starts with one add-icon entry and no pictures, so a size of 1 is how
        // showDialog, save and the upload code recognise an empty grid.
        datas = new ArrayList<>();
        datas.add(new ProductPictureBean("", productPictureAdapter.TYPE_DEF_ADDICON));

        productPictureAdapter = new ProductPictureAdapter(R.layout.item_product_picture, datas);
        rv.setAdapter(productPictureAdapter);
        // iv_def opens the picker for the tapped entry; iv_del removes the tapped entry and may
        // put the add icon back.
        productPictureAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_def:
                    isChange = true;
                    // Remembered because the picker result arrives later in onActivityResult,
                    // which inserts the new pictures at this index.
                    currPosition = position;
                    // Request code PictureConfig.CHOOSE_REQUEST sends the result to the main grid in onActivityResult and
                    // 189 to the detail grid, so both places must change together. maxSelectNum is
                    // whatever is left of the five slots, kept current by refushTvImgCurrentCount.
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(currentSelectNum)
                            .minSelectNum(minSelectNum)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .previewImage(true)
                            .compress(true)
                            .minimumCompressSize(100)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                    break;
                case R.id.iv_del:
                    isChange = true;
                    productPictureAdapter.remove(position);
                    imagesNoUpdateFlag = true;
                    // onActivityResult trims a grid to five entries, so before this delete the
                    // grid may have held five pictures and no add icon; when four entries remain,
                    // the scan checks whether any of them is the icon. Example: 3 pictures plus
                    // the icon, minus one, leaves 2 plus the icon, the icon is found and nothing
                    // is added.
                    if (productPictureAdapter.getData() != null && productPictureAdapter.getData().size() == 4) {
                        int flag=0;
                        List<ProductPictureBean> data = productPictureAdapter.getData();
                        for (int i = 0, size = data.size(); i < size; i++) {
                            if (data.get(i).getType() == productPictureAdapter.TYPE_DEF_ADDICON) {
                                flag=-1;
                            }
                        }
                        // flag is -1 if an add icon was found and 0 otherwise; the icon is
                        // appended at the end only when flag equals TYPE_NET.
                        if (flag==productPictureAdapter.TYPE_NET) {
                            productPictureAdapter.addData(new ProductPictureBean("", productPictureAdapter.TYPE_DEF_ADDICON));
                        }
                    }

                    // Recounts pictures so the label and the next picker limit reflect the
                    // deletion.
                    refushTvImgCurrentCount();
                    break;
            }
        });

        // The detail grid starts with its own single add-icon entry, held in a list separate from
        // the main one.
        datasDetial = new ArrayList<>();
        datasDetial.add(new ProductPictureBean("", productDetialPictureAdapter.TYPE_DEF_ADDICON));
        productDetialPictureAdapter = new ProductPictureAdapter(R.layout.item_product_picture, datasDetial);
        rv_detial.setAdapter(productDetialPictureAdapter);
        // Mirrors the main-grid listener but edits the detail list, sets the detail flags and
        // requests the picker with code 189.
        productDetialPictureAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_def:
                    isDetialChange=true;
                    currDetialPosition = position;
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(currentDetialSelectNum)
                            .minSelectNum(minSelectNum)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .previewImage(true)
                            .compress(true)
                            .minimumCompressSize(100)
                            .forResult(189);
                    break;
                case R.id.iv_del:
                    isDetialChange=true;
                    productDetialPictureAdapter.remove(position);
                    imagesDetialNoUpdateFlag = true;
                    if (productDetialPictureAdapter.getData() != null && productDetialPictureAdapter.getData().size() == 4) {
                        int flag=0;
                        List<ProductPictureBean> data = productDetialPictureAdapter.getData();
                        for (int i = 0, size = data.size(); i < size; i++) {
                            if (data.get(i).getType() == productDetialPictureAdapter.TYPE_DEF_ADDICON) {
                                flag=-1;
                            }
                        }
                        // Same rule as the main grid: the icon is appended only when flag, left at
                        // 0 when no icon was found, equals TYPE_NET.
                        if (flag==productDetialPictureAdapter.TYPE_NET) {
                            productDetialPictureAdapter.addData(new ProductPictureBean("", productDetialPictureAdapter.TYPE_DEF_ADDICON));
                        }
                    }
                    refushTvImgDetialCurrentCount();
                    break;
            }
        });

        etSubtitle = findViewById(R.id.et_subtitle);
    }



    /**
     * Both branches turn the picker's LocalMedia list into TYPE_NET beans holding local file
     * paths, insert them at the tapped index of their grid, trim the grid to five entries and
     * refresh its count; a cancelled pick, a null intent or an empty list leaves the grid
     * untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch ((requestCode)) {
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // obtainMultipleResult reads the selected media back out of the returned
                        // intent.
                        List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                        if (list != null) {
                            int size = list.size();
                            if (size > 0) {
                                List<ProductPictureBean> newBeans = new ArrayList<>();
                                for (int i = 0; i < size; i++) {
                                    LocalMedia localMedia = list.get(i);
                                    String path;
                                    // The compressed file is preferred, then the cropped one, then
                                    // the original path.
                                    if (localMedia.getCompressPath() != null) {
                                        path = localMedia.getCompressPath();
                                    } else if (localMedia.getCutPath() != null) {
                                        path = localMedia.getCutPath();
                                    } else {
                                        path = localMedia.getPath();
                                    }

                                    newBeans.add(new ProductPictureBean(path, productPictureAdapter.TYPE_NET));
                                }
                                imagesNoUpdateFlag = true;
                                // Inserting at the tapped index places the picks before it and
                                // pushes later entries right. Example: 3 pictures plus the icon at
                                // index 3; two picks inserted at 3 give 5 pictures with the icon
                                // at index 5.
                                productPictureAdapter.addData(currPosition, newBeans);
                                List<ProductPictureBean> data1 = productPictureAdapter.getData();
                                if (data1 != null && data1.size() > 0) {
                                    // Six entries are cut back to five by removing index 5; in the
                                    // example above that entry is the add icon.
                                    if (productPictureAdapter.getData() != null && productPictureAdapter.getData().size() == 6) {
                                        productPictureAdapter.remove(5);
                                    }
                                }
                                refushTvImgCurrentCount();
                            }
                        }
                    }
                }
                break;
            // Detail-grid result for the picker opened with request code 189; same steps as above
            // on the detail adapter.
            case 189:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                        if (list != null) {
                            int size = list.size();
                            if (size > 0) {
                                List<ProductPictureBean> newBeans = new ArrayList<>();
                                for (int i = 0; i < size; i++) {
                                    LocalMedia localMedia = list.get(i);
                                    String path;
                                    if (localMedia.getCompressPath() != null) {
                                        path = localMedia.getCompressPath();
                                    } else if (localMedia.getCutPath() != null) {
                                        path = localMedia.getCutPath();
                                    } else {
                                        path = localMedia.getPath();
                                    }

                                    newBeans.add(new ProductPictureBean(path, productDetialPictureAdapter.TYPE_NET));
                                }
                                imagesDetialNoUpdateFlag = true;
                                productDetialPictureAdapter.addData(currDetialPosition, newBeans);
                                List<ProductPictureBean> data1 = productDetialPictureAdapter.getData();
                                if (data1 != null && data1.size() > 0) {
                                    // Caps the detail grid at five entries in the same way as the
                                    // main grid.
                                    if (productDetialPictureAdapter.getData() != null && productDetialPictureAdapter.getData().size() == 6) {
                                        productDetialPictureAdapter.remove(5);
                                    }
                                }
                                refushTvImgDetialCurrentCount();
                            }
                        }
                    }
                }
                break;
        }

    }

    /**
     * 发起服务器请求，上传文件
     *
     * @param path
     */
    private void sendFileUpLoad(String path) {
        //开始上传
        UploadImageUtils.uploadImage(this, path, new UploadImageUtils.onUploadListener() {
            @Override
            public void onSuccess(String fileName, String oriName) {
                // Inserts the uploaded file's server name at the remembered main-grid index.
                productPictureAdapter.addData(currPosition, new ProductPictureBean(fileName, productPictureAdapter.TYPE_NET));
                // An insertion at index 4 makes the fifth picture, so a sixth entry after it is
                // removed to keep the grid at five.
                if (currPosition == 4) {
                    if (productPictureAdapter.getData() != null && productPictureAdapter.getData().size() == 6) {
                        productPictureAdapter.remove(currPosition + 1);
                    }
                }
                refushTvImgCurrentCount();
            }

            @Override
            public void startUpLoad() {
                // A new progress dialog is created for each upload and dismissed in finishUpLoad.
                uploadDialog = UploadImageUtils.createDialog(ProductPictureActivity.this);
                uploadDialog.show();
            }

            @Override
            public void finishUpLoad() {
                if (uploadDialog != null) {
                    uploadDialog.dismiss();
                }
            }

            @Override
            public void onError(String msg) {
                // On failure only the base activity's loading state is hidden; the grid is not
                // changed.
                onHideLoading();
            }
        });
    }

    /**
     * 提示对话框
     */
    private void showDialog() {
        // Decides whether leaving needs a prompt: with no main pictures and no text, or with
        // nothing changed since the GoodsBean was loaded, the activity just closes.
        int size = productPictureAdapter.getData().size();
        String subtitle = etSubtitle.getText().toString().trim();
        if (size == 1 && TextUtils.isEmpty(subtitle)) {
            finish();
            return;
        }
        if (goodsBean != null) {
            // Only reached when a GoodsBean came with the intent; both change flags false and the
            // trimmed text equal to the stored content mean there is nothing to save.
            if (!imagesNoUpdateFlag && !imagesDetialNoUpdateFlag && subtitle.equals(goodsBean.getContent())) {
                finish();
                return;
            }
        }

        String content = getString(R.string.do_you_want_to_save_the_edited_content);
        // The left button closes without saving; the right button runs the same save path as the
        // toolbar's right text.
        DeleteSortDialog.newInstance().setLeftTvBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        }).setContextText(content)
                .setLeftBtnText("退出")
                .setRightBtnText("保存")
                .loadDialog(this);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // The back arrow goes through the same prompt as the hardware back key.
        titleToolbar.setOnLeftClickListener(() -> {
            showDialog();
        });
        titleToolbar.setOnRightClickListener(new TitleToolbar.OnRightClickListener() {
            @Override
            public void onToolbarRightClick() {
                save();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity closes only through showDialog's
        // choices.
        if (keyCode== KeyEvent.KEYCODE_BACK){
            showDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void save() {
        // Validation order: main pictures are required, then at least one of text or detail
        // pictures, then an unchanged edit just closes.
        int size1 = productPictureAdapter.getData().size();
        String subtitle = etSubtitle.getText().toString().trim();
        // Size 1 is the add icon alone, so no main picture exists.
        if (size1 == 1) {
            ToastUtil.showShortToast(ProductPictureActivity.this, getString(R.string.please_upload_product_master_map));
            return;
        }
        int size = productDetialPictureAdapter.getData().size();
        // Text and detail pictures may each be empty, but not both.
        if (TextUtils.isEmpty(subtitle) && size == 1) {
            ToastUtil.showShortToast(ProductPictureActivity.this, "文字详情和图片详情不能同时为空!");
            return;
        }
        if (goodsBean != null) {
            if (!imagesNoUpdateFlag && !imagesDetialNoUpdateFlag && subtitle.equals(goodsBean.getContent())) {
                finish();
                return;
            }
        }


        //上传图片
        LogUtil.d(getClass().getSimpleName(), "图片都上传完，有成功有失败，但都要有返回，才允许去做缓存");
        // Saving continues in the upload callbacks; the result is written only once continueUpload
        // finds no pending local path.
        uploadImages();
    }

    private void saveFormResult() {
        // Reached from continueUpload once no local path is pending in either grid; it closes the
        // progress dialog first.
        if (uploadDialog != null && uploadDialog.isShowing()) {
            uploadDialog.dismiss();
        }

        List<GoodsBean.GoodsAlbumsListBean> arr = new ArrayList<>();
        List<ProductPictureBean> data = productPictureAdapter.getData();

        boolean hasFail = false;
        // Status 2 marks a failed upload; those beans are taken out of the grid list so their
        // local paths are not sent as image URLs.
        for (Iterator<ProductPictureBean> iterator = data.iterator(); iterator.hasNext(); ) {
            ProductPictureBean productPictureBean = iterator.next();
            int type = productPictureBean.getType();
            int status = productPictureBean.getStatus();
            if (type == productPictureAdapter.TYPE_NET && status == 2) {
                iterator.remove();
                hasFail = true;
            }
        }

        // With any main-grid failure, nothing is returned and the screen stays open with the
        // failed pictures removed.
        if (hasFail) {
            productPictureAdapter.notifyDataSetChanged();

        } else {
            // A new GoodsBean is made when none came with the intent, so the result carries one.
            if (goodsBean == null) {
                goodsBean = new GoodsBean();
            }

            // Only TYPE_NET entries are collected, which skips the add icon; by now their fileUrl
            // holds either the server name from the upload or the URL loaded from the intent.
            for (int i = 0, size = data.size(); i < size; i++) {
                ProductPictureBean productPictureBean = data.get(i);
                if (productPictureBean.getType() == productPictureAdapter.TYPE_NET) {
                    String fileUrl = productPictureBean.getFileUrl();
                    GoodsBean.GoodsAlbumsListBean goodsAlbumsListBean = new GoodsBean.GoodsAlbumsListBean();
                    goodsAlbumsListBean.setImgUrl(fileUrl);
                    arr.add(goodsAlbumsListBean);
                }
            }

            // An empty list leaves any album list already on the GoodsBean in place.
            if (arr != null && arr.size() > 0) {
                goodsBean.setGoodsAlbumsList(arr);
            }

            // Detail pictures are processed next; a detail failure stops here, before the text and
            // result are set, leaving the screen open.
            saveImgDetial();
            if (detialUploadFail) {
                return;
            }

            String subtitle = etSubtitle.getText().toString().trim();
            goodsBean.setContent(subtitle);

            // The edited GoodsBean goes back to AddGoodsActivity under key_bean with
            // resultCode_ProductPicture.
            Intent data1 = new Intent(ProductPictureActivity.this, AddGoodsActivity.class);
            data1.putExtra(AddGoodsActivity.key_bean, goodsBean);
            setResult(AddGoodsActivity.resultCode_ProductPicture, data1);
            finish();
        }

    }

    /**
     * Same steps for the detail grid: it removes failed uploads and records that in
     * detialUploadFail; otherwise it copies the detail URLs into the GoodsBean, or clears the
     * GoodsBean's detail list when the grid holds only the add icon.
     */
    private void saveImgDetial() {
        List<GoodsBean.GoodsDetailAlbumsListBean> arr = new ArrayList<>();
        List<ProductPictureBean> data = new ArrayList<>();

        boolean hasFail = false;
        // With only the add icon there is nothing to check, and data stays an empty list.
        if (productDetialPictureAdapter.getData().size() > 1) {
            data = productDetialPictureAdapter.getData();
            for (Iterator<ProductPictureBean> iterator = data.iterator(); iterator.hasNext(); ) {
                ProductPictureBean productPictureBean = iterator.next();
                int type = productPictureBean.getType();
                int status = productPictureBean.getStatus();
                if (type == productDetialPictureAdapter.TYPE_NET && status == 2) {
                    iterator.remove();
                    hasFail = true;
                }
            }
        }

        detialUploadFail = hasFail;
        if (hasFail) {
            productDetialPictureAdapter.notifyDataSetChanged();

        } else {

            if (productDetialPictureAdapter.getData().size() > 1) {
                for (int i = 0, size = data.size(); i < size; i++) {
                    ProductPictureBean productDetialPictureBean = data.get(i);
                    if (productDetialPictureBean.getType() == productPictureAdapter.TYPE_NET) {
                        String fileUrl = productDetialPictureBean.getFileUrl();
                        GoodsBean.GoodsDetailAlbumsListBean goodsDetialAlbumsListBean = new GoodsBean.GoodsDetailAlbumsListBean();
                        goodsDetialAlbumsListBean.setImgUrl(fileUrl);
                        arr.add(goodsDetialAlbumsListBean);
                    }
                }

                if (arr != null && arr.size() > 0) {
                    goodsBean.setGoodsAlbumsDetialListBeans(arr);
                }
            } else {
                // An emptied detail grid clears the GoodsBean's detail list, so removed detail
                // pictures are not returned.
                if (goodsBean.getGoodsAlbumsDetialListBeans().size()>0) {
                    goodsBean.getGoodsAlbumsDetialListBeans().clear();
                }
            }
        }
    }

    /**
     * Shows one progress dialog for the whole save and starts the main and detail upload chains;
     * each chain ends in continueUpload.
     */
    private void uploadImages() {
        if (uploadDialog == null) {
            uploadDialog = UploadImageUtils.createDialog(this);
        }
        if (!uploadDialog.isShowing()) {
            uploadDialog.show();
        }


        loadMainImg();

        // The detail chain starts only when the detail grid holds at least one picture.
        if (productDetialPictureAdapter.getData().size() > 1) {
            loadImgDetial();
        }
    }

    /**
     * Uploads the first main-grid bean that is TYPE_NET with status 0 and a URL without "http",
     * that is, a local file not yet uploaded; entries whose URL contains "http" are treated as
     * already on the server.
     */
    private void loadMainImg() {
        String noUploadFilePath = null;
        ProductPictureBean productPictureBean = null;
        for (Iterator<ProductPictureBean> iterator = productPictureAdapter.getData().iterator(); iterator.hasNext(); ) {
            productPictureBean = iterator.next();

            int type = productPictureBean.getType();
            int status = productPictureBean.getStatus();
            if (type == productPictureAdapter.TYPE_NET && status == 0) {
                String fileUrl = productPictureBean.getFileUrl();
                if (!TextUtils.isEmpty(fileUrl) && fileUrl.contains("http")) {

                } else {
                    noUploadFilePath = fileUrl;
                    break;
                }
            }

        }

        // With no local path left, control goes straight to the completion check; an entry with an
        // empty URL also ends here, because its empty path counts as nothing to upload.
        if (TextUtils.isEmpty(noUploadFilePath)) {
            continueUpload();
            return;
        }


        // The loop broke on the bean to upload, so productPictureBean is that bean; it is kept in
        // a field for the callbacks.
        next222 = productPictureBean;

        UploadImageUtils.uploadImage(this, noUploadFilePath, new UploadImageUtils.onUploadListener() {
            @Override
            public void onSuccess(String fileName, String oriName) {
                // On success the bean gets the server name and status 1, so later scans skip it.
                next222.setFileUrl(fileName);
                next222.setStatus(1);
                boolean hasNext = false;
                // Server images loaded from the intent stay at status 0, so hasNext is true
                // whenever any exist; the repeated loadMainImg then finds no local path and calls
                // continueUpload itself.
                for (Iterator<ProductPictureBean> iterator = productPictureAdapter.getData().iterator(); iterator.hasNext(); ) {
                    ProductPictureBean productPictureBean = iterator.next();

                    int type = productPictureBean.getType();
                    int status = productPictureBean.getStatus();
                    if (type == productPictureAdapter.TYPE_NET && status == 0) {
                        hasNext = true;
                        break;
                    }

                }

                if (hasNext) {
                    //上传后台
                    loadMainImg();
                } else {
                    continueUpload();
                }
            }

            @Override
            public void onError(String msg) {
                // A failed bean gets status 2 and is skipped by later scans; saveFormResult
                // removes it from the grid.
                next222.setStatus(2);
                //修改状态
                boolean hasNext = false;
                ProductPictureBean productPictureBean = null;
                for (Iterator<ProductPictureBean> iterator = productPictureAdapter.getData().iterator(); iterator.hasNext(); ) {
                    productPictureBean = iterator.next();

                    int type = productPictureBean.getType();
                    int status = productPictureBean.getStatus();
                    if (type == productPictureAdapter.TYPE_NET && status == 0) {
                        hasNext = true;
                        break;
                    }

                }

                if (hasNext) {
                    //继续上传
                    loadMainImg();
                } else {
                    continueUpload();
                }
            }

            @Override
            public void startUpLoad() {

            }

            @Override
            public void finishUpLoad() {

            }
        });
    }

    /**
     * Detail-grid counterpart of loadMainImg; it uses next instead of next222 and toggles flag
     * around each upload.
     */
    private void loadImgDetial() {
        String noUploadFilePath = null;
        ProductPictureBean productPictureBean = null;
        for (Iterator<ProductPictureBean> iterator = productDetialPictureAdapter.getData().iterator(); iterator.hasNext(); ) {
            productPictureBean = iterator.next();

            int type = productPictureBean.getType();
            int status = productPictureBean.getStatus();
            if (type == productDetialPictureAdapter.TYPE_NET && status == 0) {
                String fileUrl = productPictureBean.getFileUrl();
                if (!TextUtils.isEmpty(fileUrl) && fileUrl.contains("http")) {

                } else {
                    noUploadFilePath = fileUrl;
                    break;
                }
            }

        }

        if (TextUtils.isEmpty(noUploadFilePath)) {
            continueUpload();
            return;
        }


        // next is the bean the loop stopped on; the callbacks update it.
        next = productPictureBean;

        UploadImageUtils.uploadImage(this, noUploadFilePath, new UploadImageUtils.onUploadListener() {
            @Override
            public void onSuccess(String fileName, String oriName) {
                next.setFileUrl(fileName);
                next.setStatus(1);
                boolean hasNext = false;
                for (Iterator<ProductPictureBean> iterator = productDetialPictureAdapter.getData().iterator(); iterator.hasNext(); ) {
                    ProductPictureBean productPictureBean = iterator.next();

                    int type = productPictureBean.getType();
                    int status = productPictureBean.getStatus();
                    if (type == productDetialPictureAdapter.TYPE_NET && status == 0) {
                        hasNext = true;
                        break;
                    }

                }

                if (hasNext) {
                    //上传后台
                    loadImgDetial();
                } else {
                    continueUpload();
                }
            }

            @Override
            public void onError(String msg) {
                next.setStatus(2);
                //修改状态
                boolean hasNext = false;
                ProductPictureBean productPictureBean = null;
                for (Iterator<ProductPictureBean> iterator = productDetialPictureAdapter.getData().iterator(); iterator.hasNext(); ) {
                    productPictureBean = iterator.next();

                    int type = productPictureBean.getType();
                    int status = productPictureBean.getStatus();
                    if (type == productDetialPictureAdapter.TYPE_NET && status == 0) {
                        hasNext = true;
                        break;
                    }

                }

                if (hasNext) {
                    //继续上传
                    loadImgDetial();
                } else {
                    continueUpload();
                }
            }

            @Override
            public void startUpLoad() {
                flag = true;
            }

            @Override
            public void finishUpLoad() {
                flag = false;
            }
        });
    }


    /**
     * Completion check run at the end of each upload chain; it calls saveFormResult only when
     * neither grid still holds a TYPE_NET entry at status 0 with a local path.
     */
    private void continueUpload() {
        //回去检查是否全部上传成功
        boolean noUploadAll = false;
        // Server images are skipped, and any pending local path blocks saving.
        for (Iterator<ProductPictureBean> iterator = productPictureAdapter.getData().iterator(); iterator.hasNext(); ) {
            ProductPictureBean productPictureBean = iterator.next();

            int type = productPictureBean.getType();
            int status = productPictureBean.getStatus();
            // Beans at status 1 or 2 have already reported and are not checked.
            if (type == productPictureAdapter.TYPE_NET && status == 0) {
                String fileUrl = productPictureBean.getFileUrl();
                if (!TextUtils.isEmpty(fileUrl) && fileUrl.contains("http")) {
                    // images already on the server are skipped
                    continue;
                } else {
                    //没加URL
                    noUploadAll = true;//中间有部分没上传
                    break;
                }
            }

        }


        // For the detail grid, numSuccess counts the status-0 server images seen before the first
        // pending local path, and hasFail1 records that such a path was found.
        boolean noUploadAll1 = false, hasFail1 = false;
        int numSuccess = 0;
        if (productDetialPictureAdapter.getData().size() > 1) {
            for (Iterator<ProductPictureBean> iterator = productDetialPictureAdapter.getData().iterator(); iterator.hasNext(); ) {
                ProductPictureBean productPictureBean = iterator.next();

                int type = productPictureBean.getType();
                int status = productPictureBean.getStatus();
                if (type == productDetialPictureAdapter.TYPE_NET && status == 0) {
                    String fileUrl = productPictureBean.getFileUrl();
                    if (!TextUtils.isEmpty(fileUrl) && fileUrl.contains("http")) {
                        numSuccess++;
                    } else {
                        //没加URL
                        hasFail1 = true;
                        break;
                    }
                }

            }

            // noUploadAll1 takes the value of hasFail1 only when that count differs from the
            // number of entries minus one. Example: the icon plus one server image, then one local
            // path, size 3: numSuccess is 1, hasFail1 is true, 1 differs from 2, so saving waits.
            if (numSuccess != productDetialPictureAdapter.getData().size() - 1) {
                noUploadAll1 = hasFail1;
            }
        }


        // Saving proceeds only when neither grid was found to have a pending local path.
        if (!noUploadAll && !noUploadAll1) {
            //开始去缓存
            saveFormResult();
        }


    }

    /**
     * Loads the GoodsBean passed by AddGoodsActivity under key_bean and fills both grids and the
     * text from it; without that extra, the screen starts with empty grids.
     */
    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            Serializable serializable = intent.getSerializableExtra(AddGoodsActivity.key_bean);
            if (serializable != null) {
                goodsBean = (GoodsBean) serializable;

                List<GoodsBean.GoodsAlbumsListBean> goodsMainPhotoUrlList = goodsBean.getGoodsAlbumsList();
                if (goodsMainPhotoUrlList != null) {
                    int size = goodsMainPhotoUrlList.size();
                    for (int i = 0; i < size; i++) {
                        String imgUrl = goodsMainPhotoUrlList.get(i).getImgUrl();
                        // Pictures from the intent are added as TYPE_NET beans holding their URLs,
                        // after the add icon already in datas.
                        datas.add(new ProductPictureBean(imgUrl, productPictureAdapter.TYPE_NET));
                    }

                    if (datas != null) {
                        int size1 = datas.size();
                        if (size1>1) {
                            // Sorting relies on ProductPictureBean's own ordering, which decides
                            // where the add icon ends up among the pictures.
                            Collections.sort(datas);
                            // Six entries are cut back to five, the same cap the picker result
                            // keeps.
                            if (size1 == 6) {
                                datas.remove(5);
                            }

                            // The list was edited directly, so the adapter is told to redraw and
                            // the count is recomputed.
                            productPictureAdapter.notifyDataSetChanged();
                            refushTvImgCurrentCount();
                        }
                    }
                }

                // Detail pictures are read from the same GoodsBean before the text is filled in.
                initImgDetial();

                Utils.tvSetText(etSubtitle, goodsBean.getContent());
            }

        }
    }

    /**
     * Fills the detail grid from the GoodsBean's detail album list with the same sort and
     * five-entry cap as initData; a null list leaves only the add icon.
     */
    private void initImgDetial() {
        List<GoodsBean.GoodsDetailAlbumsListBean> goodsGoodsAlbumsDetialList = goodsBean.getGoodsAlbumsDetialListBeans();
        if (goodsGoodsAlbumsDetialList != null) {
            int size = goodsGoodsAlbumsDetialList.size();
            for (int i = 0; i < size; i++) {
                String imgUrl = goodsGoodsAlbumsDetialList.get(i).getImgUrl();
                datasDetial.add(new ProductPictureBean(imgUrl, productDetialPictureAdapter.TYPE_NET));
            }

            if (datasDetial != null) {
                int size1 = datasDetial.size();
                if (size1>1) {
                    Collections.sort(datasDetial);
                    if (size1 == 6) {
                        datasDetial.remove(5);
                    }

                    productDetialPictureAdapter.notifyDataSetChanged();
                    refushTvImgDetialCurrentCount();
                }
            }
        }
    }

    /**
     * No presenter is used; all work in this screen happens in the activity.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * 更新图片当前数量
     */
    private void refushTvImgCurrentCount() {
        // Counts TYPE_NET entries, which excludes the add icon, so the label shows pictures only.
        // Example: 4 pictures plus the icon shows 4 and sets currentSelectNum to 1.
        if (productPictureAdapter != null && productPictureAdapter.getData() != null) {
            List<ProductPictureBean> data = productPictureAdapter.getData();
            int currenSize = 0;
            for (int i = 0, size = data.size(); i < size; i++) {
                if (data.get(i).getType() == productPictureAdapter.TYPE_NET) {
                    currenSize++;
                }
            }

            tvImgCurrentCount.setText("" + currenSize);

            currentSelectNum = maxSelectNum - currenSize;
        }

    }

    /**
     * Detail-grid version: the label shows the picture count out of five, and
     * currentDetialSelectNum becomes five minus that count.
     */
    private void refushTvImgDetialCurrentCount() {
        if (productDetialPictureAdapter != null && productDetialPictureAdapter.getData() != null) {
            List<ProductPictureBean> data = productDetialPictureAdapter.getData();
            int currenSize = 0;
            for (int i = 0, size = data.size(); i < size; i++) {
                if (data.get(i).getType() == productDetialPictureAdapter.TYPE_NET) {
                    currenSize++;
                }
            }

            tv_img_detial.setText("图片详情（" + currenSize + "/5）");

            currentDetialSelectNum = maxSelectNum - currenSize;
        }

    }
}
