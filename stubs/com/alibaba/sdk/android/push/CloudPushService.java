package com.alibaba.sdk.android.push;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the Aliyun push service (com.alibaba.sdk.android.push.CloudPushService), which
 * registers the device with Aliyun's push channel. There is no channel here: register records the
 * app key and secret and succeeds with a generated device id; aliases are kept in an in-memory set
 * (addAlias adds, removeAlias removes one, or all when the alias is null), each reporting
 * onSuccess. Before register, the alias calls fail with onFailed.
 */
public class CloudPushService {

    private final Set<String> aliases = Collections.synchronizedSet(new LinkedHashSet<String>());
    private String appKey;
    private String appSecret;
    private String deviceId;

    public CloudPushService() {
    }

    public void register(Context context, String appKey, String appSecret, CommonCallback callback) {
        this.appKey = appKey;
        this.appSecret = appSecret;
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
        }
        if (callback != null) {
            callback.onSuccess(deviceId);
        }
    }

    public void addAlias(String alias, CommonCallback callback) {
        if (deviceId == null) {
            fail(callback);
            return;
        }
        aliases.add(alias);
        if (callback != null) {
            callback.onSuccess(alias);
        }
    }

    public void removeAlias(String alias, CommonCallback callback) {
        if (deviceId == null) {
            fail(callback);
            return;
        }
        if (alias == null) {
            aliases.clear();
        } else {
            aliases.remove(alias);
        }
        if (callback != null) {
            callback.onSuccess(alias);
        }
    }

    /**
     * The aliases bound to this device, as the push console would list them.
     */
    public Set<String> getAliases() {
        synchronized (aliases) {
            return new LinkedHashSet<>(aliases);
        }
    }

    public String getDeviceId() {
        return deviceId;
    }

    private static void fail(CommonCallback callback) {
        if (callback != null) {
            callback.onFailed("NOT_REGISTERED", "push service is not registered");
        }
    }
}
