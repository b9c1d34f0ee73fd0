/*
 * Package-private callback that is handed a token string.
 */
package com.dalvovia.azcare4me.hcm.pushkit;

interface hcmListener {

    void receiveToken(String token);
}
