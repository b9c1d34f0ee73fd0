/*
 * Gson model of one answer: an Answer string with the ProfileId and Type integers it belongs to,
 * each read from the JSON key of the same name.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Name {

    @SerializedName("Answer") @Expose
    private String Answer;
    /**
     * Missing ProfileId or Type keys leave them at 0, which a caller cannot tell apart from a real
     * 0.
     */
    @SerializedName("ProfileId") @Expose
    private int ProfileId;
    @SerializedName("Type") @Expose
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
