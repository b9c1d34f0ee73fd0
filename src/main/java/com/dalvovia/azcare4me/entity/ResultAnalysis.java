/*
 * Holds one analysis row with Parameter, Points and Result strings; with no setters, it is filled
 * only by Gson parsing and written back by toJson.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.util.ArrayList;

public class ResultAnalysis {

    @SerializedName("Parameter") @Expose
    private String Parameter;
    /**
     * A String, so a JSON number arrives in its text form and callers must parse it before doing
     * arithmetic.
     */
    @SerializedName("Points") @Expose
    private String Points;
    @SerializedName("Result") @Expose
    private String Result;

    public static ResultAnalysis fromJson(String data) {
        return Util.getGson().fromJson(data, ResultAnalysis.class);
    }

    /**
     * Expects a JSON array; each element becomes a ResultAnalysis, and missing keys leave fields
     * null.
     */
    public static ArrayList<ResultAnalysis> toList(String data) {
        return Util.getGson().fromJson(data, new TypeToken<ArrayList<ResultAnalysis>>() {
        }.getType());
    }

    public String getParameter() {
        return Parameter;
    }

    public String getPoints() {
        return Points;
    }

    public String getResult() {
        return Result;
    }

    public String toJson() {
        return Util.getGson().toJson(this);
    }

}
