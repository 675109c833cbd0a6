/*
 * Shows a store's receipt QR code and, when the project type is non-zero, cost and
 * voice-notification controls. onCreate reads the store and cashier ids from the intent and builds
 * the views. It then fetches the QR image URL into businessData, which both the image view and the
 * save action read. Saving passes a storage-permission check, where request code 111 links
 * save2wmImage to onRequestPermissionsResult. It then downloads the URL into the gallery folder
 * and records the saved path, which initView shows on the next launch before the fresh fetch
 * returns. The voice switch is read from and written to the server by cashier id.
 */
package com.talvira.sellershop.ui.Activity.receipt;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.baselibrary.Util.GlideUtil;
import com.base.baselibrary.Util.Md5Utils;
import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.bean.LoadingType;
import com.base.baselibrary.hook.ActivityHook;
import com.talvira.sellershop.R;
import com.talvira.sellershop.Web.WebViewActivity;
import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.BaseMessage;
import com.talvira.sellershop.bean.ClerkPermissionBean;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.manager.UserInfoManager;
import com.talvira.sellershop.ui.Activity.MembershipCard.InputMembershipNumberActivity;
import com.talvira.sellershop.util.GalleryUtils;
import com.talvira.sellershop.util.NetTaskRequestUtils;
import com.talvira.sellershop.util.OkGoUtil;
import com.talvira.sellershop.view.TitleToolbar;
import com.xingen.download.DownloadClient;
import com.xingen.download.interanl.listener.DownloadListener;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ReceiptCodeActivity extends BaseSSActivity implements View.OnClickListener
{
    /**
     * Intent extra keys read by receiverIntent: the store id goes under STORY_ID_KEY and the
     * optional cashier id under Cashier_Id_KEY.
     */
    public static final String Cashier_Id_KEY = "CashierId";
    public static final String STORY_ID_KEY = "story_id";
    /**
     * 0 selects the plain layout with the project section hidden; any other value enables the cost
     * and voice controls.
     */
    private int project_type;
    /**
     * Compared with "7" to choose the clerk branches in onClick and initView.
     */
    private String role_type;
    private ImageView iv_2wm;
    private TextView tv_bc2wm;
    private TextView tv_skxzb;
    private String storyId;
    private String cashierId;
    private TitleToolbar titleToolbar;
    private ImageView voice_iv;
    /**
     * URL of the QR image from the fetch; it stays null until a successful response, so saveImage
     * returns early before then.
     */
    private String businessData;

    private final static String TAG = ReceiptCodeActivity.class.getSimpleName();

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        ActivityHook.hookOrientation(this);// hook屏幕方向
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_code);

        receiverIntent();
        // project_type must be set before initView, which branches on it; the stored value taken
        // here replaces the "projectKey" extra read just above.
        project_type = UserInfoManager.getProjectType();
        role_type = UserInfoManager.getUserType();

        initView();

        // Without a store id, the view keeps the cached image and no fetch runs.
        if (TextUtils.isEmpty(storyId))
        {
            return;
        }

        findStoreAccountQrCodeImage();
    }

    @Override public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.receipt_code_cost_layout:
                startActivity(InputMembershipNumberActivity.createIntent(this, 2));
                break;
            case R.id.receipt_code_voice_manager_layout:
                // 请求接口
                voice_iv.setSelected(!voice_iv.isSelected());
                requestChangePushOff();
                break;
            case R.id.tv_bc2wm:
                save2wmImage();
                break;
            case R.id.tv_skxzb:
                // Project type 0 opens one bill page; otherwise role "7" gets the account bill
                // list and other roles get the general page.
                if (project_type == 0)
                {
                    WebViewActivity.toActivity(this, "http://h5.example/#/mine/qrcode/payBill ");
                }
                else
                {
                    if ("7".equals(role_type))
                    {
                        WebViewActivity.toActivity(this, "http://h5.example#/mine/footbath/billListAccount");
                    }
                    else
                    {
                        WebViewActivity.toActivity(this, "http://h5.example#/mine/footbath");
                    }
                }
                break;
        }
    }

    //保存二维码
    private void save2wmImage()
    {
        // On API 23 and later, a missing grant triggers a request and the save continues in
        // onRequestPermissionsResult; below 23, permissions are granted at install, so it saves
        // directly.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
        {
            // 缺少权限时, 申请权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                requestPermissions(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 111);
            }
            else
            {
                // API level 低于 23(Android 6.0) 时直接保存
                saveImage(businessData);
            }
        }
        else
        {
            saveImage(businessData);
        }
    }

    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 111 matches the code passed in save2wmImage; only the first result is checked because
        // one permission was asked for.
        if (requestCode == 111)
        {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                saveImage(businessData);
            }
            else
            {
                ToastUtil.showShortToast(getApplicationContext(), "不具备读写权限，无法保存");
            }
        }
    }

    //保存二维码
    private void saveImage(String url)
    {
        if (TextUtils.isEmpty(url))
        {
            return;
        }

        ToastUtil.showShortToast(getApplicationContext(), "开始保存");
        // The name is the current millisecond time plus the URL's extension from the last dot; for
        // example, time 123 and ".../code.png" give "123.png", so repeated saves do not overwrite
        // each other.
        final String fileName = System.currentTimeMillis() + url.substring(url.lastIndexOf("."), url.length());
        final File file = new File(GalleryUtils.getGalleryRootFilePath(), fileName);

        Log.i(TAG, "保存图片的路径 " + file.getAbsolutePath());
        DownloadClient.getInstance().startSingleDownload(url, file.getAbsolutePath(), null, new DownloadListener()
        {
            @Override public void finish(String url, String path)
            {
                ToastUtil.showShortToast(getApplicationContext(), "保存成功");
                //将最新的二维码保存到本地
                UserInfoManager.saveReceiptCodeImgPath(file.getAbsolutePath());
                // A failed gallery notification is only logged; the file is already saved and
                // success has already been shown.
                try
                {
                    GalleryUtils.notifyGallery(ReceiptCodeActivity.this, path, fileName);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            @Override public void error(String url, Exception e)
            {
                ToastUtil.showShortToast(getApplicationContext(), "保存失败");
            }
        });
    }

    @Override public BasePresenter initPresenter()
    {
        return null;
    }

    /**
     * Sets up the toolbar and QR view, then binds the project controls only when project_type is
     * non-zero.
     */
    private void initView()
    {
        titleToolbar = findViewById(R.id.my_wallet_title_bar);
        titleToolbar.setLeftIcon(R.mipmap.white_return);
        titleToolbar.setBackBG(Color.parseColor("#198AEA"));
        titleToolbar.setTitle("收款", Color.parseColor("#ffffff"));

        iv_2wm = findViewById(R.id.iv_2wm);
        // Shows the last saved local QR copy first; the server image replaces it once
        // findStoreAccountQrCodeImage succeeds.
        GlideUtil.show(this, UserInfoManager.getReceiptCodeImgPath(), iv_2wm);

        tv_bc2wm = findViewById(R.id.tv_bc2wm);
        tv_skxzb = findViewById(R.id.tv_skxzb);

        // tv_bc2wm is not bound here; its listener is attached only after a QR URL arrives.
        tv_skxzb.setOnClickListener(this);

        if (project_type == 0)
        {
            findViewById(R.id.receipt_code_project_layout).setVisibility(View.GONE);
        }
        else
        {
            //绑定功能
            findViewById(R.id.receipt_code_cost_layout).setOnClickListener(this);
            findViewById(R.id.receipt_code_voice_manager_layout).setOnClickListener(this);
            voice_iv = findViewById(R.id.receipt_code_voice_show_iv);

            //如果是店员
            if (UserInfoManager.getUserType().equals("7"))
            {
                //展示店员功能
                requestQueryPushOff();

            }
            else
            {
                findViewById(R.id.receipt_code_voice_line_3).setVisibility(View.GONE);
                findViewById(R.id.receipt_code_voice_manager_layout).setVisibility(View.GONE);
            }
        }
    }

    private void receiverIntent()
    {
        Bundle extras = getIntent().getExtras();
        storyId = extras.getString(STORY_ID_KEY);
        cashierId = extras.getString(Cashier_Id_KEY);
        // Defaults to 0 when the extra is missing.
        project_type = extras.getInt("projectKey", 0);
    }

    @Override public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
    }

    //获取二维码
    private void findStoreAccountQrCodeImage()
    {
        // Always posts the store id, and adds the cashier id and a timestamp only when a cashier
        // id exists; on status 1 it stores the returned URL in businessData and shows it.
        Map<String, String> map = new HashMap<>();
        map.put("StoreId", storyId);
        if (!TextUtils.isEmpty(cashierId))
        {
            map.put("CashierId", cashierId);
            //当前时间的时间戳
            map.put("Timestamp", Md5Utils.currentTime());
        }

        OkGoUtil.doPost(TAG, "http://user.api.example/api/Store/FindStoreAccountQrCodeImage", map,
                new MainPageListener<BaseData<BaseMessage<String>>>()
                {

                    @Override public void success(BaseData<BaseMessage<String>> response)
                    {
                        if (response != null && response.getData() != null)
                        {
                            if (response.getData().getStatus() == 1)
                            {
                                // The posted Runnable runs after this callback returns, by which
                                // time businessData is set and the view has been measured. It
                                // makes the image square by setting its height to its measured
                                // width, then reloads the image into the resized view.
                                iv_2wm.postDelayed(new Runnable()
                                {
                                    @Override public void run()
                                    {
                                        //设置二维码为正方形
                                        int width = iv_2wm.getMeasuredWidth();
                                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_2wm.getLayoutParams();
                                        params.height = width;
                                        iv_2wm.setLayoutParams(params);
                                        GlideUtil.show(ReceiptCodeActivity.this, businessData, iv_2wm);
                                    }
                                }, 0);

                                businessData = response.getData().getBusinessData();
                                GlideUtil.show(ReceiptCodeActivity.this, businessData, iv_2wm);

                                // Saving is enabled only now, so a tap before a URL exists does
                                // nothing.
                                tv_bc2wm.setOnClickListener(ReceiptCodeActivity.this);
                            }
                            else
                            {
                                // Any status other than 1 shows the server's error message through
                                // this listener's own error toast.
                                error(response.getData().getErrorMessage());
                            }
                        }
                        else
                        {
                            error("数据为空");
                        }
                    }

                    @Override public void error(String msg)
                    {
                        ToastUtil.showShortToast(getApplicationContext(), msg);
                    }

                    @Override public void start()
                    {
                        onShowLoading(LoadingType.DEFAULT_LOADING);
                    }

                    @Override public void onFinish()
                    {
                        onHideLoading();
                    }
                });
    }

    /**
     * 修改推送开关状态
     */
    private void requestChangePushOff()
    {
        // Sends SwitchType 2 with IsOpen set from the icon's new state; for example, an unselected
        // icon that is tapped becomes selected and sends IsOpen 1.
        Map<String, Object> map = new HashMap<>();
        map.put("CashierId", cashierId);
        map.put("SwitchType", 2);

        // Captured as final so the callbacks compare against the value that was sent, not the
        // icon's later state.
        final int isOpen = voice_iv.isSelected() ? 1 : 0;
        map.put("IsOpen", isOpen);

        NetTaskRequestUtils.create()
                .setUrl("http://user.api.example/api/StoreCashier/ChangeCashierSwitch")
                .setBody(map)
                .executeResult(TAG, new NetTaskRequestUtils.OnRequestResultListener<Object>()
                {
                    @Override public void onSuccess(Object bean)
                    {
                        //保存到本地是一个是否打开语音
                        UserInfoManager.saveOpenPushState(isOpen == 1);
                    }

                    @Override public void onError(String message)
                    {
                        // Restores the state from before the tap: after a failed IsOpen 1 the icon
                        // is deselected again.
                        voice_iv.setSelected(isOpen != 1);
                    }

                    @Override public void onStart()
                    {
                    }

                    @Override public void onFinish()
                    {
                    }
                });
    }

    /**
     * 查询推送开关状态
     */
    private void requestQueryPushOff()
    {
        Map<String, Object> map = new HashMap<>();
        // Looks up this cashier by id to read the notification switch.
        map.put("id", cashierId);

        NetTaskRequestUtils.create()
                .setUrl("http://user.api.example/api/StoreCashier/FindCashierPage")
                .setBody(map)
                .executeResult(TAG, new NetTaskRequestUtils.OnRequestResultListener<ClerkPermissionBean>()
                {
                    @Override public void onSuccess(ClerkPermissionBean bean)
                    {
                        // A selected icon means notifications are on; errors leave the icon as the
                        // layout set it.
                        voice_iv.setSelected(bean.isIsOpenNotity());
                    }

                    @Override public void onError(String message)
                    {

                    }

                    @Override public void onStart()
                    {
                    }

                    @Override public void onFinish()
                    {

                    }
                });
    }
}
