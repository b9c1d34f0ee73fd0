/*
 * Success and failure events for a Duration list lookup; the success event holds the int type and
 * the list, which it stores by reference.
 */
package com.dalvovia.azcare4me.event;

import com.dalvovia.azcare4me.entity.Duration;

import java.util.ArrayList;

public class DurationEvent {
    public static class OnDuration {

        private final int type;
        private ArrayList<Duration> list;

        public OnDuration(int type, ArrayList<Duration> list) {
            this.type = type;
            this.list = list;
        }

        public ArrayList<Duration> getList() {
            return list;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnDurationFailed {
    }

}
