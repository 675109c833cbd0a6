package com.talvira.sellershop.bean;

/**
 * Update check result. The accessors for IsUpdate and IsForceUpdate keep the Is prefix
 * (isIsUpdate), so bean-style property names are "isUpdate" and "isForceUpdate".
 */
public class VersionBean {
    /**
     * IsUpdate (boolean, optional): 是否需要更新 ,
     * NewVersionCode (string, optional): 最新版本编号 ,
     * Remark (string, optional): 最新版本更新说明 ,
     * IsForceUpdate (boolean, optional): 是否强制更新 ,
     * URL (string, optional): 应用地址 ,
     * FileSize (number, optional): 新版本文件大小 ,
     * PathType (number, optional): 应用地址类型：参见实体类
     */


    /**
     * 是否需要更新 
     */
    private boolean IsUpdate;
    /**
     * 最新版本编号 
     */
    private String NewVersionCode;
    /**
     * 最新版本更新说明 
     */
    private String Remark;
    /**
     * 是否强制更新 
     */
    private boolean IsForceUpdate;
    /**
     * 应用地址 
     */
    private String URL;
    /**
     * 新版本文件大小 
     */
    private long FileSize;
    /**
     * 应用地址类型：参见实体类
     */
    private int PathType;

    public int getPathType() {
        return PathType;
    }

    public void setPathType(int pathType) {
        PathType = pathType;
    }

    /**
     * A long, so sizes above the int limit of 2147483647 bytes fit.
     */
    public long getFileSize() {
        return FileSize;
    }

    public void setFileSize(long fileSize) {
        FileSize = fileSize;
    }

    public boolean isIsForceUpdate() {
        return IsForceUpdate;
    }

    public void setIsForceUpdate(boolean forceUpdate) {
        IsForceUpdate = forceUpdate;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public boolean isIsUpdate() {
        return IsUpdate;
    }

    public void setIsUpdate(boolean update) {
        IsUpdate = update;
    }

    /**
     * The version code is kept as a string and is not parsed here.
     */
    public String getNewVersionCode() {
        return NewVersionCode;
    }

    public void setNewVersionCode(String newVersionCode) {
        NewVersionCode = newVersionCode;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}
