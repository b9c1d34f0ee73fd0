/*
 * Flat record that ties a patient's enrollment to a clinic, a clinic participation, a drug
 * manufacturer and a program, each by ID and name, plus a sign date. Gson fills it from one JSON
 * object, and ScanQrEvent.OnGetPatientDetails carries it to receivers.
 */
package com.dalvovia.azcare4me.entity.SignUp;

import com.google.gson.annotations.SerializedName;
import com.dalvovia.azcare4me.util.Util;

import java.io.Serializable;

public class PatientDetails implements Serializable{

    /**
     * The public fields mirror the getters, so code may read or assign them directly; any field
     * whose key is missing from the JSON stays null.
     */
    @SerializedName("clinicId")
    public String clinicId;
    @SerializedName("clinicName")
    public String clinicName;
    @SerializedName("clinicParticipationId")
    public String clinicParticipationId;
    @SerializedName("drugManufacturerId")
    public String drugManufacturerId;
    @SerializedName("drugManufacturerName")
    public String drugManufacturerName;
    @SerializedName("programId")
    public String programId;
    @SerializedName("programName")
    public String programName;
    /**
     * Kept as a plain string; this class neither checks nor parses a date format.
     */
    @SerializedName("signDate")
    public String signDate;

    public static PatientDetails fromJson(String json) {
        return Util.getGson().fromJson(json, PatientDetails.class);
    }

    public String getClinicId() {
        return clinicId;
    }

    public String getClinicName() {
        return clinicName;
    }

    public String getClinicParticipationId() {
        return clinicParticipationId;
    }

    public String getDrugManufacturerId() {
        return drugManufacturerId;
    }

    public String getDrugManufacturerName() {
        return drugManufacturerName;
    }

    public String getProgramId() {
        return programId;
    }

    public String getProgramName() {
        return programName;
    }

    public String getSignDate() {
        return signDate;
    }

    public String toJson() {
        return Util.getGson().toJson(this);
    }
}
