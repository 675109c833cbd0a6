/*
 * Request carrying a single user id as its only field.
 */
package com.talvira.businesssecretary.model.request;

public class BSDetailsRequestModel {

    public String UserId;
}
