/*
 * Maps a category-list response: an envelope of Total, Status and ErrorMessage around a
 * BusinessData list of category records. Field names repeat the keys of the sample in the comment
 * below, and each BusinessDataBean mirrors one element of that sample array. The classes only hold
 * values, so callers must read Status and ErrorMessage themselves to decide whether BusinessData
 * is usable.
 */
package com.talvira.sellershop.bean;

import java.util.List;

/**
 *
 * 经营类目
 */

public class ShopTypeBean {

    /**
     * Total : 17
     * Status : 1
     * ErrorMessage :
     * BusinessData : [{"Id":40,"IndustryId":1,"CateName":"生鲜","CateDesc":"生鲜","ParentId":0,"TemplateFile":null,"StyleFile":null,"MeasureUnit":"","ImgUrl":null,"LinkUrl":null,"AdPath":null,"AdLink":null,"IsShow":true,"ShowIdList":"1","ClassList":"1,4","ClassLayer":2,"SortId":0,"CommisRate":0,"StoreId":null,"GoodsTypeId":0}]
     */

    private int Total;
    /**
     * Status is a raw int code. The sample shows 1 with an empty ErrorMessage, but this class
     * gives no meaning to any value.
     */
    private int Status;
    private String ErrorMessage;
    /**
     * Null if never set. Total is a separate field and is not kept equal to this list's size, so
     * the two can differ.
     */
    private List<BusinessDataBean> BusinessData;

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String ErrorMessage) {
        this.ErrorMessage = ErrorMessage;
    }

    public List<BusinessDataBean> getBusinessData() {
        return BusinessData;
    }

    public void setBusinessData(List<BusinessDataBean> BusinessData) {
        this.BusinessData = BusinessData;
    }

    /**
     * One category record with ids, names, display flags, ordering and rate fields. Links between
     * records, such as through ParentId, are not resolved here, and each record stands alone.
     */
    public static class BusinessDataBean {
        /**
         * Id : 40
         * IndustryId : 1
         * CateName : 生鲜
         * CateDesc : 生鲜
         * ParentId : 0
         * TemplateFile : null
         * StyleFile : null
         * MeasureUnit :
         * ImgUrl : null
         * LinkUrl : null
         * AdPath : null
         * AdLink : null
         * IsShow : true
         * ShowIdList : 1
         * ClassList : 1,4
         * ClassLayer : 2
         * SortId : 0
         * CommisRate : 0
         * StoreId : null
         * GoodsTypeId : 0
         */

        private int Id;
        private int IndustryId;
        private String CateName;
        private String CateDesc;
        private int ParentId;
        /**
         * TemplateFile, StyleFile, ImgUrl, LinkUrl, AdPath and AdLink are declared Object and were
         * null in the sample. Their getters return Object, so any value stored in them must be
         * type-checked before use.
         */
        private Object TemplateFile;
        private Object StyleFile;
        /**
         * MeasureUnit can be an empty string, as in the sample, so callers need a blank check as
         * well as a null check.
         */
        private String MeasureUnit;
        private Object ImgUrl;
        private Object LinkUrl;
        private Object AdPath;
        private Object AdLink;
        /**
         * IsShow is a primitive boolean, so an absent value reads false. Its getter is isIsShow
         * because it puts is in front of the field name.
         */
        private boolean IsShow;
        /**
         * ShowIdList and ClassList hold comma-separated text, such as "1,4" in the sample;
         * splitting that text into ids is left to callers.
         */
        private String ShowIdList;
        private String ClassList;
        private int ClassLayer;
        /**
         * SortId is a plain int, and ordering records by it is left to callers.
         */
        private int SortId;
        /**
         * CommisRate is an int, so it holds whole numbers only.
         */
        private int CommisRate;
        /**
         * StoreId is a String that may be null, as in the sample, unlike the int id fields, which
         * read 0 when absent.
         */
        private String StoreId;
        private int GoodsTypeId;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getIndustryId() {
            return IndustryId;
        }

        public void setIndustryId(int IndustryId) {
            this.IndustryId = IndustryId;
        }

        public String getCateName() {
            return CateName;
        }

        public void setCateName(String CateName) {
            this.CateName = CateName;
        }

        public String getCateDesc() {
            return CateDesc;
        }

        public void setCateDesc(String CateDesc) {
            this.CateDesc = CateDesc;
        }

        public int getParentId() {
            return ParentId;
        }

        public void setParentId(int ParentId) {
            this.ParentId = ParentId;
        }

        public Object getTemplateFile() {
            return TemplateFile;
        }

        public void setTemplateFile(Object TemplateFile) {
            this.TemplateFile = TemplateFile;
        }

        public Object getStyleFile() {
            return StyleFile;
        }

        public void setStyleFile(Object StyleFile) {
            this.StyleFile = StyleFile;
        }

        public String getMeasureUnit() {
            return MeasureUnit;
        }

        public void setMeasureUnit(String MeasureUnit) {
            this.MeasureUnit = MeasureUnit;
        }

        public Object getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(Object ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public Object getLinkUrl() {
            return LinkUrl;
        }

        public void setLinkUrl(Object LinkUrl) {
            this.LinkUrl = LinkUrl;
        }

        public Object getAdPath() {
            return AdPath;
        }

        public void setAdPath(Object AdPath) {
            this.AdPath = AdPath;
        }

        public Object getAdLink() {
            return AdLink;
        }

        public void setAdLink(Object AdLink) {
            this.AdLink = AdLink;
        }

        public boolean isIsShow() {
            return IsShow;
        }

        public void setIsShow(boolean IsShow) {
            this.IsShow = IsShow;
        }

        public String getShowIdList() {
            return ShowIdList;
        }

        public void setShowIdList(String ShowIdList) {
            this.ShowIdList = ShowIdList;
        }

        public String getClassList() {
            return ClassList;
        }

        public void setClassList(String ClassList) {
            this.ClassList = ClassList;
        }

        public int getClassLayer() {
            return ClassLayer;
        }

        public void setClassLayer(int ClassLayer) {
            this.ClassLayer = ClassLayer;
        }

        public int getSortId() {
            return SortId;
        }

        public void setSortId(int SortId) {
            this.SortId = SortId;
        }

        public int getCommisRate() {
            return CommisRate;
        }

        public void setCommisRate(int CommisRate) {
            this.CommisRate = CommisRate;
        }

        public String getStoreId() {
            return StoreId;
        }

        public void setStoreId(String StoreId) {
            this.StoreId = StoreId;
        }

        public int getGoodsTypeId() {
            return GoodsTypeId;
        }

        public void setGoodsTypeId(int GoodsTypeId) {
            this.GoodsTypeId = GoodsTypeId;
        }
    }
}
