package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

/**
 * Stand-in for the Aliyun "auxiliary channel" popup activity
 * (com.alibaba.sdk.android.push.AndroidPopupActivity). Vendor channels open it when a
 * notification is tapped; on create it reads the intent extras {@code title}, {@code summary} and
 * {@code extraMap} (a JSON object string) and hands them to onSysNoticeOpened.
 */
public abstract class AndroidPopupActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        String summary = getIntent().getStringExtra("summary");
        Map<String, String> extraMap = MessageReceiver.toMap(getIntent().getStringExtra("extraMap"));
        onSysNoticeOpened(title, summary, extraMap);
    }

    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap);
}
