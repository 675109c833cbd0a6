/*
 * Holds a count together with a numeric status and its display text, exposed through plain getters
 * and setters.
 */
package com.talvira.businesssecretary.main.task.model;

public class BsTaskCountModel {

    /**
     * IsWarning : true
     * Key : TodayMyTask
     * Count : 2
     * StatusText : 待完成
     * Status : 0
     */

    private int Status;
    private String StatusText;
    /**
     * Primitive int, so it reads 0 until set; a count of zero and an unset count look the same.
     */
    private int Count;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getStatusText() {
        return StatusText;
    }

    public void setStatusText(String StatusText) {
        this.StatusText = StatusText;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }
}
