/*
 * One tracker log entry with an id, a device, two date strings and whichever readings apply:
 * steps, systolic and diastolic pressure, weight, glucose, a meal-type flag and an exercise flag.
 * It is read by fromJson or toList through the shared Gson from Util, written by toJson, and
 * implements Serializable. The fields are public and also have getters and setters, so direct
 * access and accessors reach the same state.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.io.Serializable;
import java.util.ArrayList;

public class TrackerItem implements Serializable {

    @SerializedName ("Id")
    public long Id;
    @SerializedName ("Device")
    public String Device;
    /**
     * The JSON key value maps to stepValue, which is read with getSteps and written with setStep.
     */
    @SerializedName ("value")
    public int stepValue;
    /**
     * The keys LogDate and dateTime fill two separate strings, Date and DateFB. Neither is parsed,
     * and an entry may carry either, both or none.
     */
    @SerializedName ("LogDate")
    public String Date;
    @SerializedName ("dateTime")
    public String DateFB;
    /**
     * Primitive readings default to 0 when their key is missing, so an entry holding only Weight
     * still reports Systolic 0.
     */
    @SerializedName ("Systolic")
    public int Systolic;
    @SerializedName ("Diastolic")
    public int Diastolic;
    @SerializedName ("Weight")
    public double Weight;
    @SerializedName ("Glucose")
    public float Glucose;
    @SerializedName ("mealType")
    public Boolean mealType;
    /**
     * This is a boxed Boolean, and getDidExercise returns it as is. Unlike getMealType, callers
     * must handle null here.
     */
    @SerializedName ("DidExercise")
    public Boolean DidExercise;

    public static TrackerItem fromJson (String object) {
        return Util.getGson ().fromJson (object, TrackerItem.class);
    }

    public static ArrayList<TrackerItem> toList (String object) {
        return Util.getGson ().fromJson (object, new TypeToken<ArrayList<TrackerItem> >(){}.getType ());
    }

    public String getDate () {
        return Date;
    }

    public String getDateFB() {
        return DateFB;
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

    public float getGlucose() {
        return Glucose;
    }

    public long getId() {
        return Id;
    }

    /**
     * Returns a primitive boolean from a Boolean field; an absent or null "mealType" reads as
     * false.
     */
    public boolean getMealType() {
        return mealType != null && mealType;
    }

    public int getSteps () {
        return stepValue;
    }

    public int getSystolic() {
        return Systolic;
    }

    public double getWeight() {
        return Weight;
    }

    public void setDate (String date) {
        Date = date;
    }

    public void setDateFB(String dateFB) {
        this.DateFB = dateFB;
    }

    public void setDevice(String device) {
        this.Device = device;
    }

    public void setDiastolic(int diastolic) {
        this.Diastolic = diastolic;
    }

    public void setDidExercise(Boolean didExercise) {
        this.DidExercise = didExercise;
    }

    public void setGlucose(float glucose) {
        this.Glucose = glucose;
    }

    public void setId(long id) {
        this.Id = id;
    }

    public void setMealType(Boolean mealType) {
        this.mealType = mealType;
    }

    public void setStep (int step) {
        stepValue = step;
    }

    public void setSystolic(int systolic) {
        this.Systolic = systolic;
    }

    public void setWeight(double weight) {
        this.Weight = weight;
    }

    public String toJson () {
        return Util.getGson ().toJson (this);
    }
}
