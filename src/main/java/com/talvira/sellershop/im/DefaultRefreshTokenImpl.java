/*
 * Handles a token refresh for an account. It requests a new token with an empty request body and,
 * on success, logs the same account in again with the returned string as its token.
 */
package com.talvira.sellershop.im;

import com.netease.nim.uikit.thirdcaller.NimThirdCaller;
import com.talvira.sellershop.util.NetTaskRequestUtils;

import java.util.HashMap;

/**
 * 重新获取token，执行登录操作
 */

public class DefaultRefreshTokenImpl implements NimThirdCaller.RefreshYunXinTokenListener{

    private final String TAG = DefaultRefreshTokenImpl.class.getSimpleName();

    public DefaultRefreshTokenImpl(){

    }

    /**
     * 刷新token，成功后用新token登录account
     */
    @Override
    public void refreshToken(final String account) {
        NetTaskRequestUtils.create()
                .setUrl("https://user.api.example/api/FansGroup/GetRefreshToken")
                .setBody(new HashMap<>())
                .executeResult(TAG, new NetTaskRequestUtils.OnRequestResultListener<String>(){

                    @Override
                    public void onSuccess(String data) {
                        // This object is passed on to login as its listener, so a further refresh
                        // for this login comes back here.
                        NimThirdCaller.login(account,data,DefaultRefreshTokenImpl.this);
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {

                    }

                    // The start, finish and error callbacks do nothing, so a failed request is
                    // neither retried nor reported.
                    @Override
                    public void onError(String msg) {

                    }
                });
    }
}
