/*
 * Wraps a single Message string, which stays null until setMessage is called.
 */
package com.talvira.businesssecretary.message.model.bean;

public class MessageStateBean {

    private String Message;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
