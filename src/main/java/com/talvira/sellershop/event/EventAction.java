package com.talvira.sellershop.event;

/**
 * 和界面有关的操作
 */
public interface EventAction {

    /**通知UI刷新*/
    int action_refresh = 110;

    /**通知界面关闭*/
    int action_finish = 111;

    /**界面带入数据刷新*/
    int action_set_data = 112;

}
