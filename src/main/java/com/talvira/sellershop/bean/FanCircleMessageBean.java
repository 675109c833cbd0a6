/*
 * Holds one fan-circle message as four strings: an id, a title, body content and a photo
 * reference. No field is checked or defaulted, so any value left unset reads null, and the photo
 * is kept as text rather than loaded.
 */
package com.talvira.sellershop.bean;

/**
 * 粉圈实体
 */

public class FanCircleMessageBean {
    /**
     * Id : string
     * Title : string
     * Content : string
     * Photo : string
     */

    private String Id;
    private String Title;
    private String Content;
    private String Photo;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }
}
