/*
 * Holds a part and its count as two public strings, set by the constructor.
 */
package com.talvira.businesssecretary.bean;

public class BSMyEvaluatePartBean {
    public String part;
    public String count;

    public BSMyEvaluatePartBean(String part, String count) {
        this.part = part;
        this.count = count;
    }
}
