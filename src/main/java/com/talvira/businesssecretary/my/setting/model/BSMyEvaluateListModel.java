/*
 * Holds one evaluation record: comment text, user ids, creation time, avatar, user name and an
 * integer star rating.
 */
package com.talvira.businesssecretary.my.setting.model;

public class BSMyEvaluateListModel {

    /**
     * Comment :
     * CoverUserId :
     * CreateTime :
     * HeadImg :
     * Star : 0
     * UserId :
     * UserName :
     */

    public String Comment;
    public String CoverUserId;
    public String CreateTime;
    public String HeadImg;
    public int Star;
    public String UserId;
    public String UserName;
}
