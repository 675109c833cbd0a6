/*
 * Carries four values for a task: status and its display text, an int growth score and a stop
 * reason, all held as set with no checks. Because Status is a String, any text, including
 * non-numeric text, is kept as given.
 */
package com.talvira.businesssecretary.message.model.bean;

public class GrowS {

    private String Status;
    private String StatusText;
    private int GrowthScore;
    private String StopingReason;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getStatusText() {
        return StatusText;
    }

    public void setStatusText(String statusText) {
        StatusText = statusText;
    }

    public int getGrowthScore() {
        return GrowthScore;
    }

    public void setGrowthScore(int growthScore) {
        GrowthScore = growthScore;
    }

    public String getStopingReason() {
        return StopingReason;
    }

    public void setStopingReason(String stopingReason) {
        StopingReason = stopingReason;
    }
}
