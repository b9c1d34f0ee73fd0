/*
 * Holds one day of totals read from a band: date parts, active time, steps, calories, distance and
 * sleep time. getDate builds a sortable date key from the three date ints. Being Serializable,
 * instances can be passed through Java serialization, so all fields must stay serializable types.
 */
package com.ixsanex.sdk.internalmodel;

import java.io.Serializable;

public class ActivityBandData implements Serializable {

    /**
     * Month is 1-based, as the field's example shows, and getDate prints it as given with no
     * shift.
     */
    private int year; // e.g 2016
    private int month; // e.g 2 for February
    private int day; // e.g 28
    /**
     * Units of activeTime, calories, distance and sleepTime are set by the code that fills them.
     */
    private int activeTime;
    private int steps; // e.g 560 steps
    private int calories;
    private float distance;
    private int sleepTime;

    public String getDate() {
        // Month and day are zero-padded to two digits, year is not; for example year 2016, month
        // 2, day 8 gives 2016/02/08, and year 5 gives 5/02/08.
        return year + "/" + String.format("%02d", month) + "/" + String.format("%02d", day);
    }

    /**
     * No-argument constructor; every field starts at zero until the setters run.
     */
    public ActivityBandData(){}

    /**
     * Leaves sleepTime at zero; use the eight-argument form when the band reported sleep.
     */
    public ActivityBandData(int year, int month, int day, int activeTime, int steps, int calories, float distance) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.activeTime = activeTime;
        this.steps = steps;
        this.calories = calories;
        this.distance = distance;
    }

    public ActivityBandData(int year, int month, int day, int activeTime, int steps, int calories, float distance, int sleepTime) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.activeTime = activeTime;
        this.steps = steps;
        this.calories = calories;
        this.distance = distance;
        this.sleepTime = sleepTime;

    }


    public int getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(int activeTime) {
        this.activeTime = activeTime;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getSleepTime() {
        return sleepTime;
    }

    public void setSleepTime(int sleepTime) {
        this.sleepTime = sleepTime;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

}
