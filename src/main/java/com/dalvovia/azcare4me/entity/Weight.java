/*
 * Holds one profile answer with its profile ID and an int type; User embeds it under the Weight
 * key, and every field has both a getter and a setter.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Weight {

    @SerializedName("ProfileId")
    @Expose
    private int ProfileId;
    /**
     * The answer is a string, so any number it holds stays text until a caller parses it.
     */
    @SerializedName("Answer")
    @Expose
    private String Answer;
    /**
     * An int that defaults to 0 when the JSON omits Type, so a missing type reads the same as type
     * 0.
     */
    @SerializedName("Type")
    @Expose
    private int Type;

    public String getAnswer() {
        return Answer;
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

    public void setProfileId(int profileId) {
        ProfileId = profileId;
    }

    public void setType(int type) {
        Type = type;
    }
}
