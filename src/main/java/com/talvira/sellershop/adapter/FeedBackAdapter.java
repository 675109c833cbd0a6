/*
 * Drives a picture grid for a feedback form, where each chosen image path fills one cell. A
 * trailing add cell appears while fewer than selectMax images are held. getItemCount and
 * isShowAddItem agree on that extra cell, and onBindViewHolder asks isShowAddItem whether a
 * position shows the add icon or a loaded image. Taps are reported through OnItemClickListener,
 * and setNewData swaps in the whole list and refreshes.
 */
package com.talvira.sellershop.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.base.baselibrary.Util.GlideUtil;
import com.talvira.sellershop.R;

import java.util.ArrayList;
import java.util.List;

public class FeedBackAdapter extends RecyclerView.Adapter<FeedBackAdapter.ViewHolder>{
    /**
     * Upper bound on images; reaching it removes the add cell.
     */
    private int selectMax = 6;
    private Context mContext;
    private List<String> mData=new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    public FeedBackAdapter(Context context){
        this.mContext=context;
    }
    /**
     * onAddPicClick fires for the add cell, and onItemClick fires with the position of an image
     * cell.
     */
    public interface OnItemClickListener {
        void onAddPicClick();
        void onItemClick(int position);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_feed_back,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Clicks are dropped while no listener is set.
        if (isShowAddItem(position)) {
            holder.imageView.setImageResource(R.mipmap.icon_add_img);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onAddPicClick();
                    }
                }
            });
        } else {
            GlideUtil.show(mContext,mData.get(position),holder.imageView);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // For example, 3 images give 4 cells, the fourth being the add cell, while 6 images give
        // exactly 6 cells.
        if (mData.size() < selectMax) {
            return mData.size() + 1;
        } else {
            return mData.size();
        }
    }

    /**
     * 是否显示添加图片的加号项
     * */
    public boolean isShowAddItem(int position) {
        int size = mData.size();
        if (size < selectMax ) {
            // The add cell is always the last index, equal to the image count; with 6 or more
            // images no position is the add cell.
            return position == mData.size();
        } else {
            return false;
        }
    }

    protected class ViewHolder extends  RecyclerView.ViewHolder{
        ImageView imageView;
        public ViewHolder(View itemView) {
            super(itemView);
            imageView=itemView.findViewById(R.id.img);
        }
    }

    /**
     * Stores the given list reference itself rather than a copy, then rebinds every cell.
     */
    public void setNewData(List<String> data){
        mData=data;
        notifyDataSetChanged();
    }
}
