/*
 * Wraps the result of an intake frequency day lookup: a success holder pairing an int type with an
 * IntakeFrequencyDay list, and an empty failure marker.
 */
package com.dalvovia.azcare4me.event;

import com.dalvovia.azcare4me.entity.IntakeFrequencyDay;

import java.util.ArrayList;

public class IntakeFrequencyDayEvent {
    public static class OnIntakeFrequencyDay {

        private ArrayList<IntakeFrequencyDay> list;
        private final int type;

        /**
         * Type comes first here, and the list reference is kept as passed, not copied.
         */
        public OnIntakeFrequencyDay(int type, ArrayList<IntakeFrequencyDay> list) {
            this.type = type;
            this.list = list;
        }

        public ArrayList<IntakeFrequencyDay> getList() {
            return list;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnIntakeFrequencyDayFailed {
    }
}
