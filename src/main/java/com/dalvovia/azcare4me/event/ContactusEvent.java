/*
 * A success event carrying one Contactus object with an int type, and an empty Failed marker.
 */
package com.dalvovia.azcare4me.event;

import com.dalvovia.azcare4me.entity.Contactus;

public class ContactusEvent {
    public static class OnContactus {
        private final int type;
        private Contactus data;

        /**
         * Stores the object reference without copying, so later changes to that object show
         * through getData.
         */
        public OnContactus(Contactus data, int type) {
            this.data = data;
            this.type = type;
        }

        public Contactus getData() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnContactusFailed {
    }
}
