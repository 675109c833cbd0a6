/*
 * Holds the two identifiers returned when a membership card is opened, the recharge order code and
 * the new card number; both are null until set.
 */
package com.talvira.sellershop.bean;

public class OpenVipCardResultBean {

    /**充值订单号**/
    private String RechargeOrderCode;
    /**会员卡号**/
    private String CardNo;

    public String getRechargeOrderCode() {
        return RechargeOrderCode;
    }

    public void setRechargeOrderCode(String rechargeOrderCode) {
        RechargeOrderCode = rechargeOrderCode;
    }

    public String getCardNo() {
        return CardNo;
    }

    public void setCardNo(String cardNo) {
        CardNo = cardNo;
    }
}
