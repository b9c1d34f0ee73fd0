/*
 * Holds the fields of an account-deletion payload and converts it to and from JSON through the
 * Gson instance returned by Util.getGson(). fromJson builds an instance from a string, the setters
 * change fields, and toJson writes the current values back under the same keys. Serializable lets
 * an instance also be passed as a serialized object.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.SerializedName;
import com.dalvovia.azcare4me.util.Util;

import java.io.Serializable;

public class AccountDeletion implements Serializable {
    /**
     * The annotation value, not the field name, is the JSON key, so the key must keep this exact
     * spelling even if the field is renamed.
     */
    @SerializedName("confimationMessage")
    private String confimationMessage;
    /**
     * Kept as a String, so the JSON text is stored without being parsed into a boolean.
     */
    @SerializedName("isHighTouch")
    private String isHighTouch;
    @SerializedName("userId")
    private int userId;
    @SerializedName("programId")
    private int programId;
    @SerializedName("applicationCode")
    private String applicationCode;


    public static AccountDeletion fromJson(String json){
        return Util.getGson().fromJson(json, AccountDeletion.class);
    }

    public String getApplicationCode() {
        return applicationCode;
    }

    public String getConfimationMessage() {
        return confimationMessage;
    }

    public String getIsHighTouch() {
        return isHighTouch;
    }

    public int getProgramId() {
        return programId;
    }

    public int getUserId() {
        return userId;
    }

    public void setApplicationCode(String applicationCode) {
        this.applicationCode = applicationCode;
    }

    public void setConfimationMessage(String confimationMessage) {
        this.confimationMessage = confimationMessage;
    }

    public void setIsHighTouch(String isHighTouch) {
        this.isHighTouch = isHighTouch;
    }

    public void setProgramId(int programId) {
        this.programId = programId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String toJson(){
        return Util.getGson().toJson(this);
    }
}
