/*
 * The user session that the sign-in page hands back, sent with getAccessToken to obtain the
 * user's access token.
 */
package com.ixsanex.sdk.model;

public class ExternalUserSession {

    private String userSession;

    public ExternalUserSession(String userSession) {
        this.userSession = userSession;
    }
}
