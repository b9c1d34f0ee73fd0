/*
 * Holds one patient profile as read from JSON: Gson fills the annotated private fields by their
 * key names, and the getters and setters expose them to the rest of the app. toList is the entry
 * point for a response body, turning a JSON array into a list of these records. Because the class
 * is Serializable, an instance can travel in an Intent or Bundle. The public file field carries no
 * key annotation and is set through setFile or by direct access.
 */
package com.dalvovia.azcare4me.view.profile;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

public class ProfileItem implements Serializable {

    @SerializedName("NRICPassportNumber")
    private String NRICPassportNumber;

    @SerializedName("contactNumber")
    private String contactNumber;

    @SerializedName("dob")
    private String dob;

    @SerializedName("gender")
    private String gender;

    @SerializedName("nationality")
    private String nationality;

    /**
     * This is a primitive int, so when the key is missing from the JSON, Gson leaves it at 0 and 0
     * cannot be told apart from an absent id.
     */
    @SerializedName("patientId")
    private int patientId;

    @SerializedName("patientName")
    private String patientName;

    @SerializedName("patientNextOfKinContactNumber")
    private String patientNextOfKinContactNumber;

    @SerializedName("patientNextOfKinId")
    private String patientNextOfKinId;

    @SerializedName("patientNextOfKinName")
    private String patientNextOfKinName;

    @SerializedName("patientNumber")
    private String patientNumber;

    public File file;

    @SerializedName("photo")
    private String photo;

    /**
     * These Boolean wrappers stay null when their key is absent, so callers must check for null
     * before unboxing either flag.
     */
    @SerializedName("showNationality")
    private Boolean showNationality;

    @SerializedName("showNextOfKin")
    private Boolean showNextOfKin;

    /**
     * Parses a JSON array into a list. The anonymous TypeToken subclass keeps the ProfileItem
     * element type that erasure would drop, so elements come back as ProfileItem rather than as
     * generic maps. The result on null, empty or malformed input is whatever the Gson instance
     * from Util.getGson does.
     */
    public static ArrayList<ProfileItem> toList(String result) {
        return Util.getGson().fromJson(result, new TypeToken<ArrayList<ProfileItem>>() {
        }.getType());
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getDob() {
        return dob;
    }

    public File getFile() {
        return file;
    }

    public String getGender() {
        return gender;
    }

    public String getNRICPassportNumber() {
        return NRICPassportNumber;
    }

    public String getNationality() {
        return nationality;
    }

    public int getPatientId() {
        return patientId;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientNextOfKinContactNumber() {
        return patientNextOfKinContactNumber;
    }

    public String getPatientNextOfKinName() {
        return patientNextOfKinName;
    }

    public String getPatientNumber() {
        return patientNumber;
    }

    public String getPhoto() {
        return photo;
    }

    public Boolean getShowNationality() {
        return showNationality;
    }

    public Boolean getShowNextOfKin() {
        return showNextOfKin;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setNRICPassportNumber(String NRICPassportNumber) {
        this.NRICPassportNumber = NRICPassportNumber;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setPatientId(int patientId) {
        this.patientId = patientId;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientNextOfKinContactNumber(String patientNextOfKinContactNumber) {
        this.patientNextOfKinContactNumber = patientNextOfKinContactNumber;
    }

    public void setPatientNextOfKinName(String patientNextOfKinName) {
        this.patientNextOfKinName = patientNextOfKinName;
    }

    public void setPatientNumber(String patientNumber) {
        this.patientNumber = patientNumber;
    }

    public void setShowNationality(Boolean showNationality) {
        this.showNationality = showNationality;
    }

    public void setShowNextOfKin(Boolean showNextOfKin) {
        this.showNextOfKin = showNextOfKin;
    }
}
