/*
 * Declares an empty class with no fields or methods.
 */
package com.talvira.businesssecretary.message.typeList.model;

public class TypeListModel {
}
