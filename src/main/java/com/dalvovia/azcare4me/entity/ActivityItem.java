/*
 * Represents one entry in a list of activities. toList turns a JSON array into an ArrayList of
 * items, using an anonymous TypeToken subclass so Gson knows the element type despite erasure,
 * while fromJson and toJson handle a single item. No setters are declared, so outside code can
 * only read the fields after parsing.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.util.ArrayList;

public class ActivityItem {
    @Expose
    @SerializedName("endDatetime")
    private String endDatetime;
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("isOwner")
    private boolean isOwner;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("startDatetime")
    private String startDatetime;
    @Expose
    @SerializedName("status")
    private int status;
    @Expose
    @SerializedName("time")
    private String time;

    public static ActivityItem fromJson(String json){
        return Util.getGson().fromJson(json, ActivityItem.class);
    }

    public static ArrayList<ActivityItem> toList(String json){
        return Util.getGson().fromJson(json, new TypeToken<ArrayList<ActivityItem>>(){}.getType());
    }

    /**
     * Returns startDatetime. The class has no separate date field, so callers asking for the date
     * get the start date-time string.
     */
    public String getDate() {
        return startDatetime;
    }

    public String getEndDatetime() {
        return endDatetime;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public boolean isOwner() {
        return isOwner;
    }

    public String toJson(){
        return Util.getGson().toJson(this);
    }
}
