/*
 * Describes one picture from a local source, tagged with a Type and carrying either a file path or
 * an integer image id. The constructor is private and there are no setters, so an instance is
 * built only through the nested Builder: new Builder(), any of setType, setImagePath or
 * setImageId, then create().
 */
package com.talvira.sellershop.bean;

/**
 * 本地图片的类
 */
public class LocalPictureBean {
    public enum Type {
        type_default,type_picture
    }

    /**
     * Private, so Builder is the only way to obtain an instance.
     */
    private LocalPictureBean(){}

    private Type type;
    private String imagePath;
    private int imageId;

    public static class Builder {
        /**
         * The single instance that create() hands back. Every create() call returns this same
         * object, so setters called afterwards change a bean that has already been returned.
         */
        private LocalPictureBean bean;

        public Builder() {
            bean = new LocalPictureBean();
        }

        public Builder setType(Type type) {
            bean.type = type;
            return this;
        }

        public Builder setImagePath(String path) {
            bean.imagePath = path;
            return this;
        }

        public Builder setImageId(int id) {
            bean.imageId = id;
            return this;
        }

        public LocalPictureBean create() {
            return bean;
        }
    }

    /**
     * Returns null when setType was never called; getImageId likewise returns 0 in that case.
     */
    public Type getType() {
        return type;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getImageId() {
        return imageId;
    }
}
