/*
 * Holds a date, a meal type, a status and three integer rating values parsed from JSON by fromJson
 * or toList. It has no setters, so values change only by parsing again, and toJson writes them
 * back.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.util.ArrayList;

public class Foodsnap {
    /**
     * These keys are capitalised and hold ints, whereas Food reads lowercase boolean keys of the
     * same names, so the two classes cannot both read one JSON payload correctly.
     */
    @SerializedName("Average")
    @Expose
    private int Average;
    @SerializedName("Bad")
    @Expose
    private int Bad;
    @SerializedName("dateSnapped")
    @Expose
    private String Date;
    @SerializedName("Excellent")
    @Expose
    private int Excellent;
    @SerializedName("MealType")
    @Expose
    private String MealType;
    @SerializedName("Status")
    @Expose
    private String Status;

    

    public static Foodsnap fromJson(String object) {
        return Util.getGson().fromJson(object, Foodsnap.class);
    }

    public static ArrayList<Foodsnap> toList(String object) {
        return Util.getGson().fromJson(object, new TypeToken<ArrayList<Foodsnap>>() {
        }.getType());
    }

    public int getAverage() {
        return Average;
    }

    public int getBad() {
        return Bad;
    }

    public String getDate() {
        return Date;
    }

    public int getExcellent() {
        return Excellent;
    }

    public String getMealType() {
        return MealType;
    }

    public String getStatus() {
        return Status;
    }

    public String toJson() {
        return Util.getGson().toJson(this);
    }
}
