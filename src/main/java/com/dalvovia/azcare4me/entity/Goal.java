/*
 * Holds one goal parsed from JSON: an id, a title and an icon URL, a list of GoalSection entries,
 * and step and weight target values. fromJson and toList build instances, and only the step value,
 * weight type and weight value have setters. toJson writes the edited goal back with the same
 * capitalised keys.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.util.ArrayList;

public class Goal {
    @SerializedName("GoalIconUrl")
    @Expose
    private String GoalIconUrl;
    @SerializedName("GoalId")
    @Expose
    private long GoalId;
    /**
     * Null when the key is absent, so callers of getGoalSection must check before iterating; the
     * returned list is the field itself.
     */
    @SerializedName("GoalSection")
    @Expose
    private ArrayList<GoalSection> GoalSection;
    @SerializedName("StepGoalValue")
    @Expose
    private int StepGoalValue;
    @SerializedName("Title")
    @Expose
    private String Title;
    /**
     * WeightGoalType is an int and WeightGoalValue a double, so the weight target keeps fractions,
     * such as 62.5, while StepGoalValue holds only whole numbers, such as 7500.
     */
    @SerializedName("WeightGoalType")
    @Expose
    private int WeightGoalType;
    @SerializedName("WeightGoalValue")
    @Expose
    private double WeightGoalValue;

    

    public static Goal fromJson(String object) {
        return Util.getGson().fromJson(object, Goal.class);
    }

    public static ArrayList<Goal> toList(String object) {
        return Util.getGson().fromJson(object, new TypeToken<ArrayList<Goal>>() {
        }.getType());
    }

    public String getGoalIconUrl() {
        return GoalIconUrl;
    }

    public long getGoalId() {
        return GoalId;
    }

    public ArrayList<GoalSection> getGoalSection() {
        return GoalSection;
    }

    public int getStepGoalValue() {
        return StepGoalValue;
    }

    public String getTitle() {
        return Title;
    }

    public int getWeightGoalType() {
        return WeightGoalType;
    }

    public double getWeightGoalValue() {
        return WeightGoalValue;
    }

    public void setStepGoalValue(int StepGoalValue) {
        this.StepGoalValue = StepGoalValue;
    }

    public void setWeightGoalType(int WeightGoalType) {
        this.WeightGoalType = WeightGoalType;
    }

    public void setWeightGoalValue(double WeightGoalValue) {
        this.WeightGoalValue = WeightGoalValue;
    }

    public String toJson() {
        return Util.getGson().toJson(this);
    }
}
