/*
 * Holds one leaderboard entry as Gson reads it from JSON, with its ranking, step count, name,
 * insname, coparname, EmpId and photo name; each JSON key is bound by @SerializedName and read
 * back through a getter.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaderboardItem {

    @SerializedName("steps")
    @Expose
    private int steps;
    @SerializedName("insname")
    @Expose
    private String insname;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("coparname")
    @Expose
    private String coparname;
    @SerializedName("ranking")
    @Expose
    private int ranking;
    /**
     * The key "EmpId" is matched with this exact capitalisation, unlike the lower-case keys around
     * it.
     */
    @SerializedName("EmpId")
    @Expose
    private String EmpId;
    @SerializedName("photoName")
    @Expose
    private String photoName;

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

    /**
     * setPhotoName is the only setter, so the photo name is the one value that can be replaced
     * after parsing.
     */
    public void setPhotoName(String photoName) {
        this.photoName = photoName;
    }
}
