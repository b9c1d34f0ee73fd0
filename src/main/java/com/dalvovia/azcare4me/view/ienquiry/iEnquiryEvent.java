/*
 * Event payloads for the enquiry list: OnGetList carries a fetched list with a request type
 * number, and OnGetListFailed carries nothing, signalling only that the fetch failed.
 */
package com.dalvovia.azcare4me.view.ienquiry;

import java.util.ArrayList;

public class iEnquiryEvent {
    public static class OnGetList {
        private ArrayList<iEnquiryItem> data;
        private final int type;

        public OnGetList(ArrayList<iEnquiryItem> data, int type) {
            this.data = data;
            this.type = type;
        }

        public ArrayList<iEnquiryItem> getList() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnGetListFailed {

    }
}
