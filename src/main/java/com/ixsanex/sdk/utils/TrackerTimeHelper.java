/*
 * Holds the date the tracker reported during a sync, through one shared instance.
 */
package com.ixsanex.sdk.utils;

public class TrackerTimeHelper {
    private static final TrackerTimeHelper ourInstance = new TrackerTimeHelper();

    private int day;
    private int month;
    private int year;

    public static TrackerTimeHelper getInstance() {
        return ourInstance;
    }

    private TrackerTimeHelper() {
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
