/*
 * Serializable record of one task step: its id, problem text and step number, all as text.
 */
package com.talvira.businesssecretary.my.setting.model;

import java.io.Serializable;

public class BsTaskActionListModel implements Serializable {

    /**
     * Id :
     * Problem :
     * StepNo :
     */

    public String Id;
    public String Problem;
    public String StepNo;
}
