/*
 * One stored food-snap record as Gson writes it; foodDesc holds the item list as JSON text and is
 * serialized under FoodDesc.
 */
package com.dalvovia.azcare4me.data.FoodSnaps;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

class entity implements Serializable {
    public String dateSnapped;
    public String mealType;
    public int servings;
    @SerializedName("FoodDesc")
    public String foodDesc;
    public double calories;
    public boolean isVegetable;
    public boolean isFruit;
    public boolean isFood;
    /**
     * addFoodsnap sets at most one of these three flags, from calories and meal type.
     */
    public boolean excellent;
    public boolean average;
    public boolean bad;
    public String imagebase64;

    public entity(){

    }
}
