/*
 * Models a nested upload result. The outer object carries a Status, an ErrorMessage and a
 * DataBean. The DataBean repeats Status and ErrorMessage and wraps a BusinessDataBean, which
 * describes the stored file: its full FileUrl, the ServerFilePath prefix, the SourceFileName and
 * an int Type. The field names match the keys in the sample comments, and all three classes are
 * plain getter/setter holders with no checks.
 */
package com.talvira.businesssecretary.model;

public class EntityUploadImage {

    /**
     * Status : 0
     * Data : {"BusinessData":{"Type":0,"FileUrl":"http://203.0.113.10:8082/uploadFiles/20180611211233/6aff0052b60046dba65ef5d01f8ffcf1_20180611211233_1831.png","ServerFilePath":"http://203.0.113.10:8082/uploadFiles/","SourceFileName":"201806112112331831.png"},"Status":0,"ErrorMessage":""}
     * ErrorMessage :
     */

    private int Status;
    /**
     * Reaching the file address takes getData().getBusinessData().getFileUrl(). Either step can
     * return null if it was never set, so check each one.
     */
    private DataBean Data;
    private String ErrorMessage;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String ErrorMessage) {
        this.ErrorMessage = ErrorMessage;
    }

    /**
     * Carries its own Status and ErrorMessage next to the outer ones, so a caller may need to
     * check both levels.
     */
    public static class DataBean {
        /**
         * BusinessData : {"Type":0,"FileUrl":"http://203.0.113.10:8082/uploadFiles/20180611211233/6aff0052b60046dba65ef5d01f8ffcf1_20180611211233_1831.png","ServerFilePath":"http://203.0.113.10:8082/uploadFiles/","SourceFileName":"201806112112331831.png"}
         * Status : 0
         * ErrorMessage :
         */

        private BusinessDataBean BusinessData;
        private int Status;
        private String ErrorMessage;

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public BusinessDataBean getBusinessData() {
            return BusinessData;
        }

        public void setBusinessData(BusinessDataBean BusinessData) {
            this.BusinessData = BusinessData;
        }

        public String getErrorMessage() {
            return ErrorMessage;
        }

        public void setErrorMessage(String ErrorMessage) {
            this.ErrorMessage = ErrorMessage;
        }

        /**
         * Describes the stored file. In the sample, FileUrl begins with ServerFilePath.
         */
        public static class BusinessDataBean {
            /**
             * Type : 0
             * FileUrl : http://203.0.113.10:8082/uploadFiles/20180611211233/6aff0052b60046dba65ef5d01f8ffcf1_20180611211233_1831.png
             * ServerFilePath : http://203.0.113.10:8082/uploadFiles/
             * SourceFileName : 201806112112331831.png
             */

            private String ServerFilePath;
            private String FileUrl;
            private String SourceFileName;
            /**
             * Kept as an int. The sample shows 0, and nothing here gives other values a meaning.
             */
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

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }
        }
    }
}
