/*
 * Shows the message centre: four category rows for service, after-sales, profit-sharing and system
 * messages. init sets a white status bar, binds each row's tip and count views, and sends a single
 * POST for a per-category summary. loadData matches each returned entry to its row by the type
 * name, then shows the latest title and the unread count capped at 99. Tapping a row opens that
 * category's web page.
 */
package com.talvira.sellershop.ui.Fragment.main;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.base.baselibrary.Util.ToastUtil;
import com.talvira.sellershop.R;
import com.talvira.sellershop.Web.WebViewActivity;
import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.BaseMessage;
import com.talvira.sellershop.bean.MessageTipBean;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.ui.Fragment.BaseCommonFragment;
import com.talvira.sellershop.util.OkGoUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 消息中心界面。
 */
public class MessageFragment extends BaseCommonFragment implements View.OnClickListener {
    /**
     * Request tag for OkGoUtil.doPost.
     */
    private final String TAG = MessageFragment.class.getSimpleName();
    private TextView service_tip_tv;
    private TextView service_size_tv;
    private TextView sale_size_tv;
    private TextView sale_tip_tv;
    private TextView divided_size_tv;
    private TextView divided_tip_tv;
    private TextView system_size_tv;
    private TextView system_tip_tv;


    /**
     * Repeats init's status-bar setup each time the fragment is shown again. It does not reload
     * the messages.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            /* 统一切换状态栏颜色的方法 */
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getActivity().getWindow();
                // setStatusBarColor takes effect only while the window draws system bar
                // backgrounds.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.white));
            }
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {

        /* 统一切换状态栏颜色的方法 */
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.white));
        }

        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("消息中心");
        /*
         * 服务消息，售后消息，分润消息，系统消息
         */
        service_tip_tv = findViewById(R.id.message_center_service_message_tip_tv);
        service_size_tv = findViewById(R.id.message_center_service_message_size_tv);
        sale_size_tv = findViewById(R.id.message_center_sales_message_size_tv);
        sale_tip_tv = findViewById(R.id.message_center_sales_message_tip_tv);
        divided_size_tv = findViewById(R.id.message_center_divided_message_size_tv);
        divided_tip_tv = findViewById(R.id.message_center_divided_message_tip_tv);
        system_size_tv = findViewById(R.id.message_center_system_message_size_tv);
        system_tip_tv = findViewById(R.id.message_center_system_message_tip_tv);

        findViewById(R.id.message_center_sales_message_layout).setOnClickListener(this);
        findViewById(R.id.message_center_service_message_layout).setOnClickListener(this);
        findViewById(R.id.message_center_divided_message_layout).setOnClickListener(this);
        findViewById(R.id.message_center_system_message_layout).setOnClickListener(this);

        /*
         * 统一加载数据
         */
        queryMessageList();

    }

    /**
     * Called only from init, so counts stay as first loaded until the fragment is recreated.
     */
    private void queryMessageList() {

        // No parameters are sent; the server returns all categories at once.
        OkGoUtil.doPost(TAG, "https://user-api.seller.example/api/MessageInfo/FindMessageTypeInfoList", new HashMap<>(), new MainPageListener<BaseData<BaseMessage<List<MessageTipBean>>>>() {

            @Override
            public void success(BaseData<BaseMessage<List<MessageTipBean>>> response) {


                // Only the inner status is checked here; a failure toasts the server's message
                // through the application context.
                BaseMessage<List<MessageTipBean>> data = response.getData();
                if (data.getStatus() == 1) {
                    loadData(data.getBusinessData());

                } else {

                    ToastUtil.showShortToast(getActivity().getApplicationContext(), data.getErrorMessage());
                }

            }

            @Override
            public void error(String errorMsg) {

                ToastUtil.showShortToast(getActivity().getApplicationContext(),errorMsg);

            }

            @Override
            public void onFinish() {
            }

            @Override
            public void start() {
            }
        });
    }

    /**
     * Entries may come in any order, since each is routed by name; a category missing from the
     * list keeps its layout defaults.
     */
    private void loadData(List<MessageTipBean> data) {
        for (MessageTipBean messageTipBean :
                data) {

            String messageTypeName = messageTipBean.getMessageTypeName();

            TextView tip_tv = null;
            TextView size_tv = null;

            // A null type name throws NullPointerException in a string switch. An unknown name
            // leaves both views null, so that entry is skipped.
            switch (messageTypeName) {
                case "分润消息":
                    tip_tv = divided_tip_tv;
                    size_tv = divided_size_tv;
                    break;

                case "售后消息":
                    tip_tv = sale_tip_tv;
                    size_tv = sale_size_tv;
                    break;

                case "服务消息":
                    tip_tv = service_tip_tv;
                    size_tv = service_size_tv;
                    break;

                case "系统消息":
                    tip_tv = system_tip_tv;
                    size_tv = system_size_tv;
                    break;

            }

            /* 信息提示 */
            if (tip_tv != null) {

                // Without a latest message title the tip line is hidden instead of left blank.
                if (TextUtils.isEmpty(messageTipBean.getFirstMessageTitle())) {
                    tip_tv.setVisibility(View.GONE);
                } else {

                    tip_tv.setText(messageTipBean.getFirstMessageTitle());
                }

            }

            /* 消息数量 */
            if (size_tv != null) {
                // Counts over 99 show as 99, e.g. 150 shows "99" and 7 shows "7".
                size_tv.setText(String.valueOf(messageTipBean.getUnReadMessageNumber() > 99 ? 99 : messageTipBean.getUnReadMessageNumber()));

                // The badge shows only for a positive unread count; zero hides it.
                if (messageTipBean.getUnReadMessageNumber() > 0) {
                    size_tv.setVisibility(View.VISIBLE);
                } else {
                    size_tv.setVisibility(View.GONE);

                }
            }

        }

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_message_center;
    }

    @Override
    public void onClick(View view) {
        // Each row opens its own page, told apart by a different Id query value.
        switch (view.getId()) {

            case R.id.message_center_service_message_layout://"服务消息"
                WebViewActivity.toActivity(getActivity(), "https://h5.seller.example/#/message/serverMessage?Id=3");

                break;
            case R.id.message_center_sales_message_layout://"售后消息"
                WebViewActivity.toActivity(getActivity(), "https://h5.seller.example/#/message/afterSaleMessage?Id=4");

                break;
            case R.id.message_center_divided_message_layout://"分润消息"
                WebViewActivity.toActivity(getActivity(), "https://h5.seller.example/#/message/moneyMessage?Id=5");

                break;
            case R.id.message_center_system_message_layout://"系统消息"
                WebViewActivity.toActivity(getActivity(), "https://h5.seller.example/#/message/systemMessage?Id=6");

                break;
        }
    }
}
