/*
 * A dropdown list of options is anchored under a text view and shows the entry matching that
 * view's text as selected. The text-view constructor builds the list at once and shows it in a
 * second, inner OrderPopuwindow built with the plain window constructor. Picking an entry updates
 * the selection flags, closes the window and passes the entry's title and id to the listener. When
 * the icon-switch flag is set, closing the window also puts the down-arrow icon back on the
 * anchor.
 */
package com.talvira.sellershop.view.popupwindow;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.talvira.sellershop.R;
import com.talvira.sellershop.adapter.PopOrderSelectAdapter;
import com.talvira.sellershop.bean.PopuwindowBean;
import com.talvira.sellershop.view.NoScrollBarRecyclerView;

import java.util.List;

public class OrderPopuwindow extends PopupWindow {
    private Context context;
    /**
     * The anchor: its text picks the initial selection and its right-hand icon is reset on
     * dismiss.
     */
    private TextView view;
    private NoScrollBarRecyclerView rlv_order_popuwindow;
    /**
     * The inner window that is actually shown; this outer object only configures it.
     */
    private OrderPopuwindow popupWindow;
    private List<PopuwindowBean> popOrderBeanList;
    private boolean isShowLeftIcon;
    private PopOrderSelectAdapter popOrderSelectAdapter;
    private boolean isChangeIcon = false;//是否切换icon

    private OnCheckListener onCheckListener;

    /**
     * The window is already showing before the listener is attached. This is fine because the
     * listener is only read on item clicks.
     */
    public static OrderPopuwindow create(Context context, TextView view, List<PopuwindowBean> popOrderBeanList, boolean isShowIcon, OnCheckListener onCheckListener) {
        return new OrderPopuwindow(context, view, popOrderBeanList, isShowIcon).onCheckListener(onCheckListener);
    }

    public static OrderPopuwindow create(Context context, TextView view, List<PopuwindowBean> popOrderBeanList, OnCheckListener onCheckListener) {
        return create(context, view, popOrderBeanList, false, onCheckListener);
    }

    public OrderPopuwindow onCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
        return this;
    }

    /**
     * Builds and shows immediately. A listener must be set before any item is clicked, since the
     * click handler calls it without a null check.
     */
    public OrderPopuwindow(Context context, TextView view, List<PopuwindowBean> popOrderBeanList, boolean isShowLeftIcon) {
        this.context = context;
        this.view = view;
        this.popOrderBeanList = popOrderBeanList;
        this.isShowLeftIcon = isShowLeftIcon;
        showPopupWindow();
    }

    /**
     * Plain window constructor, used for the inner window; it does not build or show anything.
     */
    public OrderPopuwindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    /**
     * 是否切换下拉框icon
     */
    public OrderPopuwindow setChangeIcon(boolean isChangeIcon) {
        this.isChangeIcon = isChangeIcon;
        return this;
    }

    public void showPopupWindow() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_order_popupwindow, null);
        rlv_order_popuwindow = contentView.findViewById(R.id.rlv_order_popuwindow);
        rlv_order_popuwindow.setLayoutManager(new LinearLayoutManager(context));
        boolean isSetSelected = false;
        // Exactly one entry ends up selected when the titles are unique. If no title equals the
        // anchor text, the first entry is selected. An empty list fails at get(0).
        for (PopuwindowBean bean : popOrderBeanList) {
            if (view.getText().toString().equals(bean.getTitle())) {
                bean.setSelect(true);
                isSetSelected = true;
            } else {
                bean.setSelect(false);
            }
        }
        if (!isSetSelected) {
            popOrderBeanList.get(0).setSelect(true);
        }
        popOrderSelectAdapter = new PopOrderSelectAdapter(isShowLeftIcon, R.layout.item_order_select, popOrderBeanList);
        rlv_order_popuwindow.setAdapter(popOrderSelectAdapter);
        popupWindow = new OrderPopuwindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        popupWindow.setTouchable(true);

        // A background drawable lets touches outside the window dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.setOutsideTouchable(true);

        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.popwindow_view_anim);//设置动画
        // This resolves to the override below, because the inner window is also an
        // OrderPopuwindow.
        popupWindow.showAsDropDown(view);

        // Returning false lets the touch reach the item views, so item clicks still fire after the
        // dismiss started on ACTION_UP.
        rlv_order_popuwindow.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                popupWindow.dismiss();
            }
            return false;
        });

        popupWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (isChangeIcon) {
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.black_down);
                    // Bounds must be set because setCompoundDrawables draws using the drawable's
                    // own bounds.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                            drawable.getMinimumHeight());
                    view.setCompoundDrawables(null, null, drawable, null);
                }
            }
        });

        popOrderSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PopuwindowBean popuwindowBean = popOrderSelectAdapter.getData().get(position);
                popOrderSelectAdapter.setCurrPostion(position);
                // The flags change only when the adapter reports a different previous position.
                // The old entry is then cleared and the list is refreshed.
                if (position != popOrderSelectAdapter.getBeforePosition()) {
                    popuwindowBean.setSelect(true);
                    popOrderSelectAdapter.getData().get(popOrderSelectAdapter.getBeforePosition()).setSelect(false);
                    popOrderSelectAdapter.notifyItem();
                }
                popupWindow.dismiss();
                onCheckListener.onCheck(popuwindowBean.getTitle(), popuwindowBean.getId());
            }
        });

    }

    @Override
    public void showAsDropDown(View anchor) {
        //android 7.0 适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // From Android 7.0 on, the window height is clipped to the space below the anchor. For
            // example, a screen 1920 px tall with the anchor's visible bottom at 300 gives a
            // height of 1620.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    public interface OnCheckListener {
        void onCheck(String name, String id);
    }
}
