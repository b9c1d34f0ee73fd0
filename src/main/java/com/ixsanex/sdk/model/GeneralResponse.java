/*
 * Collects whatever a single SDK reply may carry: a status, an access token, lists of devices,
 * sleep, activity, weight, raw and all-day heart-rate data and workouts, plus developer settings.
 * No field is initialized, so any field that is never set stays null, and readers should
 * null-check a list before iterating it.
 */
package com.ixsanex.sdk.model;

import com.ixsanex.sdk.internalmodel.DeveloperSettings;

import java.util.List;

public class GeneralResponse {
    private Status status;
    private String accessToken;
    private List<IxsanexDevice> ixsanexDevices;
    private List<SleepDuration> sleepDataSyncs;
    private List<DailyActivity> fitnessDataSyncs;
    /**
     * Weight entries come back as WeightData, while GeneralRequest sends UserWeightData, so the
     * two directions use different types.
     */
    private List<WeightData> physicalHistories;
    private List<RawHeartRateData> externalHeartRateDatas;
    private List<AllDayHeartRate> allDayHRDatas;
    private DeveloperSettings developerSettings;
    /**
     * The field is named workoutHeartRates, but its accessors are getWorkouts and setWorkouts, and
     * both names refer to this same list.
     */
    private List<Workout> workoutHeartRates;

    public Status getStatus() {
        return status;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public List<IxsanexDevice> getIxsanexDevices() {
        return ixsanexDevices;
    }

    public List<SleepDuration> getSleepDataSyncs() {
        return sleepDataSyncs;
    }

    public List<DailyActivity> getFitnessDataSyncs() {
        return fitnessDataSyncs;
    }

    public List<WeightData> getPhysicalHistories() {
        return physicalHistories;
    }

    public List<RawHeartRateData> getExternalHeartRateDatas() {
        return externalHeartRateDatas;
    }

    public List<AllDayHeartRate> getAllDayHRDatas() {
        return allDayHRDatas;
    }

    public DeveloperSettings getDeveloperSettings() {
        return developerSettings;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that modifies it changes this
     * response's data.
     */
    public List<Workout> getWorkouts() {
        return workoutHeartRates;
    }

    public void setIxsanexDevices(List<IxsanexDevice> ixsanexDevices) {
        this.ixsanexDevices = ixsanexDevices;
    }

    public void setAllDayHRDatas(List<AllDayHeartRate> allDayHRDatas) {
        this.allDayHRDatas = allDayHRDatas;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setDeveloperSettings(DeveloperSettings developerSettings) {
        this.developerSettings = developerSettings;
    }

    public void setExternalHeartRateDatas(List<RawHeartRateData> externalHeartRateDatas) {
        this.externalHeartRateDatas = externalHeartRateDatas;
    }

    public void setFitnessDataSyncs(List<DailyActivity> fitnessDataSyncs) {
        this.fitnessDataSyncs = fitnessDataSyncs;
    }

    public void setPhysicalHistories(List<WeightData> physicalHistories) {
        this.physicalHistories = physicalHistories;
    }

    public void setSleepDataSyncs(List<SleepDuration> sleepDataSyncs) {
        this.sleepDataSyncs = sleepDataSyncs;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setWorkouts(List<Workout> workoutHeartRates) {
        this.workoutHeartRates = workoutHeartRates;
    }
}
