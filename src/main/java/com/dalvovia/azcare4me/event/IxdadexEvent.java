/*
 * Pairs a success holder, carrying IxdadexItem data and an int type, with a failure holder that
 * may carry a message.
 */
package com.dalvovia.azcare4me.event;

import com.dalvovia.azcare4me.entity.IxdadexItem;

import java.util.ArrayList;

/**
 * Holder for the Ixdadex item result events.
 */
public class IxdadexEvent {

    public static class OnIxdadex {
        private final int type;
        private ArrayList<IxdadexItem> data;

        /**
         * Unlike the intake frequency events, data comes before type in this constructor.
         */
        public OnIxdadex(ArrayList<IxdadexItem> data, int type) {
            this.data = data;
            this.type = type;
        }

        public ArrayList<IxdadexItem> getData() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnIxdadexFailed {
        private String msg;

        /**
         * With the no-argument form msg stays null, so callers of getMsg must handle null.
         */
        public OnIxdadexFailed() {
        }

        public OnIxdadexFailed(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }
}
