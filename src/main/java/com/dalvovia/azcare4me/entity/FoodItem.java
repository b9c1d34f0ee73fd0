/*
 * Holds one food entry parsed from JSON, with its name, id, energy value, measurement options and
 * serving number. fromJson and toList read it, the setters adjust it, and toJson writes it back
 * under the same keys.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.util.ArrayList;

public class FoodItem {
    /**
     * The field is called calories but maps to the JSON key energy, so toJson also writes it as
     * energy.
     */
    @SerializedName("energy")
    @Expose
    private double calories;
    /**
     * Id is read as a String, unlike the long foodSnapId in Food, and the key foodDesc below
     * becomes FoodName.
     */
    @SerializedName("Id")
    @Expose
    private String FoodId;
    @SerializedName("FoodMeasurement")
    @Expose
    private String[] FoodMeasurement;
    @SerializedName("foodDesc")
    @Expose
    private String FoodName;
    /**
     * An int, so a missing key gives 0 and a fractional JSON number fails to parse.
     */
    @SerializedName("ServingNo")
    @Expose
    private int ServingNo;

    

    public static FoodItem fromJson(String object) {
        return Util.getGson().fromJson(object, FoodItem.class);
    }

    public static ArrayList<FoodItem> toList(String object) {
        return Util.getGson().fromJson(object, new TypeToken<ArrayList<FoodItem>>() {
        }.getType());
    }

    public double getCalories() {
        return calories;
    }

    public String getFoodId() {
        return FoodId;
    }

    public String[] getFoodMeasurement() {
        return FoodMeasurement;
    }

    public String getFoodName() {
        return FoodName;
    }

    public int getServingNo() {
        return ServingNo;
    }

    public void setCalories(double calories) {
        this.calories = calories;
    }

    public void setFoodId(String FoodId) {
        this.FoodId = FoodId;
    }

    public void setFoodMeasurement(String[] FoodMeasurement) {
        this.FoodMeasurement = FoodMeasurement;
    }

    public void setFoodName(String FoodName) {
        this.FoodName = FoodName;
    }

    public void setServingNo(int ServingNo) {
        this.ServingNo = ServingNo;
    }

    public String toJson() {
        return Util.getGson().toJson(this);
    }
}
