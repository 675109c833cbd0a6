/*
 * Holds one industry entry: id, code, name, level and parent code, plus a selection flag.
 */
package com.talvira.businesssecretary.model;

import java.io.Serializable;

/**
 * 行业
 */

public class IndustryModel implements Serializable {
    private static final long serialVersionUID = -4217711009741627866L;

    public int Id;
    public String Code;
    public String Name;
    public int Level;
    public String ParentCode;

    /**
     * Not transient, so the flag is serialized along with the data fields.
     */
    public boolean isSelect;
}
