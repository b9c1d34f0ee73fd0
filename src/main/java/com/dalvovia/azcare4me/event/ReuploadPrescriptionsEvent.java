/*
 * Message pair for uploading a prescription again. The success type carries a data string,
 * readable through getData, and an int type; the failure type carries nothing.
 */
package com.dalvovia.azcare4me.event;

/**
 * Result of uploading a program's prescription again.
 */
public class ReuploadPrescriptionsEvent {

    public static class OnReuploadPrescriptions {

        private final String data;
        private final int type;

        public OnReuploadPrescriptions(String data, int type) {
            this.data = data;
            this.type = type;
        }

        public String getData() {
            return data;
        }
    }

    public static class OnReuploadPrescriptionsFailed {
    }
}
