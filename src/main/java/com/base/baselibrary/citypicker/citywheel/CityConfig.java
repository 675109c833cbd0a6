/*
 * Holds the picker's settings, with every default in the field initializers. The no-argument
 * constructor keeps all of them. The Builder fills only some fields: title and confirm colour
 * replace the defaults only when non-null, and the rest are copied as they are. The other look
 * fields can be changed only through setters after construction, and confirmText and cancelText
 * have no setter at all.
 */
package com.base.baselibrary.citypicker.citywheel;

/**
 * Settings of the CityPickerView: which wheels show (WheelType), the names first selected, wheel
 * behaviour and the title bar's look. Built with CityConfig.Builder; the look can be changed
 * afterwards with the setters.
 */
public class CityConfig {

    /**
     * PRO shows the province wheel only, PRO_CITY adds the city wheel, PRO_CITY_DIS all three.
     */
    public enum WheelType {
        PRO, PRO_CITY, PRO_CITY_DIS
    }

    /**
     * Colour settings are kept as "#RRGGBB" strings and passed on unparsed.
     */
    private String title = "选择地区";
    private String titleTextColorStr = "#585858";
    /**
     * Sizes are plain ints with no range check.
     */
    private int titleTextSize = 18;
    private String titleBackgroundColorStr = "#E9E9E9";

    /**
     * Confirm and cancel labels have only getters, so these defaults always stand.
     */
    private String confirmText = "确定";
    private String confirmTextColorStr = "#0000FF";
    private int confirmTextSize = 16;

    private String cancelText = "取消";
    private String cancelTextColorStr = "#000000";
    private int cancelTextSize = 16;

    private String lineColor = "#C7C7C7";
    private boolean drawShadows = true;

    /**
     * The Builder always copies its own visibleItems, so this default matters only for the
     * no-argument constructor.
     */
    private int visibleItems = 5;
    /**
     * No preset names unless given through the Builder, which stores them unchecked.
     */
    private String defaultProvinceName;
    private String defaultCityName;
    private String defaultDistrict;
    private boolean isProvinceCyclic = true;
    private boolean isCityCyclic = true;
    private boolean isDistrictCyclic = true;
    /**
     * All three wheels by default.
     */
    private WheelType mWheelType = WheelType.PRO_CITY_DIS;
    private boolean isShowGAT = false;
    private boolean showBackground = true;

    /**
     * Gives a config with every default and no preset province, city or district.
     */
    public CityConfig() {
    }

    /**
     * Example: new Builder().build() leaves title and confirm colour at their defaults because the
     * builder's are null, and copies visibleItems 5 and PRO_CITY_DIS from the builder's own
     * defaults.
     */
    private CityConfig(Builder builder) {
        if (builder.title != null) {
            this.title = builder.title;
        }
        if (builder.confirmTextColorStr != null) {
            this.confirmTextColorStr = builder.confirmTextColorStr;
        }
        // Copied unchecked, so 0 or a negative count reaches the config unchanged.
        this.visibleItems = builder.visibleItems;
        this.defaultProvinceName = builder.defaultProvinceName;
        this.defaultCityName = builder.defaultCityName;
        this.defaultDistrict = builder.defaultDistrict;
        this.isProvinceCyclic = builder.isProvinceCyclic;
        this.isCityCyclic = builder.isCityCyclic;
        this.isDistrictCyclic = builder.isDistrictCyclic;
        // A null passed to setCityWheelType is copied as is.
        this.mWheelType = builder.mWheelType;
        this.isShowGAT = builder.isShowGAT;
        this.showBackground = builder.showBackground;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleTextColorStr() {
        return titleTextColorStr;
    }

    /**
     * The setters can change the look after build() and do not validate their values.
     */
    public void setTitleTextColorStr(String titleTextColorStr) {
        this.titleTextColorStr = titleTextColorStr;
    }

    public int getTitleTextSize() {
        return titleTextSize;
    }

    public void setTitleTextSize(int titleTextSize) {
        this.titleTextSize = titleTextSize;
    }

    public String getTitleBackgroundColorStr() {
        return titleBackgroundColorStr;
    }

    public void setTitleBackgroundColorStr(String titleBackgroundColorStr) {
        this.titleBackgroundColorStr = titleBackgroundColorStr;
    }

    public String getConfirmText() {
        return confirmText;
    }

    public String getConfirmTextColorStr() {
        return confirmTextColorStr;
    }

    public void setConfirmTextColorStr(String confirmTextColorStr) {
        this.confirmTextColorStr = confirmTextColorStr;
    }

    public int getConfirmTextSize() {
        return confirmTextSize;
    }

    public void setConfirmTextSize(int confirmTextSize) {
        this.confirmTextSize = confirmTextSize;
    }

    public String getCancelText() {
        return cancelText;
    }

    public String getCancelTextColorStr() {
        return cancelTextColorStr;
    }

    public void setCancelTextColorStr(String cancelTextColorStr) {
        this.cancelTextColorStr = cancelTextColorStr;
    }

    public int getCancelTextSize() {
        return cancelTextSize;
    }

    public void setCancelTextSize(int cancelTextSize) {
        this.cancelTextSize = cancelTextSize;
    }

    public String getLineColor() {
        return lineColor;
    }

    public void setLineColor(String lineColor) {
        this.lineColor = lineColor;
    }

    public boolean isDrawShadows() {
        return drawShadows;
    }

    public void setDrawShadows(boolean drawShadows) {
        this.drawShadows = drawShadows;
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public String getDefaultProvinceName() {
        return defaultProvinceName;
    }

    public String getDefaultCityName() {
        return defaultCityName;
    }

    public String getDefaultDistrict() {
        return defaultDistrict;
    }

    public boolean isProvinceCyclic() {
        return isProvinceCyclic;
    }

    public boolean isCityCyclic() {
        return isCityCyclic;
    }

    public boolean isDistrictCyclic() {
        return isDistrictCyclic;
    }

    public WheelType getWheelType() {
        return mWheelType;
    }

    public boolean isShowGAT() {
        return isShowGAT;
    }

    public boolean isShowBackground() {
        return showBackground;
    }

    public static class Builder {
        /**
         * Null here means keep the CityConfig default for title and confirm colour.
         */
        private String title;
        private String confirmTextColorStr;
        /**
         * These defaults repeat CityConfig's and must stay in step with them, or Builder-made and
         * no-argument configs will differ.
         */
        private int visibleItems = 5;
        private String defaultProvinceName;
        private String defaultCityName;
        private String defaultDistrict;
        private boolean isProvinceCyclic = true;
        private boolean isCityCyclic = true;
        private boolean isDistrictCyclic = true;
        private WheelType mWheelType = WheelType.PRO_CITY_DIS;
        private boolean isShowGAT = false;
        private boolean showBackground = true;

        public Builder() {
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        /**
         * Sets only the confirm colour; null keeps the default.
         */
        public Builder confirTextColor(String color) {
            this.confirmTextColorStr = color;
            return this;
        }

        /**
         * Not range-checked.
         */
        public Builder visibleItemsCount(int visibleItems) {
            this.visibleItems = visibleItems;
            return this;
        }

        /**
         * The province first selected, by name (a leading part such as "江苏" is enough) or id.
         */
        public Builder province(String defaultProvinceName) {
            this.defaultProvinceName = defaultProvinceName;
            return this;
        }

        /**
         * Stored as given; it is not checked against the province or the data.
         */
        public Builder city(String defaultCityName) {
            this.defaultCityName = defaultCityName;
            return this;
        }

        public Builder district(String defaultDistrict) {
            this.defaultDistrict = defaultDistrict;
            return this;
        }

        public Builder provinceCyclic(boolean isProvinceCyclic) {
            this.isProvinceCyclic = isProvinceCyclic;
            return this;
        }

        public Builder cityCyclic(boolean isCityCyclic) {
            this.isCityCyclic = isCityCyclic;
            return this;
        }

        public Builder districtCyclic(boolean isDistrictCyclic) {
            this.isDistrictCyclic = isDistrictCyclic;
            return this;
        }

        /**
         * The type decides how many wheels show.
         */
        public Builder setCityWheelType(WheelType wheelType) {
            this.mWheelType = wheelType;
            return this;
        }

        /**
         * Whether Hong Kong, Macao and Taiwan are listed.
         */
        public Builder setShowGAT(boolean isShowGAT) {
            this.isShowGAT = isShowGAT;
            return this;
        }

        /**
         * Whether the screen behind the picker is dimmed.
         */
        public Builder showBackground(boolean showBackground) {
            this.showBackground = showBackground;
            return this;
        }

        /**
         * Each call makes a new config from the builder's current values. Later builder changes do
         * not alter configs already built.
         */
        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
