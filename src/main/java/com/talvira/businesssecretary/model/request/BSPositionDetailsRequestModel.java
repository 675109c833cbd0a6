/*
 * Request carrying one position id as its only field.
 */
package com.talvira.businesssecretary.model.request;

public class BSPositionDetailsRequestModel {

    public String PositionId;
}
