/*
 * Describes one product picture by id, file url, numeric type, server file path, source file name
 * and a locally set status, and lets it pass between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor move the six fields in the same fixed order, and
 * CREATOR calls that constructor to rebuild the object. compareTo orders pictures by Type, highest
 * first.
 */
package com.talvira.sellershop.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductPictureBean implements Parcelable, Comparable<ProductPictureBean> {
    private String id;

    private String FileUrl;
    private int Type;//图片类型
    private String ServerFilePath;
    private String SourceFileName;
    //本地写入的状态，标记图片来源
    private int status;

    /**
     * Reads the fields in exactly the order writeToParcel writes them: string, string, int,
     * string, string, int. Adding or moving a field needs the same change in both places, or every
     * later value lands in the wrong field.
     */
    protected ProductPictureBean(Parcel in) {
        id = in.readString();
        FileUrl = in.readString();
        Type = in.readInt();
        ServerFilePath = in.readString();
        SourceFileName = in.readString();
        status = in.readInt();
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFileUrl() {
        return FileUrl;
    }

    public void setFileUrl(String fileUrl) {
        FileUrl = fileUrl;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getServerFilePath() {
        return ServerFilePath;
    }

    public void setServerFilePath(String serverFilePath) {
        ServerFilePath = serverFilePath;
    }

    public String getSourceFileName() {
        return SourceFileName;
    }

    public void setSourceFileName(String sourceFileName) {
        SourceFileName = sourceFileName;
    }

    public ProductPictureBean(String fileUrl, int type) {
        FileUrl = fileUrl;
        Type = type;
    }

    public ProductPictureBean(String id, String fileUrl, int type, String serverFilePath, String sourceFileName) {
        this.id = id;
        FileUrl = fileUrl;
        Type = type;
        ServerFilePath = serverFilePath;
        SourceFileName = sourceFileName;
    }

    public static final Creator<ProductPictureBean> CREATOR = new Creator<ProductPictureBean>() {
        @Override
        public ProductPictureBean createFromParcel(Parcel in) {
            return new ProductPictureBean(in);
        }

        @Override
        public ProductPictureBean[] newArray(int size) {
            return new ProductPictureBean[size];
        }
    };

    // 按 Type 从大到小排序
    @Override
    public int compareTo(ProductPictureBean o) {
        // Example: with this.Type 1 and o.Type 3 the method returns 1, so this sorts after o.
        // Equal types return 0, which keeps their relative order under a stable sort such as
        // Collections.sort.
        int type01 = this.getType();
        int type02 = o.getType();
        if (type02 > type01) {
            return 1;
        } else if (type01 == type02) {
            return 0;
        }
        return -1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(FileUrl);
        dest.writeInt(Type);
        dest.writeString(ServerFilePath);
        dest.writeString(SourceFileName);
        dest.writeInt(status);
    }
}
