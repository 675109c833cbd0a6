/*
 * One consumption record for a member: ids for the shop, store, group and user, the goods bought,
 * the order code, the amount paid, the quantity, the statistics date and creation time, avatar
 * data and a purchase message. Fields are filled and read one at a time and nothing is computed
 * between them. Any ordering by the auto-increment Id is therefore up to whoever holds the list.
 */
package com.talvira.sellershop.bean;

public class MemberCostListBean {

    /**
     * 自增长id（用于排序）
     **/
    private int Id;
    /**
     * 品牌公司Id
     **/
    private String ShopId;
    /**
     * 门店id
     **/
    private String StoreId;
    /**
     * 群聊Id
     **/
    private String GroupId;
    /**
     * 用户id
     **/
    private String UserId;
    /**
     * 用户昵称
     **/
    private String UserNick;
    /**
     * 商品Id
     **/
    private int GoodsId;
    /**
     * 商品名称
     **/
    private String GoodsName;
    /**
     * 订单code
     **/
    private String OrderCode;
    /**
     * 总消费（为已实付款）
     **/
    private double TotalAmount;
    /**
     * 商品数量
     **/
    private int GoodsNumber;
    /**
     * 统计日期
     **/
    private String StaticTime;
    /**
     * 添加时间
     **/
    private String CreateTime;
    /**头像**/
    private String HeadImg;
    /**头像文字**/
    private String HeadImgText;
    /**购买消息**/
    private String BuyMsg;

    /**
     * Returns 0 when unset, which places an unfilled record first in an ascending sort by Id.
     */
    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getShopId() {
        return ShopId;
    }

    public void setShopId(String ShopId) {
        this.ShopId = ShopId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

    public String getGroupId() {
        return GroupId;
    }

    public void setGroupId(String GroupId) {
        this.GroupId = GroupId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getUserNick() {
        return UserNick;
    }

    public void setUserNick(String UserNick) {
        this.UserNick = UserNick;
    }

    /**
     * An int, unlike the String ids for shop, store, group and user, so it is 0 rather than null
     * when missing.
     */
    public int getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(int GoodsId) {
        this.GoodsId = GoodsId;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String GoodsName) {
        this.GoodsName = GoodsName;
    }

    public String getOrderCode() {
        return OrderCode;
    }

    public void setOrderCode(String OrderCode) {
        this.OrderCode = OrderCode;
    }

    /**
     * Returns a double and is not computed from GoodsNumber here, so the amount and the quantity
     * can disagree if they are set separately.
     */
    public double getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(double TotalAmount) {
        this.TotalAmount = TotalAmount;
    }

    /**
     * Returns 0 when unset.
     */
    public int getGoodsNumber() {
        return GoodsNumber;
    }

    public void setGoodsNumber(int GoodsNumber) {
        this.GoodsNumber = GoodsNumber;
    }

    /**
     * Both time values are Strings that are never parsed here. Comparing them as text orders them
     * correctly only when they share one fixed-width format, because "9" sorts after "10" as text.
     */
    public String getStaticTime() {
        return StaticTime;
    }

    public void setStaticTime(String StaticTime) {
        this.StaticTime = StaticTime;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String HeadImg) {
        this.HeadImg = HeadImg;
    }

    /**
     * Independent of HeadImg; the two are set separately.
     */
    public String getHeadImgText() {
        return HeadImgText;
    }

    public void setHeadImgText(String HeadImgText) {
        this.HeadImgText = HeadImgText;
    }

    /**
     * Not built from GoodsName or GoodsNumber in this class; it holds whatever text was set.
     */
    public String getBuyMsg() {
        return BuyMsg;
    }

    public void setBuyMsg(String BuyMsg) {
        this.BuyMsg = BuyMsg;
    }
}
