/*
 * Base for management screens that must close together. Each instance registers a local broadcast
 * receiver for the "close.broadcastReceiver" action and finishes when that action arrives. Calling
 * sendCloseBroadcast from any such screen therefore finishes every registered one in the process,
 * the sender included. initBroadcastReceiver must run before sendCloseBroadcast or
 * unregisterReceiver, since both use the manager it sets up.
 */
package com.talvira.businesssecretary.management.department;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.ViewDataBinding;
import android.support.v4.content.LocalBroadcastManager;

import com.talvira.businesssecretary.base.BSBaseNoTiltleActivity;

public abstract class BSBaseManagerActivity<T extends ViewDataBinding> extends BSBaseNoTiltleActivity<T> {

    private IntentFilter intentFilter;
    private LocalReceiver localReceiver;
    private LocalBroadcastManager localBroadcastManager;

    @Override
    protected void initBroadcastReceiver() {
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        intentFilter = new IntentFilter();
        intentFilter.addAction("close.broadcastReceiver");
        localReceiver = new LocalReceiver();
        localBroadcastManager.registerReceiver(localReceiver, intentFilter);
    }

    /**
     * Depends on localBroadcastManager being set by initBroadcastReceiver.
     */
    public void sendCloseBroadcast() {
        Intent intent = new Intent("close.broadcastReceiver");
        localBroadcastManager.sendBroadcast(intent);
    }

    @Override
    protected void unregisterReceiver() {
        super.unregisterReceiver();
        // Unregistering means a finished activity is no longer held by the manager and no longer
        // receives the close action.
        localBroadcastManager.unregisterReceiver(localReceiver);
    }

    private class LocalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any matching broadcast ends this activity; the intent's contents are ignored.
            finish();
        }
    }
}
