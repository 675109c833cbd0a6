/*
 * Shows the store's face picture and lets the user replace it. The picture URL and store id come
 * from the intent extras, and the toolbar's right icon opens a single-image gallery picker with
 * compression. The chosen image, using the compressed file when there is one, is uploaded through
 * UploadImageUtils. The returned key is then posted with the store id as a face-picture change
 * request. Status 1 sets RESULT_OK and finishes, which tells the calling store screen to reload,
 * while errors at any stage show a toast and keep the screen open.
 */
package com.talvira.sellershop.ui.Activity.myStory;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.ImageView;

import com.base.baselibrary.Util.GlideUtil;
import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.hook.ActivityHook;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.BaseMessage;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.util.OkGoUtil;
import com.talvira.sellershop.util.UploadImageUtils;
import com.talvira.sellershop.view.TitleToolbar;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 门脸图详情界面
 */
public class StoryPictureActivity extends BaseSSActivity {

    private final String TAG = StoryPictureActivity.class.getSimpleName();
    private TitleToolbar titleToolbar;
    private String story_icon_url;
    private ImageView imageView;
    private String upLoadImageFilePath;
    private String story_id;
    /**
     * Extra keys shared with StoryMessageActivity, which uses them to pass the picture URL and
     * store id.
     */
    public static final String ICON_KEY = "icon_key";
    public static final String STORY_ID_KEY = "story_id";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The orientation hook is applied before super.onCreate, as in the wallet screen.
        ActivityHook.hookOrientation(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_picture);
        receiverIntent();
        initView();
    }

    private void receiverIntent(){
        // Either value is null when the caller's bundle lacks it, for example when the store
        // details had not loaded before the click.
        Bundle bundle = getIntent().getExtras();
        story_icon_url = bundle.getString(ICON_KEY);
        story_id = bundle.getString(STORY_ID_KEY);
    }

    private void initView() {
        titleToolbar = findViewById(R.id.story_picture_title_bar);
        titleToolbar.setTitle("门脸图详情", Color.parseColor("#ffffff"));
        titleToolbar.setLeftIcon(R.mipmap.white_return);
        titleToolbar.setBackBG(Color.parseColor("#000000"));
        titleToolbar.setRightIcon(getResources().getDrawable(R.mipmap.three_point));
        // The picker's result comes back to onActivityResult under PictureConfig.CHOOSE_REQUEST.
        // Selection mode 1 limits it to one image.
        titleToolbar.setOnRightIconClickListener(() -> PictureSelector.create(StoryPictureActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(1)// 单选
                .previewImage(true)//是否可以预览
                .compress(true)
                .minimumCompressSize(1500)//小于1500kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST));
        imageView = findViewById(R.id.story_picture_icon_iv);
        // The image shown is the URL passed in, and it stays the same after an upload because this
        // screen finishes on success.
        GlideUtil.show(this,story_icon_url,imageView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK, such as a cancelled picker, are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择
                    List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
                    // Only the first item is read, which matches the picker's single-selection
                    // mode.
                    if (media.get(0).getPath() != null) {
                        LocalMedia localMedia = media.get(0);
                        // The compressed path is preferred, and the original path is used when the
                        // compressed path is null.
                        upLoadImageFilePath = localMedia.getCompressPath() == null ? localMedia.getPath() : localMedia.getCompressPath();
                        uploadImage();
                    }
                    break;
            }
        }
    }

    private void uploadImage(){
        File file = new File(upLoadImageFilePath);
        // The size is logged in megabytes. For example, 3145728 bytes is logged as 3.0, and a
        // missing file reads as length 0.
        double f = file.length();
        Log.i(TAG," 文件大小  " + upLoadImageFilePath + " " + f/(1024*1024));
        // The upload is a separate step: only onSuccess goes on to the change request, passing
        // along the returned key.
        UploadImageUtils.uploadImage(this, upLoadImageFilePath, new UploadImageUtils.onUploadListener() {
            @Override
            public void startUpLoad() {
                ToastUtil.showShortToast(getApplicationContext(),"正在上传中");
            }

            @Override
            public void onSuccess(String filePath, String key) {
                changeStoryImage(key);
            }

            @Override
            public void onError(String errorMessage) {
                // An upload failure shows only a toast, so the user can pick another image from
                // the same screen.
                ToastUtil.showShortToast(getApplicationContext(),errorMessage);
            }

            @Override
            public void finishUpLoad() {
            }
        });
    }

    /**
     * The store id may be null if the extra was missing, and it is still put into the map as is.
     */
    private void changeStoryImage(String key){
        Map<String,String> map = new HashMap<>();
        map.put("StoreId",story_id);
        // The server receives the uploaded key, not the local path, as the new face picture.
        map.put("FacePicPath",key);
        OkGoUtil.doPost(TAG, "http://user.api.example/api/SellerServiceApply/ApplyStoreFacePicModify", map, new MainPageListener<BaseData<BaseMessage>>() {
            @Override
            public void success(BaseData<BaseMessage> data) {
                if (data != null && data.getData() != null){
                    if (data.getData().getStatus() == 1){
                        // RESULT_OK lets StoryMessageActivity reload the details and start its
                        // data service.
                        setResult(RESULT_OK);
                        finish();
                    }else {
                        // A non-1 status shows the server's message and leaves the screen open.
                        error(data.getData().getErrorMessage());
                    }
                }else {
                    error("数据为空，发生异常");
                }
            }

            @Override
            public void error(String message) {
                ToastUtil.showShortToast(getApplicationContext(),message);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void start() {

            }
        });
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
