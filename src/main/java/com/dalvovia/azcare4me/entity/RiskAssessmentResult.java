/*
 * Carries one answered assessment item, keyed by healthAssessmentId, with a type, an answer of any
 * JSON shape and Others text. Single items and lists are read through the shared Gson from Util.
 * toJsonArray instead turns a whole list into a Gson JsonArray.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.util.ArrayList;

public class RiskAssessmentResult {
    @Expose
    @SerializedName ("answer")
    private Object answer;
    /**
     * This is a primitive int, so JSON without this key leaves it at 0 rather than null.
     */
    @Expose
    @SerializedName ("healthAssessmentId")
    private int healthAssessmentId;
    @Expose
    @SerializedName ("Others")
    private String Others;
    @Expose
    @SerializedName ("type")
    private String type;

    public static RiskAssessmentResult fromJson (String object) {
        return Util.getGson().fromJson(object, RiskAssessmentResult.class);
    }

    public static JsonArray toJsonArray (ArrayList<RiskAssessmentResult> list) {
        return new GsonBuilder().create().toJsonTree(list).getAsJsonArray();
    }

    public static ArrayList<RiskAssessmentResult> toList (String object) {
        // The anonymous TypeToken subclass keeps the element type, so each entry becomes a
        // RiskAssessmentResult rather than a generic map.
        return Util.getGson().fromJson(object, new TypeToken<ArrayList<RiskAssessmentResult> >(){}.getType());
    }

    public Object getAnswer () {
        return answer;
    }

    public int getHealthAssessmentId () {
        return healthAssessmentId;
    }

    public String getOthers () {
        return Others;
    }

    public String getType () {
        return type;
    }

    public void setAnswer (Object answer) {
        this.answer = answer;
    }

    public void setHealthAssessmentId (int healthAssessmentId) {
        this.healthAssessmentId = healthAssessmentId;
    }

    public void setOthers (String others) {
        Others = others;
    }

    public void setType (String type) {
        this.type = type;
    }

    public String toJson () {
        return Util.getGson().toJson(this);
    }

}
