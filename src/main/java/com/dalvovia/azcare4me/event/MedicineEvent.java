/*
 * Collects the success and failure holders for medicine add, fetch, delete, detail fetch and
 * update operations. Operations that only report completion carry just an int type, the two fetch
 * results also carry a MedicineReminder list, and OnAddMedicineFailed alone among the failures
 * carries a message.
 */
package com.dalvovia.azcare4me.event;

import com.dalvovia.azcare4me.entity.MedicineReminder;

import java.util.ArrayList;

public class MedicineEvent {

    public static class OnAddMedicine {

        private final int type;

        public OnAddMedicine(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnAddMedicineFailed {

        private String message;

        /**
         * The message is stored as given and may be null, and getMessage returns it unchanged.
         */
        public OnAddMedicineFailed(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class OnGetMedicine {

        private ArrayList<MedicineReminder> list;
        private final int type;

        /**
         * Takes type before list, the same order as OnGetMedicineDetails.
         */
        public OnGetMedicine(int type, ArrayList<MedicineReminder> list) {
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

    public static class OnGetMedicineFailed {

    }

    public static class OnDeleteMedicine {

        private final int type;

        public OnDeleteMedicine(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnDeleteMedicineFailed {

    }

    public static class OnGetMedicineDetails {

        private ArrayList<MedicineReminder> list;
        private final int type;

        /**
         * Same shape as OnGetMedicine; being distinct classes, the two results can be told apart
         * by class rather than by content.
         */
        public OnGetMedicineDetails(int type, ArrayList<MedicineReminder> list) {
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

    public static class OnGetMedicineDetailsFailed {

    }

    public static class OnUpdateMedicine {

        private final int type;

        /**
         * Carries no payload, only the int type.
         */
        public OnUpdateMedicine(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnUpdateMedicineFailed {

    }
}
