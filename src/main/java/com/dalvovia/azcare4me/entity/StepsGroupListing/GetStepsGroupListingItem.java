/*
 * One ranked entry of a step-group listing, read from JSON by Gson; the only setter lets callers
 * replace photoName after parsing.
 */
package com.dalvovia.azcare4me.entity.StepsGroupListing;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetStepsGroupListingItem implements Serializable {

    @SerializedName("coparname")
    public String coparname;
    /**
     * Gson matches this JSON key with exactly this capitalisation.
     */
    @SerializedName("EmpId")
    public String EmpId;
    @SerializedName("insname")
    public String insname;
    @SerializedName("name")
    public String name;
    @SerializedName("photoName")
    public String photoName;
    /**
     * Primitive int fields stay 0 when the key is missing from the JSON, so a ranking or steps of
     * 0 can also mean the value was absent.
     */
    @SerializedName("ranking")
    public int ranking;
    @SerializedName("steps")
    public int steps;

    public String getCoparname() {
        return coparname;
    }

    public String getEmpId() {
        return EmpId;
    }

    public String getInsname() {
        return insname;
    }

    public String getName() {
        return name;
    }

    public String getPhotoName() {
        return photoName;
    }

    public int getRanking() {
        return ranking;
    }

    public int getSteps() {
        return steps;
    }

    public void setPhotoName(String photoName) {
        this.photoName = photoName;
    }

}
