/*
 * Events for health risk assessments: fetching returns a list of HealthRiskAssessment objects,
 * posting returns a boolean, and each has an empty Failed marker. Both success classes carry an
 * int type.
 */
package com.dalvovia.azcare4me.event;

import com.dalvovia.azcare4me.entity.HealthRiskAssessment;

import java.util.ArrayList;

public class HealthRiskAssessmentEvent {
    public static class OnGetAssessment {

        private final int type;
        private ArrayList<HealthRiskAssessment> data;

        public OnGetAssessment(ArrayList<HealthRiskAssessment> data, int type) {
            this.data = data;
            this.type = type;
        }

        public ArrayList<HealthRiskAssessment> getHealthRiskAssessmentList() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnGetAssessmentFailed {
    }


    public static class OnPostAssessment {

        private final int type;
        /**
         * A primitive boolean, so it is never null; what true or false means is set by the sender.
         */
        private boolean data;

        public OnPostAssessment(boolean data, int type) {
            this.data = data;
            this.type = type;
        }

        public boolean getPostAssessment() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnPostAssessmentFailed {
    }
}
