/*
 * Gson model for a payload that holds a list of AcknowledgementItem under the key
 * "upcomingAppointment". Static parsers cover a single object or a JSON array, and toJson does the
 * reverse, all through Util's shared Gson.
 */
package com.dalvovia.azcare4me.view.purchase.acknowledgement;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.io.Serializable;
import java.util.ArrayList;

public class Acknowledgement implements Serializable {

    @SerializedName("upcomingAppointment")
    private ArrayList<AcknowledgementItem> upcomingAppointment;

    public static Acknowledgement fromJson(String json) {
        return Util.getGson().fromJson(json, Acknowledgement.class);
    }

    public static ArrayList<Acknowledgement> toList(String json) {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // Acknowledgement objects instead of maps.
        return Util.getGson().fromJson(json, new TypeToken<ArrayList<Acknowledgement>>(){}.getType());
    }

    public ArrayList<AcknowledgementItem> getUpcomingAppointment() {
        return upcomingAppointment;
    }

    public String toJson() {
        return Util.getGson().toJson(this);
    }
}
