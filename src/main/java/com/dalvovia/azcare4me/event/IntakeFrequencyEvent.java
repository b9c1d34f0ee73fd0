/*
 * Mirrors the day variant for IntakeFrequency entries: the success holder keeps an int type and a
 * list, while the failure class carries nothing.
 */
package com.dalvovia.azcare4me.event;

import com.dalvovia.azcare4me.entity.IntakeFrequency;

import java.util.ArrayList;

public class IntakeFrequencyEvent {
    public static class OnIntakeFrequency {

        private ArrayList<IntakeFrequency> list;
        private final int type;

        /**
         * The list is stored by reference, so getList returns the caller's own list.
         */
        public OnIntakeFrequency(int type, ArrayList<IntakeFrequency> list) {
            this.type = type;
            this.list = list;
        }

        public ArrayList<IntakeFrequency> getList() {
            return list;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnIntakeFrequencyFailed {
    }
}
