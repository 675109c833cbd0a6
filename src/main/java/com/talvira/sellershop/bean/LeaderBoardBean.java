/*
 * One row of a spending leaderboard: user id and nickname, total amount spent, order count, avatar
 * address and avatar text. It is a plain holder with no ranking logic, so the ordering of the rows
 * is left to whoever builds the list.
 */
package com.talvira.sellershop.bean;

public class LeaderBoardBean {

    /**用户 ID**/
    private String UserId;
    /**用户名**/
    private String UserNick;
    /**消费总额**/
    private double TotalAmount;
    /**订单总数**/
    private int OrderNumber;
    /**用户头像**/
    private String HeadImg;
    /**头像文本**/
    private String HeadImgText;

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
     * Returns a double, so sums such as 0.1 + 0.2 print as 0.30000000000000004 unless the value is
     * formatted before display.
     */
    public double getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(double TotalAmount) {
        this.TotalAmount = TotalAmount;
    }

    public int getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(int OrderNumber) {
        this.OrderNumber = OrderNumber;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String HeadImg) {
        this.HeadImg = HeadImg;
    }

    /**
     * Independent of HeadImg; setting one leaves the other unchanged.
     */
    public String getHeadImgText() {
        return HeadImgText;
    }

    public void setHeadImgText(String HeadImgText) {
        this.HeadImgText = HeadImgText;
    }
}
