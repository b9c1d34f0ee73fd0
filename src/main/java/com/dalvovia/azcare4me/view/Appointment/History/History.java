/*
 * Gson model for a response whose "upcomingAppointment" array holds HistoryItem rows. fromJson and
 * toList parse one object or a JSON array with the shared Gson from Util, and toJson writes the
 * object back out. It is Serializable, so it can be stored in a Bundle.
 */
package com.dalvovia.azcare4me.view.Appointment.History;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * History Data
 */
public class History implements Serializable {

    public static History fromJson(String json) {
        return Util.getGson().fromJson(json, History.class);
    }

    public static ArrayList<History> toList(String json) {
        Gson gson = Util.getGson();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds History
        // objects rather than untyped maps.
        Type listType = new TypeToken<ArrayList<History>>() {
        }.getType();
        return gson.fromJson(json, listType);
    }

    public String toJson() {
        return Util.getGson().toJson(this);
    }


    @SerializedName("upcomingAppointment")
    private ArrayList<HistoryItem> upcomingAppointment;


    public ArrayList<HistoryItem> getUpcomingAppointment() {
        return upcomingAppointment;
    }

}
