/*
 * Serializable position-level entry holding an id, a name and a selected flag.
 */
package com.talvira.businesssecretary.my.setting.model;

import java.io.Serializable;

public class BSPositionLevelModel implements Serializable {
    public int id;
    public String name;
    public boolean isSelect;

}
