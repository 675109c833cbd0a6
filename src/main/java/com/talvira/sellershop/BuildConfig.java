package com.talvira.sellershop;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.talvira.sellershop";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 10;
  public static final String VERSION_NAME = "1.1.9";
  public static final String BaseURL = "http://user.api.shop.example";
  public static final String BaseURLPAY = "http://order.api.shop.example";
  public static final String BaseWebURL = "http://web.shop.example";
}
