package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Stand-in for the swipe-menu RecyclerView (com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView,
 * 1.2 API; the only published version, 1.1.4, has the older click callback). A plain RecyclerView
 * usable from XML that keeps the menu creator and the menu click listener. There is no swipe
 * gesture here: {@link #performSwipeMenuItemClick(int, int, int)} builds the item's menus with the
 * creator and clicks one button, which is what the swipe-and-tap would do.
 */
public class SwipeMenuRecyclerView extends RecyclerView {

    public static final int LEFT_DIRECTION = 1;
    public static final int RIGHT_DIRECTION = -1;

    private SwipeMenuCreator swipeMenuCreator;
    private SwipeMenuItemClickListener swipeMenuItemClickListener;
    private int openPosition = NO_POSITION;

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        this.swipeMenuCreator = creator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        this.swipeMenuItemClickListener = listener;
    }

    /**
     * The menu (LEFT_DIRECTION or RIGHT_DIRECTION) the creator builds for the item at
     * adapterPosition; empty without a creator.
     */
    public SwipeMenu getSwipeMenu(int adapterPosition, int direction) {
        SwipeMenu left = new SwipeMenu();
        SwipeMenu right = new SwipeMenu();
        if (swipeMenuCreator != null) {
            int viewType = getAdapter() != null && adapterPosition >= 0 && adapterPosition < getAdapter().getItemCount()
                    ? getAdapter().getItemViewType(adapterPosition) : 0;
            swipeMenuCreator.onCreateMenu(left, right, viewType);
        }
        return direction == LEFT_DIRECTION ? left : right;
    }

    /**
     * Opens the item's menu on the given side and clicks its button at menuPosition. Returns false
     * when there is no such button or no listener.
     */
    public boolean performSwipeMenuItemClick(int adapterPosition, int direction, int menuPosition) {
        SwipeMenu menu = getSwipeMenu(adapterPosition, direction);
        if (swipeMenuItemClickListener == null || menuPosition < 0 || menuPosition >= menu.getMenuItems().size()) {
            return false;
        }
        openPosition = adapterPosition;
        swipeMenuItemClickListener.onItemClick(new SwipeMenuBridge(this, direction, menuPosition), adapterPosition);
        return true;
    }

    public boolean isMenuOpen(int adapterPosition) {
        return openPosition != NO_POSITION && openPosition == adapterPosition;
    }

    public void smoothCloseMenu() {
        openPosition = NO_POSITION;
    }
}
