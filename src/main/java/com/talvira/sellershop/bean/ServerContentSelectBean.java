/*
 * Holds one selected service entry as five strings (goods id, goods item id, goods waiter id,
 * number and name) and passes it between Android components as a Parcelable. The setters return
 * this, so an entry can be built by chaining calls after the no-argument constructor.
 * writeToParcel and the Parcel constructor move the five strings in one shared order, which
 * CREATOR relies on to rebuild the entry.
 */
package com.talvira.sellershop.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ServerContentSelectBean implements Parcelable {

    /**
     * GoodsId : 6
     * GoodsItemId : 6
     * GoodsWaiterId : 10
     * Number : 2
     * name : 剪头发
     */

    private String GoodsId;
    private String GoodsItemId;
    private String GoodsWaiterId;
    /**
     * Number is held as a String, so counting with it needs parsing first.
     */
    private String Number;
    private String name;

    /**
     * Reads GoodsId, GoodsItemId, GoodsWaiterId, Number and name in the order writeToParcel writes
     * them. Changing one order without the other shifts every later value into the wrong field.
     */
    public ServerContentSelectBean(Parcel in) {
        GoodsId = in.readString();
        GoodsItemId = in.readString();
        GoodsWaiterId = in.readString();
        Number = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(GoodsId);
        dest.writeString(GoodsItemId);
        dest.writeString(GoodsWaiterId);
        dest.writeString(Number);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ServerContentSelectBean> CREATOR = new Creator<ServerContentSelectBean>() {
        @Override
        public ServerContentSelectBean createFromParcel(Parcel in) {
            return new ServerContentSelectBean(in);
        }

        @Override
        public ServerContentSelectBean[] newArray(int size) {
            return new ServerContentSelectBean[size];
        }
    };

    public ServerContentSelectBean() {

    }

    public String getName() {
        return name;
    }

    public ServerContentSelectBean setName(String name) {
        this.name = name;
        return this;
    }

    public String getGoodsId() {
        return GoodsId;
    }

    public ServerContentSelectBean setGoodsId(String goodsId) {
        GoodsId = goodsId;
        return this;
    }

    public String getGoodsItemId() {
        return GoodsItemId;
    }

    public ServerContentSelectBean setGoodsItemId(String goodsItemId) {
        GoodsItemId = goodsItemId;
        return this;
    }

    public String getGoodsWaiterId() {
        return GoodsWaiterId;
    }

    public ServerContentSelectBean setGoodsWaiterId(String goodsWaiterId) {
        GoodsWaiterId = goodsWaiterId;
        return this;
    }

    public String getNumber() {
        return Number;
    }

    public ServerContentSelectBean setNumber(String number) {
        Number = number;
        return this;
    }
}
