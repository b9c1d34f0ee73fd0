/*
 * Gson model wrapping the list found under the "purchaseHistory" key. Its helpers parse one object
 * or a JSON array of them, and write an instance back to JSON, all through the shared Gson from
 * Util.
 */
package com.dalvovia.azcare4me.view.purchase.purchasehistory;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class PurchaseHistory implements Serializable {

    @SerializedName("purchaseHistory")
    private ArrayList<PurchaseHistoryItem> purchaseHistory;

    /**
     * Returns the live list, not a copy; it is null when the parsed JSON lacked the key.
     */
    public ArrayList<PurchaseHistoryItem> getPurchaseHistory() {
        return purchaseHistory;
    }

    public static ArrayList<PurchaseHistory> toList(String s) {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // PurchaseHistory objects rather than maps.
        Type listType = new TypeToken<ArrayList<PurchaseHistory>>() {}.getType();
        return Util.getGson().fromJson(s,listType);
    }

    public static PurchaseHistory fromJson(String s) {
        return Util.getGson().fromJson(s,PurchaseHistory.class);
    }

    public String toJson() {
        return Util.getGson().toJson(this);
    }

}
