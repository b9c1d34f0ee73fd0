/*
 * Success and failure events for channel registration; the success event returns the int type,
 * channel sid and clinic name exactly as they were passed in.
 */
package com.dalvovia.azcare4me.event;

public class ChannelRegistrationEvent {
    public static class OnChannelRegister {
        private final int type;
        private String channelSid;
        private String clinicName;

        /**
         * Takes type before the two strings, and since both strings are of type String, swapping
         * them still compiles.
         */
        public OnChannelRegister(int type, String channelSid, String clinicName) {
            this.type = type;
            this.channelSid = channelSid;
            this.clinicName = clinicName;
        }

        public String getChannelSid() {
            return channelSid;
        }

        public String getClinicName() {
            return clinicName;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnChannelRegisterFailed {
    }
}
