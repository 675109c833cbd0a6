/*
 * Describes the result of an image upload in three levels: an outer status and error message, a
 * DataBean with its own status and error message, and a BusinessDataBean naming the stored file.
 * The file is identified three ways, by server path, by URL and by original file name, all kept as
 * strings without checks. Getters return fields as stored, so any part the response omitted reads
 * null or 0.
 */
package com.talvira.sellershop.bean;

/**
 * 上传图片接口返回实体
 */
public class EntityUploadImage {

    /**
     * Status : int
     * Data : {ErrorMessage : string,Status : int,BusinessData : {ServerFilePath : string,FileUrl : string,SourceFileName : string,Type : 0}}
     * ErrorMessage : string
     */

    private int Status;
    /**
     * Null when the response carried no upload result; test it before reading the file fields.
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
     * Middle level: its own status and error text around the file details in BusinessData.
     */
    public static class DataBean {
        /**
         * ErrorMessage : string
         * Status : int
         * BusinessData : {ServerFilePath : string,FileUrl : string,SourceFileName : string,Type : 0}
         */

        private int Status;
        private BusinessDataBean BusinessData;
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
         * File details for one uploaded image; every value is copied in and out unchanged.
         */
        public static class BusinessDataBean {
            /**
             * ServerFilePath : string
             * FileUrl : string
             * SourceFileName : string
             * Type : 0
             */

            private String ServerFilePath;//所要用的地址
            /**
             * A second location for the same upload, kept beside ServerFilePath. This class does
             * not derive one from the other.
             */
            private String FileUrl;
            /**
             * Name of the file before upload, held only for reference.
             */
            private String SourceFileName;
            /**
             * Int code with no meaning defined in this class; an absent value reads 0.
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
