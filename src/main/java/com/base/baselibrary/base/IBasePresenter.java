package com.base.baselibrary.base;

/**
 * What a model needs from its presenter: the tag its requests are sent under.
 */
public interface IBasePresenter {

    String getTag();
}
