/*
 * Sends a seller's shop-creation form to the server as a POST. The presenter given at construction
 * is passed up to BaseModel, and the result reaches the caller through the listener.
 */
package com.talvira.sellershop.mvp.model.shop;

import com.base.baselibrary.base.IBasePresenter;
import com.talvira.sellershop.base.BaseModel;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.mvp.contract.shop.AddShopContract;

import java.util.Map;

public class AddShopModel extends BaseModel implements AddShopContract.Model {
    public AddShopModel(IBasePresenter presenter) {
        super(presenter);
    }

    @Override
    public void sendCreateShopRequest(Map<String, String> params, MainPageListener listener) {
        doPost("http://user.shop-api.example/api/SellerServiceApply/CreateSellerShop", params, listener);
    }
}
