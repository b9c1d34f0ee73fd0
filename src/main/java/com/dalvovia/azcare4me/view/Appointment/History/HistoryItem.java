/*
 * Gson model for one past appointment. Each field maps by @SerializedName to the JSON key of the
 * same name, and every value, the appointment date included, is kept as a String. fromJson and
 * toList parse one object or an array with the shared Gson from Util, and toJson writes it back.
 * Only getters are exposed, so values come from Gson. HistoryBindingHolder reads the clinic name,
 * purpose of visit and date for display.
 */
package com.dalvovia.azcare4me.view.Appointment.History;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * History Data
 */
public class HistoryItem implements Serializable {

    public static HistoryItem fromJson(String json) {
        return Util.getGson().fromJson(json, HistoryItem.class);
    }

    public static ArrayList<HistoryItem> toList(String json) {
        Gson gson = Util.getGson();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // HistoryItem objects rather than untyped maps.
        Type listType = new TypeToken<ArrayList<HistoryItem>>() {
        }.getType();
        return gson.fromJson(json, listType);
    }

    public String toJson() {
        return Util.getGson().toJson(this);
    }


    @SerializedName("appointmentId")
    private String appointmentId;

    @SerializedName("patientId")
    private String patientId;

    @SerializedName("clinicId")
    private String clinicId;

    @SerializedName("clinicName")
    private String clinicName;

    @SerializedName("programId")
    private String programId;

    @SerializedName("status")
    private String status;

    /**
     * HistoryBindingHolder expects this as "yyyy-MM-dd HH:mm:ss"; a key missing from the JSON
     * leaves its field null, which the holder shows as empty text.
     */
    @SerializedName("dateAppointment")
    private String dateAppointment;

    @SerializedName("purposeOfVisit")
    private String purposeOfVisit;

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
}
