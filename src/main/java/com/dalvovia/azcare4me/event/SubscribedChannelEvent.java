/*
 * Wraps a list of GetSubscribedChannel entries with an int type, with an empty failure marker
 * beside it.
 */
package com.dalvovia.azcare4me.event;

import com.dalvovia.azcare4me.entity.GetSubscribedChannel;

import java.util.ArrayList;

public class SubscribedChannelEvent {

    public static class OnSubscribedChannel {

        private ArrayList<GetSubscribedChannel> list;
        private final int type;

        /**
         * List comes before type here, and getSubscribedChannels returns the stored reference.
         */
        public OnSubscribedChannel(ArrayList<GetSubscribedChannel> list, int type) {
            this.list = list;
            this.type = type;
        }

        public ArrayList<GetSubscribedChannel> getSubscribedChannels() {
            return list;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnSubscribedChannelFailed {

    }
}
