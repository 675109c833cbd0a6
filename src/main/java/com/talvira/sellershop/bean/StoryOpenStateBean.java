/*
 * Describes the state of a store opening application: a lock flag, order and application numbers,
 * the store ID, a numeric status and an optional nested audit record with phone, account type and
 * merchant ID. The nested record is a separate object reached through one getter and setter pair.
 */
package com.talvira.sellershop.bean;

public class StoryOpenStateBean {

    /**
     * IsLock (boolean, optional): 是否锁定 ,
     * OrderNo (string, optional): 订单号 ,
     * ApplyNo (string, optional): 申请单号 ,
     * StoreId (string, optional): 门店ID ,
     * Status (number, optional): 申请单状态：1:待提交，2：审核中， 3：审核通过，4：审核失败 ,
     * realApplyAuditInfoResponeModel (RealApplyAuditInfo, optional)
     */
    /**
     * 是否锁定 
     */
    private boolean IsLock;
    /**
     * 订单号 
     */
    private String OrderNo;
    /**
     * 申请单号 
     */
    private String ApplyNo;
    /**
     * 门店ID 
     */
    private String StoreId;
    /**
     * 申请单状态：1:待提交，2：审核中， 3：审核通过，4：审核失败 
     */
    private int Status;
    /**
     * realApplyAuditInfoResponeModel (RealApplyAuditInfo, optional)RealApplyAuditInfo (object, optional): 申请单审核信息实体
     */
    private RealApplyAuditInfoResponeModelBean realApplyAuditInfoResponeModel;

    /**
     * Accessors drop the Is prefix, so the field IsLock is read with isLock and written with
     * setLock.
     */
    public boolean isLock() {
        return IsLock;
    }

    public void setLock(boolean lock) {
        IsLock = lock;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getApplyNo() {
        return ApplyNo;
    }

    public void setApplyNo(String applyNo) {
        ApplyNo = applyNo;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        StoreId = storeId;
    }

    /**
     * Status per its field note: 1 awaiting submission, 2 under review, 3 approved, 4 rejected; 0
     * means it was never set.
     */
    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    /**
     * Returns null until a nested record is set, so callers must check before reading its fields.
     */
    public RealApplyAuditInfoResponeModelBean getRealApplyAuditInfoResponeModel() {
        return realApplyAuditInfoResponeModel;
    }

    public void setRealApplyAuditInfoResponeModel(RealApplyAuditInfoResponeModelBean realApplyAuditInfoResponeModel) {
        this.realApplyAuditInfoResponeModel = realApplyAuditInfoResponeModel;
    }

    /**
     * Static nested class, so it needs no outer instance and can be built and filled on its own.
     */
    public static class RealApplyAuditInfoResponeModelBean {
        /**
         * PhoneTel (string, optional): 手机 ,
         * accountIdentityType (string, optional): 账号类型：staff：员工，  root：管理员 ,
         * BusinessId (string, optional): 微信商家id
         */
        /**
         * 手机 
         */
        private String PhoneTel;
        /**
         * 账号类型：staff：员工，  root：管理员 
         */
        private String accountIdentityType;
        /**
         * 微信商家id 
         */
        private String BusinessId;

        public String getPhoneTel() {
            return PhoneTel;
        }

        public void setPhoneTel(String phoneTel) {
            PhoneTel = phoneTel;
        }

        /**
         * Per its field note, holds staff for an employee or root for an administrator; other
         * strings are stored unchecked.
         */
        public String getAccountIdentityType() {
            return accountIdentityType;
        }

        public void setAccountIdentityType(String accountIdentityType) {
            this.accountIdentityType = accountIdentityType;
        }

        public String getBusinessId() {
            return BusinessId;
        }

        public void setBusinessId(String businessId) {
            BusinessId = businessId;
        }
    }
}
