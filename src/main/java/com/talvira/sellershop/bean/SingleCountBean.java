/*
 * Holds a start-sale count and a stop-sale count, and implements Android's Parcelable so they can
 * be carried in intents or bundles. The Parcel constructor and writeToParcel must handle the two
 * fields in the same order.
 */
package com.talvira.sellershop.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能简述: 商品计数Bean
 */
public class SingleCountBean implements Parcelable {

    /**
     * StartSaleCount : 1
     * StopSaleCount : 3
     */

    private int StartSaleCount;
    private int StopSaleCount;

    public SingleCountBean(int startSaleCount, int stopSaleCount) {
        StartSaleCount = startSaleCount;
        StopSaleCount = stopSaleCount;
    }

    public int getStartSaleCount() {
        return StartSaleCount;
    }

    public void setStartSaleCount(int StartSaleCount) {
        this.StartSaleCount = StartSaleCount;
    }

    public int getStopSaleCount() {
        return StopSaleCount;
    }

    public void setStopSaleCount(int StopSaleCount) {
        this.StopSaleCount = StopSaleCount;
    }


    /**
     * Reads StartSaleCount and then StopSaleCount, the order in which writeToParcel writes them;
     * swapping either side would exchange the two values.
     */
    public SingleCountBean(Parcel in) {
        StartSaleCount = in.readInt();
        StopSaleCount = in.readInt();
    }

    /**
     * Required by the Parcelable contract; the framework uses it to rebuild single instances and
     * typed arrays from a Parcel.
     */
    public static final Creator<SingleCountBean> CREATOR = new Creator<SingleCountBean>() {
        @Override
        public SingleCountBean createFromParcel(Parcel in) {
            return new SingleCountBean(in);
        }

        @Override
        public SingleCountBean[] newArray(int size) {
            return new SingleCountBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the bean holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(StartSaleCount);
        dest.writeInt(StopSaleCount);
    }
}
