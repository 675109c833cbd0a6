package com.talvira.sellershop.util;

import android.content.Context;

import com.talvira.sellershop.view.pickerview.builder.SelectPickerBuilder;
import com.talvira.sellershop.view.pickerview.listener.OnTimeOrPersonSelectedListener;

/**
 * Shows the people-count / hours wheel picker. The title also picks the list: "规定人数（人）" gives
 * 2 to 5, any other title 1 to 24 (see SelectePersonOrTimePickerView).
 */
public class PickerUtils {

    public static void PersonAndTimeSelectPickerView(Context context, String title, String selected,
                                                     OnTimeOrPersonSelectedListener listener) {
        new SelectPickerBuilder(context, listener)
                .setTitleText(title)
                .setTimeOrPersonStr(selected)
                .build()
                .show();
    }
}
