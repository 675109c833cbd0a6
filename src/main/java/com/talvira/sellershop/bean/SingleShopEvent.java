/*
 * Event type whose only state is a private message string.
 */
package com.talvira.sellershop.bean;

public class SingleShopEvent {


    private String message;
}
