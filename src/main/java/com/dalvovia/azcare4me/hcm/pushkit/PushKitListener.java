/*
 * Declares a contract to request a push token and read it back.
 */
package com.dalvovia.azcare4me.hcm.pushkit;

public interface PushKitListener {

    void requestToken();

    String getToken();
}
