/*
 * Hosts an H5 page in an X5 bridge web view and answers its JavaScript calls with native features:
 * phone calls, WeChat or Alipay payment, status bar colour, toasts, photo picking and upload,
 * image saving and the related service order screen. onCreate reads the url and isNeedData extras,
 * starts the async shop data query when needed, then builds the web view, loads the url and
 * registers the callNumber, setPay and doAction handlers. getUserInfo, getShopInfo and
 * getStoreInfo are registered only after the query succeeds. Results go back to the page through
 * the setPayResult and setPhoto handlers, and the photo flow shares the jsonObject field across
 * several methods.
 */
package com.talvira.sellershop.Web;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.base.baselibrary.Util.Base64Utils;
import com.base.baselibrary.Util.GlobalMessageClient;
import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.sdk.pay.alipay.AliPayClient;
import com.base.baselibrary.sdk.pay.wxpay.WXPayClient;
import com.base.baselibrary.webview.BridgeWebViewHelper;
import com.base.baselibrary.webview.X5JSBridgeHelper;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.EntityUploadImage;
import com.talvira.sellershop.ui.Activity.message.GlobalMessageActivity;
import com.talvira.sellershop.ui.Activity.serverOrder.RelatedServerOrderListActivity;
import com.talvira.sellershop.util.CommonUtils;
import com.talvira.sellershop.util.GalleryUtils;
import com.talvira.sellershop.util.UploadImageUtils;
import com.talvira.sellershop.view.dialog.SessionExpiredDialog;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.xingen.download.DownloadClient;
import com.xingen.download.interanl.listener.DownloadListener;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

/**
 * webView 页面
 *
 * @desc <p>
 * js交互事件
 * 获取用户信息 : getUserInfo()
 * 获取shop 信息 : getShopInfo()
 * 获取store 信息 : getStoreInfo()
 * setStatusBar : setStatusBar(String color) 设置顶部状态栏颜色
 * finish : finishPage
 * showToast : showToast(value)
 * getPhoto : getPhoto
 * saveImage : saveImage()
 * callNumber : callNumber()
 * setPay : setPay()
 * sessionIdExpired : sessionIdExpired
 * </p>
 */

public class WebViewActivity extends AppCompatActivity {
    private final String TAG = WebViewActivity.class.getSimpleName();
    private X5JSBridgeHelper.X5BridgeWebView webView;                     //h5页
    private String url;                                        //跳转url
    private ProgressBar loadingProgress;                                //加载进度


    /**
     * When false, initData skips the query, so webCommonData stays null and the three info
     * handlers are never registered.
     */
    private boolean isNeedData = true;
    /**
     * Set only by the success callback of the query and read by the getUserInfo, getShopInfo and
     * getStoreInfo handlers.
     */
    private WebCommonDataManager.WebCommonData webCommonData;

    /**
     * Shorthand that always asks for the shop data.
     */
    public static void toActivity(Context mContext, String url) {
        toActivity(mContext, url, true);
    }

    /**
     * Passes the url and the data flag as extras. A context that is not an activity gets
     * FLAG_ACTIVITY_NEW_TASK, because Android needs that flag to start an activity from outside an
     * activity.
     */
    public static void toActivity(Context mContext, String url, boolean isNeedData) {
        Intent mIntent = new Intent(mContext, WebViewActivity.class)
                .putExtra("url", url)
                .putExtra("isNeedData", isNeedData);
        if (!(mContext instanceof Activity)) {
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(mIntent);
    }

    private String storyData, userData, shopData;


    /**
     * Request code for the related service order screen; onActivityResult reloads the page when
     * that screen returns RESULT_OK.
     */
    private final int request_code_bind_server_order = 101;                               //前往关联页面

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read first because initData checks isNeedData and initView loads url.
        receiverIntent();
        initData();
        setContentView(R.layout.activity_web_view);
        initView();
    }

    private void receiverIntent() {
        url = getIntent().getStringExtra("url");
        isNeedData = getIntent().getBooleanExtra("isNeedData", true);
    }

    //获取与店铺相关信息
    private void initData() {
        if (!isNeedData) return;
        // The query reports through two callbacks: on success it keeps the data and registers the
        // info handlers, and on failure it shows a toast and closes the screen.
        WebCommonDataManager.queryWebCommonData(webCommonData -> {
            this.webCommonData = webCommonData;
            registerJSCallBack();
        }, throwable -> {
            ToastUtil.showShortToast(getApplicationContext(), "数据加载出错");
            finish();
        });
    }


    private void initView() {
        loadingProgress = findViewById(R.id.loading_progress);

        // The web view is built in code and added to this container with match_parent on both
        // sides, so it fills the layout.
        LinearLayout activity_web_content_layout = findViewById(R.id.activity_web_content_layout);
        webView = X5JSBridgeHelper.createX5(this);
        activity_web_content_layout.addView(webView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT));

        webView.setWebViewClient(new X5JSBridgeHelper.X5BridgeWebViewClient(webView) {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }
        });
        webView.setWebChromeClient(new MyWebChromeClient());
        Log.i(TAG, " 加载的url:  " + url);
        webView.loadUrl(url);

        //js调用拨打电话
        webView.registerHandler("callNumber", (data, function) -> {
            Log.i(TAG, "js 调用android 端 callNumber ");
            try {
                JSONObject jb = new JSONObject(data);
                if (jb.has("value")) {
                    CommonUtils.callPhone(WebViewActivity.this, jb.getString("value"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        //js调用支付
        webView.registerHandler("setPay", (data, function) -> {
            try {
                Log.i(TAG, "js 调用android 端 setPay() " + data);
                JSONObject jb = new JSONObject(data);
                String orderInfo = null, params = null;
                if (jb.has("orderInfo")) {
                    orderInfo = jb.getString("orderInfo");
                }
                if (jb.has("params")) {
                    //回调返回时候返回动态参数
                    params = jb.getString("params");
                }
                String type = jb.getString("type");
                switch (type) {
                    case "1":
                        wxPay(orderInfo, params);
                        break;

                    case "2":
                        aliPay(orderInfo, params);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        //动作
        webView.registerHandler("doAction", (data, function) -> {
            Log.i(TAG, "js 调用android 端 doAction() " + data);
            ActionData actionData = null;
            try {
                actionData = new Gson().fromJson(data, ActionData.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (actionData == null) return;
            switch (actionData.action) {
                case ActionData.action_status:
                    setStatusBar(actionData.value);
                    break;
                case ActionData.action_finish:
                    finish();
                    break;
                case ActionData.action_show_toast:
                    ToastUtil.showShortToast(getApplicationContext(), actionData.value);
                    break;
                case ActionData.action_get_photo:
                    try {
                        // A fresh object records the requested kind as description.
                        // onActivityResult reads it later to decide between uploading and sending
                        // Base64.
                        jsonObject = new JSONObject();
                        jsonObject.put("description", actionData.value);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.i(TAG, " 调用的图片格式 ： " + actionData.value);
                    // Icon opens a picker with a 150 by 150 crop. BankCard and both ID card sides
                    // open the picker without a crop. Image opens a compressed single pick whose
                    // result is uploaded. Any other value opens nothing, but the description is
                    // still stored.
                    if (actionData.value.equals("Icon")) {
                        getPhotoTask(true, 150, 150);
                    } else if (actionData.value.equals("BankCard") || actionData.value.equals("IDCardFront") || actionData.value.equals("IDCardNegative")) {
                        getPhotoTask(false, 0, 0);
                    } else if (actionData.value.equals("Image")) {
                        PictureSelector.create(this)
                                .openGallery(PictureMimeType.ofImage())
                                .selectionMode(PictureConfig.SINGLE)
                                .previewImage(true)
                                .compress(true)
                                .minimumCompressSize(1024 * 4)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                    break;
                case ActionData.action_save_image:  //图片保存
                    // Kept in a field because, when permission must be asked first, saving resumes
                    // in onRequestPermissionsResult, which has no access to actionData.
                    saveFilePath = actionData.value;
                    //检查权限
                    if (ActivityCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // Runtime permission requests exist only from Android M. On older versions
                        // write access comes with installation, so saving goes ahead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // Code 111 is the one onRequestPermissionsResult checks before it
                            // resumes the save.
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    111);
                        } else {
                            saveImage(actionData.value);
                        }
                    } else {
                        saveImage(actionData.value);
                    }
                    break;
                case ActionData.action_session_expired: //回话过期过期
                    SessionExpiredDialog.showDialog(this);
                    break;
                case ActionData.action_single_point_login://单点登陆
                    GlobalMessageClient.sendDialog(GlobalMessageActivity.class, GlobalMessageActivity.createSinglePointLogin());
                    break;
                case ActionData.action_relate_pay_order:
                    // An empty value returns at once and the order screen is not opened.
                    if(TextUtils.isEmpty(actionData.value)) return;
                    startActivityForResult(RelatedServerOrderListActivity.createIntent(this,actionData.value),request_code_bind_server_order);
                    break;
            }
        });
    }

    //注册js回调
    private void registerJSCallBack() {
        // Each handler replies through the bridge callback with one field of webCommonData.
        webView.registerHandler("getUserInfo", (data, function) -> {
            Log.i(TAG, "js 调用android 端 getUserInfo() :" + webCommonData.userInfo);
            function.onCallBack(webCommonData.userInfo);
        });
        webView.registerHandler("getShopInfo", (data, function) -> {
            Log.i(TAG, "js 调用android 端 getShopInfo()");
            function.onCallBack(webCommonData.shopInfo);
        });
        webView.registerHandler("getStoreInfo", (data, function) -> {
            Log.i(TAG, "js 调用android 端 getStoreInfo()");
            function.onCallBack(webCommonData.storyInfo);
        });
    }

    //微信支付
    private void wxPay(String orderInfo, String params) {

        // orderInfo must be JSON carrying PartnerId, NonceStr, Sign, TimeStamp and PrepayId. A
        // missing key or a null orderInfo throws inside the try, which only logs. startPay below
        // still runs with whatever was set before the failure.
        WXPayClient.Data mData = new WXPayClient.Data();
        try {
            JSONObject jsonObject = new JSONObject(orderInfo);
            mData
                    .setAppId("YOUR_WX_APP_ID")
                    .setPartnerId(jsonObject.getString("PartnerId"))
                    .setNonceStr(jsonObject.getString("NonceStr"))
                    .setSign(jsonObject.getString("Sign"))
                    .setTimeStamp(jsonObject.getString("TimeStamp"))
                    .setPrepayId(jsonObject.getString("PrepayId"))
                    .setListener(new WXPayClient.Listener() {
                        @Override
                        public void noInstallWX() {
                            ToastUtil.showShortToast(getApplicationContext(), "未安装微信，无法微信支付");
                        }

                        @Override
                        public void payResult(int code, String tip) {
                            // Code 0 maps to success and every other code to failure. A null tip
                            // is replaced with a default failure text, and the result goes to the
                            // page as type "1" with params echoed back.
                            try {
                                //0支付成功
                                JSONObject jb = new JSONObject();
                                jb.put("type", "1");
                                jb.put("params", params);
                                jb.put("state", code == 0 ? "success" : "failure");
                                jb.put("tip", tip == null ? "微信支付失败" : tip);
                                callBackPayResultToJS(jb.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
        WXPayClient.getInstance().startPay(mData);
    }

    private String saveFilePath;//保存的图片路径

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request from the saveImage action is handled. A denied or cancelled request,
        // where grantResults is empty, shows a toast instead of saving.
        if (requestCode == 111) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveImage(saveFilePath);
            } else {
                ToastUtil.showShortToast(getApplicationContext(), "不具备读写权限，无法保存");
            }
        }
    }

    private void saveImage(String filePath) {
        ToastUtil.showShortToast(getApplicationContext(), "开始保存");
        String urlPath = Uri.parse(filePath).getEncodedPath();
        String lastSegment = urlPath == null ? "" : urlPath.substring(urlPath.lastIndexOf("/") + 1);
        String fileName = System.currentTimeMillis() + (lastSegment.contains(".") ? lastSegment.substring(lastSegment.lastIndexOf(".")) : "");
        File file = new File(GalleryUtils.getGalleryRootFilePath(), fileName);
        Log.i(TAG, "保存图片的路径 " + file.getAbsolutePath());
        // Downloads into the gallery root folder. On finish, the gallery is told about the second
        // path argument under this file name, so the image shows up there. Errors only show a
        // toast.
        DownloadClient.getInstance().startSingleDownload(filePath, file.getAbsolutePath(), null, new DownloadListener() {
            @Override
            public void finish(String s, String s1) {
                ToastUtil.showShortToast(getApplicationContext(), "保存成功");
                try {
                    GalleryUtils.notifyGallery(WebViewActivity.this, s1, fileName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String s, Exception e) {
                ToastUtil.showShortToast(getApplicationContext(), "保存失败");
            }
        });
    }

    //支付宝支付
    private void aliPay(String orderInfo, String params) {
        // The state and tip from the Alipay listener go to the page unchanged, tagged with type
        // "2" and with params echoed back.
        AliPayClient.getInstance().startPay(this,
                AliPayClient.Data.create()
                        .setOrderInfo(orderInfo)
                        .setListener((state, tip) -> {
                            try {
                                JSONObject jb = new JSONObject();
                                jb.put("type", "2");
                                jb.put("state", state);
                                jb.put("params", params);
                                jb.put("tip", tip);
                                callBackPayResultToJS(jb.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }));
    }

    //回调 支付结果
    private void callBackPayResultToJS(String data) {
        // Sends the result JSON to the page's setPayResult handler; the page's reply is ignored.
        webView.callHandler("setPayResult", data, s -> {
        });
    }


    //h5获取图片
    private void getPhotoTask(boolean isIcon, int x, int y) {
        // Both modes pick one image with preview and compression. Only icon mode adds a crop to x
        // by y. The pick returns to onActivityResult under CHOOSE_REQUEST, the same code the Image
        // branch of doAction uses.
        PictureSelectionModel selectionModel = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true);
        if (isIcon) {
            selectionModel.enableCrop(true)
                    .cropWH(x, y);
        }
        selectionModel.compress(true)
                .minimumCompressSize(1500)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * color must be a string Color.parseColor accepts, such as #FF0000. Status bar colouring
     * exists only from Lollipop, so on older versions nothing changes.
     */
    protected void setStatusBar(String color) {
//设置 系统栏与app 融为一体
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            //添加能够为System 布局提供前景绘制内容的 FLAG
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏为适配色
            window.setStatusBarColor(Color.parseColor(color));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case request_code_bind_server_order:    //关联服务单
                if (resultCode==RESULT_OK){
                    // Reloads the current page after the order screen confirms with RESULT_OK. Any
                    // other result leaves the page as it is.
                    webView.reload();
                }
                break;
            case PictureConfig.CHOOSE_REQUEST:  //图片选择
                if (resultCode == RESULT_OK) {
                    // Only the first picked item is used. A cropped image prefers its compressed
                    // file over the crop file. An uncropped one prefers its compressed file over
                    // the original path.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.get(0).getPath() != null) {
                        String path;
                        if (selectList.get(0).isCut()) {
                            if (selectList.get(0).getCompressPath() == null) {
                                path = selectList.get(0).getCutPath();
                            } else {
                                path = selectList.get(0).getCompressPath();
                            }
                        } else {
                            if (selectList.get(0).getCompressPath() == null) {
                                path = selectList.get(0).getPath();
                            } else {
                                path = selectList.get(0).getCompressPath();
                            }
                        }
                        try {
                            // The stored description decides the reply. Image uploads the file and
                            // sends the server result. Every other kind sends the file itself as
                            // Base64 under the image key.
                            if ("Image".equals(jsonObject.getString("description"))) {
                                upLoadImage(path);
                            } else {
                                jsonObject.put("image", Base64Utils.getBase64(path));
                                setImageResponse();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        ToastUtil.showShortToast(getApplicationContext(), "获取图片失败");
                    }
                }
                break;
        }
    }

    /**
     * The listener's callbacks decide what the page gets. On success, the file url and server path
     * are turned into JSON through Gson and placed under image, then sent to the page. On error
     * only a toast shows and setPhoto is not called.
     */
    private void upLoadImage(String path) {
        UploadImageUtils.uploadImage(this, path, new UploadImageUtils.onUploadListener() {

            @Override
            public void startUpLoad() {
                ToastUtil.showShortToast(getApplicationContext(), "正在上传中");
            }

            @Override
            public void onSuccess(String head_icon, String resourid) {
                EntityUploadImage.DataBean.BusinessDataBean entity = new EntityUploadImage.DataBean.BusinessDataBean();
                entity.setFileUrl(head_icon);
                entity.setServerFilePath(resourid);
                try {
                    Gson mGson = new Gson();
                    JSONObject object = new JSONObject(mGson.toJson(entity));
                    jsonObject.put("image", object);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setImageResponse();
            }

            @Override
            public void onError(String s) {
                ToastUtil.showShortToast(getApplicationContext(), "上传失败");
            }

            @Override
            public void finishUpLoad() {
            }
        });
    }

    /**
     * Reply for one photo request. The getPhoto action creates it, the pick result or the upload
     * fills in image, and setImageResponse sends it and clears it once the page answers.
     */
    private JSONObject jsonObject = new JSONObject();

    /**
     * Any failure while turning the reply into a string or sending it is reported to the user as
     * an image that is too large.
     */
    private void setImageResponse() {
        try {
            String s = jsonObject.toString();
            Log.i(TAG, " 传递的过去的数据 " + s);
            // When the page acknowledges setPhoto, the shared object is dropped; the next getPhoto
            // action creates a new one.
            webView.callHandler("setPhoto", s, function -> {
                jsonObject = null;
            });
        } catch (Exception e) {
            ToastUtil.showShortToast(getApplicationContext(), "图片过大");
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves through the web history first. Only when there is no earlier page does the
        // default handling close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            Log.i(BridgeWebViewHelper.class.getSimpleName(), " back键，上一个web page  ");
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The X5 view is torn down before the activity's own onDestroy runs.
        X5JSBridgeHelper.destroyX5(webView);
        super.onDestroy();
    }

    /**
     * Drives the loading bar: at 100 the bar is hidden, and below that it shows the current
     * progress. Nothing makes the bar visible again, so later loads in the same screen show no
     * bar.
     */
    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                loadingProgress.setVisibility(View.GONE);
            } else {
                loadingProgress.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

    }


    //js窗口返回的动作数据
    public static class ActionData {
        /**
         * These constants are the action names the doAction switch accepts. The meaning of value
         * depends on the action: a colour string, toast text, photo kind, image url, or the
         * argument for the related order screen.
         */
        public static final String action_status = "setStatusBar";
        public static final String action_finish = "finishPage";
        public static final String action_show_toast = "showToast";
        public static final String action_get_photo = "getPhoto";
        public static final String action_save_image = "saveImage";
        public static final String action_session_expired = "sessionIdExpired";
        public static final String action_single_point_login = "loginInOtherDevice";
        public static final String action_relate_pay_order = "relatePayOrder";  //跳转关联服务单页面

        /**
         * Filled by Gson from the doAction JSON; null when the body has no action key.
         */
        public String action;
        public String value;
    }

}
