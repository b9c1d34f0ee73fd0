/*
 * Holds a sign-up result message with an int type and a GetSwitchMonDoctor data result with a
 * type, with an empty failure marker for each.
 */
package com.dalvovia.azcare4me.event;

import com.dalvovia.azcare4me.entity.GetSwitchMonDoctor;

public class RegisterEvent {

    public static class OnSuccessfulSignUp {

        private String msg;
        private final int type;

        public OnSuccessfulSignUp(String msg, int type) {
            this.msg = msg;
            this.type = type;
        }

        /**
         * Returns the msg field; the accessor is named getData though the field is msg.
         */
        public String getData() {
            return msg;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnFailedSignUp {

    }

    public static class OnGetData {

        private GetSwitchMonDoctor data;
        private final int type;

        /**
         * Data comes before type, as in OnSuccessfulSignUp.
         */
        public OnGetData(GetSwitchMonDoctor data, int type) {
            this.data = data;
            this.type = type;
        }

        public GetSwitchMonDoctor getData() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnGetDataFailed {

    }
}
