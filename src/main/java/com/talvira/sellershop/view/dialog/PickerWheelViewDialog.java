/*
 * Full-width picker anchored to the bottom of the screen. It shows one scroll wheel per string
 * list passed to addData and reports the chosen item of each wheel on confirm. addData wraps each
 * list in a BindView. initView then creates a WheelView for each BindView, backs it with a
 * ListWheelAdapter over that list and stores the wheel back in the BindView. On confirm,
 * handleResult reads each wheel's current index and text in addData order and passes both arrays
 * to the Listener. Wheels are created only in initView, so addData has to be called before it
 * runs.
 */
package com.talvira.sellershop.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.baselibrary.adapter.ListWheelAdapter;
import com.base.baselibrary.base.BaseFragmentDialog;
import com.base.baselibrary.citypicker.style.citypickerview.widget.wheel.WheelView;
import com.talvira.sellershop.R;

import java.util.ArrayList;
import java.util.List;

public class PickerWheelViewDialog extends BaseFragmentDialog {

    private String title;

    public static PickerWheelViewDialog newInstance() {
        return new PickerWheelViewDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_picker_wheel_view;
    }

    /**
     * Holds one entry per list given to addData, in call order. It is never cleared.
     */
    private final List<BindView> bindViewList = new ArrayList<>();
    private LinearLayout contentLayout;
    public static final String TAG = "PickerWheelViewDialog";

    @Override
    protected void initView(Bundle savedInstanceState) {

        if (!TextUtils.isEmpty(title)) {
            TextView titleTv = findViewById(R.id.dialog_wheel_view_title_tv);
            titleTv.setText(title);
        }

        contentLayout = findViewById(R.id.dialog_wheel_view_content_layout);
        addChildView();

        findViewById(R.id.dialog_wheel_view_cancel_btn).setOnClickListener((v) -> dismiss());
        findViewById(R.id.dialog_wheel_view_sure_btn).setOnClickListener((v) -> {
            // With isAutoCancel true, which is the default, the dialog is dismissed before the
            // result is delivered. setAutoCancel(false) keeps it open after confirm.
            if (isAutoCancel) {
                dismiss();
            }
            handleResult();
        });
    }

    private boolean isAutoCancel = true;

    public PickerWheelViewDialog setAutoCancel(boolean cancel) {
        this.isAutoCancel = cancel;
        return this;
    }

    public PickerWheelViewDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    private void addChildView() {
        for (BindView bindView : bindViewList) {
            final WheelView wheelView = WheelViewFactory.createWheelView(getActivity());
            // The params are width 0, height -2 (WRAP_CONTENT) and weight 1. In a horizontal
            // LinearLayout each wheel gets an equal share, so three lists give three wheels, each
            // a third of the width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -2, 1f);
            contentLayout.addView(wheelView, params);

            ListWheelAdapter adapter = new ListWheelAdapter(getActivity(), bindView.dataList);
            adapter.setItemResource(R.layout.wheel_item_default);
            adapter.setItemTextResource(R.id.default_item_tv);
            wheelView.setViewAdapter(adapter);
            bindView.setWheelView(WheelViewFactory.init(wheelView));
        }
    }


    /**
     * Pairs one data list with the wheel that displays it. The wheel field stays null until
     * addChildView has run.
     */
    private static class BindView {

        private WheelView wheelView;
        private List<String> dataList;

        public BindView setDataList(List<String> dataList) {
            this.dataList = dataList;
            return this;
        }

        public BindView setWheelView(WheelView wheelView) {
            this.wheelView = wheelView;
            return this;
        }

        /**
         * Maps the wheel's current position back into dataList, so the list must not be empty. For
         * dataList ["A","B","C"] with current item 2, it returns "C".
         */
        public String getCurrentShow() {
            int index = wheelView.getCurrentItem();
            return dataList.get(index);
        }

        public int getCurrentIndex() {
            return wheelView.getCurrentItem();
        }
    }

    private Listener listener;

    /**
     * Returns without a callback when there is no listener or no data. Example: with two lists and
     * wheels resting at positions 3 and 0, showArray is {first.get(3), second.get(0)} and
     * indexArray is {3, 0}.
     */
    private void handleResult() {
        int len = bindViewList.size();
        if (listener == null || len <= 0)
            return;

        int[] indexArray = new int[len];
        String[] showArray = new String[len];
        BindView view;
        for (int i = 0; i < len; i++) {
            view = bindViewList.get(i);
            indexArray[i] = view.getCurrentIndex();
            showArray[i] = view.getCurrentShow();
        }
        listener.result(showArray, indexArray);
    }

    public interface Listener {
        void result(String[] showArray, int[] indexArray);
    }

    public PickerWheelViewDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Each call appends to bindViewList, so addData(a).addData(b) gives the same two wheels as
     * addData(a, b).
     */
    @SuppressWarnings("unchecked")
    public PickerWheelViewDialog addData(List<String>... dataLists) {
        for (List<String> dataList : dataLists) {
            bindViewList.add(new BindView().setDataList(dataList));
        }
        return this;
    }

    private static class WheelViewFactory {

        public static WheelView createWheelView(Context context) {
            return new WheelView(context);
        }

        /**
         * Applies one fixed configuration to every wheel. It returns the same instance so the
         * result can be stored straight into a BindView.
         */
        public static WheelView init(WheelView wheelView) {
            wheelView.setVisibleItems(5);
            wheelView.setCyclic(false);
            wheelView.setDrawShadows(true);
            wheelView.setLineColorStr("#198aea");
            return wheelView;
        }


    }

    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

}
