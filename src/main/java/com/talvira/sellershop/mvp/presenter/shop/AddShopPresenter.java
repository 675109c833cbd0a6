/*
 * Binds a shop-creation view to an AddShopModel: the constructor attaches the view and then builds
 * the model with this presenter as its owner, and sureCreate sends a create-shop request through
 * that model.
 */
package com.talvira.sellershop.mvp.presenter.shop;

import com.base.baselibrary.base.BasePresenter;
import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.CreateShopeResultBean;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.mvp.contract.shop.AddShopContract;
import com.talvira.sellershop.mvp.model.shop.AddShopModel;

import java.util.HashMap;

public class AddShopPresenter extends BasePresenter<AddShopContract.View> implements  AddShopContract.Presenter{

    private AddShopModel addShopModel;

    public AddShopPresenter(AddShopContract.View view){
        attach(view);
        // attach runs first, so the view is already bound by the time the model receives this
        // presenter.
        addShopModel=new AddShopModel(this);
    }


    @Override
    public void sureCreate(){
        HashMap<String,String> params=new HashMap<>();

        // The model reports the request's progress back through this listener's start, success,
        // error and onFinish callbacks.
        addShopModel.sendCreateShopRequest(params, new MainPageListener<BaseData<CreateShopeResultBean>>() {
            @Override
            public void success(BaseData<CreateShopeResultBean> baseData) {

            }

            @Override
            public void error(String msg) {

            }

            @Override
            public void start() {

            }

            @Override
            public void onFinish() {

            }
        });

    }
}
