/*
 * Events for group challenge info: the success class holds one GroupChallengeInfo with type and
 * lbType, and the failure class is an empty marker.
 */
package com.dalvovia.azcare4me.event;

import com.dalvovia.azcare4me.entity.GroupChallengeInfo;

public class GroupChallengeInfoEvent {
    public static class OnGetDetail {

        private final int type;
        private final int lbType;
        private GroupChallengeInfo data;

        public OnGetDetail(GroupChallengeInfo data, int type, int lbType) {
            this.data = data;
            this.type = type;
            this.lbType = lbType;
        }

        public GroupChallengeInfo getData() {
            return data;
        }

        /**
         * Reads the same field as getData, so either getter may be used.
         */
        public GroupChallengeInfo getDetail() {
            return data;
        }

        public int getLbType() {
            return lbType;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnGetDetailFailed {
    }
}
