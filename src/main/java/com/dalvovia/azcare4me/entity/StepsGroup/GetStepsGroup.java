/*
 * Wraps the "data" array of a step-group response and converts it to and from JSON with the shared
 * Gson instance from Util.
 */
package com.dalvovia.azcare4me.entity.StepsGroup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.util.ArrayList;

public class GetStepsGroup {

    @SerializedName("data")
    @Expose
    public ArrayList<GetStepsGroupItem> data;

    public static GetStepsGroup fromJson(String json) {
        return Util.getGson().fromJson(json, GetStepsGroup.class);
    }

    /**
     * Reads a bare JSON array, not the object with a "data" key that fromJson expects; the
     * anonymous TypeToken keeps the element type that erasure would otherwise drop.
     */
    public static ArrayList<GetStepsGroupItem> toList(String json) {
        return Util.getGson().fromJson(json, new TypeToken<ArrayList<GetStepsGroupItem>>() {
        }.getType());
    }

    public ArrayList<GetStepsGroupItem> getData() {
        return data;
    }

    public String toJson() {
        return Util.getGson().toJson(this);
    }


}
