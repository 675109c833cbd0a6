/*
 * Carries two counts, goods on sale and goods taken off sale, and lets Android pass them between
 * components as a Parcel.
 */
package com.talvira.sellershop.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StatisticsGoodsNumBen implements Parcelable {
    // 上架商品总数 (必填)
    private int StartSaleCount;
    // 下架商品总数 (必填)
    private int StopSaleCount;


    /**
     * Builds the pair directly; the first argument becomes the on-sale count and the second the
     * off-sale count.
     */
    public StatisticsGoodsNumBen(int startSaleCount, int stopSaleCount) {
        StartSaleCount = startSaleCount;
        StopSaleCount = stopSaleCount;
    }

    public int getStartSaleCount() {
        return StartSaleCount;
    }

    public void setStartSaleCount(int startSaleCount) {
        StartSaleCount = startSaleCount;
    }

    public int getStopSaleCount() {
        return StopSaleCount;
    }

    public void setStopSaleCount(int stopSaleCount) {
        StopSaleCount = stopSaleCount;
    }

    /**
     * Reads the ints in the same order writeToParcel writes them; with counts 12 and 3, swapping
     * the order on either side would yield 3 and 12.
     */
    public StatisticsGoodsNumBen(Parcel in) {
        StartSaleCount = in.readInt();
        StopSaleCount = in.readInt();
    }

    public static final Creator<StatisticsGoodsNumBen> CREATOR = new Creator<StatisticsGoodsNumBen>() {
        @Override
        public StatisticsGoodsNumBen createFromParcel(Parcel in) {
            return new StatisticsGoodsNumBen(in);
        }

        @Override
        public StatisticsGoodsNumBen[] newArray(int size) {
            return new StatisticsGoodsNumBen[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because only two ints are written and no file descriptors are involved.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(StartSaleCount);
        dest.writeInt(StopSaleCount);

    }
}
