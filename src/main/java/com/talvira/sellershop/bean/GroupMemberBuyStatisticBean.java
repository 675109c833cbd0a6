/*
 * Declares an empty class with no fields or methods.
 */
package com.talvira.sellershop.bean;

public class GroupMemberBuyStatisticBean {
}
