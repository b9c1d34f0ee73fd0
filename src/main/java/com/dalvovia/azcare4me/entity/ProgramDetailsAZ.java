/*
 * Holds one enrolled program's details for a patient: the clinic and program names, ids, two int
 * flags and the prescription entries as ProgramDetailsAZpresc objects. toData parses one JSON
 * object and toList an array. Setters exist only for the clinic name, program name and
 * prescription list, so the ids and flags come only from Gson.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProgramDetailsAZ implements Serializable {

    @SerializedName("clinicName")
    private String clinicName;
    /**
     * An int flag read as sent; it is 0 when the key is missing.
     */
    @SerializedName("isEnableUploadPrescriptions")
    private int isEnableUploadPrescriptions;
    @SerializedName("patientId")
    private int patientId;
    /**
     * Null, not empty, when the key is absent.
     */
    @SerializedName("patientPrescriptionDetails")
    private List<ProgramDetailsAZpresc> patientPrescriptionDetails;
    @SerializedName("programEnrolledId")
    private int programEnrolledId;
    @SerializedName("programId")
    private int programId;
    @SerializedName("programName")
    private String programName;
    /**
     * Its getter is named isShowPatientPrescription but returns this int, not a boolean, so
     * callers compare numbers.
     */
    @SerializedName("showPatientPrescription")
    private int showPatientPrescription;

    /**
     * For a non-generic type, this TypeToken acts like passing ProgramDetailsAZ.class.
     */
    public static ProgramDetailsAZ toData(String data) {
        return Util.getGson().fromJson(data, new TypeToken<ProgramDetailsAZ>() {
        }.getType());
    }

    public static ArrayList<ProgramDetailsAZ> toList(String data) {
        return Util.getGson().fromJson(data, new TypeToken<ArrayList<ProgramDetailsAZ>>() {
        }.getType());
    }

    public String getClinicName() {
        return clinicName;
    }

    public int getIsEnableUploadPrescriptions() {
        return isEnableUploadPrescriptions;
    }

    public int getPatientId() {
        return patientId;
    }

    public List<ProgramDetailsAZpresc> getPatientPrescriptionDetails() {
        return patientPrescriptionDetails;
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

    public int isShowPatientPrescription() {
        return showPatientPrescription;
    }

    public void setClinicName(String clinicName) {
        this.clinicName = clinicName;
    }

    /**
     * Stores the given list reference without a copy, so later changes to that list show through
     * getPatientPrescriptionDetails.
     */
    public void setPatientPrescriptionDetails(List<ProgramDetailsAZpresc> patientPrescriptionDetails) {
        this.patientPrescriptionDetails = patientPrescriptionDetails;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }
}
