/*
 * Holds one date's heart-rate readings as a list of integers, together with a date string and a
 * time zone string, with plain getters and setters and no validation.
 */
package com.ixsanex.sdk.model;

import java.util.List;

public class AllDayHeartRate {
    private String date;
    private String timeZone;

    private List<Integer> heartRate;

    public String getDate() {
        return date;
    }

    public List<Integer> getHeartRate() {
        return heartRate;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHeartRate(List<Integer> heartRate) {
        this.heartRate = heartRate;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }
}
