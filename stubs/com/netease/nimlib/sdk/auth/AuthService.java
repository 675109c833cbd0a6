/*
 * Stand-in for the NetEase IM SDK's AuthService. The in-memory IM accepts any login with a
 * non-empty account and token and makes that account the current one; logout clears it.
 * Each login asked for is recorded. A token the IM server has expired (expireToken, standing in
 * for the server side) is refused with code 302. A login links the account to the IM server's
 * teams (TeamService.follow).
 */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.team.TeamService;

import java.util.ArrayList;
import java.util.List;

public class AuthService {

    private final List<LoginInfo> loginRequests = new ArrayList<>();
    private final java.util.Set<String> expiredTokens = new java.util.HashSet<>();

    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        loginRequests.add(info);
        if (info == null || isEmpty(info.getAccount()) || isEmpty(info.getToken())) {
            return InvocationFuture.failed(ResponseCode.RES_EPARAM);
        }
        if (expiredTokens.contains(info.getToken())) {
            return InvocationFuture.failed(302);
        }
        NIMClient.setCurrentAccount(info.getAccount());
        NIMClient.getService(TeamService.class).follow(info.getAccount());
        return InvocationFuture.success(info);
    }

    public void logout() {
        NIMClient.setCurrentAccount(null);
    }

    /** What the IM server does when a token runs out: later logins with it get 302. */
    public void expireToken(String token) {
        expiredTokens.add(token);
    }

    public List<LoginInfo> getLoginRequests() {
        return loginRequests;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
