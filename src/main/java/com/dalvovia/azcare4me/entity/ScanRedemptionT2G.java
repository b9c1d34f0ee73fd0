/*
 * Holds the reply to a redemption scan: a message, an eligible quantity, a redemptionId, a
 * showAcknowledge flag, and yesURL and noURL strings. It is read only through fromJson with the
 * shared Gson from Util. It has no toJson, so data flows into it one way.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.SerializedName;
import com.dalvovia.azcare4me.util.Util;

import java.io.Serializable;

public class ScanRedemptionT2G implements Serializable {
    /**
     * This is a primitive int, so a missing eligibleQty reads as 0 and cannot be told apart from
     * an explicit zero.
     */
    @SerializedName ("eligibleQty")
    private int eligibleQty;
    @SerializedName ("message")
    private String message;
    @SerializedName ("noURL")
    private String noURL;
    @SerializedName ("redemptionId")
    private String redemptionId;
    /**
     * An int flag rather than a boolean. An absent key also gives 0.
     */
    @SerializedName ("showAcknowledge")
    private int showAcknowledge;
    @SerializedName ("yesURL")
    private String yesURL;

    public static ScanRedemptionT2G fromJson (String object) {
        return Util.getGson().fromJson(object, ScanRedemptionT2G.class);
    }

    public int getEligibleQty () {
        return eligibleQty;
    }

    public String getMessage () {
        return message;
    }

    public String getNoURL () {
        return noURL;
    }

    public String getRedemptionId () {
        return redemptionId;
    }

    public int getShowAcknowledge () {
        return showAcknowledge;
    }

    public String getYesURL () {
        return yesURL;
    }

    public void setEligibleQty (int eligibleQty) {
        this.eligibleQty = eligibleQty;
    }

    public void setMessage (String message) {
        this.message = message;
    }

    public void setNoURL (String noURL) {
        this.noURL = noURL;
    }

    public void setRedemptionId (String redemptionId) {
        this.redemptionId = redemptionId;
    }

    public void setShowAcknowledge (int showAcknowledge) {
        this.showAcknowledge = showAcknowledge;
    }

    public void setYesURL (String yesURL) {
        this.yesURL = yesURL;
    }
}
