/*
 * Reports the outcome of a unit-measure request, either as the empty OnUnitMeasureFailed marker or
 * as OnUnitMeasure holding a MedDose and a type; note the constructor takes type first and the
 * MedDose second.
 */
package com.dalvovia.azcare4me.event;

import com.dalvovia.azcare4me.entity.MedDose;

public class UnitMeasureEvent {

    public static class OnUnitMeasureFailed {}

    public static class OnUnitMeasure{
        private MedDose item;
        private final int type;

        public OnUnitMeasure(int type, MedDose item){
            this.type = type;
            this.item = item;
        }

        public MedDose getMedDose(){
            return item;
        }

        public int getType() {
            return type;
        }
    }
}
