package com.yanzhenjie.recyclerview.swipe;

/**
 * Stand-in for the clicked swipe menu button's handle
 * (com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge, 1.2 API): which side and button was
 * clicked, and closeMenu() to close the open menu.
 */
public class SwipeMenuBridge {

    private final SwipeMenuRecyclerView recyclerView;
    private final int direction;
    private final int position;

    SwipeMenuBridge(SwipeMenuRecyclerView recyclerView, int direction, int position) {
        this.recyclerView = recyclerView;
        this.direction = direction;
        this.position = position;
    }

    public int getDirection() {
        return direction;
    }

    public int getPosition() {
        return position;
    }

    public void closeMenu() {
        recyclerView.smoothCloseMenu();
    }
}
