/*
 * Gson model of a purchase-history detail response: filter lists, the total quantity, a redemption
 * flag, the purchase rows, the current and available programs, and sort options. Each field is
 * filled from the JSON key named in its SerializedName annotation. Keys absent from the JSON leave
 * their fields null. fromJson and toList parse a single object or an array through the shared Gson
 * from Util.getGson(), and toJson writes the object back with that same Gson, so both directions
 * use one configuration.
 */
package com.dalvovia.azcare4me.view.purchase.purchasehistory.purchasehistorydetail;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PurchaseHistoryDetailItem implements Serializable {
    @SerializedName("filterBrandName")
    private List<String> filterBrandName;
    @SerializedName("filterClinicName")
    private List<String> filterClinicName;
    @SerializedName("totalQtyPurchased")
    private String totalQtyPurchased;
    @SerializedName("isRedemption")
    private Boolean isRedemption;
    @SerializedName("purchaseDetails")
    private List<PurchaseDetailsItem> purchaseDetails;
    @SerializedName("program")
    private ProgramData program;
    @SerializedName("allPrograms")
    private List<AllPrograms> allPrograms;
    @SerializedName("sortBy")
    private List<String> sortBy;

    /**
     * The anonymous TypeToken subclass captures the full generic type, so Gson builds
     * PurchaseHistoryDetailItem elements rather than untyped maps.
     */
    public static ArrayList<PurchaseHistoryDetailItem> toList(String json) {
        Type typeOfT = new TypeToken<ArrayList<PurchaseHistoryDetailItem>>() {}.getType();
        return Util.getGson().fromJson(json, typeOfT);
    }

    public static PurchaseHistoryDetailItem fromJson(String json){
        return Util.getGson().fromJson(json, PurchaseHistoryDetailItem.class);
    }

    public List<AllPrograms> getAllPrograms() {
        return allPrograms;
    }

    public List<String> getFilterBrandName() {
        return filterBrandName;
    }

    public List<String> getFilterClinicName() {
        return filterClinicName;
    }

    public ProgramData getProgram() {
        return program;
    }

    public List<PurchaseDetailsItem> getPurchaseDetails() {
        return purchaseDetails;
    }

    /**
     * A Boolean, so it returns null when the response omits isRedemption.
     */
    public Boolean getRedemption() {
        return isRedemption;
    }

    public List<String> getSortBy() {
        return sortBy;
    }

    public String getTotalQtyPurchased() {
        return totalQtyPurchased;
    }

    /**
     * totalQtyPurchased is the only field that can be changed after parsing.
     */
    public void setTotalQtyPurchased(String totalQtyPurchased) {
        this.totalQtyPurchased = totalQtyPurchased;
    }

    public String toJson() {
        Gson gson = Util.getGson();
        return gson.toJson(this);
    }
}
