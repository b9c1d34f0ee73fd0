/*
 * Events for loading group challenge members: the success class keeps the member list and an int
 * type, and the failure class is an empty marker.
 */
package com.dalvovia.azcare4me.event;

import com.dalvovia.azcare4me.entity.GetGroupChallengeMemberItem;

import java.util.ArrayList;

public class GetGroupChallengeMemberEvent {
    public static class OnGetList {
        private final int type;
        /**
         * Stored exactly as passed in, with no null check or copy.
         */
        private ArrayList<GetGroupChallengeMemberItem> data;

        public OnGetList(ArrayList<GetGroupChallengeMemberItem> data, int type) {
            this.data = data;
            this.type = type;
        }

        public ArrayList<GetGroupChallengeMemberItem> getList() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnGetListFailed {
    }
}
