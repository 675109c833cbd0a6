package com.talvira.businesssecretary.model;

import java.util.List;

/**
 * HeadImg is typed Object because the sample holds null, and DeptRoles is untyped because its
 * sample is an empty list.
 */
public class BSCompanyModel {


    /**
     * CompanyId :
     * UserId :
     * UserName :
     * Mobile :
     * HeadImg : null
     * Position : 程序员
     * Level : 1
     * LevelName : E
     * EntryDate : 2017-10-24 00:00:00
     * GrowthScore : 0
     * RegTime : 2017-10-24 14:56:10
     * DeptRoles : []
     */

    public String CompanyId;
    public String UserId;
    public String UserName;
    public String Mobile;
    public Object HeadImg;
    public String Position;
    /**
     * Level is a number here, and LevelName holds its letter form, e.g. 1 and "E" in the sample.
     */
    public int Level;
    public String LevelName;
    public String EntryDate;
    public int GrowthScore;
    public String RegTime;
    public List<?> DeptRoles;
}
