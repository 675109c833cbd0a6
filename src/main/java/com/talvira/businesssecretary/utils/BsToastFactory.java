/*
 * Shows short toasts: a plain text toast, and custom toasts built from the bs_toast_view layout,
 * each filling or hiding that layout's image and text views. Only showToast sets the static
 * mContext, taking the caller's application context. Every custom variant inflates its view and
 * builds its toast from that field, so showToast must have run at least once first, or mContext is
 * still null.
 */
package com.talvira.businesssecretary.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talvira.businesssecretary.R;

public class BsToastFactory {
    private static Context mContext;
    public static void showToast(Context context,String text){
        // The application context is stored rather than the caller's context, so the static field
        // does not keep an Activity reachable.
        mContext=context.getApplicationContext();
        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
    }

    public static void showCustomImgToast(int imgResource){
        // In this image-only variant the text view is set to GONE, so the toast shows just the
        // drawable.
        View view= LayoutInflater.from(mContext).inflate(R.layout.bs_toast_view,null);
        ((ImageView)view.findViewById(R.id.toast_image)).setBackgroundResource(imgResource);
        ((TextView) view.findViewById(R.id.toast_text)).setVisibility(View.GONE);
        Toast toast  = new Toast(mContext);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    public static void showCustomImgToast(String text,int imgResource){
        View view= LayoutInflater.from(mContext).inflate(R.layout.bs_toast_view,null);
        ((ImageView)view.findViewById(R.id.toast_image)).setBackgroundResource(imgResource);
        ((TextView) view.findViewById(R.id.toast_text)).setText(text);
        Toast toast  = new Toast(mContext);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    public static void showCustomToast(String text){
        // In this text-only variant the image view is set to GONE.
        View view= LayoutInflater.from(mContext).inflate(R.layout.bs_toast_view,null);
        ((ImageView)view.findViewById(R.id.toast_image)).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.toast_text)).setText(text);
        Toast toast  = new Toast(mContext);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }


    public static void showCustomToastCenter(String text, int imgResource) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.bs_toast_view,null);
        ((ImageView)view.findViewById(R.id.toast_image)).setBackgroundResource(imgResource);
        ((TextView) view.findViewById(R.id.toast_text)).setText(text);
        Toast toast  = new Toast(mContext);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        // Unlike the other custom variants, this one centres the toast on screen with zero
        // offsets.
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }
}
