/*
 * One prescription entry inside ProgramDetailsAZ: a drug name, a therapeutic text and the path of
 * the prescription image, each read from the JSON key of the same name.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Implements Serializable so that a ProgramDetailsAZ holding a list of these can be
 * Java-serialized without NotSerializableException.
 */
public class ProgramDetailsAZpresc implements java.io.Serializable {
    @SerializedName("patientPrescriptionImagePath")
    private String patientPrescriptionImagePath;

    @SerializedName("drugName")
    private String drugName;

    @SerializedName("therapeutic")
    private String therapeutic;

    public String getDrugName() {
        return drugName;
    }

    public String getPatientPrescriptionImagePath() {
        return patientPrescriptionImagePath;
    }

    public String getTherapeutic() {
        return therapeutic;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public void setPatientPrescriptionImagePath(String patientPrescriptionImagePath) {
        this.patientPrescriptionImagePath = patientPrescriptionImagePath;
    }

    public void setTherapeutic(String therapeutic) {
        this.therapeutic = therapeutic;
    }
}
