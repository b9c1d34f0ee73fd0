/*
 * Maps a contact-details JSON object onto a read-only holder. fromJson fills the private fields
 * through Gson reflection, the getters expose them, and toJson writes them back under the same
 * keys. There are no setters, so after parsing the values only change by parsing again.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.SerializedName;
import com.dalvovia.azcare4me.util.Util;

public class Contactus {
    @SerializedName("address")
    private String address;
    @SerializedName("contactNumber")
    private String contactNumber;
    @SerializedName("contactPerson")
    private String contactPerson;
    @SerializedName("emailaddress")
    private String emailaddress;
    @SerializedName("logo")
    private String logo;
    @SerializedName("operatingDay")
    private String operatingDay;
    @SerializedName("operatingHours")
    private String operatingHours;
    @SerializedName("programName")
    private String programName;

    /**
     * Uses the shared Gson from Util.getGson(), so any naming policy or exclusion rule set there
     * applies here too. Keys missing from the input leave their fields null.
     */
    public static Contactus fromJson(String object) {
        return Util.getGson().fromJson(object, Contactus.class);
    }

    public String getAddress() {
        return address;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public String getEmailaddress() {
        return emailaddress;
    }

    public String getLogo() {
        return logo;
    }

    public String getOperatingDay() {
        return operatingDay;
    }

    public String getOperatingHours() {
        return operatingHours;
    }

    public String getProgramName() {
        return programName;
    }

    public String toJson() {
        return Util.getGson().toJson(this);
    }
}
