/*
 * Gson shape of one item inside a record's FoodDesc JSON; JSON key foodDesc maps to name, energy
 * to calories.
 */
package com.dalvovia.azcare4me.data.FoodSnaps;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class entityFoodDesc implements Serializable{
    @SerializedName("Id")
    public String id;
    @SerializedName("foodDesc")
    public String name;
    @SerializedName("ServingNo")
    public int servingNo;
    @SerializedName("energy")
    public double calories;
}
