/*
 * Gson model for a response whose "upcomingAppointment" array becomes a list of PendingItem.
 * fromJson and toList parse one object or an array of them, and toJson writes the object back, all
 * through the shared Gson from Util.
 */
package com.dalvovia.azcare4me.view.Appointment.Pending;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class Pending implements Serializable {
    @SerializedName("upcomingAppointment")
    private ArrayList<PendingItem> pendingAppointment;


    public static Pending fromJson(String data) {
        return Util.getGson().fromJson(data, Pending.class);
    }

    public static ArrayList<Pending> toList(String data) {
        // The anonymous TypeToken subclass keeps the ArrayList<Pending> element type, which
        // erasure would drop from a plain class literal.
        Type type = new TypeToken<ArrayList<Pending>>() {
        }.getType();
        return Util.getGson().fromJson(data, type);
    }

    public ArrayList<PendingItem> getPendingAppointment() {
        return pendingAppointment;
    }

    public String toJson() {
        return Util.getGson().toJson(this);
    }
}
