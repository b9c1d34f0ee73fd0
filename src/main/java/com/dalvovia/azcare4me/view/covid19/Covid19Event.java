/*
 * Two message classes for link loading results: one carries a list of Covid19UrlItem together with
 * an int type code, and the other signals failure and carries no data.
 */
package com.dalvovia.azcare4me.view.covid19;

import java.util.ArrayList;

public class Covid19Event {

    public static class onGetMessage {
        private final int type;
        private ArrayList<Covid19UrlItem> list;

        public onGetMessage(ArrayList<Covid19UrlItem> list, int type) {
            // The list is kept by reference, not copied, so a receiver sees any later change the
            // sender makes to it.
            this.list = list;
            this.type = type;
        }

        public ArrayList<Covid19UrlItem> getMessage() {
            return list;
        }

        public int getType() {
            return type;
        }

    }

    public static class onGetMessageFailed {
        public onGetMessageFailed() {
        }

    }
}
