package com.talvira.businesssecretary.utils;

import com.base.baselibrary.Util.OkGoUtils;
import com.base.baselibrary.listener.MainPageListener;
import com.talvira.businesssecretary.listener.BSMainPageListener;

import java.util.Map;

/**
 * Business secretary entry to the shared OkGoUtils: the same signed form post, with the answer
 * handed to a BSMainPageListener (which parses the body into its own type argument).
 */
public class OkGoUtil {

    public static void doPost(Object tag, String url, Map<String, String> map, final BSMainPageListener listener) {
        OkGoUtils.doPost(tag, url, map, new MainPageListener<Object>() {
            @Override
            public void doParse(String result) {
                listener.doParse(result);
            }

            @Override
            public void start() {
                listener.start();
            }

            @Override
            public void error(String error) {
                listener.error(error);
            }

            @Override
            public void success(Object o) {
            }

            @Override
            public void onFinish() {
                listener.onFinish();
            }
        });
    }
}
