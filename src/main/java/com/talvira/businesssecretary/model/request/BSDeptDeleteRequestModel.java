/*
 * Request naming a single department by its id, with no other fields.
 */
package com.talvira.businesssecretary.model.request;

public class BSDeptDeleteRequestModel {

    public String DeptId;
}
