/*
 * Declares an empty public class with no fields, methods or explicit constructors.
 */
package com.talvira.businesssecretary.base;

public class BSBaseCommonRequestModel {
}
