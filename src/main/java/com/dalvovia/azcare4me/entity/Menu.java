/*
 * Represents one menu entry from JSON, with an access right's abbreviation and full name, a
 * new-message flag, a notification flag and a patient name. fromJson and toList read one object or
 * an array through Util.getGson, and toJson writes an object back. Setters change every field
 * except the new-message flag and the patient name.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.util.ArrayList;

public class Menu {

    @SerializedName("accessRightAbbreviationName")
    @Expose
    private String accessRightAbbreviationName;
    @SerializedName("accessRightName")
    @Expose
    private String accessRightName;
    /**
     * Primitive, so a missing key reads as false; with no setter, only JSON sets it.
     */
    @SerializedName("isNewIMessage")
    @Expose
    private boolean isNewIMessage;
    /**
     * Boxed Boolean, so it stays null when the key is absent, which lets callers tell a missing
     * value from false.
     */
    @SerializedName("notification")
    @Expose
    private Boolean notification;
    @SerializedName("patientName")
    @Expose
    private String patientName;

    /**
     * To convert from json to object
     *
     * @param json json string
     */
    public static Menu fromJson(String json) {
        return Util.getGson().fromJson(json, Menu.class);
    }

    /**
     * To convert from json to List
     *
     * @param json json string
     */
    public static ArrayList<Menu> toList(String json) {
        // The TypeToken keeps the element type, so each array item is parsed as a Menu.
        return Util.getGson().fromJson(json, new TypeToken<ArrayList<Menu>>() {
        }.getType());
    }

    public String getAccessRightAbbreviationName() {
        return accessRightAbbreviationName;
    }

    public String getAccessRightName() {
        return accessRightName;
    }

    public boolean getIsNewIMessage() {
        return isNewIMessage;
    }

    /**
     * May return null; unboxing it into a boolean without a check throws.
     */
    public Boolean getNotification() {
        return notification;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setAccessRightAbbreviationName(String accessRightAbbreviationName) {
        this.accessRightAbbreviationName = accessRightAbbreviationName;
    }

    public void setAccessRightName(String accessRightName) {
        this.accessRightName = accessRightName;
    }

    public void setNotification(Boolean notification) {
        this.notification = notification;
    }

    public String toJson() {
        return Util.getGson().toJson(this);
    }
}
