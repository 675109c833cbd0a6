/*
 * Lets the user enter feedback text and a contact, attach up to six gallery images, and submit
 * everything in one post. Tapping finish checks both text fields; with no images it posts at once,
 * otherwise it starts one upload per selected image and collects the returned URLs in imagesList.
 * When that list's size reaches selectList's size, it posts. selectList is the shared state: the
 * picker is seeded with it, the picker result replaces it, and both the preview and the upload
 * steps read it. A response status of 1 closes the screen.
 */
package com.talvira.sellershop.ui.Activity.Setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.bean.LoadingType;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talvira.sellershop.R;
import com.talvira.sellershop.adapter.FeedBackAdapter;
import com.talvira.sellershop.bean.EntityBaseData;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.ui.Activity.communal.PicDetailPagerActivity;
import com.talvira.sellershop.util.OkGoUtil;
import com.talvira.sellershop.util.UploadImageUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FeedBackActivity extends BaseSSActivity implements View.OnClickListener {

    /**
     * Request code passed to both the gallery picker and the preview screen; onActivityResult
     * checks only this code before reading the picker result.
     */
    private static final int REQUEST = 111;

    private RecyclerView mRecyclerView;
    private FeedBackAdapter mAdapter;
    private TextView mTvFinish;
    /**
     * Current image selection: the picker is seeded with it, so earlier choices stay checked, and
     * it is replaced as a whole whenever a picker result arrives.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Compressed file paths that the grid adapter displays, rebuilt from the picker result each
     * time.
     */
    private List<String> listImg;
    private EditText mEditContent;
    private TextView mTvEditNum;
    private String images;
    private EditText mEditContact;
    /**
     * URLs returned by finished uploads; its size matching selectList's size is what triggers the
     * final submit.
     */
    private List<String> imagesList = new ArrayList<>();

    public static void toActivity(Context context) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        listImg = new ArrayList<>();
        initView();
        initEvent();
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.recyclerView);
        // Three columns, so the six-image maximum fills two rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mTvFinish = findViewById(R.id.tv_finish);
        mTvFinish.setOnClickListener(this);
        mAdapter = new FeedBackAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mEditContent = findViewById(R.id.edit_content);
        mTvEditNum = findViewById(R.id.tv_edit_num);
        mEditContact = findViewById(R.id.edit_Contact);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mAdapter.setOnItemClickListener(new FeedBackAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the preview only when images exist, passing the whole selection and the
                // tapped index.
                if (selectList.size() > 0) {
                    PicDetailPagerActivity.toActivity(FeedBackActivity.this, selectList, position, REQUEST);
                }
            }

            @Override
            public void onAddPicClick() {
                // Images only, at most six, with preview and compression on; selectionMedia
                // pre-checks the current selection so reopening edits it rather than starting
                // over.
                PictureSelector.create(FeedBackActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(6)
                        .previewImage(true)
                        .compress(true)
                        .selectionMedia(selectList)
                        .minimumCompressSize(1500)
                        .forResult(REQUEST);
            }
        });
        mEditContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 100, e.g. 37 typed characters give "37/100";
                // this listener does not cap the length.
                mTvEditNum.setText(mEditContent.getText().toString().length() + "/100");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_finish:
                // Content is checked before contact; each empty field shows its own toast and
                // stops the submit.
                if (mEditContent.getText().toString().isEmpty()) {
                    ToastUtil.showShortToast(this, "反馈意见不能为空");
                } else if (mEditContact.getText().toString().isEmpty()) {
                    ToastUtil.showShortToast(this, "联系方式不能为空");
                } else {
                    if (selectList.size() > 0) {
                        // Cleared so URLs from an earlier attempt do not count toward the new
                        // total.
                        imagesList.clear();
                        for (int i = 0; i < selectList.size(); i++) {
                            // Falls back to the original file when no compressed path was
                            // produced.
                            if (selectList.get(i).getCompressPath() == null) {
                                upImage(selectList.get(i).getPath());
                            } else {
                                upImage(selectList.get(i).getCompressPath());
                            }
                        }
                    } else {
                        // No images, so submit directly; getList then sends an empty Images value.
                        netFeedBack();
                    }

                }
                break;
        }
    }

    private void upImage(String path) {
        UploadImageUtils.uploadImage(FeedBackActivity.this, path, new UploadImageUtils.onUploadListener() {
            @Override
            public void startUpLoad() {
                onShowLoading(LoadingType.DEFAULT_LOADING, "上传中...");
            }

            @Override
            public void finishUpLoad() {
                // Keeps the loading view up until the last URL has arrived, so it spans the whole
                // batch instead of closing after the first upload.
                if (imagesList.size() == selectList.size()) {
                    onHideLoading();
                }
            }

            @Override
            public void onSuccess(String imgId, String url) {
                // URLs are appended as each success arrives; with two images the post fires on the
                // second success.
                imagesList.add(url);
                // submit once every selected image has been uploaded
                if (imagesList.size() == selectList.size()) {
                    netFeedBack();
                }
            }

            @Override
            public void onError(String fail) {
                // After a failure imagesList cannot reach the selection size for this attempt, so
                // no post is sent unless finish is tapped again, which clears the list and
                // restarts the uploads.
                onHideLoading();
                ToastUtil.showShortToast(FeedBackActivity.this, fail);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so cancelling the picker leaves the previous selection and
        // grid unchanged.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (requestCode == REQUEST) {
                    // The new selection replaces the old one, and the grid is refilled from its
                    // compressed paths.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    listImg.clear();

                    for (int i = 0; i < PictureSelector.obtainMultipleResult(data).size(); i++) {
                        listImg.add(PictureSelector.obtainMultipleResult(data).get(i).getCompressPath());
                    }
                    mAdapter.setNewData(listImg);

                }
                break;
        }

    }

    /**
     * Posts the content, the contact and the semicolon-joined upload URLs.
     */
    private void netFeedBack() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("Content", mEditContent.getText().toString());
        params.put("Contact", mEditContact.getText().toString());
        params.put("Images", getList(imagesList));
        OkGoUtil.doPost(this, "https://user.shopapi.example/api/Feedback/SubmitFeedback", params, new MainPageListener<EntityBaseData>() {
            @Override
            public void success(EntityBaseData baseData) {
                // Status 1 shows a success toast and closes the screen; any other status shows the
                // server's error message.
                if (baseData.getData().getStatus() == 1) {
                    ToastUtil.showShortToast(FeedBackActivity.this, "提交成功");
                    finish();
                } else {
                    ToastUtil.showShortToast(FeedBackActivity.this, baseData.getData().getErrorMessage());
                }
            }

            @Override
            public void error(String error) {
                ToastUtil.showShortToast(FeedBackActivity.this, error);
            }

            @Override
            public void start() {
                onShowLoading(LoadingType.DEFAULT_LOADING, "提交中...");
            }

            @Override
            public void onFinish() {
                onHideLoading();
            }
        });
    }

    /**
     * Joins the entries with a trailing separator, e.g. ["a","b"] gives "a;b;"; a null or empty
     * list gives "".
     */
    private String getList(List<String> images) {
        if (images == null || images.size() == 0) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < images.size(); i++) {
            sb.append(images.get(i));
            sb.append(";");
        }
        return sb.toString();
    }


    /**
     * No presenter; this screen makes its network calls directly.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
