/*
 * Holds a score together with five separate star counters.
 */
package com.talvira.businesssecretary.my.setting.model;

public class BSEvaluateWithMePartListModel {

    public int Score;
    public int Star1;
    public int Star2;
    public int Star3;
    public int Star4;
    public int Star5;
}
