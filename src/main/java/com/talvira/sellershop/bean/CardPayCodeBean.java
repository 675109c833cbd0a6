/*
 * Describes an uploaded file as returned by the server: the server-side path, an access address,
 * the original file name and an int type code. The values are stored as given.
 */
package com.talvira.sellershop.bean;

public class CardPayCodeBean {

    private String ServerFilePath;
    private String FileUrl;
    private String SourceFileName;
    private int Type;

    public String getServerFilePath() {
        return ServerFilePath;
    }

    public void setServerFilePath(String ServerFilePath) {
        this.ServerFilePath = ServerFilePath;
    }

    public String getFileUrl() {
        return FileUrl;
    }

    public void setFileUrl(String FileUrl) {
        this.FileUrl = FileUrl;
    }

    public String getSourceFileName() {
        return SourceFileName;
    }

    public void setSourceFileName(String SourceFileName) {
        this.SourceFileName = SourceFileName;
    }

    /**
     * Type is a primitive int, so it reads 0 until it is set.
     */
    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }
}
