/*
 * Each setter stores one value and returns this item so calls chain; getters return it, or 0 or
 * null when never set.
 */
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;

/**
 * Stand-in for a swipe menu button (com.yanzhenjie.recyclerview.swipe.SwipeMenuItem, 1.2 API):
 * background colour, text, text colour and size, set fluently.
 */
public class SwipeMenuItem {

    private final Context context;
    private int backgroundColor;
    private int textColor;
    private String text;
    private int width;
    private int height;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public SwipeMenuItem setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public SwipeMenuItem setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    public String getText() {
        return text;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
