/*
 * Holds a dashboard summary: overall income, profit and fan totals plus eight nested groups of
 * counts and amounts. The top class and every nested class are Serializable, so the whole tree
 * serializes together. Nested group fields have no initializer and stay null until set, so a read
 * such as getOnLine().getMoney() needs that group to be present first.
 */
package com.talvira.sellershop.bean;

import java.io.Serializable;

public class HomeManageDataBean implements Serializable {


    /**
     * OrderWaiter : {"OrderCount":0,"TotalMoney":0}
     * VipCard : {"CardCount":0,"TotalMoney":0}
     * IncomeTotal : 0
     * RrofitTotal : 0
     * Fans : 0
     * OffLine : {"OrderCount":0,"Money":0}
     * OnLine : {"OrderCount":0,"Money":0}
     * Dc : {"OrderCount":0,"Money":0}
     * Pd : {"OrderCount":0,"Money":0}
     * UserData : {"CunsomeCount":0,"NewCount":0}
     */

    private OrderWaiter OrderWaiter;
    /**
     * The keys in the sample above match these field names letter for letter, including case and
     * the spellings RrofitTotal and CunsomeCount, so renaming a field would no longer match its
     * sample key.
     */
    private VipCardBean VipCard;
    /**
     * Money values are doubles, so sums carry binary rounding; for example 0.1 + 0.2 stored here
     * reads back as 0.30000000000000004.
     */
    private double IncomeTotal;
    private double RrofitTotal;
    private int Fans;
    private OffLineBean OffLine;
    private OnLineBean OnLine;
    private DcBean Dc;
    private PdBean Pd;
    private UserDataBean UserData;

    public OrderWaiter getOrderWaiter() {
        return OrderWaiter;
    }

    public void setOrderWaiter(OrderWaiter OrderWaiter) {
        this.OrderWaiter = OrderWaiter;
    }

    public VipCardBean getVipCard() {
        return VipCard;
    }

    public void setVipCard(VipCardBean VipCard) {
        this.VipCard = VipCard;
    }

    public double getIncomeTotal() {
        return IncomeTotal;
    }

    public void setIncomeTotal(double IncomeTotal) {
        this.IncomeTotal = IncomeTotal;
    }

    public double getRrofitTotal() {
        return RrofitTotal;
    }

    public void setRrofitTotal(double RrofitTotal) {
        this.RrofitTotal = RrofitTotal;
    }

    public int getFans() {
        return Fans;
    }

    public void setFans(int Fans) {
        this.Fans = Fans;
    }

    public OffLineBean getOffLine() {
        return OffLine;
    }

    public void setOffLine(OffLineBean OffLine) {
        this.OffLine = OffLine;
    }

    public OnLineBean getOnLine() {
        return OnLine;
    }

    public void setOnLine(OnLineBean OnLine) {
        this.OnLine = OnLine;
    }

    public DcBean getDc() {
        return Dc;
    }

    public void setDc(DcBean Dc) {
        this.Dc = Dc;
    }

    public PdBean getPd() {
        return Pd;
    }

    public void setPd(PdBean Pd) {
        this.Pd = Pd;
    }

    public UserDataBean getUserData() {
        return UserData;
    }

    public void setUserData(UserDataBean UserData) {
        this.UserData = UserData;
    }

    /**
     * Named without the Bean suffix its siblings use; it keeps an order count and a TotalMoney
     * amount.
     */
    public static class OrderWaiter implements Serializable {
        /**
         * OrderCount : 0
         * TotalMoney : 0
         */

        private int OrderCount;
        private double TotalMoney;

        public int getOrderCount() {
            return OrderCount;
        }

        public void setOrderCount(int OrderCount) {
            this.OrderCount = OrderCount;
        }

        public double getTotalMoney() {
            return TotalMoney;
        }

        public void setTotalMoney(double TotalMoney) {
            this.TotalMoney = TotalMoney;
        }
    }

    /**
     * Same shape as OrderWaiter, with CardCount in place of OrderCount.
     */
    public static class VipCardBean implements Serializable {
        /**
         * CardCount : 0
         * TotalMoney : 0
         */

        private int CardCount;
        private double TotalMoney;

        public int getCardCount() {
            return CardCount;
        }

        public void setCardCount(int CardCount) {
            this.CardCount = CardCount;
        }

        public double getTotalMoney() {
            return TotalMoney;
        }

        public void setTotalMoney(double TotalMoney) {
            this.TotalMoney = TotalMoney;
        }
    }


    /**
     * OffLineBean, OnLineBean, DcBean and PdBean share the same two fields but are separate
     * classes, so a field added to one does not appear in the others.
     */
    public static class OffLineBean implements Serializable {
        /**
         * OrderCount : 0
         * Money : 0
         */

        private int OrderCount;
        /**
         * Named Money here but TotalMoney in OrderWaiter and VipCardBean; the sample keys use
         * these exact names.
         */
        private double Money;

        public int getOrderCount() {
            return OrderCount;
        }

        public void setOrderCount(int OrderCount) {
            this.OrderCount = OrderCount;
        }

        public double getMoney() {
            return Money;
        }

        public void setMoney(double Money) {
            this.Money = Money;
        }
    }

    /**
     * Same two fields as OffLineBean, filled from the OnLine sample key.
     */
    public static class OnLineBean implements Serializable {
        /**
         * OrderCount : 0
         * Money : 0
         */

        private int OrderCount;
        private double Money;

        public int getOrderCount() {
            return OrderCount;
        }

        public void setOrderCount(int OrderCount) {
            this.OrderCount = OrderCount;
        }

        public double getMoney() {
            return Money;
        }

        public void setMoney(double Money) {
            this.Money = Money;
        }
    }

    /**
     * Same two fields as OffLineBean; the name Dc is used as it stands in the sample key.
     */
    public static class DcBean implements Serializable {
        /**
         * OrderCount : 0
         * Money : 0
         */

        private int OrderCount;
        private double Money;

        public int getOrderCount() {
            return OrderCount;
        }

        public void setOrderCount(int OrderCount) {
            this.OrderCount = OrderCount;
        }

        public double getMoney() {
            return Money;
        }

        public void setMoney(double Money) {
            this.Money = Money;
        }
    }

    /**
     * Same two fields as OffLineBean, filled from the Pd sample key.
     */
    public static class PdBean implements Serializable {
        /**
         * OrderCount : 0
         * Money : 0
         */

        private int OrderCount;
        private double Money;

        public int getOrderCount() {
            return OrderCount;
        }

        public void setOrderCount(int OrderCount) {
            this.OrderCount = OrderCount;
        }

        public double getMoney() {
            return Money;
        }

        public void setMoney(double Money) {
            this.Money = Money;
        }
    }

    /**
     * Holds two int counts and no money field, unlike the other nested groups.
     */
    public static class UserDataBean implements Serializable {
        /**
         * CunsomeCount : 0
         * NewCount : 0
         */

        private int CunsomeCount;
        private int NewCount;

        public int getCunsomeCount() {
            return CunsomeCount;
        }

        public void setCunsomeCount(int CunsomeCount) {
            this.CunsomeCount = CunsomeCount;
        }

        public int getNewCount() {
            return NewCount;
        }

        public void setNewCount(int NewCount) {
            this.NewCount = NewCount;
        }
    }
}
