package com.talvira.sellershop.view.verticaltablayout.widget;

/**
 * A tab item of a VerticalTabLayout, with the value types a TabAdapter hands out per position.
 */
public interface ITabView {

    ITabView setTitle(TabTitle title);

    void setChecked(boolean checked);

    /**
     * Badge of a tab. No caller builds one (adapters return null), so it carries nothing.
     */
    class TabBadge {
    }

    /**
     * Icon of a tab. No caller builds one (adapters return null), so it carries nothing.
     */
    class TabIcon {
    }

    /**
     * Title of a tab: text, text colour and size for the selected and the normal state, and the
     * colour of the selected tab's indicator bar. Sizes are in sp.
     */
    class TabTitle {
        private String mContent = "";
        private int mColorSelected = 0xFFFF4081;
        private int mColorNormal = 0xFF757575;
        private int mIndicatorColor = 0xFFFF4081;
        private int mTextSizeSelected = 16;
        private int mTextSizeNormal = 16;

        private TabTitle() {
        }

        public String getContent() {
            return mContent;
        }

        public int getColorSelected() {
            return mColorSelected;
        }

        public int getColorNormal() {
            return mColorNormal;
        }

        public int getIndicatorColor() {
            return mIndicatorColor;
        }

        public int getTextSizeSelected() {
            return mTextSizeSelected;
        }

        public int getTextSizeNormal() {
            return mTextSizeNormal;
        }

        public static class Builder {
            private final TabTitle mTitle = new TabTitle();

            public Builder setContent(String content) {
                mTitle.mContent = content;
                return this;
            }

            public Builder setTextColor(int colorSelected, int colorNormal) {
                mTitle.mColorSelected = colorSelected;
                mTitle.mColorNormal = colorNormal;
                return this;
            }

            public Builder setIndicatorColor(int indicatorColor) {
                mTitle.mIndicatorColor = indicatorColor;
                return this;
            }

            public Builder setTextSize(int sizeSelected, int sizeNormal) {
                mTitle.mTextSizeSelected = sizeSelected;
                mTitle.mTextSizeNormal = sizeNormal;
                return this;
            }

            public TabTitle build() {
                return mTitle;
            }
        }
    }
}
