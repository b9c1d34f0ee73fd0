/*
 * Holds one brand offered at a clinic, with the largest quantity that may be bought, and converts
 * it to and from JSON through the shared Gson instance; ClinicList embeds a list of these.
 */
package com.dalvovia.azcare4me.entity.Purchase;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.io.Serializable;
import java.util.ArrayList;

public class ClinicDrugs implements Serializable {

    @SerializedName("brandId")
    private String brandId;
    @SerializedName("brandName")
    private String brandName;
    /**
     * Gson leaves this at 0 when the JSON has no maxPurchaseQty key, because an int field cannot
     * be null, so a reported 0 and a missing key look the same here.
     */
    @SerializedName("maxPurchaseQty")
    private int maxPurchaseQty;

    public static ClinicDrugs fromJson(String json) {
        return Util.getGson().fromJson(json, ClinicDrugs.class);
    }

    public static ArrayList<ClinicDrugs> toList(String json) {
        return Util.getGson().fromJson(json, new TypeToken<ArrayList<ClinicDrugs>>() {
        }.getType());
    }

    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public int getMaxPurchaseQty() {
        return maxPurchaseQty;
    }

    public String toJson() {
        return Util.getGson().toJson(this);
    }
}
