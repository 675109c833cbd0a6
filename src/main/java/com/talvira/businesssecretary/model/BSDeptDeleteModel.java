/*
 * Carries two flags, ExistsUser and ExistsChildDept, as named in the sample.
 */
package com.talvira.businesssecretary.model;

public class BSDeptDeleteModel {

    /**
     * ExistsUser : false
     * ExistsChildDept : false
     */

    public boolean ExistsUser;
    public boolean ExistsChildDept;
}
