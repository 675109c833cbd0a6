/*
 * Lets a seller compose a post from a title, optional body text, up to nine gallery images and an
 * optional recommended product, then sends it to a server. Images sit in the adapter's list beside
 * a placeholder add tile of type TYPE_DEF_ADDICON. Picked images go in as TYPE_NET entries before
 * that tile. On publish, commit checks the input. uploadImages and continueUpload then send local
 * images one at a time and record each entry's status, and saveFormResult gathers the resulting
 * URLs before releaseDynamics posts the form. A successful post sets resultCode and closes the
 * screen; back and the toolbar's left button ask for confirmation when there is input.
 */
package com.talvira.sellershop.ui.Activity.fandom;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.baselibrary.Util.GlideUtil;
import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.bean.LoadingType;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talvira.sellershop.R;
import com.talvira.sellershop.adapter.viewhodler.ProductPictureAdapter;
import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.BaseMessage;
import com.talvira.sellershop.bean.ProductPictureBean;
import com.talvira.sellershop.bean.RecommandGoodsBean;
import com.talvira.sellershop.bean.RecommandGoodsUpLoadBean;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.util.OkGoUtil;
import com.talvira.sellershop.util.UploadImageUtils;
import com.talvira.sellershop.view.TitleToolbar;
import com.talvira.sellershop.view.dialog.CommonTipDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 描述：发布动态的页面
 */

public class ReleaseDynamicsActivity extends BaseSSActivity {

    private static String TAG = "ReleaseDynamicsActivity";
    /**
     * toolbar
     */
    private TitleToolbar titleToolbar;
    private RecyclerView rv_img;
    private List<ProductPictureBean> datas;
    private ProductPictureAdapter productPictureAdapter;


    /**
     * Upper bound on TYPE_NET images in the list; refushTvImgCurrentCount subtracts from it, and
     * the add tile is dropped once this many are present.
     */
    private final int maxSelectNum = 9;
    /**
     * Remaining picker quota, recomputed by refushTvImgCurrentCount as maxSelectNum minus the
     * TYPE_NET count. For example, three images leave 6, so the picker cannot push the total past
     * nine.
     */
    private int currentSelectNum = 9;//可以选择的次数
    /**
     * Passed to the picker as its minimum selection.
     */
    private int minSelectNum = 1;
    //recyclerview选中的位置
    private int currPosition;
    //推荐商品
    private LinearLayout ll_recommend_goods;
    private boolean isSelect = false;
    private boolean isChange;
    private LinearLayout ll_have_select;
    private TextView tv_no_select;
    private ImageView iv_shop_img;
    /**
     * Last reply from the product picker; only its select flag, thumbnail and id are read.
     */
    private RecommandGoodsBean recommandGoodsBean;
    private String url = "";
    /**
     * Id of the chosen product, or empty when none is chosen. It is sent as GoodsId only when
     * non-empty and is handed back to RecommandGoodsActivity each time that screen opens.
     */
    private String gid = "";
    private EditText et_title;
    private EditText et_content;
    //打开当前的这个activity
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, ReleaseDynamicsActivity.class);
        context.startActivity(intent);
    }

    public static void openActivityForResult(Activity activity, String context, int res) {
        Intent intent = new Intent(activity, ReleaseDynamicsActivity.class);
        activity.startActivityForResult(intent, res);
    }

    /**
     * Uses requestCode so the caller can match the reply; releaseDynamics sets resultCode only
     * after the server reports success.
     */
    public static void openActivityForResult(Activity context) {
        Intent intent = new Intent(context, ReleaseDynamicsActivity.class);
        context.startActivityForResult(intent, requestCode);
    }


    /**
     * Created lazily once and reused across every round of the upload chain; saveFormResult
     * dismisses it.
     */
    private ProgressDialog uploadDialog;

    private boolean imagesNoUpdateFlag;
    public static final int requestCode = 0x110;
    public static final int resultCode = 0x210;
    /**
     * Carries the photo list that releaseDynamics reads for PhotoList.
     */
    private RecommandGoodsUpLoadBean recommandGoodsUpLoadBean;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_dynamics);
        initView();
        initEvent();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // The right toolbar button is the publish action.
        titleToolbar.setOnRightClickListener(new TitleToolbar.OnRightClickListener() {
            @Override
            public void onToolbarRightClick() {
                commit();
            }
        });
        titleToolbar.setOnLeftClickListener(()->{
            showDialog();
        });
        //推荐商品
        ll_recommend_goods.setOnClickListener(view -> {
            // The picker's reply is handled in onActivityResult, in the branch for results other
            // than RESULT_OK, matched by RecommandGoodsActivity's request and result codes.
            RecommandGoodsActivity.openActivity(this, gid);
        });
    }

    private void showDialog() {
        //标题
        String title = et_title.getText().toString().trim();
        //内容
        String content = et_content.getText().toString().trim();
        // A size of 1 means only the add tile is left, because the tile is removed only when nine
        // images are present.
        int size = productPictureAdapter.getData().size();
        // The screen closes at once only when the body text is empty and there are no images. Any
        // other state asks first. The title is read but does not affect the choice.
        if (TextUtils.isEmpty(content)) {
            if (size == 1) finish();
            else showDialog2();
        }else showDialog2();
    }

    private void showDialog2() {
        CommonTipDialog.newInstance()
                .setContent("确定要退出发布动态吗?")
                .setRightBtnText("确定")
                .setLeftBtnText("取消")
                .setListener(new CommonTipDialog.Listener() {
                    @Override
                    public void action() {
                        // Runs only when the user confirms; cancelling keeps the screen open.
                        finish();
                    }
                }).show(getSupportFragmentManager(), TAG);
    }

    private void initView() {
        initTitleToolBar();
        rv_img = findViewById(R.id.rv_img);
        ll_have_select = findViewById(R.id.ll_have_select);
        tv_no_select = findViewById(R.id.tv_no_select);
        iv_shop_img = findViewById(R.id.iv_shop_img);
        // The image grid shows four tiles per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        rv_img.setLayoutManager(gridLayoutManager);
        datas = new ArrayList<>();
        //添加数据
        datas.add(new ProductPictureBean("", ProductPictureAdapter.TYPE_DEF_ADDICON));
        productPictureAdapter = new ProductPictureAdapter(R.layout.item_recommend_goods_picture, datas);
        //初始化数据结束
        rv_img.setAdapter(productPictureAdapter);
        productPictureAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.iv_def) {
                isChange = true;
                // Remembers the add tile's index so onActivityResult inserts picked images there,
                // ahead of the tile. The picker's maximum is currentSelectNum, and its reply
                // returns with PictureConfig.CHOOSE_REQUEST.
                currPosition = position;
                //添加图片//只能选择数量限制在最少选择的张数 和 剩下几张图片可以选中
                PictureSelector.create(ReleaseDynamicsActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(currentSelectNum)
                        .minSelectNum(minSelectNum)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .previewImage(true)
                        .compress(true)
                        .minimumCompressSize(100)
                        .forResult(PictureConfig.CHOOSE_REQUEST);//进入相册

            } else if (id == R.id.iv_del) {
                isChange = true;
                productPictureAdapter.remove(position);
                imagesNoUpdateFlag = true;

                // Eight entries with no add tile means the list held nine images and the tile had
                // been removed, so the tile is put back at the end. With seven images plus the
                // tile, the loop finds the tile and nothing is added.
                if (productPictureAdapter.getData() != null && productPictureAdapter.getData().size() == 8) {
                    List<ProductPictureBean> data1 = productPictureAdapter.getData();
                    int size = data1.size();
                    boolean flag = true;
                    for (int i = 0; i < size; i++) {
                        ProductPictureBean productPictureBean = data1.get(i);
                        if (productPictureBean.getType() == ProductPictureAdapter.TYPE_DEF_ADDICON) {
                            flag = false;
                        }
                    }
                    if (flag) {
                        productPictureAdapter.addData(new ProductPictureBean("", ProductPictureAdapter.TYPE_DEF_ADDICON));
                    }
                }
                //刷新当前所剩额度
                refushTvImgCurrentCount();
            }
        });
        //标题
        et_title = findViewById(R.id.et_title);
        et_content = findViewById(R.id.et_content);
        ll_recommend_goods = findViewById(R.id.ll_recommend_goods);
    }

    /**
     * Counts only TYPE_NET entries, so the add tile never uses quota. For example, four images
     * plus the tile give 9 - 4 = 5. If the adapter or its data is null, the previous value is
     * kept.
     */
    private void refushTvImgCurrentCount() {
        if (productPictureAdapter != null && productPictureAdapter.getData() != null) {
            List<ProductPictureBean> data = productPictureAdapter.getData();
            int size = data.size();
            //除去自定义加号size,剩下就是网络获取的
            int realSize = 0;
            for (int i = 0; i < size; i++) {
                ProductPictureBean productPictureBean = data.get(i);
                if (productPictureBean.getType() == ProductPictureAdapter.TYPE_NET) realSize++;
            }
            //剩余选择的次数
            currentSelectNum = maxSelectNum - realSize;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery picks are handled only on RESULT_OK; a cancelled pick changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    if (data != null) {
                        List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                        if (localMedia == null) return;
                        int localMediaSize = localMedia.size();
                        if (localMediaSize > 0) {
                            List<ProductPictureBean> productPictureBeans = new ArrayList<>();
                            for (int i = 0; i < localMediaSize; i++) {
                                LocalMedia media = localMedia.get(i);
                                // Prefers the compressed file, then the cropped one, then the
                                // original path.
                                String path = media.getCompressPath();
                                if (path == null) {
                                    path = media.getCutPath();
                                    if (path == null) path = media.getPath();
                                }
                                // Local picks are typed TYPE_NET as well. uploadImages later tells
                                // them apart from remote images by whether the path contains
                                // "http".
                                productPictureBeans.add(new ProductPictureBean(path, ProductPictureAdapter.TYPE_NET));
                            }
                            imagesNoUpdateFlag = true;
                            //获取position
                            productPictureAdapter.addData(currPosition, productPictureBeans);
                            //如果已经添加了9张图片，就删除加号
                            List<ProductPictureBean> productPictureBeans1 = productPictureAdapter.getData();
                            // Ten entries means nine images plus the tile. Inserts always land
                            // before the tile, so it is last and is removed. For example, five
                            // images plus the tile, with four more picked, give 10, and the tile
                            // goes.
                            if (productPictureBeans1 != null && productPictureBeans1.size() > 0
                                    && productPictureAdapter.getData() != null && productPictureAdapter.getData().size() == 10) {
                                productPictureAdapter.remove(productPictureAdapter.getData().size() - 1);
                            }
                            refushTvImgCurrentCount();
                        }
                    }
                    break;
                default:
                    break;
            }
        } else {
            if (RecommandGoodsActivity.REQUEST_CODE == requestCode && RecommandGoodsActivity.RESULT_CODE == resultCode) {
                //获取返回数据
                recommandGoodsBean = (RecommandGoodsBean) data.getSerializableExtra("data");
                // A selected product shows its rounded thumbnail and keeps its id. Deselecting
                // clears url and gid, so GoodsId is left out of the request.
                if (recommandGoodsBean.isSelect()) {
                    url = recommandGoodsBean.getGoodsThumb();
                    gid = recommandGoodsBean.getId();
                    GlideUtil.showRoundCorner(this, url, R.mipmap.base_default_img
                            , 2F, iv_shop_img);
                    ll_have_select.setVisibility(View.VISIBLE);
                    tv_no_select.setVisibility(View.GONE);
                } else {
                    url = "";
                    gid = "";
                    ll_have_select.setVisibility(View.GONE);
                    tv_no_select.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void initTitleToolBar() {
        titleToolbar = findViewById(R.id.ttb_release_dynamics);
        titleToolbar.setLeftIcon(R.mipmap.bs_back_arrow);
        titleToolbar.setRightText("发布");
        titleToolbar.setRightTextColor(Color.parseColor("#1B1D2C"));
    }

    private void commit() {

        //标题不能为空
        String etTitle = et_title.getText().toString().trim();
        // The title is required before anything else is checked.
        if (TextUtils.isEmpty(etTitle)) {
            ToastUtil.showShortToast(this, "请输入标题");
            return;
        }
        //内容和图片必须要添加一个
        String etContent = et_content.getText().toString().trim();
        // size 1 means no images. With no text and no images, a toast is shown. With images,
        // uploading starts. With text only, the form is saved directly.
        int size = productPictureAdapter.getData().size();
        if (TextUtils.isEmpty(etContent)) {
            if (size == 1) ToastUtil.showShortToast(this, "正文和图片不可同时为空哦");
            else {
                uploadImages();
            }
        } else {
            if (size == 1) {
                //开始发布信息
                saveFormResult();
            } else {
                uploadImages();
            }
        }
    }

    //上传图片
    private void uploadImages() {
        //初始化第一个要发送的图片
        String firstImage = null;
        // Finds the first TYPE_NET entry with status 0 whose path lacks "http". Entries already
        // holding a remote URL are skipped rather than uploaded again. If no such entry exists,
        // the chain ends in saveFormResult.
        ProductPictureBean needSend = null;
        //只上传本地图片，上传成功之后保存下来
        List<ProductPictureBean> data = productPictureAdapter.getData();
        for (ProductPictureBean datum : data) {
            int type = datum.getType();
            //判断图片类型
            if (type == ProductPictureAdapter.TYPE_NET && datum.getStatus() == 0) {
                String fileUrl = datum.getFileUrl();
                //已经是网络地址的图片，不需要进行二次上传
                if (!TextUtils.isEmpty(fileUrl) && fileUrl.contains("http")) continue;
                //初始化图片
                firstImage = fileUrl;
                needSend = datum;
                break;
            }
        }
        //都上传完毕之后，保存结果到自己的bean
        if (TextUtils.isEmpty(firstImage)) {
            saveFormResult();
            return;
        }
        //初始化弹窗，显示弹窗
        if (uploadDialog == null) uploadDialog = UploadImageUtils.createDialog(ReleaseDynamicsActivity.this);
        if (!uploadDialog.isShowing()) uploadDialog.show();
        //开始加载当前的图片
        final ProductPictureBean next = needSend;
        // Uploads a single image. Success stores the returned URL with status 1, and an error sets
        // status 2. Both paths call continueUpload, so one failure does not stop the remaining
        // images.
        UploadImageUtils.uploadImage(this, firstImage, new UploadImageUtils.onUploadListener() {
            @Override
            public void startUpLoad() {
            }

            @Override
            public void finishUpLoad() {
            }

            @Override
            public void onSuccess(String url, String responseJson) {
                //保存上传后的地址
                next.setFileUrl(url);
                next.setStatus(1);
                //继续上传图片
                continueUpload();
            }

            @Override
            public void onError(String message) {
                //加载失败
                next.setStatus(2);
                continueUpload();
            }

        });
    }

    //继续上传图片
    private void continueUpload() {
        //继续遍历当前的用户的每一个图片，检测是否有没上传的,检测本地数据
        List<ProductPictureBean> data1 = productPictureAdapter.getData();
        // Looks for any TYPE_NET entry still at status 0. Entries marked 1 or 2 are never retried,
        // so the chain ends. A status-0 entry with an http path sets the flag, but uploadImages
        // skips it and falls through to saveFormResult, so the cycle still ends.
        boolean continueFlag = false;
        for (ProductPictureBean productPictureBean : data1) {
            //不上传失败之后的上传
            if (productPictureBean.getType() == ProductPictureAdapter.TYPE_NET && productPictureBean.getStatus() == 0) {
                continueFlag = true;
                break;
            }
        }
        if (continueFlag) uploadImages();
        else saveFormResult();//保存结果
    }

    //保存当前结果
    private void saveFormResult() {
        // The upload dialog is closed before either outcome below: re-showing the list or posting.
        if (uploadDialog != null && uploadDialog.isShowing()) {
            uploadDialog.dismiss();
        }
        //将上传成功后的网址拼接起来
        List<RecommandGoodsUpLoadBean.PhotoListBean> photoListBeans = new ArrayList<>();
        //不把上传失败的图片添加到集合中
        List<ProductPictureBean> data = productPictureAdapter.getData();
        // Set when any failed upload is removed. Removal goes through the iterator, which acts on
        // the adapter's own list.
        boolean isRefushUI = false;
        Iterator<ProductPictureBean> iterator = data.iterator();
        while (iterator.hasNext()) {
            ProductPictureBean next = iterator.next();
            int type = next.getType();
            int status = next.getStatus();
            //移除上传失败的图片
            if (type == ProductPictureAdapter.TYPE_NET && status == 2) {
                iterator.remove();
                isRefushUI = true;
            }
        }
        // If any image failed, the remaining list is re-shown and the post is not sent. For
        // example, with three images and one failure, two stay, the add tile is restored, and the
        // user must press publish again.
        if (isRefushUI) {
            boolean hasAddIcon = false;
            for (ProductPictureBean bean : data) {
                if (bean.getType() == ProductPictureAdapter.TYPE_DEF_ADDICON) hasAddIcon = true;
            }
            // The tile can be absent here when the list had held nine images.
            if (!hasAddIcon) data.add(new ProductPictureBean("", ProductPictureAdapter.TYPE_DEF_ADDICON));
            productPictureAdapter.notifyDataSetChanged();
            refushTvImgCurrentCount();
            return;
        }
        // This bean is kept across attempts. Its photo list is replaced on every attempt.
        if (recommandGoodsUpLoadBean == null) recommandGoodsUpLoadBean = new RecommandGoodsUpLoadBean();
        //将网址拼接起来
        int size = data.size();
        // URLs are collected in grid order. After the removal above, each TYPE_NET entry has
        // status 1 or kept a path containing http.
        for (int i = 0; i < size; i++) {
            ProductPictureBean productPictureBean = data.get(i);
            if (productPictureBean.getType() == ProductPictureAdapter.TYPE_NET) {
                String fileUrl = productPictureBean.getFileUrl();
                RecommandGoodsUpLoadBean.PhotoListBean photoListBean = new RecommandGoodsUpLoadBean.PhotoListBean();
                photoListBean.setThumbnailUrl(fileUrl);
                photoListBeans.add(photoListBean);
            }
        }
        if (photoListBeans != null)
            recommandGoodsUpLoadBean.setPhotoListBeans(photoListBeans);

        //上传图片成功之后，开始发布动态
        releaseDynamics();
    }

    //发布动态
    private void releaseDynamics() {
        // Title is always sent. Content is checked after trimming but sent untrimmed. GoodsId is
        // sent only when a product is chosen.
        Map<String, Object> stringStringMap = new HashMap<>();
        //标题
        stringStringMap.put("Title", et_title.getText().toString().trim());
        //内容
        if (!TextUtils.isEmpty(et_content.getText().toString().trim()))
            stringStringMap.put("Content", et_content.getText().toString());
        //商品ID
        if (!TextUtils.isEmpty(gid)) stringStringMap.put("GoodsId", gid);
        //照片集合
        if(recommandGoodsUpLoadBean!=null&&recommandGoodsUpLoadBean.getPhotoListBeans()!=null) {
            List<RecommandGoodsUpLoadBean.PhotoListBean> photoListBeans = recommandGoodsUpLoadBean.getPhotoListBeans();
            // PhotoList is left out when there are no images, for example in a text-only post.
            if (photoListBeans.size() != 0)
                stringStringMap.put("PhotoList", photoListBeans);
        }
        //网络请求访问
        OkGoUtil.doPostWithObject(TAG, "https://user.api.example/api/StoreDynamic/Release", stringStringMap
                , new MainPageListener<BaseData<BaseMessage<String>>>() {
                    @Override
                    public void success(BaseData<BaseMessage<String>> data) {
                        BaseMessage<String> msg = data.getData();
                        if (msg != null) {
                            // Status 1 returns resultCode to the caller and closes; any other
                            // status shows the server's error text. A null message does nothing.
                            if (msg.getStatus() == 1) {
                                setResult(resultCode);
                                finish();
                            } else ToastUtil.showShortToast(ReleaseDynamicsActivity.this, msg.getErrorMessage());
                        }
                    }

                    @Override
                    public void error(String msg) {
                        ToastUtil.showShortToast(ReleaseDynamicsActivity.this, msg);
                    }

                    @Override
                    public void start() {
                        // The loading view covers the request and is hidden in onFinish.
                        onShowLoading(LoadingType.DEFAULT_LOADING);
                    }

                    @Override
                    public void onFinish() {
                        onHideLoading();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // The system back key goes through the same exit check as the toolbar's left button.
        showDialog();
    }

    /**
     * 添加Presenter的实现
     */
    @Override
    public BasePresenter initPresenter() {
        // This screen uses no presenter.
        return null;
    }
}
