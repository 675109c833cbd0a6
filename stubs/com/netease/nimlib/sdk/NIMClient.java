/*
 * Stand-in for the NetEase IM SDK (nimlib) entry point. Here the IM runs in memory in this
 * process: init keeps the options and the stored login, getService hands out one instance of
 * each service class (AuthService, MsgService, MsgServiceObserve, TeamService, ...).
 */
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.team.TeamService;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {

    private static Context context;
    private static SDKOptions options;
    private static String currentAccount;
    private static final Map<Class<?>, Object> services = new HashMap<>();

    /**
     * A non-null login info with account and token is taken as an automatic login, which links the
     * account to the IM server's teams as a login does.
     */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        // init runs once per process start: a new process has no services and no login yet
        services.clear();
        currentAccount = null;
        NIMClient.context = context.getApplicationContext();
        NIMClient.options = options;
        if (info != null && info.getAccount() != null && !info.getAccount().isEmpty()
                && info.getToken() != null && !info.getToken().isEmpty()) {
            currentAccount = info.getAccount();
            getService(TeamService.class).follow(currentAccount);
        }
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> clazz) {
        Object service = services.get(clazz);
        if (service == null) {
            try {
                service = clazz.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("no service " + clazz.getName(), e);
            }
            services.put(clazz, service);
        }
        return (T) service;
    }

    public static Context getContext() {
        return context;
    }

    public static SDKOptions getOptions() {
        return options;
    }

    /**
     * The account logged in, or null.
     */
    public static String getCurrentAccount() {
        return currentAccount;
    }

    /** Set by AuthService on login and logout. */
    public static void setCurrentAccount(String account) {
        currentAccount = account;
    }
}
