/*
 * Wraps the server's upcoming-appointment reply, whose "upcomingAppointment" array Gson maps to a
 * list of UpcomingItem. The object can be parsed from JSON, parsed from a JSON array of such
 * objects, or written back to JSON. All three use the shared Gson from Util.
 */
package com.dalvovia.azcare4me.view.Appointment.Upcoming;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.io.Serializable;
import java.util.ArrayList;

public class Upcoming implements Serializable {
    @SerializedName("upcomingAppointment")
    private ArrayList<UpcomingItem> upcomingAppointment;

    public static Upcoming fromJson(String json) {
        return Util.getGson().fromJson(json, Upcoming.class);
    }

    public static ArrayList<Upcoming> toList(String json) {
        return Util.getGson().fromJson(json, new TypeToken<ArrayList<Upcoming>>() {
        }.getType());
    }

    public ArrayList<UpcomingItem> getUpcomingAppointment() {
        // Returns the list Gson built, which stays null when the reply had no
        // "upcomingAppointment" key.
        return upcomingAppointment;
    }

    public String toJson() {
        return Util.getGson().toJson(this);
    }
}
