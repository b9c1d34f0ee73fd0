/*
 * Holds results for fetching PRN medicine reminders as a list and for updating one PRN intake as a
 * single MedicineReminder, each with an empty failure marker.
 */
package com.dalvovia.azcare4me.event;

import com.dalvovia.azcare4me.entity.MedicineReminder;

import java.util.ArrayList;

public class PRNEvent {

    public static class OnGetPRN {

        private ArrayList<MedicineReminder> list;
        private final int type;

        /**
         * Type comes first, then the list of reminders.
         */
        public OnGetPRN(int type, ArrayList<MedicineReminder> list) {
            this.type = type;
            this.list = list;
        }

        public ArrayList<MedicineReminder> getList() {
            return list;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnGetPRNFailed {

    }

    public static class OnUpdatePRNIntake {
        private MedicineReminder data;
        private final int type;

        /**
         * Unlike OnGetPRN, this carries one reminder rather than a list, and the reference is kept
         * as passed.
         */
        public OnUpdatePRNIntake(int type, MedicineReminder data) {
            this.type = type;
            this.data = data;
        }

        public MedicineReminder getData() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnUpdatePRNIntakeFailed {

    }
}
