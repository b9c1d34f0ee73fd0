/*
 * A read-only JSON record of a profile's question and answer with an int Type. It has no parsing
 * helpers, so Gson fills it either as a field of another object or through a direct fromJson call.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TotalCalories {

    @Expose
    @SerializedName ("Answer")
    private String Answer;
    @Expose
    @SerializedName ("ProfileId")
    private int ProfileId;
    @Expose
    @SerializedName ("Question")
    private String Question;
    @Expose
    @SerializedName ("Type")
    private int Type;

    public String getAnswer () {
        return Answer;
    }

    public int getProfileId () {
        return ProfileId;
    }

    public String getQuestion () {
        return Question;
    }

    public int getType () {
        return Type;
    }

}
