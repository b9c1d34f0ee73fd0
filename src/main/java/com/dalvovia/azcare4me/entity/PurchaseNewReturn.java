/*
 * Holds a purchase reply: an eligible quantity, a message and a redemption id, parsed from one
 * JSON object or an array and written back to JSON with the same keys.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.io.Serializable;
import java.util.ArrayList;

public class PurchaseNewReturn implements Serializable {

    /**
     * Missing numbers default to 0, so a 0 here or in redemptionId may mean the key was absent.
     */
    @SerializedName("eligibleQty") @Expose
    private int eligibleQty;
    @SerializedName("message") @Expose
    private String message;
    @SerializedName("redemptionId") @Expose
    private int redemptionId;

    public static PurchaseNewReturn fromJson(String data) {
        return Util.getGson().fromJson(data, PurchaseNewReturn.class);
    }

    /**
     * The TypeToken keeps the element type, so each array element becomes a PurchaseNewReturn.
     */
    public static ArrayList<PurchaseNewReturn> toList(String data) {
        return Util.getGson().fromJson(data, new TypeToken<ArrayList<PurchaseNewReturn>>() {
        }.getType());
    }

    public int getEligibleQty() {
        return eligibleQty;
    }

    public String getMessage() {
        return message;
    }

    public int getRedemptionId() {
        return redemptionId;
    }

    public void setEligibleQty(int eligibleQty) {
        this.eligibleQty = eligibleQty;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRedemptionId(int redemptionId) {
        this.redemptionId = redemptionId;
    }

    /**
     * Writes eligibleQty, message and redemptionId, the keys fromJson reads.
     */
    public String toJson() {
        return Util.getGson().toJson(this);
    }




}
