package com.yanzhenjie.recyclerview.swipe;

/**
 * Stand-in for the swipe menu button click callback
 * (com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener, 1.2 API).
 */
public interface SwipeMenuItemClickListener {
    void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition);
}
