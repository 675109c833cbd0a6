/*
 * Shows and edits the profile passed in from the personal center. initView reads the
 * BSUserCenterViewModel from the extras under TAG and fills the name, sex, phone and avatar; with
 * no image URL it shows a text avatar built from the name instead. A sex change goes through the
 * presenter, whose onUpdateSuccess or onUpdateFailure shows a toast. An avatar change runs from
 * the picker to onActivityResult to sendFileUpLoad. That method uploads the file, shows the local
 * image, then posts the returned URL to the edit-user-info endpoint, while hide() dismisses the
 * progress dialog.
 */
package com.talvira.businesssecretary.main.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.base.baselibrary.Util.GlideUtil;
import com.base.baselibrary.Util.OkGoUtils;
import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.okgo.callback.StringCallback;
import com.base.baselibrary.okgo.model.Response;
import com.base.baselibrary.okgo.request.base.Request;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseMVPActivity;
import com.talvira.businesssecretary.databinding.ActivityBsuserInfoBinding;
import com.talvira.businesssecretary.main.my.model.BSUserCenterViewModel;
import com.talvira.businesssecretary.model.BSStaffModel;
import com.talvira.businesssecretary.my.setting.contract.BSMyContract;
import com.talvira.businesssecretary.my.setting.model.BSGrowthValueConfigViewModel;
import com.talvira.businesssecretary.my.setting.model.BSTaskConfigModel;
import com.talvira.businesssecretary.my.setting.presenter.BSMyPresenter;
import com.talvira.businesssecretary.utils.BSStringUtils;
import com.talvira.businesssecretary.utils.CityPickerUtils;
import com.talvira.businesssecretary.utils.UploadImageUtils;
import com.talvira.businesssecretary.widget.dialog.BSLoadProgressDialog;
import com.talvira.businesssecretary.widget.pickerview.listener.OnOptionsSelectListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BSUserInfoActivity extends BSBaseMVPActivity<ActivityBsuserInfoBinding, BSMyPresenter> implements BSMyContract.View {
    public static final String TAG = "BSUserInfoActivity";
    /**
     * Result of the last gallery pick, replaced on each CHOOSE_REQUEST result.
     */
    private List<LocalMedia> selectList;
    //上传文件路径
    private String upLoadImageFilePath;
    /**
     * Profile received through the intent. If the extras are missing it stays null, and initView
     * leaves the views as the layout defines them.
     */
    private BSUserCenterViewModel model;
    //性别值（1：男,2:女）
    private String mSex;

    @Override
    protected BSMyPresenter getPresenter() {
        return new BSMyPresenter(this);
    }

    @Override
    protected void setLeftIsTextOrImag() {
        setImagViewStub();
        setBaseTitle("个人信息");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bsuser_info;
    }

    /**
     * Compression is requested, so onActivityResult uses the compressed path when the picker gives
     * one and the original path otherwise.
     */
    public void onClickSelector(View v) {
        // Picks a single gallery image. The result comes back in onActivityResult under request
        // code PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(1)//单选
                .previewImage(true)//是否预览图片
                .compress(true)
                .minimumCompressSize(2000)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public void onClickSelectSex(View v) {
        List data = CityPickerUtils.listSexData();
        CityPickerUtils.levelPickerView(data, BSUserInfoActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Index 0 becomes code "1" and index 1 becomes "2". This relies on listSexData
                // listing its entries in the order of the codes noted on mSex.
                mDataBinding.sex.setText((CharSequence) data.get(options1));
                mSex = String.valueOf(options1 + 1);
                // The label is already changed before the request. The outcome arrives only as a
                // toast from onUpdateSuccess or onUpdateFailure.
                mPresenter.updateSex(mSex);

            }

        });
    }

    @Override
    protected void initView() {
        mDataBinding.setHandlers(this);
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // The model is the one BSMyFragment stored under TAG.
            model = (BSUserCenterViewModel) bundle.getSerializable(TAG);
        }
        if (null != model) {
            String name = model.UserName;
            String icon = model.HeadImg;
            String sex = model.Sex;
            String phone = model.Mobile;
            mDataBinding.name.setText(name);
            // Any value other than "1", including null, is shown as 女.
            if ("1".equals(sex)) {
                mDataBinding.sex.setText("男");
            } else {
                mDataBinding.sex.setText("女");
            }
            mDataBinding.phone.setText("+86  " + phone);

            if (TextUtils.isEmpty(icon)) {
                // With no avatar URL, a text avatar built from the name by BSStringUtils takes the
                // image view's place.
                mDataBinding.imageTx.setText(BSStringUtils.getUserName(name));
                mDataBinding.icon.setVisibility(View.GONE);
                mDataBinding.imageTx.setVisibility(View.VISIBLE);
            } else {
                GlideUtil.showCircle(this, icon, R.mipmap.ic_launcher, mDataBinding.icon);
                mDataBinding.icon.setVisibility(View.VISIBLE);
                mDataBinding.imageTx.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick is ignored, leaving the avatar as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 图片选择结果回调
                case PictureConfig.CHOOSE_REQUEST:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is used, matching the single-select mode set in
                    // onClickSelector.
                    if (selectList.get(0).getPath() != null) {
                        List<LocalMedia> selectList1 = PictureSelector.obtainMultipleResult(data);
                        // Takes the compressed file when one was produced, else the original.
                        upLoadImageFilePath = selectList1.get(0).getCompressPath() == null ? selectList1.get(0).getPath() : selectList1.get(0).getCompressPath();
                        sendFileUpLoad();
                    } else {
                        // At this point hide() only acts on a dialog left over from an earlier
                        // upload.
                        hide();
                        ToastUtil.showShortToast(this, "上传失败,请重新选择！");
                    }

                    Log.e("onActivityResult", "::" + selectList.size());
                    break;
            }
        }
    }

    /**
     * 等待框
     */
    private BSLoadProgressDialog loadProgressDialog;

    /**
     * Dismisses and clears the dialog. A repeat call finds null and does nothing, so several
     * callbacks can each call it. dismissAllowingStateLoss also works after the activity's state
     * has been saved.
     */
    private void hide() {
        if (loadProgressDialog != null) {
            loadProgressDialog.dismissAllowingStateLoss();
            loadProgressDialog = null;
        }
    }

    private void sendFileUpLoad() {
        // The dialog is stored before the upload starts so the callbacks below can dismiss it.
        loadProgressDialog = BSLoadProgressDialog.showDialog(this, "上传中");
        UploadImageUtils.uploadImage(BSUserInfoActivity.this, upLoadImageFilePath, new UploadImageUtils.onUploadListener() {
            @Override
            public void startUpLoad() {

            }

            @Override
            public void onSuccess(String url, String message) {
                // Shows the local file at once rather than loading the uploaded URL.
                GlideUtil.showCircle(BSUserInfoActivity.this, upLoadImageFilePath, R.mipmap.ic_launcher, mDataBinding.icon);
                mDataBinding.icon.setVisibility(View.VISIBLE);
                mDataBinding.imageTx.setVisibility(View.GONE);

                // LinkedHashMap keeps the insertion order of the fields. Type is sent as "1",
                // Value carries the uploaded URL, and UserId is empty.
                Map<String, String> map = new LinkedHashMap<>();
                map.put("UserId", "");
                map.put("Type", "1");
                map.put("Value", url);

                OkGoUtils.postToJson("http://api.example/api/UserManager/EditUserInfo", map, new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        // The dialog is dismissed as soon as the post starts. The hide() calls in
                        // onSuccess and onFinish then find null and do nothing.
                        hide();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        hide();
                        response.body();
                    }

                    @Override
                    public void onFinish() {
                        hide();
                        super.onFinish();
                    }
                });
            }

            @Override
            public void onError(String message) {
                // On an upload failure only the dialog is dismissed, and the avatar view stays
                // unchanged.
                hide();
            }

            @Override
            public void finishUpLoad() {

            }
        });
    }

    /**
     * Reads the whole file into a byte array in 1024-byte chunks, sizing the stream at the file's
     * length. It returns null when the file cannot be opened or read. The running total is only
     * logged.
     */
    static byte[] fileTobyte(File file) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream((int) file.length());
        try {
            InputStream in = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            int len = 0, total = 0;
            // read returns -1 at end of file, which ends the loop.
            while (-1 != (len = in.read(buffer))) {
                bos.write(buffer, 0, len);
                total += len;
            }
            in.close();
            bos.close();
            Log.e("TAG", "tree total:" + total);
            return bos.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onSuccess(List<BSStaffModel> b) {

    }

    @Override
    public void onSuccess(BSGrowthValueConfigViewModel b) {

    }

    @Override
    public void onSuccess(BSTaskConfigModel b) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showMessage(int msg) {

    }

    @Override
    public void onEmptyData() {

    }

    @Override
    public void onUserCenterSuccess(BSUserCenterViewModel model) {

    }

    @Override
    public void onUserCenteronFailure(String msg) {

    }

    @Override
    public void onUpdateSuccess() {
        // Toast shown after a presenter update succeeds, such as the sex change.
        ToastUtil.showShortToast(this.getApplicationContext(), "修改成功");
    }

    @Override
    public void onUpdateFailure() {
        // Failure toast for the same presenter updates.
        ToastUtil.showShortToast(this.getApplicationContext(), getString(R.string.bs_set_failure));
    }
}
