/*
 * Carries one tracker's data: a current value, graph points as PointGraphItem entries, a week
 * count, an int tracker type and a list of VitalData readings. fromJson and toJson both go through
 * the shared Gson from Util, so the nested lists are read and written with the same settings.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dalvovia.azcare4me.util.Util;

import java.util.ArrayList;

import jp.co.ixdadex.healthcare.omoron_connect.wrapper.VitalData;

/**
 * IxdadexData has a getter but no setter, unlike the other fields.
 */
public class Tracker {

    @Expose
    @SerializedName ("CurrentValue")
    private double CurrentValue;
    /**
     * This is null when the JSON has no GraphData key. setGraphData stores the given list
     * reference rather than a copy.
     */
    @Expose
    @SerializedName ("GraphData")
    private ArrayList<PointGraphItem> GraphData;
    @Expose
    @SerializedName ("TotalWeeks")
    private int TotalWeeks;
    /**
     * This is a primitive int, so a missing TrackerType reads as 0, the same as an explicit 0.
     */
    @Expose
    @SerializedName ("TrackerType")
    private int TrackerType;

    /**
     * Holds the Ixdadex wrapper's VitalData objects, so Gson maps them by that class's own field
     * names.
     */
    @Expose
    @SerializedName ("IxdadexData")
    private ArrayList<VitalData> IxdadexData;

    public static Tracker fromJson (String object) {
        return Util.getGson().fromJson(object, Tracker.class);
    }

    public double getCurrentValue () {
        return CurrentValue;
    }

    public ArrayList<PointGraphItem> getGraphData () {
        return GraphData;
    }

    public ArrayList<VitalData> getIxdadexData () {
        return IxdadexData;
    }

    public int getTotalWeeks () {
        return TotalWeeks;
    }

    public int getTrackerType () {
        return TrackerType;
    }

    public void setCurrentValue (double currentValue) {
        CurrentValue = currentValue;
    }

    public void setGraphData (ArrayList<PointGraphItem> graphData) {
        GraphData = graphData;
    }

    public void setTotalWeeks (int totalWeeks) {
        TotalWeeks = totalWeeks;
    }

    public void setTrackerType (int trackerType) {
        TrackerType = trackerType;
    }

    public String toJson () {
        return Util.getGson ().toJson (this);
    }

}
