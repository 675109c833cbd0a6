package com.talvira.sellershop.bean;

/**
 * Detail view of one store. BrandType is a String here, while StoreBasicBean and StoryMessageBean
 * hold it as an int, so values cannot be copied across without conversion.
 */
public class StoryDetailBean {
    /**
     * ShopId (string, optional): 店铺ID ,
     * StoreId (string, optional): 门店ID ,
     * ShopName (string, optional): 门店名称 ,
     * StoreName (string, optional): 门店名称 ,
     * Address (string, optional): 门店地址 ,
     * ShopPhone (string, optional): 联系电话 ,
     * LinkMan (string, optional): 联系人 ,
     * ShopLogo (string, optional): 门店LOGO ,
     * BrandType (string, optional): 品牌类型 ,
     * StoreAptitude (string, optional): 门店资质 ,
     * StoreLevel (string, optional): 门店等级 ,
     * IsStoreOwnership (boolean, optional): 是否总店 ,
     * ShopFacePic (string, optional): 门店logo ,
     * CashierId (string, optional): 收银员ID ,
     * BusinessStatus (number, optional): 营业状态 1：营业 2：休息 ,
     * BusinessHours (string, optional): 营业时间 ,
     * BusinessCircle (string, optional): 营业商圈 ,
     * IsMenu (boolean, optional): 是否美食 ,
     * MenuCategoryId (number, optional): 美食类别ID 主营商品类别 1：餐饮小吃 2：酒店宾馆 3：休闲娱乐 4：零售 5：生活服务 6：交通出行
     */

    /**
     * 店铺ID 
     */
    private String ShopId;
    /**
     * 门店ID 
     */
    private String StoreId;
    /**
     * 门店名称 
     */
    private String ShopName;
    /**
     * 门店名称 
     */
    private String StoreName;
    /**
     * 门店地址 
     */
    private String Address;
    /**
     * 联系电话 
     */
    private String ShopPhone;
    /**
     * 联系人 
     */
    private String LinkMan;
    /**
     * 门店LOGO 
     */
    private String ShopLogo;
    /**
     * 品牌类型 
     */
    private String BrandType;
    /**
     * 门店资质 
     */
    private String StoreAptitude;
    /**
     * 门店等级 
     */
    private String StoreLevel;
    /**
     * 是否总店 
     */
    private boolean IsStoreOwnership;
    /**
     * 门店logo 
     */
    private String ShopFacePic;
    /**
     * 收银员ID 
     */
    private String CashierId;
    /**
     * 营业状态 1：营业 2：休息 
     */
    private int BusinessStatus;
    /**
     * 营业时间 
     */
    private String BusinessHours;
    /**
     * 营业商圈
     */
    private String BusinessCircle;

    /**
     * 是否美食 
     */
    private boolean IsMenu;
    /**
     * 美食类别ID 主营商品类别 1：餐饮小吃 2：酒店宾馆 3：休闲娱乐 4：零售 5：生活服务 6：交通出行
     */
    private int MenuCategoryId;

    /**
     * The documented codes run from 1 to 6. An unset value reads 0, which matches none of them.
     */
    public int getMenuCategoryId() {
        return MenuCategoryId;
    }

    public void setMenuCategoryId(int menuCategoryId) {
        MenuCategoryId = menuCategoryId;
    }

    public String getShopFacePic() {
        return ShopFacePic;
    }

    public void setShopFacePic(String shopFacePic) {
        ShopFacePic = shopFacePic;
    }

    /**
     * This accessor pair drops the Is prefix, so bean-style tools see a property named "menu".
     * IsStoreOwnership below is exposed as "isStoreOwnership" instead.
     */
    public boolean isMenu() {
        return IsMenu;
    }

    public void setMenu(boolean menu) {
        IsMenu = menu;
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

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    /**
     * ShopName and StoreName share the same documented meaning but are separate fields; setting
     * one does not fill the other.
     */
    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getShopPhone() {
        return ShopPhone;
    }

    public void setShopPhone(String shopPhone) {
        ShopPhone = shopPhone;
    }

    public String getLinkMan() {
        return LinkMan;
    }

    public void setLinkMan(String linkMan) {
        LinkMan = linkMan;
    }

    /**
     * ShopLogo and ShopFacePic are both described as the store logo and are stored independently.
     */
    public String getShopLogo() {
        return ShopLogo;
    }

    public void setShopLogo(String shopLogo) {
        ShopLogo = shopLogo;
    }

    public String getBrandType() {
        return BrandType;
    }

    public void setBrandType(String brandType) {
        BrandType = brandType;
    }

    public String getStoreAptitude() {
        return StoreAptitude;
    }

    public void setStoreAptitude(String storeAptitude) {
        StoreAptitude = storeAptitude;
    }

    public String getStoreLevel() {
        return StoreLevel;
    }

    public void setStoreLevel(String storeLevel) {
        StoreLevel = storeLevel;
    }

    /**
     * This getter keeps the Is prefix in its name, unlike isMenu.
     */
    public boolean isIsStoreOwnership() {
        return IsStoreOwnership;
    }

    public void setIsStoreOwnership(boolean storeOwnership) {
        IsStoreOwnership = storeOwnership;
    }

    public String getCashierId() {
        return CashierId;
    }

    public void setCashierId(String cashierId) {
        CashierId = cashierId;
    }

    /**
     * Per the field comment, 1 means open and 2 means resting. 0 means the value was never set.
     */
    public int getBusinessStatus() {
        return BusinessStatus;
    }

    public void setBusinessStatus(int businessStatus) {
        BusinessStatus = businessStatus;
    }

    public String getBusinessHours() {
        return BusinessHours;
    }

    public void setBusinessHours(String businessHours) {
        BusinessHours = businessHours;
    }

    public String getBusinessCircle() {
        return BusinessCircle;
    }

    public void setBusinessCircle(String businessCircle) {
        BusinessCircle = businessCircle;
    }
}
