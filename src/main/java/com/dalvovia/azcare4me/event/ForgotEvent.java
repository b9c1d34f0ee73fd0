/*
 * Success and failure events for a forgot request; the success event holds a response string, an
 * int type and a flag telling whether the request was for a forgotten user id.
 */
package com.dalvovia.azcare4me.event;

public class ForgotEvent {


    public static class OnForgot {

        private final int type;
        private final boolean isForgotUserId;
        private String data;

        public OnForgot(String data, int type, boolean isForgotUserId) {
            this.data = data;
            this.type = type;
            this.isForgotUserId = isForgotUserId;
        }

        public String getForgot() {
            return data;
        }

        public int getType() {
            return type;
        }

        public boolean isForgotUserId() {
            return isForgotUserId;
        }

    }

    public static class OnForgotFailed {
    }

}
