package com.talvira.lib.view;

import android.view.View;

/**
 * 加载时候显示什么 没有连接时候显示什么 加载失败显示什么 一目了然
 */

public interface IContentLayout {
    //加载
    int LAYER_LOADING = 0;

    //成功
    int LAYER_CONTENT = 1;

    //空数据
    int LAYER_EMPTY = 2;

    //服务器错误
    int LAYER_SERVER_ERROR = 3;

    //加载失败
    int LAYER_NETWORK_ERROR = 4;

    //无网络
    int LAYER_NO_NETWORK = 5;

    //设置当前显示哪一层
    public void setViewLayer(int layer);

    //获取当前是哪一层
    public int getCurrentLayer();

    //获取指定的层----用来对特殊的进行处理 TextView tv = (TextView) rendView.getView(1);
    public View getView(int layer);

    //指定显示某层
    public void showViewLayer(int layer);

    //指定隐藏某层
    public void hideViewLayer(int layer);

}
