/*
 * Holds the detail of an order shown on the payment page, in three nested levels. The outer object
 * has a status code, a Data object and an error message. Inside Data, a second status and error
 * message wrap BusinessData, which holds the order fields and a list of per-shop entries. Every
 * class is a plain mutable holder whose fields use the capitalised spelling of the keys in its
 * comments. Nothing is validated or defaulted, so an unset int reads 0, an unset double reads 0.0,
 * and an unset string, object or list reads null.
 */
package com.talvira.sellershop.bean;

import java.util.List;

/**
 * 支付页面开店服务详情实体
 */
public class EntityPayOrderDetailBean {

    /**
     * Top-level status code, separate from the Status inside DataBean. The two are independent
     * fields and can hold different values, so a caller checking for success must decide which
     * level to read.
     */
    private int Status;

    /**
     * Null until set; check it before reading any nested field.
     */
    private DataBean Data;

    /**
     * Typed as Object, while DataBean's ErrorMessage is a String. A caller that wants text from
     * this level has to cast it or call toString.
     */
    private Object ErrorMessage;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public Object getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(Object errorMessage) {
        ErrorMessage = errorMessage;
    }

    /**
     * Middle level of the response: its own status and error text wrapped around the order payload
     * in BusinessData.
     */
    public static class DataBean {


        /**
         * Independent of the outer Status; an absent value reads 0.
         */
        private int Status;

        /**
         * Null when the response carried no order, so test it before reading order fields.
         */
        private BusinessDataBean BusinessData;

        private String ErrorMessage;

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public BusinessDataBean getBusinessData() {
            return BusinessData;
        }

        public void setBusinessData(BusinessDataBean businessData) {
            BusinessData = businessData;
        }

        public String getErrorMessage() {
            return ErrorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            ErrorMessage = errorMessage;
        }

        /**
         * Order payload. Money comes in two forms: TotalAmount, DiscountAmount and ActivityAmount
         * are doubles, while Amount is a String that must be parsed before any arithmetic.
         */
        public static class BusinessDataBean {
            /**
             * OrderCode : string
             * ShopId : string
             * StoreId : string
             * OrderType : 0
             * PaymentType : 0
             * PaymentsTypeText : string
             * UserId : string
             * TotalAmount : 0
             * Amount : string
             * DiscountAmount : 0
             * ActivityAmount : 0
             * Status : 0
             * PayTime : string
             * CreateTime : string
             * RemainingSeconds: 0
             * "ApplyOpenInfoModelList": [
             {
             ShopName : string
             ServiceNum : 0,
             ServiceImg : string    //为png图片的编号
             ShopTel : string
             ShopLevel : string
             }
             ]

             */

            private String OrderCode;
            /**
             * ShopId, StoreId and UserId are kept as strings, so compare them as text and not as
             * numbers.
             */
            private String ShopId;
            private String StoreId;
            private int OrderType;
            private int PaymentType;
            private String PaymentsTypeText;
            private String UserId;
            /**
             * Stored as a double, so arithmetic on the amounts carries binary rounding. For
             * example, 0.1 + 0.2 gives 0.30000000000000004. Round before display or comparison.
             */
            private double TotalAmount;
            /**
             * Text form of an amount, stored exactly as given. It is not derived from TotalAmount
             * minus the discounts, and nothing here keeps the two consistent.
             */
            private String Amount;
            private double DiscountAmount;
            private double ActivityAmount;
            /**
             * Bare int code with no constants defined here. 0 is both a listed value and what an
             * unset field reads.
             */
            private int Status;
            /**
             * PayTime and CreateTime are raw strings; no parsing, time zone handling or ordering
             * happens in this class.
             */
            private String PayTime;
            private String CreateTime;
            /**
             * Whole seconds as an int, copied as given. Nothing here counts it down, so a
             * countdown must run its own clock from the moment the value was read.
             */
            private int RemainingSeconds;

            public String getOrderCode() {
                return OrderCode;
            }

            public void setOrderCode(String orderCode) {
                OrderCode = orderCode;
            }

            public String getShopId() {
                return ShopId;
            }

            public void setShopId(String shopId) {
                ShopId = shopId;
            }

            public String getStoreId() {
                return StoreId;
            }

            public void setStoreId(String storeId) {
                StoreId = storeId;
            }

            public int getOrderType() {
                return OrderType;
            }

            public void setOrderType(int orderType) {
                OrderType = orderType;
            }

            public int getPaymentType() {
                return PaymentType;
            }

            public void setPaymentType(int paymentType) {
                PaymentType = paymentType;
            }

            public String getPaymentsTypeText() {
                return PaymentsTypeText;
            }

            public void setPaymentsTypeText(String paymentsTypeText) {
                PaymentsTypeText = paymentsTypeText;
            }

            public String getUserId() {
                return UserId;
            }

            public void setUserId(String userId) {
                UserId = userId;
            }

            public double getTotalAmount() {
                return TotalAmount;
            }

            public void setTotalAmount(double totalAmount) {
                TotalAmount = totalAmount;
            }

            public String getAmount() {
                return Amount;
            }

            public void setAmount(String amount) {
                Amount = amount;
            }

            public double getDiscountAmount() {
                return DiscountAmount;
            }

            public void setDiscountAmount(double discountAmount) {
                DiscountAmount = discountAmount;
            }

            public double getActivityAmount() {
                return ActivityAmount;
            }

            public void setActivityAmount(double activityAmount) {
                ActivityAmount = activityAmount;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int status) {
                Status = status;
            }

            public String getPayTime() {
                return PayTime;
            }

            public void setPayTime(String payTime) {
                PayTime = payTime;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String createTime) {
                CreateTime = createTime;
            }

            public int getRemainingSeconds() {
                return RemainingSeconds;
            }

            public void setRemainingSeconds(int remainingSeconds) {
                RemainingSeconds = remainingSeconds;
            }
            /**
             * ShopName : string
             * ServiceNum : 0,
             * ServiceImg : string    //为png图片的编号
             * ShopTel : string
             * ShopLevel : string

             */

            private List<ApplyOpenInfoModelListBean> ApplyOpenInfoModelList;

            /**
             * Returns the stored list itself, or null if it was never set. Check for both null and
             * an empty list before reading entries.
             */
            public List<ApplyOpenInfoModelListBean> getApplyOpenInfoModelList() {
                return ApplyOpenInfoModelList;
            }

            /**
             * Stores the caller's list reference without copying it, so later changes to that list
             * show through the getter.
             */
            public void setApplyOpenInfoModelList(List<ApplyOpenInfoModelListBean> applyOpenInfoModelList) {
                ApplyOpenInfoModelList = applyOpenInfoModelList;
            }

            /**
             * One entry of ApplyOpenInfoModelList: shop name, phone and level as strings, and
             * ServiceNum as an int count.
             */
            public static class ApplyOpenInfoModelListBean {
                private String ShopName;

                /**
                 * Int count; an absent value reads 0.
                 */
                private int ServiceNum;

                /**
                 * Kept as a plain String. This class does not turn it into a file name or an
                 * image.
                 */
                private String ServiceImg;

                private String ShopTel;

                /**
                 * A String and not a number, so any ordering of levels compares text.
                 */
                private String ShopLevel;

                public String getShopName() {
                    return ShopName;
                }

                public void setShopName(String shopName) {
                    ShopName = shopName;
                }

                public int getServiceNum() {
                    return ServiceNum;
                }

                public void setServiceNum(int serviceNum) {
                    ServiceNum = serviceNum;
                }

                public String getServiceImg() {
                    return ServiceImg;
                }

                public void setServiceImg(String serviceImg) {
                    ServiceImg = serviceImg;
                }

                public String getShopTel() {
                    return ShopTel;
                }

                public void setShopTel(String shopTel) {
                    ShopTel = shopTel;
                }

                public String getShopLevel() {
                    return ShopLevel;
                }

                public void setShopLevel(String shopLevel) {
                    ShopLevel = shopLevel;
                }
            }
        }
    }
}
