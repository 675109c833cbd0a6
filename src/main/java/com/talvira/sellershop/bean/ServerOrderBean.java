/*
 * Holds one service order and its line items as plain data. Both the order and its nested
 * DetailListBean are Serializable, so the whole order can pass through Java serialization. The
 * order carries store and account ids, order and service codes, a commission status with its memo
 * and time, a status with its text, create and update times, total and membership totals, a work
 * type and the detail list. isSelect is an extra flag that changes only through setSelect. Getters
 * and setters return and store values directly with no checks, so unset numbers read as 0 and
 * unset strings and the list read as null.
 */
package com.talvira.sellershop.bean;

import java.io.Serializable;
import java.util.List;

public class ServerOrderBean implements Serializable {

    private String StoreId;
    private String HandCode;
    private String StoreAccountId;
    private String StoreAccountName;
    private String OrderCode;
    private String ServiceCode;
    /**
     * BrokerageStatus, BrokerageMemo and BrokerageTime are stored independently; nothing here
     * keeps them in step.
     */
    private int BrokerageStatus;
    private String BrokerageMemo;
    /**
     * BrokerageTime, CreateTime and UpdateTime are strings, stored without parsing or format
     * checks.
     */
    private String BrokerageTime;
    private int Status;
    private String StatusText;
    private String Id;
    private String CreateTime;
    private String UpdateTime;
    /**
     * TotalAmount and TotalMembershipPrice are kept as given. Neither is recomputed from
     * DetailList, so they can disagree with the lines if set separately.
     */
    private double TotalAmount;
    /**
     * WorkType is an int whose values are neither defined nor checked here.
     */
    private int WorkType;
    /**
     * The list is stored and returned by reference, with no copy.
     */
    private List<DetailListBean> DetailList;
    private double TotalMembershipPrice;
    /**
     * isSelect is a plain non-transient field, so it is serialized with the rest of the order and
     * a deserialized copy keeps its selection.
     */
    private boolean isSelect;

    public String getId() {
        return Id;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        StoreId = storeId;
    }

    public String getHandCode() {
        return HandCode;
    }

    public void setHandCode(String handCode) {
        HandCode = handCode;
    }

    public String getStoreAccountId() {
        return StoreAccountId;
    }

    public void setStoreAccountId(String storeAccountId) {
        StoreAccountId = storeAccountId;
    }

    public String getStoreAccountName() {
        return StoreAccountName;
    }

    public void setStoreAccountName(String storeAccountName) {
        StoreAccountName = storeAccountName;
    }

    public String getOrderCode() {
        return OrderCode;
    }

    public void setOrderCode(String orderCode) {
        OrderCode = orderCode;
    }

    public String getServiceCode() {
        return ServiceCode;
    }

    public void setServiceCode(String serviceCode) {
        ServiceCode = serviceCode;
    }

    public int getBrokerageStatus() {
        return BrokerageStatus;
    }

    public void setBrokerageStatus(int brokerageStatus) {
        BrokerageStatus = brokerageStatus;
    }

    public String getBrokerageMemo() {
        return BrokerageMemo;
    }

    public void setBrokerageMemo(String brokerageMemo) {
        BrokerageMemo = brokerageMemo;
    }

    public String getBrokerageTime() {
        return BrokerageTime;
    }

    public void setBrokerageTime(String brokerageTime) {
        BrokerageTime = brokerageTime;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getStatusText() {
        return StatusText;
    }

    public void setStatusText(String statusText) {
        StatusText = statusText;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }

    public int getWorkType() {
        return WorkType;
    }

    public void setWorkType(int workType) {
        WorkType = workType;
    }

    public List<DetailListBean> getDetailList() {
        return DetailList;
    }

    public void setDetailList(List<DetailListBean> detailList) {
        DetailList = detailList;
    }

    public double getTotalMembershipPrice() {
        return TotalMembershipPrice;
    }

    public void setTotalMembershipPrice(double totalMembershipPrice) {
        TotalMembershipPrice = totalMembershipPrice;
    }

    /**
     * One order line, which is also Serializable because the order holds a list of them. It
     * carries goods ids, a name, a thumbnail, a waiter id, amounts and prices, a goods type and a
     * count.
     */
    public static class DetailListBean implements Serializable {

        private String Id;
        private String ServiceCode;
        /**
         * GoodsId, GoodsWaiterId and GoodItemId are ints here, while the line's Id and ServiceCode
         * are strings.
         */
        private int GoodsId;
        private String GoodsName;
        private String GoodsThumb;
        private int GoodsWaiterId;
        private int GoodItemId;
        /**
         * TotalAmount, CostAmount, SalePrice and MembershipPrice are four separate doubles, and no
         * method here derives one from another. For example, Number 2 with SalePrice 30.0 does not
         * set TotalAmount to 60.0.
         */
        private double TotalAmount;
        private double CostAmount;
        private double SalePrice;
        private double MembershipPrice;
        private int GoodsType;
        /**
         * Number is an int count for this line and defaults to 0 when unset.
         */
        private int Number;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getServiceCode() {
            return ServiceCode;
        }

        public void setServiceCode(String serviceCode) {
            ServiceCode = serviceCode;
        }

        public int getGoodsId() {
            return GoodsId;
        }

        public void setGoodsId(int goodsId) {
            GoodsId = goodsId;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String goodsName) {
            GoodsName = goodsName;
        }

        public String getGoodsThumb() {
            return GoodsThumb;
        }

        public void setGoodsThumb(String goodsThumb) {
            GoodsThumb = goodsThumb;
        }

        public int getGoodsWaiterId() {
            return GoodsWaiterId;
        }

        public void setGoodsWaiterId(int goodsWaiterId) {
            GoodsWaiterId = goodsWaiterId;
        }

        public int getGoodItemId() {
            return GoodItemId;
        }

        public void setGoodItemId(int goodItemId) {
            GoodItemId = goodItemId;
        }

        public double getTotalAmount() {
            return TotalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            TotalAmount = totalAmount;
        }

        public double getCostAmount() {
            return CostAmount;
        }

        public void setCostAmount(double costAmount) {
            CostAmount = costAmount;
        }

        public double getSalePrice() {
            return SalePrice;
        }

        public void setSalePrice(double salePrice) {
            SalePrice = salePrice;
        }

        public double getMembershipPrice() {
            return MembershipPrice;
        }

        public void setMembershipPrice(double membershipPrice) {
            MembershipPrice = membershipPrice;
        }

        public int getGoodsType() {
            return GoodsType;
        }

        public void setGoodsType(int goodsType) {
            GoodsType = goodsType;
        }

        public int getNumber() {
            return Number;
        }

        public void setNumber(int number) {
            Number = number;
        }
    }
}
