/*
 * Serializable carrier of one setting edit's type code, title, hints and entered content, passed
 * between screens.
 */
package com.talvira.businesssecretary.my.setting;

import java.io.Serializable;

/**
 *
 * 所有设置的基础model 参数
 *
 * */
public class BaseEditModel implements Serializable {


    public int type;
    public String title;
    public String editHint;
    public String textHint;
    public String content;
}
