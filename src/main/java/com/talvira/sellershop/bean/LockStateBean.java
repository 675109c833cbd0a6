/*
 * Carries the review state of a store application: application number, store and shop ids and
 * names, address, a numeric Status with its display text, a remark, a reason and a flag saying
 * whether the qualification agreement must be signed again. Every field is independent and has
 * plain accessors. StatusText is not derived from Status here, so both must come from the same
 * source to agree.
 */
package com.talvira.sellershop.bean;

public class LockStateBean {

    /**
     * StoreId : string
     * ShopId : string
     * ShopName : string
     * StoreName : string
     * Address : string
     * Status : 0
     * StatusText : string
     * Remark : string
     * Reason : string
     */
    /**申请单号**/
    private String ApplyNo;
    /**门店 ID**/
    private String StoreId;
    /**联盟账户（品牌门店）ID**/
    private String ShopId;
    /**联盟账户名称（品牌名称）**/
    private String ShopName;
    /**门店名称**/
    private String StoreName;
    /**地址**/
    private String Address;
    /**状态**/
    private int Status;
    /**状态文字**/
    private String StatusText;
    /**备注**/
    private String Remark;
    /**原因**/
    private String Reason;
    /**指示是否需要重签云资质协议**/
    private boolean NeedReSubmitQualified;

    /**
     * Returns false when the value was never set, so a missing flag reads as "no re-signing
     * needed".
     */
    public boolean isNeedReSubmitQualified() {
        return NeedReSubmitQualified;
    }

    public void setNeedReSubmitQualified(boolean needReSubmitQualified) {
        NeedReSubmitQualified = needReSubmitQualified;
    }

    /**
     * Returns null until setApplyNo is called; no other field depends on it.
     */
    public String getApplyNo() {
        return ApplyNo;
    }

    public void setApplyNo(String applyNo) {
        ApplyNo = applyNo;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

    public String getShopId() {
        return ShopId;
    }

    public void setShopId(String ShopId) {
        this.ShopId = ShopId;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String ShopName) {
        this.ShopName = ShopName;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String StoreName) {
        this.StoreName = StoreName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    /**
     * Returns 0 when the value was never set, which cannot be told apart from a real status of 0
     * (the value shown in the sample in the class comment).
     */
    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    /**
     * Not computed from Status; it stays whatever was last set.
     */
    public String getStatusText() {
        return StatusText;
    }

    public void setStatusText(String StatusText) {
        this.StatusText = StatusText;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    /**
     * Reason and Remark are separate fields, so filling one leaves the other null.
     */
    public String getReason() {
        return Reason;
    }

    public void setReason(String Reason) {
        this.Reason = Reason;
    }
}
