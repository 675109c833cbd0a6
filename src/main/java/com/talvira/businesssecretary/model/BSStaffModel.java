/*
 * Holds a single record of three strings, DictCode, DataName and DataValue, and is Serializable
 * with a fixed id.
 */
package com.talvira.businesssecretary.model;

import java.io.Serializable;

/**
 * 员工
 */

public class BSStaffModel implements Serializable {
    private static final long serialVersionUID = -4337711009741627866L;

    public String DictCode;
    public String DataName;
    public String DataValue;


}
