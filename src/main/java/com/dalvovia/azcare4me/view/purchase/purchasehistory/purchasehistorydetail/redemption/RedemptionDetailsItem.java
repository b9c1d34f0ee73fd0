/*
 * Wraps one redemption row received as JSON: an integer type plus a data field that is itself a
 * JSON string. That string is parsed only when getData is called, not when the row is loaded.
 * toList, fromJson and toJson all use the shared Util.getGson() instance.
 */
package com.dalvovia.azcare4me.view.purchase.purchasehistory.purchasehistorydetail.redemption;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.io.Serializable;
import java.util.ArrayList;

public class RedemptionDetailsItem implements Serializable {

    public static ArrayList<RedemptionDetailsItem> toList(String json) {
        return Util.getGson()
                .fromJson(json, new TypeToken<ArrayList<RedemptionDetailsItem>>(){}.getType());
    }

    /**
     * Integer value
     * type 1 means {@link #data} holds a {@link RedemptionDetailsItemData}
     */
    @SerializedName("type")
    private int type;

    /**
     * Json String, please try to convert it to {@link RedemptionDetailsItemData}
     */
    @SerializedName("data")
    private String data;

    /**
     * Parses the string again on every call, so each call returns a new object. Types other than 1
     * yield null, and a malformed data string makes Gson throw.
     */
    public Object getData() {

        Object newObject = null;

        if (type == 1) {
            newObject = Util.getGson()
                    .fromJson(this.data, RedemptionDetailsItemData.class);
        }

        return newObject;
    }

    public static RedemptionDetailsItem fromJson(String json) {
        return Util.getGson()
                .fromJson(json, RedemptionDetailsItem.class);
    }

    public int getType() {
        return type;
    }

    public String toJson() {
        return Util.getGson()
                .toJson(this);
    }
}
