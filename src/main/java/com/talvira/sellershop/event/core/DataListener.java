package com.talvira.sellershop.event.core;

import android.os.Bundle;
import android.support.annotation.MainThread;

/**
 * 一个事件接收监听接口
 */

public interface DataListener {

    /**
     * 处理界面上后台产生的事件，
     * 这里都会在主线程中展开。（EventBusHandler,DefaultEventHandler都在主线程中分发）
     *
     * @param action   做的什么动作
     * @param data     什么数据
     */
    @MainThread
    void handleEvent(int action, Bundle data);

}
