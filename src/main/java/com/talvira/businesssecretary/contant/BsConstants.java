/*
 * Gathers string constants in nested interfaces: fixed strings such as an app id, a timeout
 * message and phone numbers, and request addresses built by joining BaseURLTask with a path.
 */
package com.talvira.businesssecretary.contant;

public interface BsConstants {
    interface Strings {
        String WX_APP_ID = "YOUR_WX_APP_ID";
        String OkGoTimedOut = "服务器超时,请重试。";
        String KeFuPhone = "000-00000000";
        String KeFuPhoneString = "000-00000000";

    }

    String BaseURLTask = "http://api.example/";

    interface URL {

        /**
         * Each address is a compile-time constant joined from BaseURLTask and its path, so
         * changing BaseURLTask changes all of them.
         */
        String URL_TOKEN_TICKET = BaseURLTask + "/api/Authority/GetTokenTicket";
        //获取各类状态的任务数量
        String URL_TASK_COUNT = BaseURLTask + "api/Task/StatisticsNumByStatus";
        //获取任务列表
        String URL_TASK_LIST = BaseURLTask + "api/Task/FindList";
        //解析出任务提醒时间
        String URL_GET_TASK_NAME_TIME = BaseURLTask + "api/Task/AnalysisDeadlineTime";

        //获取F积分列表
        String URL_GROWTH_LIST = BaseURLTask + "/api/UserManager/FindGrowthValueList";

        String URL_GET_BASE_CONFIG = BaseURLTask + "/api/CommonData/GetBasicConfigInfo";

    }
}
