/*
 * Events for the team creation upload: OnUpload holds the returned message string and an int type,
 * and OnUploadFailed is an empty marker.
 */
package com.dalvovia.azcare4me.event;

public class CreateTeamEvent {
    public static class OnUpload {
        private final int type;
        private String msg;

        public OnUpload(String msg, int type) {
            this.msg = msg;
            this.type = type;
        }

        public String getOnUpload() {
            return msg;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnUploadFailed {
    }
}
