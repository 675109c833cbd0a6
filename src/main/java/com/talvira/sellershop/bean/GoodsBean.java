/*
 * Holds one product record as plain mutable fields with getters and setters, plus two lists of
 * image-URL holders, and offers a static generator of random sample items. The class and both
 * nested holders are Serializable, so an instance and its lists can be written out as one object
 * graph. Prices are kept as strings, and no method here converts or checks them.
 */
package com.talvira.sellershop.bean;

import android.os.Parcel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsBean implements Serializable {

    private int CategoryId;
    private String BuyNotice;
    private String Content;
    private String GoodsNumber;
    private String MarketPrice;
    private String SalePrice;
    private String Summary;
    private String GoodsSubName;
    private String GoodsName;
    private String number;
    private String GoodsThumb;
    private int IsOnSale;
    /**
     * Starts at 1 rather than 0, so a newly built item already counts as one unit; the setter
     * stores zero or negative values without complaint.
     */
    private int currentQuantity = 1;
    private String Id;
    private String GoodsItemId;
    private String GoodsWaiterId;
    private int WaiterMinute;
    /**
     * Selection flag, false by default; its accessors are isSelect and setSelect rather than
     * get-style names.
     */
    private boolean isSelect;
    private String CostPrice;
    private String MembershipPrice;


    public String getMembershipPrice() {
        return MembershipPrice;
    }

    public void setMembershipPrice(String membershipPrice) {
        MembershipPrice = membershipPrice;
    }

    public String getCostPrice() {
        return CostPrice;
    }

    public void setCostPrice(String costPrice) {
        CostPrice = costPrice;
    }

    public GoodsBean() {
    }

    /**
     * Fills only the five fields testData uses; every other field keeps its default: null strings,
     * zero ints, quantity 1 and empty image lists.
     */
    public GoodsBean(String id, String goodsThumb, int isOnSale, String goodsName, String number) {
        Id = id;
        GoodsThumb = goodsThumb;
        IsOnSale = isOnSale;
        GoodsName = goodsName;
        this.number = number;
    }

    public String getGoodsItemId() {
        return GoodsItemId;
    }

    public void setGoodsItemId(String goodsItemId) {
        GoodsItemId = goodsItemId;
    }

    public String getGoodsWaiterId() {
        return GoodsWaiterId;
    }

    public void setGoodsWaiterId(String goodsWaiterId) {
        GoodsWaiterId = goodsWaiterId;
    }

    public void setCurrentQuantity(int currentQuantity) {
        this.currentQuantity = currentQuantity;
    }

    public int getCurrentQuantity() {
        return currentQuantity;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getWaiterMinute() {
        return WaiterMinute;
    }

    public void setWaiterMinute(int waiterMinute) {
        WaiterMinute = waiterMinute;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public int getIsOnSale() {
        return IsOnSale;
    }

    public void setIsOnSale(int isOnSale) {
        IsOnSale = isOnSale;
    }

    public String getGoodsThumb() {
        return GoodsThumb;
    }

    public void setGoodsThumb(String goodsThumb) {
        GoodsThumb = goodsThumb;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public String getGoodsSubName() {
        return GoodsSubName;
    }

    public void setGoodsSubName(String goodsSubName) {
        GoodsSubName = goodsSubName;
    }

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String summary) {
        Summary = summary;
    }

    public String getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(String salePrice) {
        SalePrice = salePrice;
    }

    public String getMarketPrice() {
        return MarketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        MarketPrice = marketPrice;
    }

    public String getGoodsNumber() {
        return GoodsNumber;
    }

    public void setGoodsNumber(String goodsNumber) {
        GoodsNumber = goodsNumber;
    }

    public String getBuyNotice() {
        return BuyNotice;
    }

    public void setBuyNotice(String buyNotice) {
        BuyNotice = buyNotice;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public int getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(int categoryId) {
        CategoryId = categoryId;
    }

    /**
     * Holder for a single image URL; being static, it can be created without an enclosing
     * GoodsBean.
     */
    public static class GoodsAlbumsListBean implements Serializable {

        private String ImgUrl;

        public GoodsAlbumsListBean() {
        }

        /**
         * Reads exactly one string from the Parcel into ImgUrl, so whatever wrote the Parcel must
         * have put that string next.
         */
        protected GoodsAlbumsListBean(Parcel in) {
            ImgUrl = in.readString();
        }


        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String imgUrl) {
            ImgUrl = imgUrl;
        }
    }

    /**
     * Same shape as GoodsAlbumsListBean but a separate type, so the two image lists cannot be
     * swapped for each other at compile time.
     */
    public static class GoodsDetailAlbumsListBean implements Serializable {
        private String ImgUrl;

        public GoodsDetailAlbumsListBean() {
        }

        protected GoodsDetailAlbumsListBean(Parcel in) {
            ImgUrl = in.readString();
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String imgUrl) {
            ImgUrl = imgUrl;
        }
    }

    /**
     * Both lists start empty, so their getters return a non-null list unless a setter has stored
     * null.
     */
    private List<GoodsAlbumsListBean> GoodsAlbumsList = new ArrayList<>();

    private List<GoodsDetailAlbumsListBean> GoodsDetailAlbumsList = new ArrayList<>();

    public List<GoodsAlbumsListBean> getGoodsAlbumsList() {
        return GoodsAlbumsList;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through this
     * bean.
     */
    public void setGoodsAlbumsList(List<GoodsAlbumsListBean> Goodsalbumslist) {
        this.GoodsAlbumsList = Goodsalbumslist;
    }

    /**
     * Despite the accessor name, this returns the GoodsDetailAlbumsList field.
     */
    public List<GoodsDetailAlbumsListBean> getGoodsAlbumsDetialListBeans() {
        return GoodsDetailAlbumsList;
    }

    public void setGoodsAlbumsDetialListBeans(List<GoodsDetailAlbumsListBean> goodsDetailAlbumsList) {
        this.GoodsDetailAlbumsList = goodsDetailAlbumsList;
    }


// 存测试数据的
    public static List<GoodsBean> testData(int size) {
        // Builds size items with ids "0", "1", and so on; a size of zero or less skips the loop
        // and returns an empty list.
        List<GoodsBean> list = new ArrayList<>();
        String[] url = {"http://img.sample-shop.example/2/ABUIABACGAAg-5m13gUo-P-d0QYwuAg4wwM.jpg",
                "http://img.sample-shop.example/2/ABUIABACGAAgn5q13gUo2s2QJjDuBTi-Ag.jpg",
                "http://img.sample-shop.example/2/ABUIABACGAAgnbSY3AUogPKqywEwuAg47QQ.jpg",
                "http://img.sample-shop.example/2/ABUIABACGAAgp9-p2wUo-KWK9QIwuAg44AQ.jpg",
                "http://img.sample-shop.example/2/ABUIABACGAAgpPbF2wUoguXmLzCgCzi4CA.jpg"};
        String[] name = {"星禾 技术研发中心落户深圳南山", "新的开始，新的战略，新的格局",
                "第四届国际社群节-为什么火的是星禾共享链？",
                "链接未来 盛世共享 8月郑州新零售+共享经济研讨会圆满落幕",
                "强强联手！K大咖创始人.国际社群联盟主席李华先生&星禾网络签署战略顾问合作协议",
        };
        for (int i = 0; i < size; i++) {
            String id = i + "";
            // Math.random() lies in [0,1), so times 5 and truncated it gives 0 to 4, a valid index
            // into both five-element arrays.
            int index = ((int) (Math.random() * 5) + 0);
            String goodsThumb = url[index];
            // Integer division gives zero only for i = 0 and 1, so the first two items are off
            // sale (0) and all later ones on sale (1); for i = 3, a = 1 gives 1.
            int a = i / 2;
            int isOnSele;
            if (a == 0) {
                isOnSele = 0;
            } else {
                isOnSele = 1;
            }
            // Reuses the thumbnail index, so each picture is always paired with the same name.
            String goodsName = name[index];
            // Random whole number from 0 to 9999, turned into a string.
            String number = ((int) (Math.random() * 10000) + 0) + "";

            GoodsBean data = new GoodsBean(id, goodsThumb, isOnSele, goodsName, number);

            list.add(data);
        }
        return list;
    }

}
