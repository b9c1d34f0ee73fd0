/*
 * Groups holders for profile results: dashboard, profile items, profile update, goal update,
 * password update, provider update, log out, account deletion and confirmed account deletion. Each
 * success class takes its payload first and an int type second, storing both as given. Failure
 * classes are empty except OnPasswordUpdateFailed, which keeps an error message. Most payloads are
 * plain strings; the dashboard carries a Profile, the profile result a ProfileItem list and
 * account deletion an AccountDeletion.
 */
package com.dalvovia.azcare4me.event;

import com.dalvovia.azcare4me.entity.AccountDeletion;
import com.dalvovia.azcare4me.entity.Profile;
import com.dalvovia.azcare4me.view.profile.ProfileItem;

import java.util.ArrayList;

public class ProfileEvent {

    public static class OnDashboard {

        private final int type;
        private Profile data;

        public OnDashboard(Profile data, int type) {
            this.data = data;
            this.type = type;
        }

        /**
         * Returns the Profile passed to the constructor, under a getter named for the dashboard
         * rather than for the payload type.
         */
        public Profile getDashboard() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnDashboardFailed {

    }

    /**
     * Carries a list of ProfileItem view entries with the int type.
     */
    public static class OnProfile {

        private ArrayList<ProfileItem> data;
        private final int type;

        public OnProfile(ArrayList<ProfileItem> data, int type) {
            this.data = data;
            this.type = type;
        }

        public ArrayList<ProfileItem> getProfile() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnProfileFailed {

    }

    public static class OnUpdate {

        private String data;
        private final int type;

        public OnUpdate(String data, int type) {
            this.data = data;
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public String getUpdate() {
            return data;
        }
    }

    public static class OnUpdateFailed {

    }

    public static class OnGoalUpdate {

        private String data;
        private final int type;

        public OnGoalUpdate(String data, int type) {
            this.data = data;
            this.type = type;
        }

        public String getOnGoalUpdate() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Empty failure counterpart of OnGoalUpdate.
     */
    public static class OnGoalUpdateeFailed {

    }

    public static class OnPasswordUpdate {

        private String data;
        private final int type;

        public OnPasswordUpdate(String data, int type) {
            this.data = data;
            this.type = type;
        }

        public String getOnPasswordUpdate() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnPasswordUpdateFailed {
        private String errorMessage;

        /**
         * The message is kept as given, so getErrorMessage returns null if null was passed.
         */
        public OnPasswordUpdateFailed(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    public static class OnProviderUpdate {

        private String data;
        private final int type;

        public OnProviderUpdate(String data, int type) {
            this.data = data;
            this.type = type;
        }

        public String getOnProviderUpdate() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnProviderUpdateFailed {
    }

    /**
     * Keeps a log-out string payload and the int type; getOnLogOut returns the string.
     */
    public static class OnLogOut {

        private String data;
        private final int type;

        public OnLogOut(String data, int type) {
            this.data = data;
            this.type = type;
        }

        public String getOnLogOut() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnLogOutFailed {

    }

    public static class OnAccountDeletion {

        /**
         * This field is public, so callers can read or reassign the AccountDeletion directly as
         * well as through getOnLogOut.
         */
        public AccountDeletion data;
        private final int type;

        public OnAccountDeletion(AccountDeletion data, int type) {
            this.data = data;
            this.type = type;
        }

        /**
         * Returns the AccountDeletion payload, not a log-out string.
         */
        public AccountDeletion getOnLogOut() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnAccountDeletionFailed {

    }

    public static class OnAccountDeletionYes {

        /**
         * Public like the field of OnAccountDeletion, but holds a string payload.
         */
        public String data;
        private final int type;

        public OnAccountDeletionYes(String data, int type) {
            this.data = data;
            this.type = type;
        }

        /**
         * Returns the public data string under the same accessor name used by OnLogOut and
         * OnAccountDeletion.
         */
        public String getOnLogOut() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Empty failure marker for the confirmed deletion event.
     */
    public static class OnAccountDeletionYesFailed {
    }
}
