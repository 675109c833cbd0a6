/*
 * Options for CallAdapter.adapt; isAsync is true unless a caller changes it.
 */
package com.base.baselibrary.okgo.adapter;

/**
 *功能描述：适配器参数
 */
public class AdapterParam {

    public boolean isAsync = true;
}
