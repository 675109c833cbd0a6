package com.base.baselibrary.citypicker.style.citypickerview.widget;

/**
 * A popup picker that can be hidden and asked whether it is showing.
 */
public interface CanShow {
    void hide();

    boolean isShow();
}
