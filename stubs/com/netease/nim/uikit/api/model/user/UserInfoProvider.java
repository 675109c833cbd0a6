/*
 * Stand-in for the NetEase IM UIKit's user info provider: the profiles of IM accounts, kept in
 * memory (saveUserInfo). An account with no saved profile is shown by its account, with no avatar.
 */
package com.netease.nim.uikit.api.model.user;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class UserInfoProvider {

    private final Map<String, UserInfo> users = new HashMap<>();

    public UserInfo getUserInfo(String account) {
        UserInfo info = users.get(account);
        return info != null ? info : new UserInfo(account, account, null);
    }

    public void saveUserInfo(UserInfo info) {
        users.put(info.getAccount(), info);
    }
}
