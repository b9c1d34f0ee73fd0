/*
 * Bundles a Leaderboard result with two int values, type and lbType, plus an empty failure marker.
 */
package com.dalvovia.azcare4me.event;

import com.dalvovia.azcare4me.entity.Leaderboard;

public class LeaderboardEvent {

    public static class OnGetDetail {
        private final int type;
        private final int lbType;
        private Leaderboard data;

        /**
         * Argument order is data, then type, then lbType, so the two ints can be swapped by
         * mistake without any compile error.
         */
        public OnGetDetail(Leaderboard data, int type, int lbType) {
            this.data = data;
            this.type = type;
            this.lbType = lbType;
        }

        public Leaderboard getData() {
            return data;
        }

        /**
         * Returns the same data field as getData, so either accessor gives the one Leaderboard.
         */
        public Leaderboard getDetail() {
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
