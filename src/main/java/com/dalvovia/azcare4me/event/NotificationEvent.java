/*
 * Wraps a fetched list of Notification view items with an int type, and provides an empty failure
 * marker.
 */
package com.dalvovia.azcare4me.event;

import com.dalvovia.azcare4me.view.notification.Notification;

import java.util.ArrayList;

public class NotificationEvent {

    /**
     * Its simple name matches ModuleEvent.OnGetList, so references need the outer class to stay
     * distinct.
     */
    public static class OnGetList {

        private ArrayList<Notification> data;
        private final int type;

        public OnGetList(ArrayList<Notification> data, int type) {
            this.data = data;
            this.type = type;
        }

        public ArrayList<Notification> getList() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnGetListFailed {

    }
}
