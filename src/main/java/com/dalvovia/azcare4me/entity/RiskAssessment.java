/*
 * Holds one risk-assessment question as JSON data: the Question text, an Answer of any JSON shape,
 * free text in Other and the Select options. fromJson and toJson both use the shared Gson from
 * Util, so any settings on that instance apply in both directions.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dalvovia.azcare4me.util.Util;

public class RiskAssessment {

    /**
     * The type is Object, so Gson fills it with whatever the JSON holds, such as a string, number,
     * list or map. Check the runtime type before casting.
     */
    @Expose
    @SerializedName ("Answer")
    private Object Answer;
    @Expose
    @SerializedName ("Other")
    private String Other;
    @Expose
    @SerializedName ("Question")
    private String Question;
    @Expose
    @SerializedName ("Select")
    private String[] Select;

    public static RiskAssessment fromJson (String object) {
        return Util.getGson().fromJson(object, RiskAssessment.class);
    }

    public Object getAnswer () {
        return Answer;
    }

    public String getOther () {
        return Other;
    }

    public String getQuestion () {
        return Question;
    }

    public String[] getSelect () {
        return Select;
    }

    public void setAnswer (Object answer) {
        Answer = answer;
    }

    public void setOther (String other) {
        Other = other;
    }

    public void setQuestion (String question) {
        Question = question;
    }

    public void setSelect (String[] select) {
        Select = select;
    }

    public String toJson () {
        return Util.getGson().toJson(this);
    }

}
