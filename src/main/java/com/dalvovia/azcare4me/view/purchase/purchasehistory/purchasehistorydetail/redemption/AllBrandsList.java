/*
 * Maps a JSON payload holding a preselected brand name and id plus a list of AllBrands entries,
 * with static helpers that parse one object or a JSON array of them and an instance method that
 * writes it back. All three go through the shared Util.getGson() instance, so they use whatever
 * settings that instance has.
 */
package com.dalvovia.azcare4me.view.purchase.purchasehistory.purchasehistorydetail.redemption;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.entity.Purchase.AllBrands;
import com.dalvovia.azcare4me.util.Util;

import java.io.Serializable;
import java.util.ArrayList;

public class AllBrandsList implements Serializable {

    public static AllBrandsList fromJson(String json) {
        return Util.getGson()
                .fromJson(json, AllBrandsList.class);
    }

    /**
     * The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson builds
     * AllBrandsList elements instead of generic maps.
     */
    public static ArrayList<AllBrandsList> toList(String json) {
        return Util.getGson()
                .fromJson(json, new TypeToken<ArrayList<AllBrandsList>>(){}.getType());
    }

    @SerializedName("preselectBrandName")
    private String preselectBrandName;

    @SerializedName("preselectBrandId")
    private String preselectBrandId;

    @SerializedName("brandList")
    private ArrayList<AllBrands> brandList;

    public ArrayList<AllBrands> getBrandList() {
        return brandList;
    }

    public String getPreselectBrandId() {
        return preselectBrandId;
    }

    public String getPreselectBrandName() {
        return preselectBrandName;
    }

    public String toJson() {
        return Util.getGson()
                .toJson(this);
    }
}
