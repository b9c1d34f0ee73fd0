/*
 * Holds an error's code and message, parsed from JSON with Gson or filled through the setters.
 * fromJson uses the shared Gson from Util, and the SerializedName keys map errorCode and
 * errorMessage. A key missing from the JSON leaves errorCode at 0 and errorMessage null.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.SerializedName;
import com.dalvovia.azcare4me.util.Util;

/**
 * A server or client error: a code and the message to show.
 */
public class MyError {

    @SerializedName("errorCode")
    private int errorCode;
    @SerializedName("errorMessage")
    private String errorMessage;

    public static MyError fromJson(String json) {
        return Util.getGson().fromJson(json, MyError.class);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
