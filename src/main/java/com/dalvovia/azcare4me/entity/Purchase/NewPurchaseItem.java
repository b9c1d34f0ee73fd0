/*
 * Wraps a list of clinics as the top-level result. Gson reads the whole tree at once, from
 * clinicList down through each ClinicList to its ClinicDrugs, and toJson writes it back out the
 * same way.
 */
package com.dalvovia.azcare4me.entity.Purchase;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewPurchaseItem implements Serializable {

    @SerializedName("clinicList")
    private List<ClinicList> clinicList;

    public static NewPurchaseItem fromJson(String json) {
        return Util.getGson().fromJson(json, NewPurchaseItem.class);
    }

    /**
     * Expects a JSON array in which each element is an object with its own clinicList key.
     */
    public static ArrayList<NewPurchaseItem> toList(String json) {
        return Util.getGson().fromJson(json, new TypeToken<ArrayList<NewPurchaseItem>>() {
        }.getType());
    }

    public List<ClinicList> getClinicList() {
        return clinicList;
    }

    public String toJson() {
        return Util.getGson().toJson(this);
    }
}
