/*
 * Read-only Gson model for program data: enrolment date, logo, program name, and a title and value
 * pair, all kept as strings. Static helpers parse one object or a JSON array through the shared
 * Gson from Util. There are no setters, so the fields are filled only by Gson's reflection.
 */
package com.dalvovia.azcare4me.view.purchase.purchasehistory.purchasehistorydetail;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class ProgramData implements Serializable {

    @SerializedName("dateEnrolment")
    private String dateEnrolment;
    @SerializedName("logoName")
    private String logoName;
    @SerializedName("programName")
    private String programName;
    @SerializedName("title")
    private String title;
    @SerializedName("value")
    private String value;

    public static ArrayList<ProgramData> toList(String s) {
        // The TypeToken subclass carries the ArrayList<ProgramData> type, so elements come back as
        // ProgramData rather than maps.
        Type listType = new TypeToken<ArrayList<ProgramData>>() {}.getType();
        return Util.getGson().fromJson(s, listType);
    }

    public static ProgramData fromJson(String s) {
        return Util.getGson().fromJson(s, ProgramData.class);
    }

    public String getDateEnrolment() {
        return dateEnrolment;
    }

    public String getLogoName() {
        return logoName;
    }

    public String getProgramName() {
        return programName;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
