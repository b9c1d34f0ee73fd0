/*
 * Carries a member lookup result with a user id, an int type, an error message and a token-expired
 * flag, plus an empty failure marker.
 */
package com.dalvovia.azcare4me.event;

public class MemberEvent {

    public static class OnGetMember {

        private int userId;
        private int type;
        private String errorMsg;
        private boolean tokenExpired;

        /**
         * Arguments arrive as type, userId, errorMsg, tokenExpired.
         */
        public OnGetMember(int type, int userId, String errorMsg, boolean tokenExpired) {
            this.type = type;
            this.userId = userId;
            this.errorMsg = errorMsg;
            this.tokenExpired = tokenExpired;
        }

        public int getUserId() {
            return userId;
        }
    }

    public static class OnGetMemberFailed {

    }
}
