/*
 * Holds one quiz question from JSON: its id, question text, answer, the SelectAnswer array and the
 * user's answer. fromJson and toList read one object or an array through Util.getGson, and toJson
 * writes it back. With no setters, the values change only by parsing new JSON.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.util.ArrayList;

public class ModuleQuiz {

    /**
     * A missing "Id" key reads as 0.
     */
    @SerializedName("Id")
    @Expose
    private int Id;
    @SerializedName("Question")
    @Expose
    private String Question;
    @SerializedName("Answer")
    @Expose
    private String Answer;
    /**
     * A JSON array of strings, kept in array order; null when the key is absent.
     */
    @SerializedName("SelectAnswer")
    @Expose
    private String[] SelectAnswer;
    @SerializedName("UserAnswer")
    @Expose
    private String UserAnswer;

    /**
     * To convert from json to object
     *
     * @param json json string
     */
    public static ModuleQuiz fromJson(String json) {
        return Util.getGson().fromJson(json, ModuleQuiz.class);
    }

    /**
     * To convert from json to List
     *
     * @param json json string
     */
    public static ArrayList<ModuleQuiz> toList(String json) {
        // The TypeToken keeps ModuleQuiz as the element type, so each array item is parsed into
        // this class.
        return Util.getGson().fromJson(json, new TypeToken<ArrayList<ModuleQuiz>>() {
        }.getType());
    }

    public String getAnswer() {
        return Answer;
    }

    public int getId() {
        return Id;
    }

    public String getQuestion() {
        return Question;
    }

    public String[] getSelectAnswer() {
        return SelectAnswer;
    }

    public String getUserAnswer() {
        return UserAnswer;
    }

    public String toJson() {
        return Util.getGson().toJson(this);
    }
}
