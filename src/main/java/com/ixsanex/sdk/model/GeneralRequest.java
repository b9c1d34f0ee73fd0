/*
 * Bundles the parameters of one SDK request: an Action, an AuthData application, an access token,
 * a production flag, a device type, a date range, a tracker token, an external session and lists
 * of activity and weight records. Each field is set on its own through its setter, and nothing
 * here checks which fields a given Action needs, so callers fill the ones they use and leave the
 * rest null.
 */
package com.ixsanex.sdk.model;

import com.ixsanex.sdk.IxsanexManager;
import com.ixsanex.sdk.internalmodel.UserWeightData;

import java.util.List;

public class GeneralRequest {
    private Action action;
    private AuthData application;
    private String accessToken;
    /**
     * A boxed Boolean has three states: true, false, or null when never set, and unboxing a null
     * from getProduction into a boolean throws NullPointerException.
     */
    private Boolean isProduction;
    private IxsanexManager.IxsanexDeviceType deviceType;
    /**
     * Start and end dates are kept as plain strings; no format is checked or parsed in this class.
     */
    private String startDate;
    private String endDate;
    private String userStepsTrackerToken;
    private ExternalUserSession externalUserSession;
    private List<DailyActivity> fitnessDataSyncs;
    private List<UserWeightData> physicalHistories;

    /**
     * Constant names are camelCase, so name() and toString() return strings such as getDevices
     * exactly as spelled, and renaming a constant changes those strings.
     */
    public enum Action {
        getDevices, getAccessToken, isAuthorized, externalLogout, getActivityHistory, getSleepDuration, updateActivityHistory, getWeightHistory, updateWeightHistory, getDeveloperSettings, getWorkouts, getAllDayHRData, getHeartRateData
    }

    public String getAccessToken() {
        return accessToken;
    }

    public Action getAction() {
        return action;
    }

    public AuthData getApplication() {
        return application;
    }

    public IxsanexManager.IxsanexDeviceType getDeviceType() {
        return deviceType;
    }

    public String getEndDate() {
        return endDate;
    }

    public ExternalUserSession getExternalUserSession() {
        return externalUserSession;
    }

    public List<DailyActivity> getFitnessDataSyncs() {
        return fitnessDataSyncs;
    }

    public List<UserWeightData> getPhysicalHistories() {
        return physicalHistories;
    }

    public Boolean getProduction() {
        return isProduction;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getUserStepsTrackerToken() {
        return userStepsTrackerToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public void setApplication(AuthData application) {
        this.application = application;
    }

    public void setDeviceType(IxsanexManager.IxsanexDeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setExternalUserSession(ExternalUserSession externalUserSession) {
        this.externalUserSession = externalUserSession;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show
     * through this request.
     */
    public void setFitnessDataSyncs(List<DailyActivity> fitnessDataSyncs) {
        this.fitnessDataSyncs = fitnessDataSyncs;
    }

    public void setPhysicalHistories(List<UserWeightData> physicalHistories) {
        this.physicalHistories = physicalHistories;
    }

    public void setProduction(Boolean production) {
        isProduction = production;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setUserStepsTrackerToken(String userStepsTrackerToken) {
        this.userStepsTrackerToken = userStepsTrackerToken;
    }
}
