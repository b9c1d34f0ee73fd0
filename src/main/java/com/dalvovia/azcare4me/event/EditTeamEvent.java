/*
 * Events for the team edit upload: OnUpload keeps a message and an int type, and OnUploadFailed is
 * an empty marker, both distinct by class from the create-team events.
 */
package com.dalvovia.azcare4me.event;

public class EditTeamEvent {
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
