/*
 * Holds the user id, user type, error message and token-expired flag that Gson reads from JSON;
 * setters allow changes, and toJson writes the object back through the same Gson from
 * Util.getGson.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.SerializedName;
import com.dalvovia.azcare4me.util.Util;

import java.io.Serializable;

public class Member implements Serializable {

    /**
     * Primitive fields default to 0 when their keys are missing from the JSON, so a missing userId
     * or type reads as 0.
     */
    @SerializedName("userId")
    private int userId;
    @SerializedName("type")
    private int type;
    @SerializedName("errorMsg")
    private String errorMsg;
    /**
     * A missing "tokenExpired" key reads as false, the same as an explicit false.
     */
    @SerializedName("tokenExpired")
    private boolean tokenExpired;

    /**
     * To convert from json to object
     *
     * @param json json string
     */
    public static Member fromJson(String json) {
        return Util.getGson().fromJson(json, Member.class);
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public int getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isTokenExpired() {
        return tokenExpired;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setTokenExpired(boolean tokenExpired) {
        this.tokenExpired = tokenExpired;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String toJson() {
        return Util.getGson().toJson(this);
    }

}
