/*
 * Declares a single accessor that supplies a session id string.
 */
package com.dalvovia.azcare4me.network;

public interface NetworkSession {
    String getSessionId();
}
