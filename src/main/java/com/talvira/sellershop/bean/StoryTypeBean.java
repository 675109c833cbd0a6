package com.talvira.sellershop.bean;

import java.util.List;

/**
 * Response wrapper. A Status below 0 is an error and above 0 is success. 0 is neither, and it is
 * also what an absent Status reads.
 */
public class StoryTypeBean {

    /**
     * Status (number, optional): 返回状态码: < 0: 错误 > 0 成功 ,
     * ErrorMessage (string, optional): 错误信息 ,
     * BusinessData (Array[BusinessWithBLOBs], optional): 业务类型列表
     */

    /**
     * 返回状态码: < 0: 错误 > 0 成功 
     */
    private int Status;
    /**
     * 错误信息 
     */
    private String ErrorMessage;
    /**
     * 业务类型列表
     */
    private List<BusinessDataBean> BusinessData;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    /**
     * Null when no list was set; check before iterating.
     */
    public List<BusinessDataBean> getBusinessData() {
        return BusinessData;
    }

    public void setBusinessData(List<BusinessDataBean> businessData) {
        BusinessData = businessData;
    }

    public static class BusinessDataBean {
        /**
         * Id (string, optional): 主键 ,
         * Name (string, optional): 业务类型名称 ,
         * Money (number, optional): 开通费用
         */

        /**
         * 主键 
         */
        private String Id;
        /**
         * 业务类型名称 
         */
        private String Name;
        /**
         * 开通费用
         */
        private double Money;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        /**
         * Opening fee held as a double; format it before showing it as currency.
         */
        public double getMoney() {
            return Money;
        }

        public void setMoney(double money) {
            Money = money;
        }
    }
}
