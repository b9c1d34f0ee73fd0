/*
 * Gson model for one purchase history row, holding program id, name, logo and enrolment date as
 * strings. Static helpers parse a single object or a JSON array, and toJson serialises back, all
 * through the shared Gson from Util. The adapter's holder reads the logo and date to fill each
 * row.
 */
package com.dalvovia.azcare4me.view.purchase.purchasehistory;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class PurchaseHistoryItem implements Serializable {
    @SerializedName("programId")
    private String programId;

    @SerializedName("programName")
    private String programName;

    @SerializedName("logoName")
    private String logoName;

    @SerializedName("dateEnrolment")
    private String dateEnrolment;

    public static PurchaseHistoryItem fromJson(String s) {
        return Util.getGson().fromJson(s, PurchaseHistoryItem.class);
    }

    /**
     * Kept as the raw string from JSON with no date parsing, and null when the key is absent.
     */
    public String getDateEnrolment() {
        return dateEnrolment;
    }

    public String getLogoName() {
        return logoName;
    }

    public String getProgramId() {
        return programId;
    }

    public String getProgramName() {
        return programName;
    }

    public static ArrayList<PurchaseHistoryItem> toList(String s) {
        // A null input string makes Gson return null rather than an empty list.
        Type listType = new TypeToken<ArrayList<PurchaseHistoryItem>>() {}.getType();
        return Util.getGson().fromJson(s, listType);
    }

    public String toJson() {
        return Util.getGson().toJson(this);
    }

}
