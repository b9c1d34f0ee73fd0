/*
 * Holds one upcoming appointment as mapped by Gson from the server's JSON keys. Only getters are
 * exposed, so values change only through parsing. It is Serializable, which lets UpcomingFragment
 * pass it to ChangeRequestActivity as an intent extra. UpcomingBindingHolder reads the clinic
 * name, the purpose of visit and the date for display.
 */
package com.dalvovia.azcare4me.view.Appointment.Upcoming;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.io.Serializable;
import java.util.ArrayList;

public class UpcomingItem implements Serializable {

    @SerializedName("appointmentId")
    private String appointmentId;

    @SerializedName("clinicId")
    private String clinicId;

    @SerializedName("programId")
    private String programId;

    @SerializedName("purposeOfVisit")
    private String purposeOfVisit;

    @SerializedName("clinicName")
    private String clinicName;

    /**
     * UpcomingBindingHolder parses this as "yyyy-MM-dd HH:mm:ss" and treats a time of 00:00:00 as
     * date-only.
     */
    @SerializedName("dateAppointment")
    private String dateAppointment;

    @SerializedName("patientId")
    private String patientId;


    public static UpcomingItem fromJson(String json) {
        return Util.getGson().fromJson(json, UpcomingItem.class);
    }

    /**
     * Parses a bare JSON array; the TypeToken keeps the element type so that each entry becomes an
     * UpcomingItem.
     */
    public static ArrayList<UpcomingItem> toList(String json) {
        return Util.getGson().fromJson(json, new TypeToken<ArrayList<UpcomingItem>>() {
        }.getType());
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

    public String toJson() {
        return Util.getGson().toJson(this);
    }
}
