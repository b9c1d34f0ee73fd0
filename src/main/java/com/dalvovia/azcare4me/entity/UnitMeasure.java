/*
 * Reads a JSON array of unit entries, each a code and a description, into a list through the
 * shared Gson instance.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.util.ArrayList;

public class UnitMeasure {

    private String unitCode;
    private String unitDescriptions;


    public static ArrayList<UnitMeasure> toList(String json){
        return Util.getGson().fromJson(json, new TypeToken<ArrayList<UnitMeasure>>(){}.getType());
    }

    public String getUnitCode() {
        return unitCode;
    }

    public String getUnitDesc() {
        return unitDescriptions;
    }
}
