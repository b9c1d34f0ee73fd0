/*
 * Holds one purchase row as Gson reads it: seven label/value string pairs and a list of supporting
 * document entries, each JSON key matching its field name. There are only getters; a key missing
 * from the JSON leaves its field null.
 */
package com.dalvovia.azcare4me.view.purchase.purchasehistory.purchasehistorydetail;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model for one purchase row (type 1 of {@link PurchaseDetailsItem}): title/value pairs 1-7 and the
 * supporting documents of the claim (title8/value8).
 */
public class PurchaseDetailsItemData implements Serializable {

    /**
     * titleN labels the text in valueN for N from 1 to 7; title8 labels the list in value8 rather
     * than a string.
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

    @SerializedName("title6")
    private String title6;

    @SerializedName("title7")
    private String title7;

    @SerializedName("title8")
    private String title8;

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

    @SerializedName("value6")
    private String value6;

    @SerializedName("value7")
    private String value7;

    /**
     * Gson builds this list from a JSON array of PurchaseDetailsItemPopData objects; it is null
     * when the key is absent and empty for an empty array.
     */
    @SerializedName("value8")
    private List<PurchaseDetailsItemPopData> value8;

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

    public String getTitle6() {
        return title6;
    }

    public String getTitle7() {
        return title7;
    }

    public String getTitle8() {
        return title8;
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

    public String getValue6() {
        return value6;
    }

    public String getValue7() {
        return value7;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show in this row.
     */
    public List<PurchaseDetailsItemPopData> getValue8() {
        return value8;
    }
}
