/*
 * Success and failure events for the card type lookup; the success event holds the int type and
 * the ChasCard list.
 */
package com.dalvovia.azcare4me.event;

import com.dalvovia.azcare4me.entity.ChasCard;

import java.util.ArrayList;

public class ChasCardEvent {
    public static class OnGetChasCardTypeEvent {

        private final int type;
        /**
         * The reference is final, but the list itself stays mutable.
         */
        private final ArrayList<ChasCard> list;

        public OnGetChasCardTypeEvent(int type, ArrayList<ChasCard> list) {
            this.type = type;
            this.list = list;
        }

        public ArrayList<ChasCard> getList() {
            return list;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnGetChasCardTypeFailed {
    }
}
