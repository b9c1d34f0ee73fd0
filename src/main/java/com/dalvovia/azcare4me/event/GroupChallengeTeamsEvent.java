/*
 * Events for group challenge teams, built like the info events: one GroupChallengeTeams object
 * with type and lbType on success, and an empty class on failure.
 */
package com.dalvovia.azcare4me.event;

import com.dalvovia.azcare4me.entity.GroupChallengeTeams;

public class GroupChallengeTeamsEvent {



    public static class OnGetDetail {

        private final int type;
        private final int lbType;
        private GroupChallengeTeams data;

        /**
         * Keeps the object as passed; nothing is checked or copied.
         */
        public OnGetDetail(GroupChallengeTeams data, int type, int lbType) {
            this.data = data;
            this.type = type;
            this.lbType = lbType;
        }

        public GroupChallengeTeams getData() {
            return data;
        }

        /**
         * Returns the same reference as getData.
         */
        public GroupChallengeTeams getDetail() {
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
