/*
 * Maps a brand record, an ID and a name, to and from JSON through the shared Gson instance from
 * Util, either as one object or as a whole JSON array.
 */
package com.dalvovia.azcare4me.entity.Purchase;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.io.Serializable;
import java.util.ArrayList;

public class AllBrands implements Serializable {

    @SerializedName("brandId")
    private String brandId;
    @SerializedName("brandName")
    private String brandName;

    public static AllBrands fromJson(String json) {
        return Util.getGson().fromJson(json, AllBrands.class);
    }

    /**
     * The anonymous TypeToken subclass keeps the ArrayList<AllBrands> element type at runtime, so
     * Gson builds AllBrands objects rather than generic maps for each array element.
     */
    public static ArrayList<AllBrands> toList(String json) {
        return Util.getGson().fromJson(json, new TypeToken<ArrayList<AllBrands>>() {
        }.getType());
    }

    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String toJson() {
        return Util.getGson().toJson(this);
    }
}
