/*
 * Carries report totals in the same three-level shape as the other responses. An outer status and
 * error message wrap a DataBean with its own status and error message, and the DataBean wraps a
 * BusinessDataBean with the figures. Counts are ints and money figures are doubles. A value the
 * response left out reads 0, 0.0 or null.
 */
package com.talvira.sellershop.bean;

/**
 * 统计数据返回实体
 */
public class EntityReportBean {

    /**
     * Status : int
     * Data : {ErrorMessage : string,Status : int,BusinessData : {OrderTotal : 0,UserCount : 0,AmountTotal : 0,SinglePrice : 0}}
     * ErrorMessage : string
     */

    private int Status;
    /**
     * Null until set; test it before reading the totals.
     */
    private DataBean Data;
    private String ErrorMessage;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public Object getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String ErrorMessage) {
        this.ErrorMessage = ErrorMessage;
    }

    /**
     * Middle level: its own status and error text around the totals in BusinessData. Its Status is
     * separate from the outer one.
     */
    public static class DataBean {
        /**
         * ErrorMessage : string
         * Status : int
         * BusinessData : {OrderTotal : 0,UserCount : 0,AmountTotal : 0,SinglePrice : 0}
         */

        private int Status;
        private BusinessDataBean BusinessData;
        private String ErrorMessage;

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public BusinessDataBean getBusinessData() {
            return BusinessData;
        }

        public void setBusinessData(BusinessDataBean BusinessData) {
            this.BusinessData = BusinessData;
        }

        public String getErrorMessage() {
            return ErrorMessage;
        }

        public void setErrorMessage(String ErrorMessage) {
            this.ErrorMessage = ErrorMessage;
        }

        /**
         * Totals for one report: OrderTotal and UserCount as int counts, AmountTotal and
         * SinglePrice as double amounts.
         */
        public static class BusinessDataBean {
            /**
             * OrderTotal : 0
             * UserCount : 0
             * AmountTotal : 0
             * SinglePrice : 0
             */

            private int OrderTotal;
            /**
             * Int count stored as given; nothing here derives it from other fields.
             */
            private int UserCount;
            /**
             * Double, so totals such as 0.1 + 0.2 show binary rounding (0.30000000000000004)
             * unless rounded for display.
             */
            private double AmountTotal;
            /**
             * Stored as given and not computed from AmountTotal divided by OrderTotal. A zero
             * OrderTotal therefore causes no division here.
             */
            private double SinglePrice;

            public int getOrderTotal() {
                return OrderTotal;
            }

            public void setOrderTotal(int OrderTotal) {
                this.OrderTotal = OrderTotal;
            }

            public int getUserCount() {
                return UserCount;
            }

            public void setUserCount(int UserCount) {
                this.UserCount = UserCount;
            }

            public double getAmountTotal() {
                return AmountTotal;
            }

            public void setAmountTotal(double AmountTotal) {
                this.AmountTotal = AmountTotal;
            }

            public double getSinglePrice() {
                return SinglePrice;
            }

            public void setSinglePrice(double SinglePrice) {
                this.SinglePrice = SinglePrice;
            }
        }
    }
}
