/*
 * Events for health screening: advice arrives as a list of HealthScreenAdvice and a result as a
 * single HealthScreenResult, each with an int type and an empty Failed class.
 */
package com.dalvovia.azcare4me.event;

import com.dalvovia.azcare4me.entity.HealthScreenAdvice;
import com.dalvovia.azcare4me.entity.HealthScreenResult;

import java.util.ArrayList;

public class HealthScreenEvent {

    public static class OnGetAdvice {

        private final int type;
        private ArrayList<HealthScreenAdvice> data;

        /**
         * The parameter name differs from the field, so the assignment needs no this.
         */
        public OnGetAdvice(ArrayList<HealthScreenAdvice> healthData, int type) {
            data = healthData;
            this.type = type;
        }

        /**
         * Both success classes name their getter getHealth, but this one returns a list while the
         * one in OnGetHealth returns a single result.
         */
        public ArrayList<HealthScreenAdvice> getHealth() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnGetAdviceFailed {
    }

    public static class OnGetHealth {

        private final int type;
        private HealthScreenResult data;

        public OnGetHealth(HealthScreenResult healthData, int type) {
            this.data = healthData;
            this.type = type;
        }

        public HealthScreenResult getHealth() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnGetHealthFailed {
    }

}
