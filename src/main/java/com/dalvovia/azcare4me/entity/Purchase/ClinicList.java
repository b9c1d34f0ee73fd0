/*
 * Describes one clinic, with its ID, its name and the drugs it offers, as nested JSON that Gson
 * reads in one pass. The clinicDrugs array becomes ClinicDrugs objects because the field's generic
 * type names them, and NewPurchaseItem holds a list of these clinics.
 */
package com.dalvovia.azcare4me.entity.Purchase;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClinicList implements Serializable {

    @SerializedName("clinicId")
    private String clinicId;
    @SerializedName("clinicName")
    private String clinicName;
    /**
     * Null when the JSON omits clinicDrugs. The getter returns this same list object, so a caller
     * that changes the list changes this clinic.
     */
    @SerializedName("clinicDrugs")
    private List<ClinicDrugs> clinicDrugs;

    public static ClinicList fromJson(String json) {
        return Util.getGson().fromJson(json, ClinicList.class);
    }

    public static ArrayList<ClinicList> toList(String json) {
        return Util.getGson().fromJson(json, new TypeToken<ArrayList<ClinicList>>() {
        }.getType());
    }

    public List<ClinicDrugs> getClinicDrugs() {
        return clinicDrugs;
    }

    public String getClinicId() {
        return clinicId;
    }

    public String getClinicName() {
        return clinicName;
    }

    public String toJson() {
        return Util.getGson().toJson(this);
    }
}
