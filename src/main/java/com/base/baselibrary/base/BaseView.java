package com.base.baselibrary.base;

import com.base.baselibrary.bean.LoadingType;

/**
 * The view side of the MVP screens: what a presenter may ask of its screen.
 */
public interface BaseView {

    void onShowLoading(LoadingType type);

    void onHideLoading();

    void onError(String message);
}
