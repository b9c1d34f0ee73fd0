/*
 * Wraps two doctor lists from one JSON object: OtherDoctor under the key OtherDoctor and
 * SelectedDoctor under SelectedDoctor. fromJson fills both lists and toJson writes them back under
 * those keys.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.io.Serializable;
import java.util.ArrayList;

public class Doctor implements Serializable {
    @SerializedName("OtherDoctor")
    private ArrayList<OtherDoctor> otherDoctors;

    @SerializedName("SelectedDoctor")
    private ArrayList<SelectedDoctor> selectedDoctors;



    public static Doctor fromJson(String object) {
        return Util.getGson().fromJson(object, Doctor.class);
    }

    public static ArrayList<GroupChallengeItem> toList(String object) {
        return Util.getGson().fromJson(object, new TypeToken<ArrayList<GroupChallengeItem>>() {
        }.getType());
    }

    /**
     * Returns the list Gson built, not a copy, so changes a caller makes are seen by later calls
     * and by toJson; it is null if the key was absent.
     */
    public ArrayList<OtherDoctor> getOtherDoctors() {
        return otherDoctors;
    }

    public ArrayList<SelectedDoctor> getSelectedDoctors(){
        return selectedDoctors;
    }

    public String toJson() {
        return Util.getGson().toJson(this);
    }
}
