/*
 * Groups result holders for the login flow: full login, automatic login, phone status, host id
 * lookup and terms acceptance, each with an empty failure class except phone status. Success
 * values are fixed in the constructor, and only OnLogin has setters, for its data and token store
 * strings. The boolean flags travel with the data string, so one object carries both the payload
 * and the flags.
 */
package com.dalvovia.azcare4me.event;

public class LoginEvent {

    /**
     * Of the eight constructor values, type, the four flags and messageLocked are final, while
     * data and dataTokenStore can be replaced through setters after construction.
     */
    public static class OnLogin {

        private final int type;
        private final boolean isChangePass;
        private final boolean isTncAccept;
        private final boolean isRequireToUpdateNationality;
        private final boolean isLockedAccount;
        private final String messageLocked;
        private String data;
        private String dataTokenStore;

        /**
         * Parameter order differs from field order: isLockedAccount comes before
         * isRequireToUpdateNationality, so swapping two adjacent booleans here compiles and
         * silently mixes up the flags.
         */
        public OnLogin(String data, int type, boolean isChangePass, boolean isTncAccept, boolean isLockedAccount, boolean isRequireToUpdateNationality, String messageLocked, String dataTokenStore) {
            this.data = data;
            this.type = type;
            this.isChangePass = isChangePass;
            this.isTncAccept = isTncAccept;
            this.isLockedAccount = isLockedAccount;
            this.isRequireToUpdateNationality = isRequireToUpdateNationality;
            this.messageLocked = messageLocked;
            this.dataTokenStore = dataTokenStore;

        }

        public String getData() {
            return data;
        }

        public String getDataTokenStore() {
            return dataTokenStore;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setDataTokenStore(String dataTokenStore) {
            this.dataTokenStore = dataTokenStore;
        }

        /**
         * Returns the same data field as getData, including any value set later through setData.
         */
        public String getLogin() {
            return data;
        }

        /**
         * messageLocked is set independently of isLockedAccount; nothing here ties a non-null
         * message to the locked flag.
         */
        public String getMessageLocked() {
            return messageLocked;
        }

        public int getType() {
            return type;
        }

        public boolean isChangePass() {
            return isChangePass;
        }

        public boolean isLockedAccount() {
            return isLockedAccount;
        }

        public boolean isRequireToUpdateNationality() {
            return isRequireToUpdateNationality;
        }

        public boolean isTncAccept() {
            return isTncAccept;
        }

    }

    public static class OnFail {
    }

    /**
     * Carries a single boolean, exposed through getPhoneStatus rather than an is-prefixed getter.
     */
    public static class OnPhone {

        private boolean mStatus;

        public OnPhone(boolean mStatus) {

            this.mStatus = mStatus;
        }

        public boolean getPhoneStatus() {

            return mStatus;
        }

    }

    /**
     * Like OnLogin but without the locked account flag, its message or a token store, and its data
     * field has no setter.
     */
    public static class OnAutoLogin {

        private String data;
        private final int type;
        private final boolean isChangePass;
        private final boolean isTncAccept;
        private final boolean isRequireToUpdateNationality;

        /**
         * Here isRequireToUpdateNationality is the last argument, after isTncAccept.
         */
        public OnAutoLogin(String data, int type, boolean isChangePass, boolean isTncAccept, boolean isRequireToUpdateNationality) {
            this.data = data;
            this.type = type;
            this.isChangePass = isChangePass;
            this.isTncAccept = isTncAccept;
            this.isRequireToUpdateNationality = isRequireToUpdateNationality;
        }

        public String getLogin() {
            return data;
        }

        public int getType() {
            return type;
        }

        public boolean isChangePass() {
            return isChangePass;
        }

        public boolean isRequireToUpdateNationality() {
            return isRequireToUpdateNationality;
        }

        public boolean isTncAccept() {
            return isTncAccept;
        }
    }

    public static class OnAutoLoginFailed {

    }

    public static class OnGetHostId {

        private final int type;

        public OnGetHostId(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnGetHostIdFailed {

    }

    public static class OnAcceptTermsConditions {

        private String data;
        private final int type;

        public OnAcceptTermsConditions(String data, int type) {
            this.data = data;
            this.type = type;
        }

        public String getData() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnOnAcceptTermsConditionsFailed {

    }
}
