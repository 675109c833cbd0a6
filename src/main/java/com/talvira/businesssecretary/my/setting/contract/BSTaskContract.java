/*
 * Groups empty Model, View and Presenter interfaces, with View extending BaseView rather than
 * IView.
 */
package com.talvira.businesssecretary.my.setting.contract;

import com.base.baselibrary.base.BaseView;

public interface BSTaskContract {

    interface Model  {
    }

    interface View extends BaseView {

    }

    interface Presenter  {
    }
}
