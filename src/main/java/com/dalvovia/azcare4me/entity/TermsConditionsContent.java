/*
 * Carries the terms-and-conditions setup for a clinic and program: ids and names, the checkbox
 * text, a URL for the HTML terms, a contact tooltip and several display flags. It is read through
 * fromJson or toList with the shared Gson from Util, written with toJson, and implements
 * Serializable. The flags use two kinds of type. Primitive booleans read as false when their key
 * is missing, while Boolean fields stay null, so callers of those getters must handle null.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.io.Serializable;
import java.util.ArrayList;

public class TermsConditionsContent implements Serializable {
    /**
     * Ids are kept as Strings here. Several fields are public and also have getters, so both
     * routes read the same value.
     */
    @SerializedName ("clinicId")
    public String clinicId;
    @SerializedName ("clinicName")
    public String clinicName;
    @SerializedName ("contactNumberTooltips")
    public String contactNumberTooltips;
    @SerializedName ("displayOnlyCHASCard")
    private boolean displayOnlyCHASCard;
    @SerializedName ("drugManufacturerId")
    public String drugManufacturerId;
    @SerializedName ("showCHASCard")
    private boolean showCHASCard;
    /**
     * This is a boxed Boolean, so null means the key was absent. This field and showNextOfKin are
     * the only ones with setters.
     */
    @SerializedName ("showNationality")
    private Boolean showNationality;
    @SerializedName ("showNextOfKin")
    private Boolean showNextOfKin;
    /**
     * This field is boxed and public. getShowTnC returns it as is, so it may return null.
     */
    @SerializedName ("isShowTnC")
    public Boolean isShowTnC;
    @SerializedName ("programId")
    public String programId;
    @SerializedName ("programName")
    public String programName;
    /**
     * This is a primitive boolean, so a missing key means false. isShowPrescriptions boxes it and
     * never returns null.
     */
    @SerializedName ("showPrescriptions")
    private boolean showPrescriptions;
    @SerializedName ("tcChkboxContent")
    public String tcChkboxContent;
    @SerializedName ("tcHtmlUrl")
    public String tcHtmlUrl;

    public static ArrayList<TermsConditionsContent> toList (String object) {
        return Util.getGson().fromJson(object, new TypeToken<ArrayList<TermsConditionsContent> >(){}.getType());
    }

    public static TermsConditionsContent fromJson (String object) {
        return Util.getGson().fromJson(object, TermsConditionsContent.class);
    }

    public String getClinicId () {
        return clinicId;
    }

    public String getClinicName () {
        return clinicName;
    }

    public String getDrugManufacturerId () {
        return drugManufacturerId;
    }

    public String getProgramId () {
        return programId;
    }

    public String getProgramName () {
        return programName;
    }

    public Boolean getShowNationality () {
        return showNationality;
    }

    public Boolean getShowNextOfKin () {
        return showNextOfKin;
    }

    public Boolean getShowTnC() { return isShowTnC;}

    public String getTcChkboxContent() {
        return tcChkboxContent;
    }

    public String getTcHtmlUrl() {
        return tcHtmlUrl;
    }

    public String getcontactNumberTooltips() {
        return contactNumberTooltips;
    }

    public boolean isDisplayOnlyCHASCard () {
        return displayOnlyCHASCard;
    }

    public boolean isShowCHASCard () {
        return showCHASCard;
    }

    public Boolean isShowPrescriptions () {
        return showPrescriptions;
    }

    public void setShowNationality (Boolean showNationality) {
        this.showNationality = showNationality;
    }

    public void setShowNextOfKin (Boolean showNextOfKin) {
        this.showNextOfKin = showNextOfKin;
    }

    public String toJson () {
        return Util.getGson().toJson(this);
    }
}
