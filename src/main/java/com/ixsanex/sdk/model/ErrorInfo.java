/*
 * An error handed to the SDK's callbacks: a code (the server's status code, or one of the
 * ErrorConstant values, as text) and a message for the user.
 */
package com.ixsanex.sdk.model;

public class ErrorInfo {

    private String code;
    private String message;

    public ErrorInfo(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
