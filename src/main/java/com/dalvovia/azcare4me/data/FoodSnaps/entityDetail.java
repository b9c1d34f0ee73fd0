/*
 * Result of getFoodsnapOnDate: every Food snapped on one date plus their summed calories.
 */
package com.dalvovia.azcare4me.data.FoodSnaps;

import com.google.gson.annotations.SerializedName;
import com.dalvovia.azcare4me.entity.Food;

import java.io.Serializable;
import java.util.ArrayList;

public class entityDetail implements Serializable{
    @SerializedName("FoodsnapInfo")
    public ArrayList<Food> foodsnapInfo;
    @SerializedName("TotalCalories")
    public double totalCalories;

    public entityDetail(){
        // Created empty so adds work and a date with no snaps yields an empty list.
        foodsnapInfo = new ArrayList<>();
    }
}
