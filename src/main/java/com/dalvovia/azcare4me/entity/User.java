/*
 * Holds a user profile read from JSON by the shared Gson instance. It has nested answer objects
 * such as Name, Height, Weight, Describe, Activity and Location, a list of StateView entries, a
 * photo path, a calorie total and a health-screening flag. Alongside them sit plain string fields
 * such as NameVal and HeightVal, plus activityLevelId, which carry no serialization annotations
 * and are reached through setters and getters. toJson writes the whole object, and toStateViewJson
 * serializes whatever StateView list the caller passes.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dalvovia.azcare4me.util.Util;

import java.util.ArrayList;

public class User {
    /**
     * Several fields share the name of their own type, such as Name and Weight; inside this class
     * a bare name in an expression means the field, while the same word in a declaration means the
     * type.
     */
    @Expose @SerializedName("StateView")
    private ArrayList<StateView> StateView;
    @Expose @SerializedName("Describe")
    private Describe Describe;
    @Expose @SerializedName("Activity")
    private Activity Activity;
    @Expose @SerializedName("Name")
    private Name Name;
    @Expose @SerializedName("Height")
    private Height Height;
    @Expose @SerializedName("PhotoPath")
    private String PhotoPath;
    /**
     * The JSON key StateMemberSWITCH differs from the field name Outcome; Gson uses the
     * annotation, so renaming the field is harmless, but changing the key string breaks both
     * reading and writing.
     */
    @Expose @SerializedName("StateMemberSWITCH")
    private Outcome Outcome;
    private long activityLevelId;
    @Expose @SerializedName("Weight")
    private Weight Weight;
    @Expose @SerializedName("Location")
    private Location Location;
    /**
     * Read from the key TotalCaloriesNeed, spelled differently from the field and the getter name.
     */
    @Expose @SerializedName("TotalCaloriesNeed")
    private TotalCalories TotalCaloriesNeeded;
    /**
     * Read from displayHealthScreeningResult and left false when that key is absent; it has a
     * getter but no setter.
     */
    @Expose @SerializedName("displayHealthScreeningResult")
    private boolean isDisplayHealthScreen;

    /**
     * These seven strings carry no annotations and are set in this class only through the setters
     * below; whether Gson includes them depends on the shared Gson's settings.
     */
    private String NameVal, HeightVal, WeightVal, DescribeVal, CountryVal, RegionVal, RemarksVal;

    /**
     * JSON keys not declared as fields are skipped, and declared fields whose keys are missing
     * stay null, false or 0.
     */
    public static User fromJson(String json){
        return Util.getGson().fromJson(json, User.class);
    }

    public Activity getActivity() {
        return Activity;
    }

    public long getActivityLevelId() {
        return activityLevelId;
    }

    public String getCountryVal() {
        return CountryVal;
    }

    public Describe getDescribe() {
        return Describe;
    }

    public String getDescribeVal() {
        return DescribeVal;
    }

    public Height getHeight() {
        return Height;
    }

    public String getHeightVal() {
        return HeightVal;
    }

    public Location getLocation() {
        return Location;
    }

    public Name getName() {
        return Name;
    }

    public String getNameVal() {
        return NameVal;
    }

    public Outcome getOutcome() {
        return Outcome;
    }

    public String getPhotoPath() {
        return PhotoPath;
    }

    public String getRegionVal() {
        return RegionVal;
    }

    public String getRemarksVal() {
        return RemarksVal;
    }

    public ArrayList<StateView> getStateView() {
        return StateView;
    }

    public TotalCalories getTotalCaloriesNeeded() {
        return TotalCaloriesNeeded;
    }

    public Weight getWeight() {
        return Weight;
    }

    public String getWeightVal() {
        return WeightVal;
    }

    public boolean isDisplayHealthScreen() {
        return isDisplayHealthScreen;
    }

    public void setActivity(Activity activity) {
        Activity = activity;
    }

    public void setActivityLevelId(long activityLevelId) {
        this.activityLevelId = activityLevelId;
    }

    public void setCountryVal(String countryVal) {
        CountryVal = countryVal;
    }

    public void setDescribe(Describe describe) {
        Describe = describe;
    }

    public void setDescribeVal(String describeVal) {
        DescribeVal = describeVal;
    }

    public void setHeight(Height height) {
        Height = height;
    }

    public void setHeightVal(String heightVal) {
        HeightVal = heightVal;
    }

    public void setLocation(Location location) {
        Location = location;
    }

    public void setName(Name name) {
        Name = name;
    }

    public void setNameVal(String nameVal) {
        NameVal = nameVal;
    }

    public void setOutcome(Outcome outcome) {
        Outcome = outcome;
    }

    public void setPhotoPath(String photoPath) {
        PhotoPath = photoPath;
    }

    public void setRegionVal(String regionVal) {
        RegionVal = regionVal;
    }

    public void setRemarksVal(String remarksVal) {
        RemarksVal = remarksVal;
    }

    public void setWeight(Weight weight) {
        Weight = weight;
    }

    public void setWeightVal(String weightVal) {
        WeightVal = weightVal;
    }

    public String toJson(){
        return Util.getGson().toJson(this);
    }

    /**
     * Ignores this object's own StateView field and serializes only the list passed in, so
     * toStateViewJson(getStateView()) gives the stored list's JSON, and a null argument yields the
     * text null.
     */
    public String toStateViewJson(ArrayList<StateView> stateView){
        return Util.getGson().toJson(stateView);
    }
}
