/*
 * Holds one redemption row as Gson reads it: five label/value string pairs, a collect button flag
 * and a redemption id, all Strings with JSON keys matching the field names. A key missing from the
 * JSON leaves its field null.
 */
package com.dalvovia.azcare4me.view.purchase.purchasehistory.purchasehistorydetail.redemption;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for one redemption row (type 1 of {@link RedemptionDetailsItem}): title/value pairs 1-5, the
 * collect button flag ("0" hides it) and the redemption id the button hands on.
 */
public class RedemptionDetailsItemData implements Serializable {

    /**
     * titleN is the label of valueN, for N from 1 to 5.
     */
    @SerializedName("title1")
    private String title1;

    @SerializedName("title2")
    private String title2;

    @SerializedName("title3")
    private String title3;

    @SerializedName("title4")
    private String title4;

    @SerializedName("title5")
    private String title5;

    @SerializedName("value1")
    private String value1;

    @SerializedName("value2")
    private String value2;

    @SerializedName("value3")
    private String value3;

    @SerializedName("value4")
    private String value4;

    @SerializedName("value5")
    private String value5;

    /**
     * Kept as the text the server sends, not parsed to a number or boolean.
     */
    @SerializedName("showCollectButton")
    private String showCollectButton;

    /**
     * Kept as a String even when it looks numeric, so it is handed on unchanged.
     */
    @SerializedName("redemptionId")
    private String redemptionId;

    public String getTitle1() {
        return title1;
    }

    public String getTitle2() {
        return title2;
    }

    public String getTitle3() {
        return title3;
    }

    public String getTitle4() {
        return title4;
    }

    public String getTitle5() {
        return title5;
    }

    public String getValue1() {
        return value1;
    }

    public String getValue2() {
        return value2;
    }

    public String getValue3() {
        return value3;
    }

    public String getValue4() {
        return value4;
    }

    public String getValue5() {
        return value5;
    }

    public String getShowCollectButton() {
        return showCollectButton;
    }

    public String getRedemptionId() {
        return redemptionId;
    }
}
