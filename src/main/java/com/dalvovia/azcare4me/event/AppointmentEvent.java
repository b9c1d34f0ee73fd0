/*
 * Result events for appointment requests: a change request yields a plain string, and the pending,
 * upcoming and history queries each yield a list of their own view item type. Every success class
 * pairs its payload with an int type, and every Failed class is an empty marker.
 */
package com.dalvovia.azcare4me.event;

import com.dalvovia.azcare4me.view.Appointment.History.HistoryItem;
import com.dalvovia.azcare4me.view.Appointment.Pending.PendingItem;
import com.dalvovia.azcare4me.view.Appointment.Upcoming.UpcomingItem;

import java.util.ArrayList;

public class AppointmentEvent {
    /**
     * Holds the raw response string as given; no parsing happens here.
     */
    public static class OnChangeRequest {

        private final int type;
        private String data;

        public OnChangeRequest(String data, int type) {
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

    public static class OnChangeRequestFailed {
    }

    public static class OnPending {

        private final int type;
        /**
         * Not final, but with no setter the list reference is fixed after construction; its
         * contents can still change through getData.
         */
        private ArrayList<PendingItem> data;

        public OnPending(ArrayList<PendingItem> data, int type) {
            this.data = data;
            this.type = type;
        }

        public ArrayList<PendingItem> getData() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnPendingFailed {
    }

    public static class OnUpcoming {

        private final int type;
        /**
         * The list is stored by reference, so the code that builds the event and the code that
         * receives it share one list.
         */
        private ArrayList<UpcomingItem> data;

        public OnUpcoming(ArrayList<UpcomingItem> data, int type) {
            this.data = data;
            this.type = type;
        }

        public ArrayList<UpcomingItem> getData() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnUpcomingFailed {
    }

    public static class OnHistory {

        private final int type;
        private ArrayList<HistoryItem> data;

        public OnHistory(ArrayList<HistoryItem> data, int type) {
            this.data = data;
            this.type = type;
        }

        public ArrayList<HistoryItem> getData() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnHistoryFailed {
    }

}
