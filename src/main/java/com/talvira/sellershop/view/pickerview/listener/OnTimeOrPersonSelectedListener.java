package com.talvira.sellershop.view.pickerview.listener;

/**
 * Told the text picked in the people-count / hours picker when it is confirmed.
 */
public interface OnTimeOrPersonSelectedListener {
    void onTimeOrPersonSelected(String timeOrPerson);
}
