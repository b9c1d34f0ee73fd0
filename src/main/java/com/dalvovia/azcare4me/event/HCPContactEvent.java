/*
 * Events for HCPContact lookups: the success class returns an HCPContact list through getHCP along
 * with an int type, and the failure class is an empty marker.
 */
package com.dalvovia.azcare4me.event;

import com.dalvovia.azcare4me.entity.HCPContact;

import java.util.ArrayList;

public class HCPContactEvent {

    public static class OnHCPContact {
        private final int type;
        private ArrayList<HCPContact> list;

        public OnHCPContact(ArrayList<HCPContact> list, int type) {
            this.list = list;
            this.type = type;
        }

        public ArrayList<HCPContact> getHCP() {
            return list;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnHCPContactFailed {
    }

}
