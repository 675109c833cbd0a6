/*
 * Shows a bottom popup with one scrolling wheel of strings and reports the chosen string and its
 * position to a listener. The caller sets the listener, then calls showCityPicker with the list,
 * which stores it and builds the popup, wheel adapter and click handlers before showing it.
 * Opening dims the host window to half alpha and the dismiss handler restores full alpha, so
 * cancel, confirm and hide, which all dismiss, undo the dim.
 */
package com.talvira.sellershop.view;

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
import com.talvira.sellershop.R;

import java.util.List;

public class PickerWheelView implements CanShow, OnWheelChangedListener {

    private TextView mTvCancel;
    private TextView mTvTitle;
    private TextView mTvOK;
    private WheelView wheelView1;
    private RelativeLayout mRelativeTitleBg;
    private OnSelectClickListener listener;
    private Context context;
    private PopupWindow popwindow;
    private View popview;
    private String title;
    /**
     * Items on the wheel; the confirm handler indexes into this list with the wheel's current
     * item, so it must be the same list the adapter was built from.
     */
    private List<String> mList;

    public void setListener(OnSelectClickListener listener) {
        this.listener = listener;
    }

    public PickerWheelView(Context context, String title) {
        this.context = context;
        this.title = title;
    }

    /**
     * Builds a fresh popup, views and adapter on every call and reads mList, so mList has to be
     * set first; showCityPicker does that.
     */
    private void initPopwindow() {
        popview = LayoutInflater.from(context).inflate(R.layout.pop_picker_wheel, null);
        wheelView1 = popview.findViewById(R.id.wheelView1);
        mRelativeTitleBg = popview.findViewById(R.id.rl_title);
        mTvOK = popview.findViewById(R.id.tv_confirm);
        mTvTitle = popview.findViewById(R.id.tv_title);
        mTvTitle.setText(title);
        mTvCancel = popview.findViewById(R.id.tv_cancel);
        popwindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popwindow.setAnimationStyle(R.style.AnimBottom);
        popwindow.setBackgroundDrawable(new ColorDrawable());
        popwindow.setTouchable(true);
        // Touches outside do not close the popup, but being focusable it takes key input such as
        // back.
        popwindow.setOutsideTouchable(false);
        popwindow.setFocusable(true);
        popwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                utils.setBackgroundAlpha(context, 1.0f);
            }
        });
        mRelativeTitleBg.setBackgroundColor(Color.parseColor("#e9e9e9"));
        wheelView1.addChangingListener(this);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
            }
        });
        mTvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Reads the wheel position, e.g. 2 for the third entry, and sends mList.get(2)
                    // with 2; with no listener set, tapping confirm leaves the popup open.
                    listener.onSelected(mList.get(wheelView1.getCurrentItem()), wheelView1.getCurrentItem());
                    hide();
                }
            }
        });
        // Dims the window behind the popup; the dismiss listener above puts it back to 1.0.
        utils.setBackgroundAlpha(context, 0.5f);
        ListWheelAdapter adapter = new ListWheelAdapter(context, mList);
        adapter.setItemResource(R.layout.wheel_item_default);
        adapter.setItemTextResource(R.id.default_item_tv);
        wheelView1.setViewAdapter(adapter);
        configWheelView(wheelView1);
    }

    public void showCityPicker(List<String> mList) {
        this.mList = mList;
        initPopwindow();
        // Anchored to the bottom edge, where the AnimBottom style set in initPopwindow animates it
        // in.
        if (!isShow())
            popwindow.showAtLocation(popview, Gravity.BOTTOM, 0, 0);
    }

    public void configWheelView(WheelView wheelView) {
        wheelView.setVisibleItems(5);//每页显示的数量
        wheelView.setCyclic(false);//是否循环
        // Draws shadows over the edge rows and the selection lines in the given hex color.
        wheelView.setDrawShadows(true);
        wheelView.setLineColorStr("#198aea");
    }

    /**
     * Scroll changes are not used; the selection is read only when confirm is tapped.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {

    }

    public interface OnSelectClickListener {
        void onSelected(String item, int index);
    }

    @Override
    public void hide() {
        // Dismissing fires the dismiss listener, which restores the background alpha.
        if (isShow())
            popwindow.dismiss();
    }

    @Override
    public boolean isShow() {
        return popwindow.isShowing();
    }
}
