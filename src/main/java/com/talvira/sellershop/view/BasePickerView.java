/*
 * Puts the picker's two display modes behind one show, dismiss and isShowing API. initViews builds
 * either a Dialog or an overlay FrameLayout around contentContainer, depending on isDialog(), and
 * show and dismiss branch on the same test. The subclass must assign mPickerOptions before
 * initViews runs, because initViews reads its cancelable, decorView and outSideColor. In overlay
 * mode the isShowing field keeps rootView from being added or removed twice; in dialog mode the
 * Dialog's own state is used instead.
 */
package com.talvira.sellershop.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.talvira.sellershop.view.pickerview.configure.PickerOptions;

/**
 * Base of the bottom pickers. Subclasses inflate into contentContainer. Shown either as an
 * overlay on the decor view (outside area dimmed with outSideColor; a tap there dismisses when
 * cancelable) or, when isDialog(), in a Dialog.
 */
public class BasePickerView {

    protected PickerOptions mPickerOptions;
    protected ViewGroup contentContainer;

    private final Context context;
    private ViewGroup rootView;
    private Dialog mDialog;
    private Animation inAnim;
    private boolean isShowing;

    public BasePickerView(Context context) {
        this.context = context;
    }

    /**
     * Builds the overlay and the container the picker's content goes into.
     */
    protected void initViews() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        contentContainer = new FrameLayout(context);
        // Clickable, so taps on the picker itself are consumed here and never reach rootView's
        // dismissing click listener.
        contentContainer.setClickable(true);
        if (isDialog()) {
            mDialog = new Dialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setCancelable(mPickerOptions.cancelable);
            mDialog.setContentView(contentContainer, params);
        } else {
            // Falls back to the Activity window's decor view; with neither, show() does nothing in
            // overlay mode.
            if (mPickerOptions.decorView == null && context instanceof Activity) {
                mPickerOptions.decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView();
            }
            rootView = new FrameLayout(context);
            rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // An outSideColor of -1 counts as unset and gives the default translucent black.
            rootView.setBackgroundColor(mPickerOptions.outSideColor == -1 ? Color.parseColor("#60000000") : mPickerOptions.outSideColor);
            rootView.addView(contentContainer, params);
            rootView.setOnClickListener(v -> {
                if (mPickerOptions.cancelable) {
                    dismiss();
                }
            });
        }
    }

    /**
     * The slide-in from the bottom used when shown as an overlay.
     */
    protected void initAnim() {
        // The content starts one full own height below its place and ends in it, so it slides up
        // from the bottom edge over 300 ms.
        inAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        inAnim.setDuration(300);
    }

    /**
     * Applies the cancelable option to the dialog, when there is one.
     */
    protected void setDialogOutSideCancelable() {
        if (mDialog != null) {
            mDialog.setCancelable(mPickerOptions.cancelable);
            mDialog.setCanceledOnTouchOutside(mPickerOptions.cancelable);
        }
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    public void show() {
        if (isDialog()) {
            if (mDialog != null) mDialog.show();
            return;
        }
        // Returns early if rootView is already added or there is nowhere to add it, so repeated
        // show() calls never add it a second time.
        if (isShowing || mPickerOptions.decorView == null) {
            return;
        }
        isShowing = true;
        mPickerOptions.decorView.addView(rootView);
        if (inAnim != null) {
            contentContainer.startAnimation(inAnim);
        }
        rootView.requestFocus();
    }

    public boolean isShowing() {
        return isDialog() ? mDialog != null && mDialog.isShowing() : isShowing;
    }

    public void dismiss() {
        if (isDialog()) {
            if (mDialog != null) mDialog.dismiss();
            return;
        }
        if (!isShowing) {
            return;
        }
        isShowing = false;
        // The removal is posted rather than done at once, so dismiss() can run from inside
        // rootView's own click handler without removing the view during that event's dispatch.
        mPickerOptions.decorView.post(() -> mPickerOptions.decorView.removeView(rootView));
    }

    /**
     * Overlay by default; a subclass returns true to take the Dialog branch of every method.
     */
    public boolean isDialog() {
        return false;
    }
}
