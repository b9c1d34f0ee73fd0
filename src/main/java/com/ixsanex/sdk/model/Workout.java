/*
 * Describes one workout session: an id, a start time string, a duration, the user's maximum heart
 * rate, vigorous and moderate intensity values, a list of heart-rate samples, and step, distance
 * and calorie totals.
 */
package com.ixsanex.sdk.model;

import java.util.List;

public class Workout {
    /**
     * Every number is a boxed type, so each is null until set, and unboxing an unset value, as in
     * int d = getWorkoutDuration(), throws NullPointerException.
     */
    private Long workoutID;
    /**
     * The start time stays a string; this class does no parsing or time zone handling.
     */
    private String workoutStartTime;
    private Integer workoutDuration;
    private Integer userMaxHR;
    private Integer vigorousIntensity;
    private Integer moderateIntensity;
    /**
     * The list is stored and returned by reference, and this class does not tie its length to
     * workoutDuration.
     */
    private List<Integer> heartRates;

    private Integer steps;
    private Float distance;
    private Integer calories;

    public Integer getCalories() {
        return calories;
    }

    public Float getDistance() {
        return distance;
    }

    public List<Integer> getHeartRates() {
        return heartRates;
    }

    public Integer getModerateIntensity() {
        return moderateIntensity;
    }

    public Integer getSteps() {
        return steps;
    }

    public Integer getUserMaxHR() {
        return userMaxHR;
    }

    public Integer getVigorousIntensity() {
        return vigorousIntensity;
    }

    public Integer getWorkoutDuration() {
        return workoutDuration;
    }

    public Long getWorkoutID() {
        return workoutID;
    }

    public String getWorkoutStartTime() {
        return workoutStartTime;
    }

    public void setCalories(Integer calories) {
        this.calories = calories;
    }

    public void setDistance(Float distance) {
        this.distance = distance;
    }

    /**
     * Passing null leaves getHeartRates returning null, not an empty list.
     */
    public void setHeartRates(List<Integer> heartRates) {
        this.heartRates = heartRates;
    }

    public void setModerateIntensity(Integer moderateIntensity) {
        this.moderateIntensity = moderateIntensity;
    }

    public void setSteps(Integer steps) {
        this.steps = steps;
    }

    public void setUserMaxHR(Integer userMaxHR) {
        this.userMaxHR = userMaxHR;
    }

    public void setVigorousIntensity(Integer vigorousIntensity) {
        this.vigorousIntensity = vigorousIntensity;
    }

    public void setWorkoutDuration(Integer workoutDuration) {
        this.workoutDuration = workoutDuration;
    }

    public void setWorkoutID(Long workoutID) {
        this.workoutID = workoutID;
    }

    public void setWorkoutStartTime(String workoutStartTime) {
        this.workoutStartTime = workoutStartTime;
    }
}
