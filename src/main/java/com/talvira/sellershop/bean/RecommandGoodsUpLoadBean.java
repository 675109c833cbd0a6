/*
 * Collects thumbnail urls as a list of PhotoListBean, each holding one url string.
 */
package com.talvira.sellershop.bean;

import android.os.Parcel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecommandGoodsUpLoadBean {
    /**
     * The list starts as an empty ArrayList, so the getter's result can be added to at once.
     * setPhotoListBeans replaces it with the given reference, which may be null.
     */
    private List<PhotoListBean> photoListBeans = new ArrayList<>();

    public List<PhotoListBean> getPhotoListBeans() {
        return photoListBeans;
    }

    public void setPhotoListBeans(List<PhotoListBean> photoListBeans) {
        this.photoListBeans = photoListBeans;
    }

    public static class PhotoListBean implements Serializable {
        private String ThumbnailUrl;

        public PhotoListBean() {
        }

        public PhotoListBean(Parcel in) {
            ThumbnailUrl = in.readString();
        }

        public String getThumbnailUrl() {
            return ThumbnailUrl;
        }

        public void setThumbnailUrl(String thumbnailUrl) {
            ThumbnailUrl = thumbnailUrl;
        }
    }
}
