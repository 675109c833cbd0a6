/*
 * Shows a store's QR code. onCreate reads the store id, cashier id, name and icon address from the
 * launching intent. It then binds the toolbar, name and image views, and posts a request for the
 * code image. On a status-1 reply, the returned business data is handed to GlideUtil to fill the
 * image view; any other outcome shows a toast. A second path, createQRCode, builds the code
 * locally. It first fetches the store icon as a small bitmap, then encodes the content around it
 * through QRCodeUtils.
 */
package com.talvira.sellershop.ui.Activity.myStory;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselibrary.Util.GlideUtil;
import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.bean.LoadingType;
import com.base.baselibrary.hook.ActivityHook;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.BaseMessage;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.util.OkGoUtil;
import com.talvira.sellershop.util.QRCodeUtils;
import com.talvira.sellershop.view.TitleToolbar;
import com.talvira.sellershop.view.verticaltablayout.util.DisplayUtil;

import java.util.HashMap;
import java.util.Map;

public class StoryScanCodeActivity extends BaseSSActivity {
    private TitleToolbar titleToolbar;

    private final String TAG = StoryScanCodeActivity.class.getSimpleName();

    public static final String STORY_ID_KEY = "story_id";
    private String storyId;//门店id
    public static final String Cashier_Id_KEY = "CashierId";
    private String cashierId;//收银员id

    public static final String STORY_NAME_KEY = "story_name";
    private String story_name;//门店名称

    public static final String STORY_ICON_KEY = "story_icon";
    private String story_icon_url;

    private ImageView scan_code_iv;//二维码

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityHook.hookOrientation(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_scan_code);
        // The order matters here. initView needs story_name from receiverIntent, and the request
        // callback writes into scan_code_iv, which initView binds.
        receiverIntent();
        initView();
        queryQRCode();
    }

    private void receiverIntent() {
        // Each field is read by key from the launching intent's extras, and a key missing from the
        // bundle leaves its field null.
        Bundle bundle = getIntent().getExtras();
        storyId = bundle.getString(STORY_ID_KEY);
        cashierId = bundle.getString(Cashier_Id_KEY);
        story_name = bundle.getString(STORY_NAME_KEY);
        story_icon_url = bundle.getString(STORY_ICON_KEY);
    }

    private void initView() {
        titleToolbar = findViewById(R.id.story_scan_code_title_bar);
        titleToolbar.setLeftIcon(R.mipmap.white_return);
        titleToolbar.setBackBG(Color.parseColor("#198AEA"));
        titleToolbar.setTitle("门店二维码", Color.parseColor("#ffffff"));
        scan_code_iv = findViewById(R.id.story_scan_code_iv);
        TextView name_tv = findViewById(R.id.story_scan_code_name_tv);
        name_tv.setText(story_name);
    }

    private void queryQRCode() {
        Map<String, String> map = new HashMap<>();
        map.put("StoreId", storyId);
        // A null or empty cashier id leaves the CashierId key out of the request entirely rather
        // than sending a blank value, so only StoreId is posted.
        if (!TextUtils.isEmpty(cashierId)) {
            map.put("CashierId", cashierId);
        }
        OkGoUtil.doPost(TAG ,"http://api.example/api/Store/FindStoreAccountQrCodeImage", map,
                new MainPageListener<BaseData<BaseMessage<String>>>() {
                    @Override
                    public void success(BaseData<BaseMessage<String>> data) {
                        // A missing response or missing inner message is routed through error(),
                        // so it ends in the same toast as a server-side failure.
                        if (data == null || data.getData() == null) {
                            error("数据为空");
                            return;
                        }
                        // Status 1 is treated as success, and the business string is passed
                        // straight to GlideUtil as the image to show. Any other status toasts the
                        // server's error message instead.
                        if (data.getData().getStatus() == 1) {
                            GlideUtil.show(StoryScanCodeActivity.this, data.getData().getBusinessData(), scan_code_iv);
                        } else {
                            error(data.getData().getErrorMessage());
                        }
                    }

                    @Override
                    public void error(String error) {
                        ToastUtil.showShortToast(getApplicationContext(), error);
                    }

                    @Override
                    public void start() {
                        // start and onFinish bracket the request, so the loading indicator shown
                        // here is hidden again in onFinish.
                        onShowLoading(LoadingType.DEFAULT_LOADING);
                    }

                    @Override
                    public void onFinish() {
                        onHideLoading();
                    }
                });
    }

    private void createQRCode(String content) {
        // The icon is requested at 59 dp square, converted to pixels for this screen's density, so
        // the bitmap embedded in the code stays small next to the 256 dp code.
        int size = DisplayUtil.dp2px(this, 59);
        // Without an icon address the code is encoded at once with a null bitmap, skipping the
        // image load.
        if (TextUtils.isEmpty(story_icon_url)) {
            loadQRCode(null, content);
        } else {
            Glide.with(this)
                    .asBitmap()
                    .load(story_icon_url)
                    .into(new SimpleTarget<Bitmap>(size, size) {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            // Encoding runs only once Glide delivers the icon bitmap. This target
                            // overrides only the success callback, so a failed icon load never
                            // reaches loadQRCode.
                            loadQRCode(bitmap, content);
                        }
                    });
        }
    }

    private void loadQRCode(Bitmap bitmap, String content) {
        // The content is encoded into a 256 dp square, with the optional bitmap passed along. The
        // success callback puts the result into scan_code_iv; the failure callback shows a toast.
        QRCodeUtils.encodeQRCode(bitmap,
                content,
                DisplayUtil.dp2px(this, 256),
                bm -> scan_code_iv.setImageBitmap(bm),
                e -> ToastUtil.showShortToast(getApplicationContext(), "生成二维码图片失败"));
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
