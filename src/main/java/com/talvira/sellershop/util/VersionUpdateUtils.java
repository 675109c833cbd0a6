/*
 * Builds the three-field request body and posts it through OkGoUtil.doPost to the given url under
 * the given tag. From the response it passes the VersionBean's five fields to the
 * OnVersionCheckListener. The start, error and finish callbacks are left empty, so the caller
 * hears nothing when the request fails.
 */
package com.talvira.sellershop.util;

import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.BaseMessage;
import com.talvira.sellershop.bean.VersionBean;
import com.talvira.sellershop.listener.MainPageListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the AppVersion/CheckAppVersion endpoint whether a newer version of an app exists, with the
 * same body as UpdateVersionService (VersionCode, PlatformType, AppClientType).
 */
public class VersionUpdateUtils {

    /**
     * The listener hears only a successful answer (outer status 200, inner status 1).
     */
    public static void checkVersion(Object tag, String url, String versionCode, String platformType,
                                    String appClientType, final OnVersionCheckListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("VersionCode", versionCode);
        map.put("PlatformType", platformType);
        map.put("AppClientType", appClientType);
        OkGoUtil.doPost(tag, url, map, new MainPageListener<BaseData<BaseMessage<VersionBean>>>() {
            @Override
            public void start() {
            }

            @Override
            public void success(BaseData<BaseMessage<VersionBean>> data) {
                // An absent outer or inner object, or an inner status other than 1, ends here
                // without a callback.
                if (data == null || data.getData() == null || data.getData().getStatus() != 1) {
                    return;
                }
                VersionBean bean = data.getData().getBusinessData();
                if (bean != null && listener != null) {
                    // Arguments go in this order: force-update flag, update flag, URL, new version
                    // code, remark. A null bean or a null listener skips the call.
                    listener.onVersion(bean.isIsForceUpdate(), bean.isIsUpdate(), bean.getURL(),
                            bean.getNewVersionCode(), bean.getRemark());
                }
            }

            // Errors are dropped, so a failed check and a missing answer look the same to the
            // listener.
            @Override
            public void error(String e) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    public interface OnVersionCheckListener {
        void onVersion(boolean isForce, boolean hasNew, String downloadUrl, String versionName, String updateInfo);
    }
}
