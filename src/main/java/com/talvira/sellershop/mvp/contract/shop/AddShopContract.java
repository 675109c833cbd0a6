/*
 * Contract for creating a shop: the Model posts a prepared parameter map, while the Presenter's
 * sureCreate takes no arguments, so its inputs are not passed through this interface.
 */
package com.talvira.sellershop.mvp.contract.shop;

import com.base.baselibrary.base.BaseView;
import com.talvira.sellershop.listener.MainPageListener;

import java.util.Map;

public interface AddShopContract {

    interface Model{

        void sendCreateShopRequest(Map<String, String> params, MainPageListener listener);

    }


    interface View extends BaseView {
    }

    interface Presenter {

        void sureCreate();

    }
}
