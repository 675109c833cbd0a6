/*
 * Handles session toolbar clicks. The account is first turned into a dashed user id; then action 1
 * opens that user's profile, while action 2 places a call to them through Router.
 */
package com.talvira.sellershop.im;

import android.text.TextUtils;
import android.util.Log;

import com.base.baselibrary.router.Router;
import com.netease.nim.uikit.thirdcaller.NimThirdCaller;
import com.talvira.sellershop.SSApplication;

/**
 * 会话工具栏点击处理：1 打开个人信息，2 拨打电话
 */
public class SessionToolBarListenerImpl implements NimThirdCaller.ToolBarListener {

    public SessionToolBarListenerImpl(){

    }

    public static NimThirdCaller.ToolBarListener create(){
        return new SessionToolBarListenerImpl();
    }

    @Override
    public void click(int action, String account) {
        account = convertUserId(account);
        // An account that cannot be converted ends the click here.
        if (TextUtils.isEmpty(account)) return;
        try {
            // Other action values are ignored, and exceptions thrown by Router are only printed.
            switch (action){
                case 1:
                    Router.createBusinessSecretary().openPersonMessage(SSApplication.getInstance(), account);
                    break;
                case 2:
                    Router.createBusinessSecretary().callPhoneById(SSApplication.getInstance(), account);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将账户id 转换成用户id（按8-4-4-4-其余 插入"-"），失败返回null
     */
    private String convertUserId(String userId) {
        // Example: the 32-character account abcdef01234567890123456789abcdef becomes
        // abcdef01-2345-6789-0123-456789abcdef. With fewer than 20 characters, or null, a
        // substring call throws and null is returned. At exactly 20 characters, the result ends
        // with a dash.
        StringBuffer sb = new StringBuffer();
        try {
            sb.append(userId.substring(0, 8) + "-");
            sb.append(userId.substring(8, 12) + "-");
            sb.append(userId.substring(12, 16) + "-");
            sb.append(userId.substring(16, 20) + "-");
            sb.append(userId.substring(20, userId.length()));
            Log.i(SessionToolBarListenerImpl.class.getSimpleName(), " 账户  " + userId + " ,用户id" + sb.toString());
        } catch (Exception e) {
            return null;
        }
        return sb.toString();
    }
}
