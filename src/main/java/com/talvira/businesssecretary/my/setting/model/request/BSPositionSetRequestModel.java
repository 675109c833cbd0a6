/*
 * Request payload describing a position by level and name, with a list of per-level change rules
 * plus timestamp, nonce and signature strings.
 */
package com.talvira.businesssecretary.my.setting.model.request;

import java.util.List;

/**
 * @Desc：岗位设置请求model
 */
public class BSPositionSetRequestModel {

    //岗位等级
    public String Level;
    //岗位名称
    public String Name;
    //等级变化配置列表
    public List<LevelConfigListBean> LevelConfigList;
    //时间戳
    public String Timestamp;
    //随机字符串
    public String Noncestr;
    //签名
    public String Signature;

    /**
     * One level-change rule; every value, including the money adjustment, is carried as a string.
     */
    public static class LevelConfigListBean {

        //升级目标等级 ID
        public String LevelId;
        //上级岗位
        public String UpPosition;
        //失去岗位
        public String LeavePosition;
        //调整额度
        public String AddMoney;
    }
}
