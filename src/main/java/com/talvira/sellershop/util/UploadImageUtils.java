package com.talvira.sellershop.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.base.baselibrary.Util.GsonUtil;
import com.base.baselibrary.Util.Md5Utils;
import com.base.baselibrary.okgo.OkGo;
import com.luck.picture.lib.entity.LocalMedia;
import com.talvira.sellershop.Constants.Constants;
import com.talvira.sellershop.bean.EntityUploadImage;
import com.talvira.sellershop.manager.UserInfoManager;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads one image file to CommonData/UploadImage as a multipart form (field "file", plus the
 * signed Timestamp/Noncestr/Signature fields and the usual headers), on OkGo's client; the
 * listener is called on the main thread. The listener gets the file's
 * URL and its server path from the response's BusinessData.
 */
public class UploadImageUtils {

    private static final String UPLOAD_ERROR = "图片上传失败";

    public static void uploadImage(Context context, String path, final onUploadListener listener) {
        Map<String, String> map = new HashMap<>();
        String timestamp = Md5Utils.currentTime();
        String noncestr = Md5Utils.getRandomNumber(16);
        map.put("Timestamp", timestamp);
        map.put("Noncestr", noncestr);
        map.put("Signature", Md5Utils.getSignature(timestamp, noncestr, OkGoUtil.AppSecret, map));

        File file = new File(path);
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            body.addFormDataPart(entry.getKey(), entry.getValue());
        }
        body.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        Request request = new Request.Builder()
                .url(Constants.URL.URL_UPLOAD_IMG)
                .header("Authorization", UserInfoManager.getToken())
                .header("SessionId", UserInfoManager.getSessionId())
                .header("ApiVersion", com.base.baselibrary.manager.UserInfoManager.getApiVersion())
                .tag(context)
                .post(body.build())
                .build();

        final Handler delivery = OkGo.getInstance().getDelivery();
        if (listener != null) listener.startUpLoad();
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                delivery.post(() -> {
                    if (listener == null) return;
                    listener.onError(UPLOAD_ERROR);
                    listener.finishUpLoad();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body() == null ? "" : response.body().string();
                delivery.post(() -> {
                    if (listener == null) return;
                    handleResult(result, listener);
                    listener.finishUpLoad();
                });
            }
        });
    }

    /**
     * Outer status 200 and inner status 1 give onSuccess(FileUrl, ServerFilePath); anything else
     * gives onError with the server's message.
     */
    private static void handleResult(String result, onUploadListener listener) {
        EntityUploadImage entity = GsonUtil.toBean(result, EntityUploadImage.class);
        if (entity != null && entity.getStatus() == 200 && entity.getData() != null
                && entity.getData().getStatus() == 1 && entity.getData().getBusinessData() != null) {
            EntityUploadImage.DataBean.BusinessDataBean data = entity.getData().getBusinessData();
            listener.onSuccess(data.getFileUrl(), data.getServerFilePath());
        } else {
            String msg = null;
            if (entity != null) {
                msg = entity.getData() != null && entity.getStatus() == 200
                        ? entity.getData().getErrorMessage() : entity.getErrorMessage();
            }
            listener.onError(TextUtils.isEmpty(msg) ? UPLOAD_ERROR : msg);
        }
    }

    /**
     * Uploads the first picked picture: its compressed copy when there is one, else the cropped
     * one, else the original.
     */
    public static void uploadImage(Context context, List<LocalMedia> medias, onUploadListener listener) {
        if (medias == null || medias.isEmpty()) {
            if (listener != null) listener.onError(UPLOAD_ERROR);
            return;
        }
        LocalMedia media = medias.get(0);
        String path = media.getCompressPath();
        if (TextUtils.isEmpty(path)) path = media.getCutPath();
        if (TextUtils.isEmpty(path)) path = media.getPath();
        uploadImage(context, path, listener);
    }

    /**
     * A not-cancelable "uploading" progress dialog; the caller shows and dismisses it.
     */
    public static ProgressDialog createDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("图片上传中...");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public interface onUploadListener {
        void startUpLoad();

        /**
         * @param fileUrl        the URL to show the image from
         * @param serverFilePath the path to send back to the server
         */
        void onSuccess(String fileUrl, String serverFilePath);

        void onError(String msg);

        void finishUpLoad();
    }
}
