/*
 * Collects the app's shared values as constants in nested interfaces: endpoint addresses, fixed
 * texts, layout and request codes, argument keys and type codes. Most endpoints in URL are a path
 * joined onto one of two hosts declared at the bottom, BaseURL or BaseURLPAY, so changing a host
 * moves every endpoint built on it at once. Interface fields are implicitly public static final,
 * so any class can read them, or implement Constants to use the names unqualified. push_prefix is
 * the one value computed when the interface is initialized rather than folded into a literal at
 * compile time.
 */
package com.talvira.sellershop.Constants;

//常量类
public interface Constants {

    /**
     * Endpoint addresses grouped by feature area. Referring to BaseURL and BaseURLPAY here is
     * legal even though they are declared later, because they are constants of the enclosing
     * interface and each concatenation below is itself a compile-time constant.
     */
    interface URL {
        /**
         * Built on the BaseURL host, like most CommonData paths in this interface.
         */
        String URL_PUSH_MESSAGE = BaseURL + "/api/CommonData/Push";

        /****************  分类管理   ***********************/
        String URL_ADD_SORT = BaseURL + "/api/GoodsCategory/Insert";    //添加分类
        /**
         * Insert, Remove, Update and FindList under GoodsCategory form the full category set, all
         * on BaseURL; one path differs from the next only by its last segment.
         */
        String URL_DELETE_SORT = BaseURL + "/api/GoodsCategory/Remove";    //删除分类
        String URL_EDIT_SORT = BaseURL + "/api/GoodsCategory/Update";   //编辑分类名称
        String URL_QUERY_SORT_LIST = BaseURL + "/api/GoodsCategory/FindList";      //查询分类列表


        /****************店铺*****************/

        String URL_ADD_SHOP_APPLY = "/api/SellerServiceApply/CreateSellerShop"; //新增店铺申请
        /**
         * Same path as URL_ADD_SHOP_APPLY just above, but with the BaseURL host prepended;
         * URL_ADD_SHOP_APPLY holds the bare path only.
         */
        String URL_CREATE_SHOP = BaseURL + "/api/SellerServiceApply/CreateSellerShop";

        /****************故事*****************/
        String URL_STORY_DETAIL = BaseURL + "/api/Store/FindShopStoreDetails";   //故事详情
        String URL_STATISTICS_STORY = BaseURL + "/api/Store/FindStoreMyStatisticsData";
        String URL_UPDATE_STORY_MESSAGE = BaseURL + "/api/SellerServiceApply/SubmitShopInfo"; //修改店铺信息
        String URL_DELETE_STORY = BaseURL + "/api/SellerServiceApply/RemoveNoOpenStore"; //删除故事
        String URL_LOCK_STORY = BaseURL + "/api/SellerServiceApply/FindLockStatus";
        String URL_FIND_SELLER_SHOP_APPLY_STATUS = BaseURL + "/api/SellerServiceApply/FindSellerShopApplyStatusV2"; //查询申请信息
        /**
         * Holds no host, so on its own this is only a path, not a full address.
         */
        String URL_FIND_STORY_TYPE = "/api/CommonData/FindStoreType";//查询故事类型信息
        String URL_STORY_QR_CODE = BaseURL + "/api/Store/FindStoreAccountQrCodeImage";//查询故事二维码

        /**************商品*******************/
        String URL_HOME_MANAGE_DATA = BaseURLPAY + "/api/BusinessData/FindBusinessDataTotal";    //商家工作台
        /**
         * Goods endpoints from here to URL_UPDATE use BaseURL; only the workbench data just above
         * is read from BaseURLPAY.
         */
        String URL_SHOP_STORE_LIST = BaseURL + "/api/Goods/FindGoodsListByCategory";    //商品列表
        String URL_SHOP_PERSON = BaseURL + "/api/SellerUser/FindSellerInfo"; //查询登录用户信息
        String URL_SHOP_TYPE = BaseURL + "/api/GoodsManger/FindCategory";     //商品管理 --商品分类
        String URL_INSERT = BaseURL + "/api/Goods/Insert";     // 新增商品
        String URL_STATISTICS_GOODS_NUM = BaseURL + "/api/Goods/StatisticsGoodsNum";     //查询上架或者下架商品数量
        String URL_FIND_DETAIL = BaseURL + "/api/Goods/FindDetail";    //查询详情
        String URL_FIND_LIST = BaseURL + "/api/Goods/FindList";
        String URL_STOP_SALE = BaseURL + "/api/Goods/StopSale";    //商品下架
        String URL_START_SALE = BaseURL + "/api/Goods/StartSale";   //商品上架
        String URL_REMOVE = BaseURL + "/api/Goods/Remove";//删除商品
        String URL_UPDATE = BaseURL + "/api/Goods/Update";//商品编辑

        /*******************登录 注册 图片上传******************/
        String URL_LOGIN_BY_PAW = BaseURL + "/api/OpenAuth/LoginByPwd";    //登录
        /**
         * Image upload shares the CommonData path family with push, system time and basic config.
         */
        String URL_UPLOAD_IMG = BaseURL + "/api/CommonData/UploadImage";   //图片上传
        String URL_VERSION_UPDATE = BaseURL + "/api/AppVersion/CheckAppVersion";
        String URL_FIND_APP_VERSION = BaseURL + "/api/AppVersion/FindAppVersion";
        String URL_IDCARD_RECOGNIZE = BaseURL + "/api/CommonData/IDCardRecognizeInfo";//身份证识别
        String URL_BUSINESS_LICENSE_RECOGNIZE = BaseURL + "/api/CommonData/BusinessLicenseRecognizeInfo";//营业执照识别
        String URL_LOGIN_BY_SMS_CODE = BaseURL + "/api/OpenAuth/LoginBySmsCode";//验证码登陆
        String URL_SEND_SMS_CODE = BaseURL + "/api/CommonData/SendSmsCode";    //验证码发送
        String URL_SET_PAY_PASSWORD = BaseURL + "/api/SellerUser/SetPayPassWord";    //设置支付密码
        String URL_RESET_PASSWORD = BaseURL + "/api/OpenAuth/ResetPassword";    //重置密码
        String URL_LOGOUT = BaseURL + "/api/OpenAuth/LogOut";// 退出登录
        /**
         * Session refresh lives under OpenAuth with the login and logout paths.
         */
        String URL_REFRESH_LOGIN_SESSIONID = BaseURL + "/api/OpenAuth/RefreshLoginSessionId";
        String URL_QUERY_COMPANY_USER = BaseURL + "/api/OpenAuth/FindCompanyUser";
        String URL_COMMIT_STORE_BASICS_INFO = BaseURL + "/api/SupplyBasicsInfo/SubmitStoreBasicsInfoApply";    //提交店铺基本信息
        String URL_FIND_REGISTER_PROTOCOL = BaseURL + "/api/CommonData/FindRegisterProtocol";//查询注册协议
        String URL_REGISTER = BaseURL + "/api/OpenAuthV2/Register";//注册新用户
        String URL_SELLER_SHOP_INFO = BaseURL + "/api/SellerServiceApply/GetSellerShopInfo";//查询已开店铺信息
        String URL_FIND_SYSTEM_TIME = BaseURL + "/api/CommonData/FindSystemTime";//查询商城系统时间
        String URL_GET_BASE_CONFIG = BaseURL + "/api/CommonData/GetBasicConfigInfo";//获取基础配置
        String URL_STORE_BASICS_INFO = BaseURL + "/api/SupplyBasicsInfo/FindStoreBasicsInfo";//查询店铺基础信息信息
        String URL_SUBMIT_AUDIT = BaseURL + "/api/SellerServiceApply/SubmitAuditInfo";//提交初审资料信息
        String URL_CREATE_SELLER_REALNAME = BaseURL + "/api/SellerServiceApply/CreateSellerRealName";//提交商家实名制信息
        String URL_GET_LOGIN_USER_ID = BaseURL + "/api/OpenAuth/FindLoginUserId";//获取当前登陆人身份信息
        /**
         * Resolves to exactly the same address as URL_SUBMIT_AUDIT, so both names reach one
         * endpoint.
         */
        String URL_COMMIT_QUALIFICATION = BaseURL + "/api/SellerServiceApply/SubmitAuditInfo";
        String URL_QUERY_QUALIFICATION = BaseURL + "/api/SellerServiceApply/FindRealNameBusinessInfo";
        String URL_MESSAGE_LIST = BaseURL + "/api/MessageInfo/FindMessageTypeInfoList"; //查询消息列表信息
        String URL_HOME_TALVIRA_LIST = BaseURL + "/api/Article/FindArticleList";
        String URL_HOME_NOTIFICATION = BaseURL + "/api/NoticeInfo/FindFirstNoticeInfoApiDetails"; //查询最新公告
        /**
         * Every OrderInfo path in this interface, these two included, is built on BaseURLPAY.
         */
        String URL_VERIFICATION_CODE = BaseURLPAY + "/api/OrderInfo/VerificationOrders";      //验证消费码
        String URL_CHECK_ORDER_CODE = BaseURLPAY + "/api/OrderInfo/FindVerificationCodeOrdersState";   //检验消费码
        String URL_FIND_SELLER_APPLY_MODEL = BaseURL + "/api/SellerServiceApply/FindSellerApplyModel"; //查询认证数据
        String URL_CREATESELLER_SHOPBUSINESSLICENSE = BaseURL + "/api/SellerServiceApply/CreateSellerShopBusinessLicense";//提交营业执照信息数据
        String URL_CHANGE_STORY_PICTURE = BaseURL + "/api/SellerServiceApply/ApplyStoreFacePicModify";//修改故事门头照
        /**
         * Another bare path with no host, like URL_ADD_SHOP_APPLY and URL_FIND_STORY_TYPE; these
         * three are the only URL entries without one.
         */
        String URL_SHOP_LIST = "/api/SellerServiceApply/FindSellerNoneOpenShopList";//查看店铺列表详情
        String URL_SUBMIT_FEEDBACK = BaseURL + "/api/Feedback/SubmitFeedback";//提交意见反馈
        String URL_GET_REAL_APPLY_AUDIT_INFO = BaseURL + "/api/UserInfo/GetRealApplyAuditInfo";//获取是否实名制认证通过



        /*******************我的店铺******************/
        String URL_APPLY_OPEN_SERVICE_ORDER = BaseURLPAY + "/api/OpenOrders/ApplyOpenServiceOrder";  //开设仅限订单创建
        /**
         * Payment parameters and pay status are read from BaseURLPAY, the same host as the
         * open-order creation above.
         */
        String URL_FIND_ONLINE_ORDER_PAYMENT_PARAM = BaseURLPAY + "/api/Payment/FindOnlineOrderPaymentParamPackage";//仅限订单开通支付
        String URL_QUERY_PAY_RESULT = BaseURLPAY + "/api/OpenOrders/GetOrderPayStatus";  //订单开设支付状态
        String URL_GETAPPLY_OPENORDER = BaseURLPAY + "/api/OrderInfo/GetApplyOpenOrderInfo";//订单开通申请信息详情
        /**
         * FindGoodsList returns goods that can still be made single-buy items, while the FindList
         * path on the next line returns those already created.
         */
        String URL_QUERY_NOSINGLE_SHOP_LIST = BaseURL + "/api/FightGroupConfig/FindGoodsList";    //可创建单买商品列表
        String URL_QUERY_SINGLE_SHOP_LIST = BaseURL + "/api/FightGroupConfig/FindList";    //已创建单买商品列表
        String URL_QUERY_SINGLE_SHOP_DETIAL = BaseURL + "/api/FightGroupConfig/FindDetail";    //单买商品详情
        /**
         * Insert saves a new single-buy item and Update on the next line edits an existing one.
         */
        String URL_QUERY_SINGLE_SHOP_EDIT_SAVE = BaseURL + "/api/FightGroupConfig/Insert";    //保存单买商品信息
        String URL_QUERY_SINGLE_SHOP_EDIT_UPDATE = BaseURL + "/api/FightGroupConfig/Update";    //编辑单买商品
        String URL_QUERY_SINGLE_COUNT = BaseURL + "/api/FightGroupConfig/StatisticsGoodsNum";      //查询单买创建商品数量
        String URL_QUERY_SINGLE_UP = BaseURL + "/api/FightGroupConfig/StartSale";     //商品上架
        String URL_QUERY_SINGLE_DOWN = BaseURL + "/api/FightGroupConfig/StopSale";    //商品下架
        String URL_QUERY_SINGLE_DELETE = BaseURL + "/api/FightGroupConfig/Remove";  //商品删除

        /**********************************粉团**********************************/
        String URL_GET_BASE_MESSAGE_LIST = BaseURL + "/api/CommonData/FindBasicsDataToTree";
        String URL_GET_BASE_MESSAGE = BaseURL + "/api/CommonData/FindBasicsData";//根据类型查询字典列表
        String URL_FANDOM_RELEASE_DYNAMICS = BaseURL + "/api/StoreDynamic/Release"; //粉团动态添加
        String URL_FANDOM_RECOMMEND_GOODS_LIST = BaseURL + "/api/StoreDynamic/FindGoodsList";   //查询商品列表
        String URL_FANDOM_GROUP_MYNICKNAME_DELETE = BaseURL + "/api/FansGroup/KickOut"; //粉团踢出用户
        String URL_FANDOM_GROUP_MYNICKNAME_UPDATE = BaseURL + "/api/FansGroup/AdminEditNickName";
        String URL_StoreDynamic_DELETE = BaseURL + "/api/StoreDynamic/Remove";
        String URL_StoreDynamic_FindDetail = BaseURL + "/api/StoreDynamic/FindDetail";
        String URL_StoreDynamic_FindList = BaseURL + "/api/StoreDynamic/FindList";

        /**
         * Unlike the other OpenOrders paths, which use BaseURLPAY, this one is built on BaseURL.
         */
        String URL_OPEN_INVOICE = BaseURL + "/api/OpenOrders/OpenInvoice";  //开具发票
        /*****密码*****/
        String URL_RESET_USER_PAY_PASSWORD = BaseURL + "/api/OpenAuth/ResetUserPayPassword";    //重置支付密码
        /**
         * OpenAuthV2 paths here and at URL_REGISTER sit beside the OpenAuth ones, all on BaseURL.
         */
        String URL_SendSmsCodeByTLBindPhone = BaseURL + "/api/OpenAuthV2/SendSmsCodeByTLBindPhone";    //发送短信
        String URL_ValidateExistsUser = BaseURL + "/api/OpenAuthV2/ValidateExistsUser";  //用户验证

        /**************美容美发*******************/
        String URL_COMMODITY_MANAGEMENT_LIST = BaseURLPAY + "/api/OrderInfo/FindOrderOnlineList";
        /**
         * Same address as URL_SHOP_STORE_LIST, so both names reach one goods-by-category endpoint.
         */
        String URL_BUSINESS_STATE = BaseURL + "/api/Goods/FindGoodsListByCategory";
        /**
         * Same address as URL_COMMODITY_MANAGEMENT_LIST on the line above.
         */
        String URL_ORDER_LIST = BaseURLPAY + "/api/OrderInfo/FindOrderOnlineList";
        /**
         * Authority paths are built on BaseURL.
         */
        String URL_TOKEN_TICKET = BaseURL + "/api/Authority/GetTokenTicket";//查看用户授权信息

        /**************分时活动*******************/
        String url_free_time_statistic_good = BaseURL + "/api/FreeTimePromotionBus/StatisticsGoodsNum";
        /**
         * The FreeTimePromotionBus paths repeat the FightGroupConfig verb set (StatisticsGoodsNum,
         * FindList, StopSale, StartSale, Remove, Insert, Update) for the time-limited activity.
         */
        String url_free_time_find_list = BaseURL + "/api/FreeTimePromotionBus/FindList";
        String url_free_time_out_shelves = BaseURL + "/api/FreeTimePromotionBus/StopSale";
        String url_free_time_in_shelves = BaseURL + "/api/FreeTimePromotionBus/StartSale";
        String url_free_time_delete_single = BaseURL + "/api/FreeTimePromotionBus/Remove";
        String url_free_time_insert_single = BaseURL + "/api/FreeTimePromotionBus/Insert";
        String url_free_time_update_single = BaseURL + "/api/FreeTimePromotionBus/Update";
        /**
         * Store business report is an OrderInfo path and so uses BaseURLPAY.
         */
        String URL_FIND_STORE_BUSINESS_REPORT = BaseURLPAY + "/api/OrderInfo/FindStoreBusinessReport";

        /**************参团统计*******************/
        String url_group_buy_statistic = BaseURLPAY + "/api/OrderStatistic/FindGroupBusineDataStaticList"; //团购数据总览
        /**
         * A different endpoint from url_group_buy_statistic even though both carry the same note.
         */
        String url_group_buy_order_statistic = BaseURLPAY + "/api/OrderStatistic/FindGroupOrderBuyStatic"; //团购数据总览
        String url_group_buy_order_list = BaseURLPAY + "/api/OrderStatistic/FindGroupOrderBuyCountList";  // 参团订单列表
        String url_fan_cost_record_list = BaseURLPAY + "/api/OrderStatisticGoods/FindGroupConsumeList"; // 粉团 消费记录
        String url_person_cost_record_list = BaseURLPAY + "/api/OrderStatisticGoods/FindMemberConsumeStaticList"; // 个人 消费记录
        /**
         * All OrderStatistic and OrderStatisticGoods paths in this group are built on BaseURLPAY.
         */
        String url_goods_sale = BaseURLPAY + "/api/OrderStatisticGoods/FindGroupSellGoodsStaticList"; // 商品销量

        /**************统计管理*******************/
        String url_statistics_group_person = BaseURL + "/api/FansGroupStatistics/StatisGroupLatelySevenDaysMemberNum"; //粉团成员7日人数统计
        /**
         * The three FansGroupStatistics paths each cover a seven-day window, per their notes, and
         * use BaseURL.
         */
        String url_statistics_group_chat = BaseURL + "/api/FansGroupStatistics/StatisGroupLatelySevenDaysSpeakNum"; //7日群聊人数统计
        String url_statistics_group_chat_activity = BaseURL + "/api/FansGroupStatistics/StatisGroupWeekActiveRanking"; //7日群聊活跃度统计

        /**************服务员账号管理*******************/
        String url_query_server_person_list = BaseURL + "/api/StoreWaiterManage/FindWaiterList"; //查询服务员列表
        /**
         * Waiter detail and waiter list both sit under StoreWaiterManage on BaseURL.
         */
        String url_waiter_detail = BaseURL + "/api/StoreWaiterManage/FindWaiterDetail"; //服务员详情


        /**************会员管理*************************/
        String url_recharge_card = BaseURL + "/api/VipManage/VipRecharge";//充值
        /**
         * Card types, the two open-card lists, card opening, card info and the payment QR code all
         * use BaseURL.
         */
        String url_card_type_list = BaseURL + "/api/VipManage/GetVipTypes";//获取卡种列表
        String url_saler_open_card_list = BaseURL + "/api/VipManage/GetSalerOpenVipsInfo";//获取开卡员开卡列表
        String url_story_open_card_list = BaseURL + "/api/VipManage/GetStoreOpenVipsInfo";//获取店长开卡数据
        String url_open_vip_card = BaseURL + "/api/VipManage/VipOpen";//开通会员卡
        String url_query_card_detail = BaseURL + "/api/VipManage/GetVipInfo";//查询会员卡信息
        /**
         * Card spending is the only membership endpoint on BaseURLPAY; every other VipManage path
         * uses BaseURL.
         */
        String url_vip_card_cost = BaseURLPAY + "/api/OrderWaiterManage/VipPayMent";//会员卡消费接口
        String url_pay_money_code = BaseURL + "/api/VipManage/VipOpenQrCodeUrl";//开卡收款二维码
        /**************服务订单管理*************************/
        String url_create_server_order = BaseURLPAY + "/api/OrderWaiterManage/CreateOrderWaiter";//创建服务员订单
        /**
         * All OrderWaiterManage paths in this group are built on BaseURLPAY.
         */
        String url_query_server_code_list = BaseURLPAY + "/api/OrderWaiterManage/FindOrderWaiterList";//查询服务员订单
        String url_cancel_server_order = BaseURLPAY + "/api/OrderWaiterManage/CancelOrderWaiter";//取消服务员订单
        String url_change_server_order = BaseURLPAY + "/api/OrderWaiterManage/UpdateOrderWaiter";//修改服务员订单
        /**
         * Settling waiter orders has its own status query on the next line for reading the pay
         * result.
         */
        String url_server_order_settlement = BaseURLPAY + "/api/OrderWaiterManage/OrderWaitersSettle";//服务员订单结算
        String url_server_order_pay_result = BaseURLPAY + "/api/OrderWaiterManage/GetOrderWaitersSettleStatus";//查询服务订单支付结果
        String url_bind_server_order = BaseURLPAY + "/api/OrderWaiterManage/RelationPayOrder";//绑定会员卡
        /**
         * Unsplit and split settle details are two separate endpoints, this one and the next.
         */
        String url_association_detail = BaseURLPAY + "/api/OrderWaiterManage/GetOrderWaiterSettleUnSplitDetailInfo";//查询关联结果
        String url_transaction_detail = BaseURLPAY + "/api/OrderWaiterManage/GetOrderWaiterSettleSplitDetailList";//查询成交信息
        /********************收银推送管理**********************/
        String url_query_push_off = BaseURL + "/api/StoreCashier/FindCashierPage"; //查询开关
        /**
         * Reading and changing the cashier switch use two separate StoreCashier paths on BaseURL.
         */
        String url_change_push_off = BaseURL + "/api/StoreCashier/ChangeCashierSwitch"; //更改开关
        /**************其它*************************/
        String url_refresh_yun_xin_token = BaseURL + "/api/FansGroup/GetRefreshToken";
    }

    /**
     * Fixed texts and identifiers, each a string literal inlined wherever it is used.
     */
    interface Strings {
        /**
         * Timeout message text; being a literal, it does not change with the selected host.
         */
        String OkGoTimedOut = "服务器超时,请重试。";
        String KeFuPhone = "0000-00000000";
        String KeFuPhoneString = "0000-00000000";
        String WX_APP_ID = "YOUR_WX_APP_ID";//微信应用的APP_ID
    }

    /**
     * Layout codes 1 to 5; each constant is distinct, so a switch over them has no overlapping
     * cases.
     */
    interface LayoutType {
        int layout_type_one = 1;
        int layout_type_two = 2;
        int layout_type_three = 3;
        int layout_type_four = 4;
        int layout_type_five = 5;
    }

    /**
     * Two distinct request codes, 11 and 12, so the month and day requests cannot be confused when
     * matched by value.
     */
    interface RequestCode {
        int request_code_month = 11;
        int request_code_day = 12;
    }

    /**
     * Argument key strings; a value stored under one of these keys is found only by the identical
     * string, so both sides stay in step when both use the constant.
     */
    interface ArgumentKey {
        String key_bean = "bean";
        String key_anther_bean = "antherBean";
        String key_week_bean = "weekBean";
        String key_menu = "menu";
        String key_single_type = "singleType";
        String key_single_operate_type = "operateType";
        String key_user_name = "userName";
        String key_user_id = "userId";
        String key_group_id = "groupId";
    }

    /**
     * Values 1 and 2 name the list kind and 3 and 4 the operation, per their notes; all four
     * differ, so a value cannot be taken for one of the other group.
     */
    interface ArgumentValue {
        int value_single_manager = 1;//本店
        int value_free_time_single = 2;//分时活动
        int value_single_operate_add = 3;//添加操作
        int value_single_operate_change = 4;//编辑操作
    }

    /**
     * projectKey is a key name, while 0 and 1 are the two project types stored under it.
     */
    interface Project {
        String key_project_key = "projectKey";
        int type_seller_shop = 0;
        int type_beauty_industry = 1;
    }

    /**
     * User type codes are held as strings, so they match text such as "3" or "7", not ints.
     */
    interface User {
        String user_owner_type = "3";
        String user_clerk_type = "7";
    }

    /**
     * Host for most endpoints in URL; push_prefix below is also derived from it.
     */
    String BaseURL = "https://user.api.example";

    /**
     * Host for order, payment and statistics endpoints.
     */
    String BaseURLPAY = "https://order.api.example";

    String push_prefix = BaseURL.contains("240") ? "DEV" : BaseURL.contains("uat") ? "UAT" : "PROD";
}
