/*
 * Request carrying one parent code as its only field.
 */
package com.talvira.businesssecretary.model.request;

public class BSDictionaryDataRequestModel {

    public String ParentCode;
}
