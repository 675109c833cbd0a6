/*
 * Enum of loading styles; its only constant is DEFAULT_LOADING.
 */
package com.base.baselibrary.bean;

/**
 * 加载方式
 */
public enum LoadingType {
    DEFAULT_LOADING
}
