/*
 * Holds lists of device, activity, sleep, workout, heart-rate and weight records in one static
 * instance, so one class can set them and another can read them later. Setters keep the caller's
 * list reference and getters return that same reference, so changes made through either side are
 * seen by the other. Every field starts as null and returns to null after emptyData, so readers
 * should expect null when nothing was set or when the data was already cleared.
 */
package com.ixsanex.sdk.utils;

import com.ixsanex.sdk.model.IxsanexDevice;
import com.ixsanex.sdk.model.AllDayHeartRate;
import com.ixsanex.sdk.model.DailyActivity;
import com.ixsanex.sdk.model.RawHeartRateData;
import com.ixsanex.sdk.model.SleepDuration;
import com.ixsanex.sdk.model.WeightData;
import com.ixsanex.sdk.model.Workout;

import java.util.List;

/***
 * Helper class to pass data between classes in a singleton way.
 */
public class DataPassingHelper {

    //Declare data which will be passed between classes
    private List<WeightData> weightDatas;
    private List<IxsanexDevice> ixsanexDevices;
    private List<DailyActivity> dailyActivities;
    private List<SleepDuration> sleepDurations;
    private List<Workout> workouts;
    private List<AllDayHeartRate> allDayHeartRates;
    private List<RawHeartRateData> rawHeartRateDatas;

    //Empty all data after usage
    public void emptyData() {
        // Clears all seven lists together; a getter for any of them then returns null until its
        // setter is called again.
        weightDatas = null;
        sleepDurations = null;
        dailyActivities = null;
        ixsanexDevices = null;
        workouts = null;
        allDayHeartRates = null;
        rawHeartRateDatas = null;
    }

    /**
     * Created eagerly when the class loads. The public constructor still allows separate
     * instances, which do not share these fields.
     */
    public static final DataPassingHelper instance = new DataPassingHelper();

    public static DataPassingHelper getInstance() {
        return instance;
    }

    public DataPassingHelper() {
    }

    public List<IxsanexDevice> getIxsanexDevices() {
        return ixsanexDevices;
    }

    public List<AllDayHeartRate> getAllDayHeartRates() {
        return allDayHeartRates;
    }

    public List<DailyActivity> getDailyActivities() {
        return dailyActivities;
    }

    public List<RawHeartRateData> getRawHeartRateDatas() {
        return rawHeartRateDatas;
    }

    public List<SleepDuration> getSleepDurations() {
        return sleepDurations;
    }

    public List<WeightData> getWeightDatas() {
        return weightDatas;
    }

    public List<Workout> getWorkouts() {
        return workouts;
    }

    public void setIxsanexDevices(List<IxsanexDevice> ixsanexDevices) {
        this.ixsanexDevices = ixsanexDevices;
    }

    public void setAllDayHeartRates(List<AllDayHeartRate> allDayHeartRates) {
        this.allDayHeartRates = allDayHeartRates;
    }

    public void setDailyActivities(List<DailyActivity> dailyActivities) {
        this.dailyActivities = dailyActivities;
    }

    public void setRawHeartRateDatas(List<RawHeartRateData> rawHeartRateDatas) {
        this.rawHeartRateDatas = rawHeartRateDatas;
    }

    public void setSleepDurations(List<SleepDuration> sleepDurations) {
        this.sleepDurations = sleepDurations;
    }

    public void setWeightDatas(List<WeightData> weightDatas) {
        this.weightDatas = weightDatas;
    }

    public void setWorkouts(List<Workout> workouts) {
        this.workouts = workouts;
    }
}
