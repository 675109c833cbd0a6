/*
 * Request carrying one code type on top of the inherited signature fields.
 */
package com.talvira.businesssecretary.model.request;

public class BSCityPickerModel extends BSBaseRequest{
    public String CodeType;

}
