/*
 * Shows a bottom popup holding one non-cyclic wheel over a list of strings and reports the
 * confirmed choice to a listener. showCityPicker stores the list, then initPopwindow inflates
 * fresh views, builds the PopupWindow, fills the wheel from that list and dims the screen to 0.5
 * alpha. Whatever closes the popup, its dismiss listener puts the alpha back to 1.0. The popwindow
 * field is set only inside initPopwindow, so isShow and hide need showCityPicker to have run
 * first.
 */
package com.talvira.businesssecretary.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.baselibrary.adapter.ListWheelAdapter;
import com.base.baselibrary.citypicker.style.citypickerview.widget.CanShow;
import com.base.baselibrary.citypicker.style.citypickerview.widget.wheel.OnWheelChangedListener;
import com.base.baselibrary.citypicker.style.citypickerview.widget.wheel.WheelView;
import com.base.baselibrary.citypicker.utils.utils;
import com.talvira.businesssecretary.R;

import java.util.List;

/**
 *  滚轮选择器
 */
public class BsPickerWheelView implements CanShow, OnWheelChangedListener {
    /**
     * Replaced by a new window on every showCityPicker call, so it refers only to the most recent
     * popup.
     */
    private PopupWindow popwindow;
    private Context context;
    private View popview;
    private WheelView wheelView1;
    /**
     * Source of the wheel items. Confirm reads from it by the wheel's current index, so it must
     * stay in the same order as the adapter built from it.
     */
    private List<String> mList;
    private TextView mTvCancel;
    private TextView mTvOK;
    private String title;
    private RelativeLayout mRelativeTitleBg;
    private TextView mTvTitle;
    /**
     * The confirm button reports the choice and closes the popup only when this is set.
     */
    private OnSelectClickListener listener;

    public interface OnSelectClickListener {
        void onSelected(String selectItem, int position);
    }

    public void setListener(OnSelectClickListener listener) {
        this.listener = listener;
    }


    public BsPickerWheelView(Context context, String title) {
        this.context = context;
        this.title = title;
    }

    /**
     * Builds the views and the adapter from mList, so mList has to be assigned before this is
     * called.
     */
    private void initPopwindow() {
        popview = LayoutInflater.from(context).inflate(R.layout.pop_picker_wheel, null);
        wheelView1 = popview.findViewById(R.id.wheelView1);
        mRelativeTitleBg = popview.findViewById(R.id.rl_title);
        mTvOK = popview.findViewById(R.id.tv_confirm);
        mTvTitle = popview.findViewById(R.id.tv_title);
        mTvTitle.setText(title);
        mTvCancel = popview.findViewById(R.id.tv_cancel);
        popwindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT);
        popwindow.setAnimationStyle(R.style.AnimBottom);
        popwindow.setBackgroundDrawable(new ColorDrawable());
        popwindow.setTouchable(true);
        popwindow.setOutsideTouchable(false);
        popwindow.setFocusable(true);
        // Undoes the 0.5 dimming applied below, whether the popup closes through cancel, confirm
        // or any other dismissal.
        popwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                utils.setBackgroundAlpha(context, 1.0f);
            }
        });
        // 设置标题栏背景颜色
        mRelativeTitleBg.setBackgroundColor(Color.parseColor("#e9e9e9"));
        // 监听选择
        wheelView1.addChangingListener(this);
        // 设置点击事件
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        mTvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Sends both the string and its index. For example, with the list [a, b, c]
                    // and the wheel on row 1, the listener gets ("b", 1).
                    listener.onSelected(mList.get(wheelView1.getCurrentItem()), wheelView1
                            .getCurrentItem());
                    hide();
                }
            }

        });
        // The screen is dimmed while the window is being built, before showAtLocation is called.
        utils.setBackgroundAlpha(context, 0.5f);//设置屏幕透明度

        ListWheelAdapter adapter = new ListWheelAdapter<String>(context, mList);
        adapter.setItemResource(R.layout.wheel_item_default);
        adapter.setItemTextResource(R.id.default_item_tv);

        wheelView1.setViewAdapter(adapter);
        // Applied after the adapter is set, so the wheel already has items when it is styled.
        configWheelView(wheelView1);
    }


    /**
     * 显示城市选择器
     */
    public void showCityPicker(List<String> list) {
        this.mList = list;
        initPopwindow();
        if (!isShow()) {
            popwindow.showAtLocation(popview, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 配置滚轮
     */
    public void configWheelView(WheelView wheelView) {
        // Five rows are visible, and with cyclic off the wheel stops at the first and last items
        // instead of wrapping.
        wheelView.setVisibleItems(5);
        wheelView.setCyclic(false);
        wheelView.setDrawShadows(true);
        wheelView.setLineColorStr("#198aea");//设置线框颜色
    }


    @Override
    public void hide() {
        if (isShow()) {
            popwindow.dismiss();
        }
    }

    @Override
    public boolean isShow() {
        return popwindow.isShowing();
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {

    }
}
