/*
 * The status block of every server response. Code 0 means success; any other code comes with a
 * message and is turned into ErrorInfo by GeneralUtils.getErrorInfoByStatus.
 */
package com.ixsanex.sdk.model;

public class Status {

    private Integer code;
    private String message;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
