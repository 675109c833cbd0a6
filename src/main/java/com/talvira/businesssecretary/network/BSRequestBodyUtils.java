/*
 * Signs a request model and wraps it as a UTF-8 JSON RequestBody. A fresh timestamp and
 * 16-character nonce go into the bean first, then the bean is serialized and turned into a map.
 * Md5Utils signs that map with the time, nonce and AppSecret, and the result is stored in
 * Signature. The bean is then serialized again, with GsonUtil, to form the body.
 */
package com.talvira.businesssecretary.network;

import android.text.TextUtils;

import com.base.baselibrary.Util.GsonUtil;
import com.base.baselibrary.Util.Md5Utils;
import com.talvira.businesssecretary.model.request.BSBaseRequest;
import com.talvira.businesssecretary.utils.BSGsonUtils;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BSRequestBodyUtils {

    /**
     * Public and mutable. Every signature computed after a change uses the new value.
     */
    public static String AppSecret = "YOUR_APP_SECRET";

    /**
     * Mutates the bean passed in. If any step throws, the exception is printed and null is
     * returned instead of a body.
     */
    public static RequestBody getRequestBody(BSBaseRequest bean){
        RequestBody body = null;
        try {
            //获取时间值
            String time = Md5Utils.currentTime();
            //获取随机码
            String randomNumber = Md5Utils.getRandomNumber(16);

            // Set before serializing, so they appear both inside the signed map and as separate
            // arguments to getSignature.
            bean.Timestamp = time;
            bean.Noncestr = randomNumber;
            //开始生成签名
            String txt = BSGsonUtils.GsonString(bean);
            // The map is taken before Signature is assigned. If serialization yields an empty
            // string, no signature is set, but the body is still built.
            if (!TextUtils.isEmpty(txt)){
                Map map = BSGsonUtils.GsonToMaps(txt);
                String signature = Md5Utils.getSignature(time, randomNumber, AppSecret, map);
                bean.Signature = signature;
            }
            // 创建一个RequestBody(参数1：数据类型 参数2传递的json串)
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.GsonString(bean));
            if (body == null){
                body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), " ");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return body;
    }

}
