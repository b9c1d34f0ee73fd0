/*
 * Gson model for one acknowledgement row, with six string fields filled by key through
 * @SerializedName. Static helpers parse an object or an array through Util's shared Gson, and
 * toJson writes the object back out. A key missing from the JSON leaves its field null, which
 * AcknowledgementBindingHolder shows as empty text.
 */
package com.dalvovia.azcare4me.view.purchase.acknowledgement;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.io.Serializable;
import java.util.ArrayList;

public class AcknowledgementItem implements Serializable {

    @SerializedName("clinic")
    private String clinic;
    @SerializedName("date")
    private String date;
    /**
     * The key is "Id" with a capital I, and Gson matches names case-sensitively, so a lowercase
     * "id" in the JSON would leave this field null.
     */
    @SerializedName("Id")
    private String id;
    @SerializedName("program")
    private String program;
    /**
     * Of the six fields, AcknowledgementBindingHolder displays program, clinic, date and time;
     * status and id are only readable through their getters.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("time")
    private String time;

    public static AcknowledgementItem fromJson(String json) {
        return Util.getGson().fromJson(json, AcknowledgementItem.class);
    }

    public static ArrayList<AcknowledgementItem> toList(String json) {
        // The TypeToken keeps the element type, so the array is parsed into AcknowledgementItem
        // objects rather than generic maps.
        return Util.getGson().fromJson(json, new TypeToken<ArrayList<AcknowledgementItem>>(){}.getType());
    }

    public String getClinic() {
        return clinic;
    }

    public String getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getProgram() {
        return program;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String toJson() {
        return Util.getGson().toJson(this);
    }
}
