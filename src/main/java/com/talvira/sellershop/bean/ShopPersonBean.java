/*
 * Models a person attached to a shop account: top-level ids and flags, one nested PersonInfoBean
 * with profile and region data, and a list of StoreListBean entries for the stores linked to that
 * person. All three types are plain holders with direct getters and void setters. The only
 * accessor that changes a value is StoreListBean.getStoreId, which turns null into an empty
 * string. Unlike several other beans in this package, none of these classes implements
 * Serializable.
 */
package com.talvira.sellershop.bean;

import java.util.List;

public class ShopPersonBean {

    /**
     * Guid and PersonGuid are separate string ids, and PersonInfo carries its own Guid; nothing
     * here checks that any of them match.
     */
    private String Guid;
    private String PersonGuid;
    private String BusinessId;
    private String PhoneTel;
    /**
     * Status and PayPsswordStatus are raw int codes that this class does not interpret; both read
     * 0 until set.
     */
    private int Status;
    /**
     * The boolean getter is named isIsOpenAcs because it puts is in front of the field name
     * IsOpenAcs; renaming either one changes the bean property name that the accessor pair
     * exposes.
     */
    private boolean IsOpenAcs;
    private int PayPsswordStatus;
    /**
     * Null until assigned, so callers must check it before reading profile fields.
     */
    private PersonInfoBean PersonInfo;
    /**
     * May be null if never assigned. The getter returns the stored list reference itself, so
     * changes a caller makes through it are seen by this bean.
     */
    private List<StoreListBean> StoreList;
    /**
     * StoreSign has no getter or setter, so it can be reached only by code that accesses fields
     * directly.
     */
    private String StoreSign;

    public String getGuid() {
        return Guid;
    }

    public void setGuid(String Guid) {
        this.Guid = Guid;
    }

    public String getPersonGuid() {
        return PersonGuid;
    }

    public void setPersonGuid(String PersonGuid) {
        this.PersonGuid = PersonGuid;
    }

    public String getBusinessId() {
        return BusinessId;
    }

    public void setBusinessId(String BusinessId) {
        this.BusinessId = BusinessId;
    }

    public String getPhoneTel() {
        return PhoneTel;
    }

    public void setPhoneTel(String PhoneTel) {
        this.PhoneTel = PhoneTel;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public boolean isIsOpenAcs() {
        return IsOpenAcs;
    }

    public void setIsOpenAcs(boolean IsOpenAcs) {
        this.IsOpenAcs = IsOpenAcs;
    }

    public int getPayPsswordStatus() {
        return PayPsswordStatus;
    }

    public void setPayPsswordStatus(int PayPsswordStatus) {
        this.PayPsswordStatus = PayPsswordStatus;
    }

    public PersonInfoBean getPersonInfo() {
        return PersonInfo;
    }

    public void setPersonInfo(PersonInfoBean PersonInfo) {
        this.PersonInfo = PersonInfo;
    }

    public List<StoreListBean> getStoreList() {
        return StoreList;
    }

    public void setStoreList(List<StoreListBean> StoreList) {
        this.StoreList = StoreList;
    }

    /**
     * Profile of the person: name, nickname, HeadImg, sex, birthday, sign, region and address,
     * plus ids for area, agent, shop, user and classify, and a real-name status code. It is a
     * static nested class, so it can be created without a ShopPersonBean instance.
     */
    public static class PersonInfoBean {

        private String Guid;
        private String Name;
        private String NickName;
        private String HeadImg;
        /**
         * Sex and RealNameStatus are ints with no mapping here; 0 is also what they read when
         * unset.
         */
        private int Sex;
        /**
         * Birthday is kept as a String, so no date parsing or checking happens in this bean.
         */
        private String Birthday;
        private String Sign;
        private String Province;
        private String City;
        private String Area;
        private String Address;
        private String AreaId;
        private String AgentId;
        /**
         * This ShopId is separate from each StoreListBean.ShopId, and nothing here keeps them in
         * step.
         */
        private String ShopId;
        private String UserId;
        private String Job;
        private String ClassifyId;
        private int RealNameStatus;

        public String getGuid() {
            return Guid;
        }

        public void setGuid(String Guid) {
            this.Guid = Guid;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getHeadImg() {
            return HeadImg;
        }

        public void setHeadImg(String HeadImg) {
            this.HeadImg = HeadImg;
        }

        public int getSex() {
            return Sex;
        }

        public void setSex(int Sex) {
            this.Sex = Sex;
        }

        public String getBirthday() {
            return Birthday;
        }

        public void setBirthday(String Birthday) {
            this.Birthday = Birthday;
        }

        public String getSign() {
            return Sign;
        }

        public void setSign(String Sign) {
            this.Sign = Sign;
        }

        public String getProvince() {
            return Province;
        }

        public void setProvince(String Province) {
            this.Province = Province;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String City) {
            this.City = City;
        }

        public String getArea() {
            return Area;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getAreaId() {
            return AreaId;
        }

        public void setAreaId(String AreaId) {
            this.AreaId = AreaId;
        }

        public String getAgentId() {
            return AgentId;
        }

        public void setAgentId(String AgentId) {
            this.AgentId = AgentId;
        }

        public String getShopId() {
            return ShopId;
        }

        public void setShopId(String ShopId) {
            this.ShopId = ShopId;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getJob() {
            return Job;
        }

        public void setJob(String Job) {
            this.Job = Job;
        }

        public String getClassifyId() {
            return ClassifyId;
        }

        public void setClassifyId(String ClassifyId) {
            this.ClassifyId = ClassifyId;
        }

        public int getRealNameStatus() {
            return RealNameStatus;
        }

        public void setRealNameStatus(int RealNameStatus) {
            this.RealNameStatus = RealNameStatus;
        }
    }

    /**
     * One store linked to the person. Its region is held twice, as ProvinceNo/CityNo/AreaNo and as
     * the ProvinceNName/CityName/AreaName strings, and the two sets are independent fields with no
     * cross-check.
     */
    public static class StoreListBean {

        private String ShopId;
        private String StoreId;
        private String ShopName;
        private String StoreName;
        private String ProvinceNo;
        private String CityNo;
        private String AreaNo;
        /**
         * The field and its accessors are spelled ProvinceNName; renaming them changes the
         * property name seen by any code that maps fields by name.
         */
        private String ProvinceNName;
        private String CityName;
        private String AreaName;
        private String Address;
        private String ShopPhone;
        private String LinkMan;
        private String ShopLogo;
        private String BrandType;
        private String BrandTypeName;
        /**
         * StoreAptitude, StoreLevel and BrandType are free-form Strings with no checks here.
         */
        private String StoreAptitude;
        private String StoreLevel;
        /**
         * IsDefault is an int flag, not a boolean; its values are not interpreted here, and an
         * unset entry reads 0.
         */
        private int IsDefault;

        public String getShopId() {
            return ShopId;
        }

        public void setShopId(String ShopId) {
            this.ShopId = ShopId;
        }

        /**
         * Returns an empty string instead of null, so callers can compare or concatenate without a
         * null check, but an unset id then looks the same as an empty one. The setter stores null
         * unchanged, so the field itself can still be null.
         */
        public String getStoreId() {
            return StoreId == null?"":StoreId;
        }

        public void setStoreId(String StoreId) {
            this.StoreId = StoreId;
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

        public String getProvinceNo() {
            return ProvinceNo;
        }

        public void setProvinceNo(String ProvinceNo) {
            this.ProvinceNo = ProvinceNo;
        }

        public String getCityNo() {
            return CityNo;
        }

        public void setCityNo(String CityNo) {
            this.CityNo = CityNo;
        }

        public String getAreaNo() {
            return AreaNo;
        }

        public void setAreaNo(String AreaNo) {
            this.AreaNo = AreaNo;
        }

        public String getProvinceNName() {
            return ProvinceNName;
        }

        public void setProvinceNName(String ProvinceNName) {
            this.ProvinceNName = ProvinceNName;
        }

        public String getCityName() {
            return CityName;
        }

        public void setCityName(String CityName) {
            this.CityName = CityName;
        }

        public String getAreaName() {
            return AreaName;
        }

        public void setAreaName(String AreaName) {
            this.AreaName = AreaName;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getShopPhone() {
            return ShopPhone;
        }

        public void setShopPhone(String ShopPhone) {
            this.ShopPhone = ShopPhone;
        }

        public String getLinkMan() {
            return LinkMan;
        }

        public void setLinkMan(String LinkMan) {
            this.LinkMan = LinkMan;
        }

        public String getShopLogo() {
            return ShopLogo;
        }

        public void setShopLogo(String ShopLogo) {
            this.ShopLogo = ShopLogo;
        }

        public String getBrandType() {
            return BrandType;
        }

        public void setBrandType(String BrandType) {
            this.BrandType = BrandType;
        }

        public String getBrandTypeName() {
            return BrandTypeName;
        }

        public void setBrandTypeName(String BrandTypeName) {
            this.BrandTypeName = BrandTypeName;
        }

        public String getStoreAptitude() {
            return StoreAptitude;
        }

        public void setStoreAptitude(String StoreAptitude) {
            this.StoreAptitude = StoreAptitude;
        }

        public String getStoreLevel() {
            return StoreLevel;
        }

        public void setStoreLevel(String StoreLevel) {
            this.StoreLevel = StoreLevel;
        }

        public int getIsDefault() {
            return IsDefault;
        }

        public void setIsDefault(int IsDefault) {
            this.IsDefault = IsDefault;
        }
    }
}
