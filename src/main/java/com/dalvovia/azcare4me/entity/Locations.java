/*
 * Binds one county and its region names to JSON and back: fromJson reads a single object, toList
 * reads an array, and toJson writes the object, all through the Gson instance from Util.getGson.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.util.ArrayList;

public class Locations {

    @SerializedName("County")
    @Expose
    private String County;
    /**
     * A JSON array of strings becomes this array, in the same order.
     */
    @SerializedName("Region")
    @Expose
    private String[] Region;

    /**
     * To convert from json to object
     *
     * @param json json string
     */
    public static Locations fromJson(String json) {
        return Util.getGson().fromJson(json, Locations.class);
    }

    /**
     * To convert from json to List
     *
     * @param json json string
     */
    public static ArrayList<Locations> toList(String json) {
        // The anonymous TypeToken subclass keeps the element type at run time, so Gson builds a
        // Locations object for each array element instead of a generic map.
        return Util.getGson().fromJson(json, new TypeToken<ArrayList<Locations>>() {
        }.getType());
    }

    public String getCounty() {
        return County;
    }

    public String[] getRegion() {
        return Region;
    }

    public void setCounty(String county) {
        this.County = county;
    }

    public void setRegion(String[] region) {
        this.Region = region;
    }

    public String toJson() {
        return Util.getGson().toJson(this);
    }
}
