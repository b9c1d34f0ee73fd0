/*
 * Wraps a PartcipatingBrandandTherapy result with an int type, alongside an empty failure marker.
 */
package com.dalvovia.azcare4me.event;

import com.dalvovia.azcare4me.entity.PartcipatingBrandandTherapy;

public class PatientBrandTherapyEvent {

    public static class OnGetPartcipatingBrandandTherapyNetwork {

        private PartcipatingBrandandTherapy data;
        private final int type;

        /**
         * Data comes before type, and the reference is stored without copying, so getData hands
         * back the same instance.
         */
        public OnGetPartcipatingBrandandTherapyNetwork(PartcipatingBrandandTherapy data, int type) {
            this.data = data;
            this.type = type;
        }

        public PartcipatingBrandandTherapy getData() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public static class OnGetPartcipatingBrandandTherapyNetworkFailed {

    }
}
