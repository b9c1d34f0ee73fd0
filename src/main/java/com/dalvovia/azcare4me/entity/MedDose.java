/*
 * Holds the lists of strength measures and unit measures that Gson reads from one JSON object;
 * fromJson builds it and the getters hand out the lists.
 */
package com.dalvovia.azcare4me.entity;

import com.dalvovia.azcare4me.util.Util;

import java.util.ArrayList;

public class MedDose {

    private ArrayList<StrengthMeasure> strengthList;
    private ArrayList<UnitMeasure> unitMeasureList;

    /**
     * To convert from json string to object
     *
     * @param json json string
     */
    public static MedDose fromJson(String json) {
        return Util.getGson().fromJson(json, MedDose.class);
    }

    public ArrayList<StrengthMeasure> getStrengthList() {
        return strengthList;
    }

    public ArrayList<UnitMeasure> getUnitMeasureList() {
        return unitMeasureList;
    }
}
