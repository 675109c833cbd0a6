/*
 * Request body that posts one evaluation of another user, with Star selecting its type.
 */
package com.talvira.businesssecretary.main.my.model;

public class BSRelaseEvaluateRequestModel {
    public String CoverUserId;//被评价用户ID
    public String Star;//评价类型，0好评10分，1差评-5分，2中评与点评为0分
    public String comment;//评价内容
}
