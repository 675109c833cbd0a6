/*
 * Sends requests through OkGoUtil and relays their lifecycle to a MainPageListener: start, parsing
 * of a non-empty body, error with one fixed timeout message, and finish. The presenter given at
 * construction only supplies the tag attached to POST requests; GET requests are sent without it.
 * A null listener is tolerated in every callback.
 */
package com.talvira.sellershop.base;

import com.base.baselibrary.base.IBasePresenter;
import com.base.baselibrary.okgo.callback.StringCallback;
import com.base.baselibrary.okgo.model.Response;
import com.base.baselibrary.okgo.request.base.Request;
import com.orhanobut.logger.Logger;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.util.OkGoUtil;

import java.util.Map;

/**
 * 网络基本类
 */
public class BaseModel {

    private IBasePresenter iBasePresenter;

    /**
     * Stays empty when no presenter is given, so such requests carry an empty tag.
     */
    private String requestTag = "";

    public BaseModel(IBasePresenter iBasePresenter) {
        this.iBasePresenter = iBasePresenter;
        requestTag = iBasePresenter != null ? iBasePresenter.getTag() : "";
    }

    public void doPost(String url, Map<String, String> map, final MainPageListener listener) {
        OkGoUtil.post(requestTag, url, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // An empty body calls no listener method at all. Any exception while reading
                    // the body or inside doParse is only logged, so the listener gets no error for
                    // it.
                    if (response.body().length() > 0) {

                        if (null == listener) {
                            return;
                        }
                        listener.doParse(response.body());
                    }
                } catch (Exception e) {
                    Logger.e("数据为空");
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Every transport failure is reported with the same fixed message, whatever its
                // real cause.
                super.onError(response);
                if (null != listener) {
                    listener.error("服务器超时,请重试。");
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                if (null != listener) {
                    listener.start();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (null != listener) {
                    listener.onFinish();
                }
            }
        });
    }

    public void doGet(String url, Map<String, String> map, final MainPageListener listener) {
        // Unlike doPost, no request tag is passed here.
        OkGoUtil.get(url, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    if (response.body().length() > 0) {

                        if (null == listener) {
                            return;
                        }
                        listener.doParse(response.body());
                    }
                } catch (Exception e) {
                    // Unlike doPost, an exception while reading or parsing the body is also
                    // reported to the listener as the timeout message.
                    Logger.e("数据为空");
                    if (null != listener) {
                        listener.error("服务器超时,请重试。");
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (null != listener) {
                    listener.error("服务器超时,请重试。");
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                if (null != listener) {
                    listener.start();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (null != listener) {
                    listener.onFinish();
                }
            }
        });
    }
}
