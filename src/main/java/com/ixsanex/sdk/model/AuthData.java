/*
 * The app's credentials with the SDK server, given to IxsanexManager.initialize. It is sent as the
 * "application" of the getDeveloperSettings and getAccessToken requests, and its client ID is put
 * into the sign-in page address.
 */
package com.ixsanex.sdk.model;

public class AuthData {

    private String clientId;

    public AuthData(String clientId) {
        this.clientId = clientId;
    }

    public String getClientId() {
        return clientId;
    }
}
