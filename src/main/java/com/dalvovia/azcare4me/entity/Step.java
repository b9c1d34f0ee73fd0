/*
 * One dated numeric value read from compact JSON: key D holds the date as a String and key S holds
 * an int. The Java fields are named Date and Value, so the JSON keys differ from the getter names.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.util.ArrayList;

public class Step {

    /**
     * The date stays a raw String; nothing here parses it.
     */
    @Expose
    @SerializedName ("D")
    private String Date;
    /**
     * This is a primitive int, so a missing S reads as 0.
     */
    @Expose
    @SerializedName ("S")
    private int Value;

    public static Step fromJson (String object) {
        return Util.getGson ().fromJson (object, Step.class);
    }

    public static ArrayList<Step> toList (String object) {
        return Util.getGson ().fromJson (object, new TypeToken<ArrayList<Step> >(){}.getType ());
    }

    public String getDate () {
        return Date;
    }

    public int getValue () {
        return Value;
    }

    public void setDate (String date) {
        Date = date;
    }

    public void setValue (int value) {
        Value = value;
    }

    public String toJson () {
        return Util.getGson ().toJson (this);
    }

}
