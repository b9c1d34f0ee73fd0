/*
 * A success event holding an int type for adding a medication, plus an empty marker class for its
 * failure.
 */
package com.dalvovia.azcare4me.event;

public class AddMedicationEvent {
    public static class OnAddMedication {
        private final int type;

        public OnAddMedication(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public static class AddMedicationFailed {
    }
}
