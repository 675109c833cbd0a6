package com.talvira.businesssecretary.widget.pickerview.listener;

import android.view.View;

/**
 * Receives the inflated custom layout set with setLayoutRes, to wire its own buttons.
 */
public interface CustomListener {
    void customLayout(View v);
}
