/*
 * Empty class; BSCreatePresenter.start() creates one and keeps it.
 */
package com.talvira.businesssecretary.create;

public class BSCreateViewModel {

}
