package com.base.baselibrary.base;

/**
 * Model base for the business-secretary module; the same class as the seller shop's
 * com.talvira.sellershop.base.BaseModel (built from the presenter whose tag its requests carry).
 */
public class BaseModel extends com.talvira.sellershop.base.BaseModel {

    public BaseModel(IBasePresenter iBasePresenter) {
        super(iBasePresenter);
    }
}
