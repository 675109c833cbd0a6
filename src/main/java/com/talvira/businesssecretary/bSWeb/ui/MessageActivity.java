package com.talvira.businesssecretary.bSWeb.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseActivity;
import com.talvira.businesssecretary.manger.BSUserManager;
import com.talvira.businesssecretary.message.ui.MessageFragment;

/**
 * Hosts the conversation of one task (MessageFragment). The task id comes in the "id" extra,
 * which is also the key the push notification in BSProvider sets.
 */
public class MessageActivity extends BSBaseActivity {

    public static final String KEY_ID = "id";

    public static void lanuch(Context context, String taskId) {
        Intent intent = new Intent(context, MessageActivity.class);
        intent.putExtra(KEY_ID, taskId);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.bs_activity_message_host);
        // After a recreation the fragment manager has already restored the fragment.
        if (savedInstanceState == null) {
            String taskId = getIntent().getStringExtra(KEY_ID);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.bs_message_container,
                            MessageFragment.newInstance(taskId == null ? "" : taskId, BSUserManager.getUserId()),
                            MessageFragment.TAG)
                    .commit();
        }
    }
}
