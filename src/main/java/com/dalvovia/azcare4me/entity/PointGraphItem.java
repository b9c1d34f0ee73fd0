/*
 * Holds one point of graph data from JSON: a date string, device name, systolic and diastolic
 * integers, an exercise flag, id, status, a generic Value and a Weight. It parses singly or from
 * an array and writes back with toJson; which fields carry data depends on what the JSON sends,
 * and absent ones keep Java defaults.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.util.ArrayList;

public class PointGraphItem {

    @SerializedName("Date") @Expose
    private String Date;
    @SerializedName("Device") @Expose
    private String Device;
    @SerializedName("Diastolic") @Expose
    private int Diastolic;
    /**
     * A boxed Boolean, unlike the other fields: a missing or null key yields null, so unboxing the
     * getter's result without a check throws NullPointerException.
     */
    @SerializedName("DidExercise") @Expose
    private Boolean DidExercise;
    @SerializedName("Id") @Expose
    private long Id;
    @SerializedName("Status") @Expose
    private int Status;
    @SerializedName("Systolic") @Expose
    private int Systolic;
    /**
     * An int, so a JSON number with a fractional part in Value fails to parse instead of being
     * rounded.
     */
    @SerializedName("Value") @Expose
    private int Value;
    /**
     * A double, so fractional weights such as 72.5 survive parsing.
     */
    @SerializedName("Weight") @Expose
    private double Weight;


    public static PointGraphItem fromJson(String data) {
        return Util.getGson().fromJson(data, PointGraphItem.class);
    }

    /**
     * The TypeToken keeps the element type, so each array element becomes a PointGraphItem.
     */
    public static ArrayList<PointGraphItem> toList(String data) {
        return Util.getGson().fromJson(data, new TypeToken<ArrayList<PointGraphItem>>() {
        }.getType());
    }

    public String getDate() {
        return Date;
    }

    public String getDevice() {
        return Device;
    }

    public int getDiastolic() {
        return Diastolic;
    }

    public Boolean getDidExercise() {
        return DidExercise;
    }

    public long getId() {
        return Id;
    }

    public int getStatus() {
        return Status;
    }

    public int getSystolic() {
        return Systolic;
    }

    public int getValue() {
        return Value;
    }

    public double getWeight() {
        return Weight;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setDevice(String device) {
        Device = device;
    }

    public void setDiastolic(int diastolic) {
        Diastolic = diastolic;
    }

    public void setDidExercise(Boolean didExercise) {
        DidExercise = didExercise;
    }

    public void setId(long id) {
        Id = id;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setSystolic(int systolic) {
        Systolic = systolic;
    }

    public void setValue(int value) {
        Value = value;
    }

    public void setWeight(double weight) {
        Weight = weight;
    }

    /**
     * Keeps the capitalized keys fromJson reads; a null DidExercise is left out of the output
     * unless the shared Gson is set to serialize nulls.
     */
    public String toJson() {
        return Util.getGson().toJson(this);
    }
}
