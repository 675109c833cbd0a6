/*
 * Describes one dashboard card: a type code, a title and two count-and-label pairs, with setters
 * that return this for chaining. The seven static constants give the type codes 1 to 7 that
 * currentType can be compared against.
 */
package com.talvira.sellershop.bean;

public class HomeManageNewDataBean {

    public final static int type_scan_code = 1;//扫码购
    public final static int type_online_order = 2;//线上订单
    public final static int type_order = 3;//点餐订单
    public final static int type_spell_list = 4;//拼单订单
    public final static int type_consumer = 5;//顾客订单
    public final static int type_sell_card = 6;//售卡订单
    public final static int type_server_order = 7;//服务生订单
    /**
     * Defaults to 0, which matches none of the constants; setCurrentType stores any int without
     * checking it.
     */
    private int currentType;
    /**
     * Counts are strings, so they are shown exactly as given and any arithmetic on them needs
     * parsing first.
     */
    private String title,oneCount,oneTitle,twoCount,twoTitle;

    public HomeManageNewDataBean setCurrentType(int type){
        currentType = type;
        return this;
    }

    public int getCurrentType(){
        return currentType;
    }

    public String getTitle() {
        return title;
    }

    public HomeManageNewDataBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getOneCount() {
        return oneCount;
    }

    public HomeManageNewDataBean setOneCount(String oneCount) {
        this.oneCount = oneCount;
        return this;
    }

    public String getOneTitle() {
        return oneTitle;
    }

    public HomeManageNewDataBean setOneTitle(String oneTitle) {
        this.oneTitle = oneTitle;
        return this;
    }

    public String getTwoCount() {
        return twoCount;
    }

    public HomeManageNewDataBean setTwoCount(String twoCount) {
        this.twoCount = twoCount;
        return this;
    }

    public String getTwoTitle() {
        return twoTitle;
    }

    public HomeManageNewDataBean setTwoTitle(String twoTitle) {
        this.twoTitle = twoTitle;
        return this;
    }
}
