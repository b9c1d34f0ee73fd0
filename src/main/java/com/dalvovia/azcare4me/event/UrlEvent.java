/*
 * Reports a send result: OnSentFailed signals failure with no data, and OnSent holds a message and
 * a type.
 */
package com.dalvovia.azcare4me.event;

public class UrlEvent {

    public static class OnSentFailed {}

    public static class OnSent {
        private String msg;
        private final int type;

        public OnSent(String msg, int type) {
            this.msg = msg;
            this.type = type;
        }

        /**
         * Returns msg, the first constructor argument.
         */
        public String getOnUpload(){
            return msg;
        }

        public int getType() {
            return type;
        }
    }

}
