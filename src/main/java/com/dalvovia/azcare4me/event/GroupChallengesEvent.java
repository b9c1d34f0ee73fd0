/*
 * Events for listing group challenges: the success class holds a GroupChallengeItem list with type
 * and lbType, and the failure class is empty.
 */
package com.dalvovia.azcare4me.event;

import com.dalvovia.azcare4me.entity.GroupChallengeItem;

import java.util.ArrayList;

public class GroupChallengesEvent {
    public static class OnGetList {
        private final int type;
        private final int lbType;
        /**
         * This is the only non-final field, but with no setter it is still fixed once the object
         * is constructed.
         */
        private ArrayList<GroupChallengeItem> data;

        public OnGetList(ArrayList<GroupChallengeItem> data, int type, int lbType) {
            this.data = data;
            this.type = type;
            this.lbType = lbType;
        }

        public int getLbType() {
            return lbType;
        }

        public ArrayList<GroupChallengeItem> getList() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnGetListFailed {
    }
}
