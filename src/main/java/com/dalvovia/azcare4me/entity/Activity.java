/*
 * Models an activity record whose JSON array under the key "table" becomes a list of ActivityLevel
 * objects. fromJson and toJson convert the whole record through Util.getGson(), and the nested
 * levels are handled in the same Gson pass.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dalvovia.azcare4me.util.Util;

import java.util.ArrayList;

public class Activity {
    @Expose
    @SerializedName("Answer")
    private String Answer;
    @Expose
    @SerializedName("ProfileId")
    private int ProfileId;
    @Expose
    @SerializedName("Type")
    private int Type;
    /**
     * The JSON key "table" fills this list. If the key is absent, the field stays null rather than
     * becoming an empty list.
     */
    @Expose
    @SerializedName("table")
    private ArrayList<ActivityLevel> levels;

    public static Activity fromJson(String json){
        return Util.getGson().fromJson(json, Activity.class);
    }

    public String getAnswer() {
        return Answer;
    }

    public ArrayList<ActivityLevel> getLevels() {
        return levels;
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

    public void setLevels(ArrayList<ActivityLevel> levels) {
        this.levels = levels;
    }

    public void setProfileId(int profileId) {
        ProfileId = profileId;
    }

    public void setType(int type) {
        Type = type;
    }

    public String toJson(){
        return Util.getGson().toJson(this);
    }
}
