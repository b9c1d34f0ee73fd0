/*
 * Holds a patient's profile and app settings from one JSON object: name and photo, a personal
 * goal, several feature flags, step-count and blood pressure device data, a user guide string and
 * the menu entries. fromJson builds it and toJson writes it back. Java serialization of it also
 * needs Goal, Device, DevicesBloodPressure and Menu to be serializable, or writing fails with
 * NotSerializableException.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.SerializedName;
import com.dalvovia.azcare4me.util.Util;

import java.io.Serializable;
import java.util.ArrayList;

public class Profile implements Serializable {
    @SerializedName("patientName")
    private String patientName;

    @SerializedName("photo")
    private String photo;

    @SerializedName("goal")
    private Goal personalGoal;

    /**
     * The flags have mixed types: isIxdadex, isShowCovid and isAcknowledge are booleans while
     * isNewNotification and isShowNotificationButton are ints, so the JSON has to send each in its
     * matching type.
     */
    @SerializedName("isIxdadex")
    public boolean isIxdadex;

    /**
     * An int rather than a boolean; getIsNewNotification returns the raw number and leaves its
     * meaning to the caller.
     */
    @SerializedName("isNewNotification")
    public int isNewNotification;

    @SerializedName("isShowCovid")
    public boolean isShowCovid;

    /**
     * Public and without a setter, so writes go straight to the field; isShowCovid works the same
     * way.
     */
    @SerializedName("isAcknowledge")
    public boolean isAcknowledge;

    @SerializedName("isShowNotificationButton")
    public int isShowNotificationButton;

    @SerializedName("devicesStepsCount")
    public Device devicesStepsCount;

    @SerializedName("devicesBloodPressure")
    public DevicesBloodPressure devicesBloodPressure;

    @SerializedName("iSwitchPlusUserGuide")
    public String iSwitchPlusUserGuide;

    /**
     * Private with a getter and setter; a missing menu key leaves it null, not empty.
     */
    @SerializedName("menu")
    private ArrayList<Menu> menu;

    public static Profile fromJson(String answer) {
        return Util.getGson().fromJson(answer, Profile.class);
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPhoto() {
        return photo;
    }

    public Goal getPersonalGoal() {
        return personalGoal;
    }

    public void setPersonalGoal(Goal personalGoal) {
        this.personalGoal = personalGoal;
    }

    public int getIsNewNotification() {
        return isNewNotification;
    }

    public int getIsShowNotificationButton() {
        return isShowNotificationButton;
    }

    public ArrayList<Menu> getMenu() {
        return menu;
    }

    public void setMenu(ArrayList<Menu> menu) {
        this.menu = menu;
    }

    public String getiSwitchPlusUserGuide() {
        return iSwitchPlusUserGuide;
    }

    public void setiSwitchPlusUserGuide(String iSwitchPlusUserGuide) {
        this.iSwitchPlusUserGuide = iSwitchPlusUserGuide;
    }

    public String toJson() {
        return Util.getGson().toJson(this);
    }

    public Device getDevicesStepsCount() {
        return devicesStepsCount;
    }

    public void setDevicesStepsCount(Device devicesStepsCount) {
        this.devicesStepsCount = devicesStepsCount;
    }

    public DevicesBloodPressure getDevicesBloodPressure() {
        return devicesBloodPressure;
    }

    public void setDevicesBloodPressure(DevicesBloodPressure devicesBloodPressure) {
        this.devicesBloodPressure = devicesBloodPressure;
    }

    public boolean isAcknowledge() {
        return isAcknowledge;
    }

    /**
     * Gson uses the field, not this getter, so the getter's name has no effect on the JSON key.
     */
    public boolean isIxdadex() {
        return isIxdadex;
    }

    public void setIxdadex(boolean ixdadex) {
        isIxdadex = ixdadex;
    }

    public boolean isShowCovid() {
        return isShowCovid;
    }
}
