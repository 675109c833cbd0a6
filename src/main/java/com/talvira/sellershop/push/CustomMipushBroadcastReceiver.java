/*
 * Logs each broadcast it receives, and for the APPLICATION_MESSAGE_UPDATE action also logs the
 * intent's extras.
 */
package com.talvira.sellershop.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * 小米 测试类
 */

public class CustomMipushBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = CustomMipushBroadcastReceiver.class.getSimpleName() ;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction() ;
        // getExtras returns null when the intent carries no extras, and toString on it would then
        // throw; the catch keeps that exception from escaping onReceive.
        try {
            Log.i(TAG, " CustomMipushBroadcastReceiver onReceive()") ;
            if("android.intent.action.APPLICATION_MESSAGE_UPDATE".equals(action)) {
                Log.i(TAG, " CustomMipushBroadcastReceiver " + intent.getExtras().toString()) ;
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

}
