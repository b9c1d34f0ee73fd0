/*
 * Describes one program enrolment for a patient with its card details: status, type, id, reference
 * number, validity, rejection reason, submission and decision dates, an uploaded file name, and
 * flags for showing or adding cards. The same class also serves as a card entry, since
 * chasCardList holds nested Program objects. toList parses an array and toData a single object;
 * there are only getters, so values come only from Gson.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.io.Serializable;
import java.util.ArrayList;

public class Program implements Serializable {

    @SerializedName("cardStatus")
    private String cardStatus;

    @SerializedName("chasCardDateValidUntil")
    private String chasCardDateValidUntil;

    @SerializedName("chasCardId")
    private String chasCardId;

    /**
     * Recursive: each nested entry is a Program that may hold its own chasCardList, and both Gson
     * parsing and Java serialization follow that nesting.
     */
    @SerializedName("chasCardList")
    private ArrayList<Program> chasCardList;

    @SerializedName("chasCardReferenceNumber")
    private String chasCardReferenceNumber;

    @SerializedName("chasCardRejectedReason")
    private String chasCardRejectedReason;

    @SerializedName("chasCardType")
    private String chasCardType;

    @SerializedName("dateApproveReject")
    private String dateApproveReject;

    @SerializedName("dateEnrolled")
    private String dateEnrolled;

    @SerializedName("dateSubmitted")
    private String dateSubmitted;

    @SerializedName("fileName")
    private String fileName;

    /**
     * A String, not a boolean, so callers compare text; a JSON boolean arrives as the text true or
     * false.
     */
    @SerializedName("isEnableAddCard")
    private String isEnableAddCard;

    /**
     * Numeric ids default to 0 when their keys are absent, as do programEnrolledId and programId.
     */
    @SerializedName("patientId")
    private int patientId;

    @SerializedName("programEnrolledId")
    private int programEnrolledId;

    @SerializedName("programId")
    private int programId;

    @SerializedName("programName")
    private String programName;

    /**
     * An int flag, 0 when the key is absent.
     */
    @SerializedName("showCHASCard")
    private int showCHASCard;

    @SerializedName("status")
    private String status;

    public static ArrayList<Program> toList(String data) {
        return Util.getGson().fromJson(data, new TypeToken<ArrayList<Program>>() {
        }.getType());
    }

    /**
     * For a non-generic class, the TypeToken gives the same result as passing Program.class.
     */
    public static Program toData(String data){
        return  Util.getGson().fromJson(data, new TypeToken<Program>() {
        }.getType());
    }

    public String getCardStatus() {
        return cardStatus;
    }

    public String getChasCardDateValidUntil() {
        return chasCardDateValidUntil;
    }

    public String getChasCardId() {
        return chasCardId;
    }

    public ArrayList<Program> getChasCardList() {
        return chasCardList;
    }

    public String getChasCardReferenceNumber() {
        return chasCardReferenceNumber;
    }

    public String getChasCardRejectedReason() {
        return chasCardRejectedReason;
    }

    public String getChasCardType() {
        return chasCardType;
    }

    public String getDateApproveReject() {
        return dateApproveReject;
    }

    public String getDateEnrolled() {
        return dateEnrolled;
    }

    public String getDateSubmitted() {
        return dateSubmitted;
    }

    public String getFileName() {
        return fileName;
    }

    public String getIsEnableAddCard() {
        return isEnableAddCard;
    }

    public int getPatientId() {
        return patientId;
    }

    public int getProgramEnrolledId() {
        return programEnrolledId;
    }

    public int getProgramId() {
        return programId;
    }

    public String getProgramName() {
        return programName;
    }

    public int getShowCHASCard() {
        return showCHASCard;
    }

    public String getStatus() {
        return status;
    }
}
