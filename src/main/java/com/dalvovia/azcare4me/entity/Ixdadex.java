package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dalvovia.azcare4me.util.Util;

/**
 * Blood-pressure reading under single-letter keys: "S" is systolic, "D" is diastolic, "L" is the
 * date.
 */
public class Ixdadex {
    @SerializedName("S") @Expose
    private int systolic;
    @SerializedName("D") @Expose
    private int diastolic;
    @SerializedName("L") @Expose
    private String date;

    /**
     * Parses the data into a Step, not an Ixdadex, so the result carries Step's fields.
     */
    public static Step fromJson(String data) {
        return Util.getGson().fromJson(data, Step.class);
    }

    public int getSystolic() {
        return systolic;
    }

    public int getDiastolic() {
        return diastolic;
    }

    public String getDate() {
        return date;
    }

    public void setSystolic(int systolic) {
        this.systolic = systolic;
    }

    public void setDiastolic(int diastolic) {
        this.diastolic = diastolic;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Writes with the short keys "S", "D" and "L", not the getter names.
     */
    public String toJson() {
        return Util.getGson().toJson(this);
    }
}
