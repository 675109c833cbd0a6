/*
 * Declares the business secretary module's contract as an ARouter IProvider, which
 * Router.createBusinessSecretary fetches by path. Callers use it to open the module's screens with
 * a Context, pass in incoming notifications and messages, and clear its data.
 */
package com.base.baselibrary.router.iprovider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import org.json.JSONObject;

public interface BusinessSecretaryProvider extends IProvider {

    void receiverCustomNotification(String content);

    void openBusinessSecretary(Context context, int count);

    void openMessageList(Context context);

    void openTaskMessageSession(Context context, String taskId);

    void openPersonMessage(Context context, String account);

    void receiverMessage(Context context, int count, JSONObject clientInfo);

    void openCreateTask(Context context);

    void callPhoneById(Context context, String teamId);

    void clearData();
}
