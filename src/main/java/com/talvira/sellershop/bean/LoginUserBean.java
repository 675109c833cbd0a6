/*
 * Describes the signed-in account: an int Id and a String UserId, name, phone, avatar, review
 * Status, login type, two nested objects, wallet state, store, shop and cashier ids and names, and
 * messaging account credentials. ShopUserFlagsBean holds the company-user and cashier flags, and
 * CompanyUserInfoBean holds company-side ids and a token. Both nested objects are null until set.
 * The class checks nothing across fields, so, for example, StoreId and ShopId can both be filled
 * or both be empty.
 */
package com.talvira.sellershop.bean;

public class LoginUserBean {

    private int Id;                             //"用户ID"
    /**
     * A String id kept alongside the int Id above; the two are separate values and neither is
     * derived from the other.
     */
    private String UserId;
    private String Name;                        //"真实名称"
    private String PhoneTel;                    //"电话"
    private String HeadImg;
    /**
     * Kept as text and not parsed here.
     */
    private String CreateTime;
    /**审核状态（0-待审核，1-审核通过,2-暂停状态，3-二次审核中）**/
    private int Status;
    /**
     * Although the codes are 0 and 1, the field is a String, so comparisons must use "0" and "1"
     * as strings rather than numbers.
     */
    private String LoginUserType;               //登录类型 0 为品牌商 1为门店
    private ShopUserFlagsBean ShopUserFlags;
    private CompanyUserInfoBean CompanyUserInfo;
    /**
     * The int default of 0 matches the "not applied" code in the comment, so a bean whose flag was
     * never set reads as not applied.
     */
    private int SowayFlag;                      //是否已经开通或申请速微钱包：0未申请，1已申请，2已通过，3已拒绝
    private String StoreId;                     //仅后台账号登录使用
    private String StoreName;                   //仅后台账号登录使用
    private String ShopId;                      //品牌商ID
    private String ShopName;                    //品牌商名称
    private String CashierId;                   //收银账号ID
    private String CashierName;                 //收银账号昵称
    private String YXAccId;                     //云信accid
    private String YXToken;                     //云信admin操作接口的密码

    /**
     * Stored and returned as given; nothing here links it to CompanyUserInfoBean's YunXinToken.
     */
    public String getYXToken() {
        return YXToken;
    }

    public void setYXToken(String YXToken) {
        this.YXToken = YXToken;
    }

    public String getYXAccId() {
        return YXAccId;
    }

    public void setYXAccId(String YXAccId) {
        this.YXAccId = YXAccId;
    }

    /**
     * Returns the raw string, or null when the login type was never set.
     */
    public String getLoginUserType() {

        return LoginUserType;
    }

    public void setLoginUserType(String loginUserType) {
        LoginUserType = loginUserType;
    }

    public String getShopId() {
        return ShopId;
    }

    public void setShopId(String shopId) {
        ShopId = shopId;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        StoreId = storeId;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }

    public String getCashierId() {
        return CashierId;
    }

    public void setCashierId(String cashierId) {
        CashierId = cashierId;
    }

    public String getCashierName() {
        return CashierName;
    }

    public void setCashierName(String cashierName) {
        CashierName = cashierName;
    }

    public int getSowayFlag() {
        return SowayFlag;
    }

    public void setSowayFlag(int sowayFlag) {
        SowayFlag = sowayFlag;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getPhoneTel() {
        return PhoneTel;
    }

    public void setPhoneTel(String PhoneTel) {
        this.PhoneTel = PhoneTel;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String HeadImg) {
        this.HeadImg = HeadImg;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    /**
     * Returns 0 when unset, which is the "pending review" code in the field comment, so an
     * unfilled bean looks like a pending account.
     */
    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    /**
     * May return null, so the flags must be checked before isIsCompanyUser or isIsCashier is
     * called on them.
     */
    public ShopUserFlagsBean getShopUserFlags() {
        return ShopUserFlags;
    }

    public void setShopUserFlags(ShopUserFlagsBean ShopUserFlags) {
        this.ShopUserFlags = ShopUserFlags;
    }

    public CompanyUserInfoBean getCompanyUserInfo() {
        return CompanyUserInfo;
    }

    public void setCompanyUserInfo(CompanyUserInfoBean CompanyUserInfo) {
        this.CompanyUserInfo = CompanyUserInfo;
    }

    /**
     * Static nested holder for two role flags; both default to false, so an unset object reads as
     * neither a company user nor a cashier.
     */
    public static class ShopUserFlagsBean {
        /**
         * IsCompanyUser : false
         * IsCashier : true
         */

        /**IsCompanyUser下面没有字段代表品牌商，不下面则是 店长或者服务员**/
        private boolean IsCompanyUser;
        private boolean IsCashier;

        /**
         * The getter puts "is" in front of a field name that already starts with Is, which gives
         * isIsCompanyUser; callers must use that exact name.
         */
        public boolean isIsCompanyUser() {
            return IsCompanyUser;
        }

        public void setIsCompanyUser(boolean IsCompanyUser) {
            this.IsCompanyUser = IsCompanyUser;
        }

        public boolean isIsCashier() {
            return IsCashier;
        }

        public void setIsCashier(boolean IsCashier) {
            this.IsCashier = IsCashier;
        }
    }

    /**
     * Static nested holder for the company-side identity: a token plus an employee id and a
     * company id.
     */
    public static class CompanyUserInfoBean {
        /**
         * CompanyUserId : null       //员工ID
         * CompanyId : null           //品牌商ID
         */
        private String YunXinToken;
        /**
         * Both ids are Strings and may be null, as the sample in the class comment shows.
         */
        private String CompanyUserId;
        private String CompanyId;

        /**
         * Independent of the outer YXToken; setting one does not change the other.
         */
        public String getYunXinToken() {
            return YunXinToken;
        }

        public void setYunXinToken(String yunXinToken) {
            YunXinToken = yunXinToken;
        }

        public String getCompanyId() {
            return CompanyId;
        }

        public void setCompanyId(String CompanyId) {
            this.CompanyId = CompanyId;
        }

        public String getCompanyUserId() {
            return CompanyUserId;
        }

        public void setCompanyUserId(String CompanyUserId) {
            this.CompanyUserId = CompanyUserId;
        }
    }
}
