/*
 * Holds one question entry parsed from JSON, together with the user's answer state. toList turns a
 * JSON array into entries, the setters record Answer, IsChecked and Other on each one, and toJson
 * writes an entry back with the same capitalised keys. Booleans missing from the input stay false,
 * StateId and Type stay 0, and the strings and Sub stay null.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.util.ArrayList;

public class Cotext {
    @SerializedName("Answer")
    @Expose
    private boolean Answer;
    @SerializedName("IsChecked")
    @Expose
    private boolean IsChecked;
    @SerializedName("Other")
    @Expose
    private String Other;
    @SerializedName("Question")
    @Expose
    private String Question;
    @SerializedName("StateId")
    @Expose
    private int StateId;
    @SerializedName("Sub")
    @Expose
    private String[] Sub;
    @SerializedName("Type")
    @Expose
    private int Type;

    public static Cotext fromJson(String object) {
        return Util.getGson().fromJson(object, Cotext.class);
    }

    /**
     * The anonymous TypeToken subclass keeps the element type after erasure, so the array elements
     * become Cotext objects rather than generic maps.
     */
    public static ArrayList<Cotext> toList(String object) {
        return Util.getGson().fromJson(object, new TypeToken<ArrayList<Cotext>>() {
        }.getType());
    }

    public String getOther() {
        return Other;
    }

    public String getQuestion() {
        return Question;
    }

    public int getStateId() {
        return StateId;
    }

    public String[] getSub() {
        return Sub;
    }

    public int getType() {
        return Type;
    }

    public boolean isAnswer() {
        return Answer;
    }

    public boolean isChecked() {
        return IsChecked;
    }

    public void setAnswer(boolean Answer) {
        this.Answer = Answer;
    }

    public void setChecked(boolean checked) {
        IsChecked = checked;
    }

    public void setOther(String Other) {
        this.Other = Other;
    }

    public void setQuestion(String Question) {
        this.Question = Question;
    }

    public void setStateId(int StateId) {
        this.StateId = StateId;
    }

    public void setSub(String[] Sub) {
        this.Sub = Sub;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public String toJson() {
        return Util.getGson().toJson(this);
    }
}
