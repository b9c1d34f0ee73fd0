/*
 * Defines holders for a reminder fetch, reminder details, a now reminder list, a medicine intake
 * update and an inventory update, each with an empty failure marker. Every constructor takes the
 * int type first, and the payload is either one MedicineReminder, a list of them, or nothing for
 * the inventory update.
 */
package com.dalvovia.azcare4me.event;

import com.dalvovia.azcare4me.entity.MedicineReminder;

import java.util.ArrayList;

public class ReminderEvent {

    public static class OnGetReminder {

        private final int type;
        private MedicineReminder data;

        /**
         * Carries a single MedicineReminder, whereas the details and now events carry lists.
         */
        public OnGetReminder(int type, MedicineReminder data) {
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

    /**
     * Empty failure counterpart of OnGetReminder.
     */
    public static class OnGetReminderFailed {

    }

    public static class OnGetReminderDetails {

        private ArrayList<MedicineReminder> list;
        private final int type;

        public OnGetReminderDetails(int type, ArrayList<MedicineReminder> list) {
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

    public static class OnGetReminderDetailsFailed {

    }

    /**
     * Same shape as OnGetReminderDetails; the separate class lets the two results be told apart by
     * class.
     */
    public static class OnGetReminderNow {

        private ArrayList<MedicineReminder> list;
        private final int type;

        public OnGetReminderNow(int type, ArrayList<MedicineReminder> list) {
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

    public static class OnGetReminderNowFailed {

    }

    public static class OnUpdateMedicineIntake {

        private final int type;
        private MedicineReminder data;

        /**
         * Holds one reminder with the type, the same shape as PRNEvent.OnUpdatePRNIntake.
         */
        public OnUpdateMedicineIntake(int type, MedicineReminder data) {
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

    public static class OnUpdateMedicineIntakeFailed {

    }

    public static class OnUpdateInventory {

        private final int type;

        /**
         * Only the type is stored; no reminder or count travels with this event.
         */
        public OnUpdateInventory(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnUpdateInventoryFailed {

    }
}
