/*
 * Groups two event types: a success event carrying a NewPurchaseItem with an int type passed
 * through unchanged, and an empty failure marker.
 */
package com.dalvovia.azcare4me.entity.Purchase;

public class NewPurchaseEvent {
    public static class OnGetBrandByProgram {
        private NewPurchaseItem data;
        private final int type;

        public OnGetBrandByProgram(NewPurchaseItem data, int type) {
            this.data = data;
            this.type = type;
        }

        public NewPurchaseItem getData() {
            return data;
        }

        public int getType() {
            return type;
        }

    }

    public static class OnGetBrandByProgramFailed {
    }
}
