/*
 * Gson model for a detail entry made of an int type code and a data payload held as a JSON string,
 * decoded on demand.
 */
package com.dalvovia.azcare4me.view.purchase.purchasehistory.purchasehistorydetail;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class PurchaseDetailsItem implements Serializable {

    /**
     * Defaults to 0 when the key is missing, which getData treats like any other unknown type.
     */
    @SerializedName("type")
    private int type;
    @SerializedName("data")
    private String data;

    public static ArrayList<PurchaseDetailsItem> toList(String s) {
        Type listType = new TypeToken<ArrayList<PurchaseDetailsItem>>() {}.getType();
        return Util.getGson().fromJson(s, listType);
    }

    /**
     * Parses data again on each call. Type 1 yields a new PurchaseDetailsItemData; any other type,
     * such as 0 or 2, yields null, so callers cast only after checking getType.
     */
    public Object getData() {
        if(type==1){
            return Util.getGson().fromJson(data,PurchaseDetailsItemData.class);
        }
        return null;
    }

    public static PurchaseDetailsItem fromJson(String s) {
        return Util.getGson().fromJson(s,PurchaseDetailsItem.class);
    }

    public int getType() {
        return type;
    }

    public String toJson() {
        return Util.getGson().toJson(this);
    }

}
