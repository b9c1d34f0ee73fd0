/*
 * Carries one day's activity totals (active time, calories, distance, steps) under a date string,
 * plus three tracker token strings, through plain getters and setters.
 */
package com.ixsanex.sdk.model;

public class DailyActivity {

    /**
     * Numbers use boxed types, so an unset field stays null rather than zero, and code that
     * unboxes one into an int or float must check for null first.
     */
    private Integer activeTime;
    private Integer calories;
    private String date;
    /**
     * Distance is a Float, which keeps only about seven significant decimal digits, so large or
     * finely divided values lose precision.
     */
    private Float distance;
    private Integer steps;
    private String stepsTrackerToken;
    private String caloriesTrackerToken;
    private String distanceTrackerToken;

    public Integer getActiveTime() {
        return activeTime;
    }

    public Integer getCalories() {
        return calories;
    }

    public String getDate() {
        return date;
    }

    public Float getDistance() {
        return distance;
    }

    public Integer getSteps() {
        return steps;
    }

    public String getStepsTrackerToken() {
        return stepsTrackerToken;
    }

    public void setActiveTime(Integer activeTime) {
        this.activeTime = activeTime;
    }

    public void setCalories(Integer calories) {
        this.calories = calories;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDistance(Float distance) {
        this.distance = distance;
    }

    public void setSteps(Integer steps) {
        this.steps = steps;
    }

    public void setStepsTrackerToken(String stepsTrackerToken) {
        this.stepsTrackerToken = stepsTrackerToken;
    }

    public void setCaloriesTrackerToken(String caloriesTrackerToken) {
        this.caloriesTrackerToken = caloriesTrackerToken;
    }

    public void setDistanceTrackerToken(String distanceTrackerToken) {
        this.distanceTrackerToken = distanceTrackerToken;
    }
}
