/*
 * Events for a step-group listing: the success class keeps one GetStepsGroupListing with type and
 * lbType, and the failure class is empty.
 */
package com.dalvovia.azcare4me.event;

import com.dalvovia.azcare4me.entity.StepsGroupListing.GetStepsGroupListing;

public class GetStepsGroupListingEvent {
    public static class OnGetDetail {

        private final int type;
        private final int lbType;
        private GetStepsGroupListing data;

        /**
         * Stores the listing by reference, so later setCurrentPosition calls on that listing show
         * here too.
         */
        public OnGetDetail(GetStepsGroupListing data, int type, int lbType) {
            this.data = data;
            this.type = type;
            this.lbType = lbType;
        }

        public GetStepsGroupListing getData() {
            return data;
        }

        /**
         * Returns the same object as getData, so the two names are interchangeable.
         */
        public GetStepsGroupListing getDetail() {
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
