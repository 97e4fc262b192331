/*
 * Holds a WatchDuration and a Time, both strings stored and returned unchanged; neither is parsed,
 * so callers must convert them before any arithmetic.
 */
package com.torvelia.yibo.entity;

public class SevenStudyInfo {

    private String WatchDuration;
    private String Time;

    public String getWatchDuration() {
        return WatchDuration;
    }

    public void setWatchDuration(String WatchDuration) {
        this.WatchDuration = WatchDuration;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }
}
