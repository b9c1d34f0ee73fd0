/*
 * Turns the server's JSON array of enrolled programs into ProgramItem objects and exposes each
 * field through a read-only getter; Gson sets the private fields by reflection, so there are no
 * setters.
 */
package com.dalvovia.azcare4me.view.program;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Gson model for one row of the user's enrolled programs. Every field is a String, kept as the
 * server sends it.
 */
public class ProgramItem implements Serializable {
    @SerializedName("programId")
    private String programId;

    @SerializedName("programName")
    private String programName;

    @SerializedName("logoName")
    private String logoName;

    @SerializedName("dateEnrolled")
    private String dateEnrolled;

    @SerializedName("enrolmentStatus")
    private String enrolmentStatus;

    /**
     * Gson needs the full generic type to build ProgramItem elements; the anonymous TypeToken
     * subclass keeps ArrayList<ProgramItem> past erasure, where a plain ArrayList.class would give
     * maps instead. A null argument gives null back.
     */
    public static ArrayList<ProgramItem> toList(String s) {
        Type listType = new TypeToken<ArrayList<ProgramItem>>() {}.getType();
        return Util.getGson().fromJson(s, listType);
    }

    public String getProgramId() {
        return programId;
    }

    public String getProgramName() {
        return programName;
    }

    public String getLogoName() {
        return logoName;
    }

    public String getDateEnrolled() {
        return dateEnrolled;
    }

    public String getEnrolmentStatus() {
        return enrolmentStatus;
    }
}
