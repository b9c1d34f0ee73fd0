package com.dalvovia.azcare4me.view.Appointment.Pending;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Gson model for one pending appointment. All fields are strings, including the ids and the date.
 */
public class PendingItem implements Serializable {
    @SerializedName("appointmentId")
    private String appointmentId;
    @SerializedName("clinicId")
    private String clinicId;
    @SerializedName("clinicName")
    private String clinicName;
    @SerializedName("dateAppointment")
    private String dateAppointment;
    @SerializedName("patientId")
    private String patientId;
    @SerializedName("programId")
    private String programId;
    @SerializedName("purposeOfVisit")
    private String purposeOfVisit;
    @SerializedName("status")
    private String status;

    public static PendingItem fromJson(String data) {
        return Util.getGson().fromJson(data, PendingItem.class);
    }

    /**
     * Parses a JSON array of items; returns null for empty input.
     */
    public static ArrayList<PendingItem> toList(String data) {
        Type type = new TypeToken<ArrayList<PendingItem>>() {
        }.getType();
        return Util.getGson().fromJson(data, type);
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public String getClinicId() {
        return clinicId;
    }

    public String getClinicName() {
        return clinicName;
    }

    public String getDateAppointment() {
        return dateAppointment;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getProgramId() {
        return programId;
    }

    public String getPurposeOfVisit() {
        return purposeOfVisit;
    }

    public String getStatus() {
        return status;
    }

    public String toJson() {
        return Util.getGson().toJson(this);
    }
}
