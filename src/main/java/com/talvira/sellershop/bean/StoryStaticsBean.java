package com.talvira.sellershop.bean;

/**
 * Store statistics counters. Every int reads 0 when never set, the same as a real zero.
 */
public class StoryStaticsBean {
    /**
     * GoodsFollowCount (number, optional): 商品关注人数 ,
     * StoreFollowCount (number, optional): 门店关注人数 ,
     * BrowseUsersCount (number, optional): 日访问量（历史） ,
     * LockFansCount (number, optional): 锁粉人数 ,
     * RedPacketCount (number, optional): 红包数量（发过没有？金额暂时不要-->如果可以展示你就展示吧） ,
     * CouponCount (number, optional): 优惠券数目（发过没有？金额暂时不要-->如果可以展示你就展示吧）
     */

    /**
     * GoodsFollowCount (number, optional): 商品关注人数 ,
     */
    private int GoodsFollowCount;
    /**
     * StoreFollowCount (number, optional): 门店关注人数 ,
     */
    private int StoreFollowCount;
    /**
     * BrowseUsersCount (number, optional): 日访问量（历史） ,
     */
    private int BrowseUsersCount;
    /**
     * LockFansCount (number, optional): 锁粉人数 ,
     */
    private int LockFansCount;
    /**
     * RedPacketCount (number, optional): 红包数量（发过没有？金额暂时不要-->如果可以展示你就展示吧） ,
     */
    private int RedPacketCount;
    /**
     * CouponCount (number, optional): 优惠券数目（发过没有？金额暂时不要-->如果可以展示你就展示吧）
     */
    private int CouponCount;

    /**
     * TotalMoney is not in the listed fields above. It is a binary double, so sums can drift (0.1
     * + 0.2 gives 0.30000000000000004); round or format before display.
     */
    private double TotalMoney;

    public double getTotalMoney() {
        return TotalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        TotalMoney = totalMoney;
    }

    /**
     * The red packet and coupon fields are counts only, not amounts.
     */
    public int getRedPacketCount() {
        return RedPacketCount;
    }

    public void setRedPacketCount(int redPacketCount) {
        RedPacketCount = redPacketCount;
    }

    public int getCouponCount() {
        return CouponCount;
    }

    public void setCouponCount(int couponCount) {
        CouponCount = couponCount;
    }

    public int getLockFansCount() {
        return LockFansCount;
    }

    public void setLockFansCount(int lockFansCount) {
        LockFansCount = lockFansCount;
    }

    public int getGoodsFollowCount() {
        return GoodsFollowCount;
    }

    public void setGoodsFollowCount(int goodsFollowCount) {
        GoodsFollowCount = goodsFollowCount;
    }

    public int getStoreFollowCount() {
        return StoreFollowCount;
    }

    public void setStoreFollowCount(int storeFollowCount) {
        StoreFollowCount = storeFollowCount;
    }

    public int getBrowseUsersCount() {
        return BrowseUsersCount;
    }

    public void setBrowseUsersCount(int browseUsersCount) {
        BrowseUsersCount = browseUsersCount;
    }
}
