/*
 * Carries a JSON record with a profile id, a numeric type, an answer string and a list of
 * Locations entries; Gson fills the fields through @SerializedName, and the setters let code build
 * or change the same record.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Location {

    @SerializedName("ProfileId")
    @Expose
    private int ProfileId;
    @SerializedName("Type")
    @Expose
    private int Type;
    @SerializedName("Answer")
    @Expose
    private String Answer;
    /**
     * Each element is a Locations object holding one county and its region names; the list stays
     * null if the JSON has no "Locations" key.
     */
    @SerializedName("Locations")
    @Expose
    private ArrayList<Locations> Locations;

    public String getAnswer() {
        return Answer;
    }

    public ArrayList<Locations> getLocations() {
        return Locations;
    }

    public int getProfileId() {
        return ProfileId;
    }

    public int getType() {
        return Type;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }

    public void setLocations(ArrayList<Locations> locations) {
        Locations = locations;
    }

    public void setProfileId(int profileId) {
        ProfileId = profileId;
    }

    public void setType(int type) {
        Type = type;
    }
}
