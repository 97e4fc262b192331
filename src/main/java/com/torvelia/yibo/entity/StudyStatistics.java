/*
 * Holds TodayLearn, ContinuityDays and TotalLearn as strings with plain getters and setters. They
 * are not parsed, so a caller that sums or compares them must convert them to numbers first.
 */
package com.torvelia.yibo.entity;

public class StudyStatistics {

    private String TodayLearn;
    private String ContinuityDays;
    private String TotalLearn;

    public String getTodayLearn() {
        return TodayLearn;
    }

    public void setTodayLearn(String TodayLearn) {
        this.TodayLearn = TodayLearn;
    }

    public String getContinuityDays() {
        return ContinuityDays;
    }

    public void setContinuityDays(String ContinuityDays) {
        this.ContinuityDays = ContinuityDays;
    }

    public String getTotalLearn() {
        return TotalLearn;
    }

    public void setTotalLearn(String TotalLearn) {
        this.TotalLearn = TotalLearn;
    }
}
