/*
 * Plain holder for an answer string tied to a profile id and an integer type, with every field
 * marked @Expose under capitalised JSON keys; it has no parsing helpers of its own, so whatever
 * serialises it supplies the Gson instance.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Describe {
    @SerializedName("Answer")
    @Expose
    private String Answer;
    @SerializedName("ProfileId")
    @Expose
    private int ProfileId;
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

    public void setAnswer(String Answer) {
        this.Answer = Answer;
    }

    public void setProfileId(int ProfileId) {
        this.ProfileId = ProfileId;
    }

    public void setType(int Type) {
        this.Type = Type;
    }
}
