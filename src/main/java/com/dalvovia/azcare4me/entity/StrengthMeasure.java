/*
 * A read-only pair of a strength code and its description, built only as a list by toList through
 * the shared Gson from Util.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.util.ArrayList;

public class StrengthMeasure {
    private String strengthCode;
    private String strengthDescriptions;
    public static ArrayList<StrengthMeasure> toList (String object) {
        return Util.getGson().fromJson(object, new TypeToken<ArrayList<StrengthMeasure>>(){}.getType());
    }

    public String getStrengthCode() {
        return strengthCode;
    }

    /**
     * Returns strengthDescriptions; the getter name is shorter than the field name and its JSON
     * key.
     */
    public String getStrengthDesc() {
        return strengthDescriptions;
    }
}
