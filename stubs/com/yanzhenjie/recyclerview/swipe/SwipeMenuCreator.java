package com.yanzhenjie.recyclerview.swipe;

/**
 * Stand-in for the swipe menu builder callback
 * (com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator, 1.2 API): fills the left and right menus of
 * the item at viewType/position.
 */
public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType);
}
