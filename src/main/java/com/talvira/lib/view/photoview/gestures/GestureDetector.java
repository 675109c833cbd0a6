/*
 * Turns MotionEvents into OnGestureListener callbacks and reports whether a scale gesture is in
 * progress.
 */
package com.talvira.lib.view.photoview.gestures;

import android.view.MotionEvent;

public interface GestureDetector {

    void setOnGestureListener(OnGestureListener listener);

    boolean onTouchEvent(MotionEvent ev);

    boolean isScaling();
}
