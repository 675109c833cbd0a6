/*
 * Holds the fixed H5 page addresses the app opens, as string constants on an interface. They are
 * therefore implicitly public static final and are read as WebPageConfig.url_x or
 * WebPageConfig.Message.url_x. Message and Agreement group related pages. Most entries are a hash
 * route under one host, with query parameters choosing the page variant.
 */
package com.talvira.sellershop.Web;

/**
 * 所有H5链接
 */
public interface WebPageConfig {

    /**
     * These four pages each use their own route and carry a fixed Id query value.
     */
    interface Message{
        // 系统消息
        String url_system_message = "https://h5.example/#/message/systemMessage?Id=6";
        // 售后服务消息
        String url_sale_message = "https://h5.example/#/message/afterSaleMessage?Id=4";
        // 服务消息
        String url_service_message = "https://h5.example/#/message/serverMessage?Id=3";
        // 分成明细
        String url_divided_message = "https://h5.example/#/message/moneyMessage?Id=5";
    }

    String base_web_url = "https://h5.example";

    String url_Balance = "https://h5.example/#/mine/money/account";
    String url_Bill = "https://h5.example";
    // 业务学堂详情
    String url_talvira_list_detail = "https://h5.example/#/index/BusinessSchoolDetail?Id=";

    // 关注界面
    String url_follow = "https://h5.example/#/mine/fans/follow";
    // 锁粉用户
    String url_lock_powder_user = "https://h5.example/#/mine/fans";
    // 订单详情
    String url_order_detail = "https://h5.example/#/order/info?Id=";
    // 通知详情
    String url_notification_message = "https://h5.example/#/index/NoticeDetail?Id=";
    // 使用协议
    String url_service_agreement = "https://h5.example/#/index/agreement";

    /**
     * All agreement pages share one route, and the type value 1 to 5 selects which agreement is
     * shown, one per screen named in the comments.
     */
    interface Agreement {
        // 关于我们 - 条款
        String url_about_us_agreement = "https://h5.example/#/index/agreement?type=1";
        // 业务学堂 - 服务协议
        String url_story_agreement = "https://h5.example/#/index/agreement?type=2";
        // 用户主页 - 条款与协议
        String url_user_agreement = "https://h5.example/#/index/agreement?type=3";
        // 空白页 - 平台协议
        String url_blank_agreement = "https://h5.example/#/index/agreement?type=4";
        // 收款页面 - 服务协议
        String url_pay_agreement = "https://h5.example/#/index/agreement?type=5";
    }

    /**
     * Each remaining address is a single route. On the shared goodList route, MenuId=1 opens the
     * electronic menu and MenuId=0 opens shop management.
     */
    String url_verification_code = "https://h5.example/#/index/validateLog";
    String url_ad = "https://h5.example/#/index/ad";
    String url_electronic_menu = "https://h5.example/#/index/goodList?MenuId=1";
    String url_shop_manager = "https://h5.example/#/index/goodList?MenuId=0";
    String url_store_manager = "https://h5.example/#/index/shop";
    String url_red_envelope = "https://h5.example/#/mine/redpacket";
    String url_coupon = "https://h5.example/#/mine/coupon";
    String url_shop = "https://h5.example/#/mine/shop/affbus";
    String url_user_introduce = "https://h5.example/#/guide/shop";
    String url_income = "https://h5.example";
    String url_locked_amount = "https://h5.example/#/index/frozen";
    String url_smart_payment = "https://h5.example/#/index/ai";
    String url_pay_bill = "https://h5.example/#/index/bill";
    String url_pay_code = "https://h5.example/#/mine/qrcode";
    String url_pay_code_book = "https://h5.example/#/mine/qrcode/payBill ";
    String url_pay_code_book_story = "https://h5.example#/mine/footbath";
    String url_pay_code_book_clerk = "https://h5.example#/mine/footbath/billListAccount";
    String url_bank_card = "https://h5.example/#/mine/money/BankCard";
    String url_chat_service = "https://h5.example/#/mine/chart";
    String url_shop_level = "https://h5.example/#/mine/shoplevel";
    String url_alliance_revenue = "https://h5.example/#/index/alliance";
    String url_evaluation = "https://h5.example/#/mine/comment";
}
