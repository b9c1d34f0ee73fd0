/*
 * Reads a result object carrying an eligible quantity, a message and a redemption ID, and writes
 * it back as JSON. ScanQrEvent carries it in both its new-purchase and its redemption success
 * events.
 */
package com.dalvovia.azcare4me.entity.Purchase;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.io.Serializable;
import java.util.ArrayList;

public class ScanQrReturn implements Serializable {

    /**
     * Stays 0 when the key is absent, so this field alone cannot tell a missing quantity from a
     * reported zero.
     */
    @SerializedName("eligibleQty")
    private int eligibleQty;
    @SerializedName("message")
    private String message;
    @SerializedName("redemptionId")
    private String redemptionId;

    public static ScanQrReturn fromJson(String json) {
        return Util.getGson().fromJson(json, ScanQrReturn.class);
    }

    public static ArrayList<ScanQrReturn> toList(String json) {
        return Util.getGson().fromJson(json, new TypeToken<ArrayList<ScanQrReturn>>() {
        }.getType());
    }

    public int getEligibleQty() {
        return eligibleQty;
    }

    public String getMessage() {
        return message;
    }

    public String getRedemptionId() {
        return redemptionId;
    }

    public String toJson() {
        return Util.getGson().toJson(this);
    }
}
