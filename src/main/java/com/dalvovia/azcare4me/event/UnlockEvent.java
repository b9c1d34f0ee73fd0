/*
 * Carries the results of two unlock steps, an OTP check and the unlock itself, each with an empty
 * failure marker and a success holder. In the success holders the type and the verification or
 * validity flag are final, while the string fields have setters. A receiver may therefore
 * overwrite data, message and, for OnUnlock, the user id and username after the event is built.
 */
package com.dalvovia.azcare4me.event;

public class UnlockEvent {

    public static class OnUnlockOTPFailed {
    }

    public static class OnUnlockOTP{
        private String data;
        private final int type;
        private String message;
        /**
         * An int flag, not a boolean; the sender decides its values and getIsVerifiedOK returns
         * the value unchanged.
         */
        private final int isVerifiedOK;

        /**
         * The argument order is data, type, flag, message, which differs from the order the fields
         * are declared in.
         */
        public OnUnlockOTP(String data, int type, int isVerifiedOK, String message){
            this.data = data;
            this.type = type;
            this.isVerifiedOK = isVerifiedOK;
            this.message = message;
        }

        public String getData() {
            return data;
        }

        public int getIsVerifiedOK() {
            return isVerifiedOK;
        }

        public String getMessage() {
            return message;
        }

        public int getType() {
            return type;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    public static class OnUnlockFailed{
    }

    public static class OnUnlock{
        private String data;
        private String message;
        private final int type;
        private final int patientIsValid;
        private String userId;
        private String username;

        /**
         * Here message comes between patientIsValid and userId, and data, message, userId and
         * username are all String, so the compiler cannot catch arguments passed in the wrong
         * order.
         */
        public OnUnlock(String data, int type, int patientIsValid, String message, String userId, String username){
            this.data = data;
            this.type = type;
            this.patientIsValid = patientIsValid;
            this.message = message;
            this.userId = userId;
            this.username = username;
        }

        public String getData() {
            return data;
        }

        public String getMessage() {
            return message;
        }

        public int getPatientIsValid() {
            return patientIsValid;
        }

        public int getType(){
            return type;
        }

        public String getUserId() {
            return userId;
        }

        public String getUsername() {
            return username;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
