package com.talvira.sellershop.bean;

import com.base.baselibrary.sdk.pay.alipay.AliPayClient;

import java.util.Map;

/**
 * The Alipay result map read into resultStatus, result and memo; the parsing is AliPayClient's.
 */
public class PayResult extends AliPayClient.PayResult {

    public PayResult(Map<String, String> rawResult) {
        super(rawResult);
    }
}
