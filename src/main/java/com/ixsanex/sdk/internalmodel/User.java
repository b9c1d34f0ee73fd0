/*
 * One user registered on a scale (an entry of IxsanexDevice's senseUsers). The scale sync uses the
 * height for the BMI and the account ID to pick that user's scale.
 */
package com.ixsanex.sdk.internalmodel;

public class User {

    private String accountID;
    private Integer height;

    public String getAccountID() {
        return accountID;
    }

    public Integer getHeight() {
        return height;
    }
}
