/*
 * Pairs a doctor's ID string with a name, parsed from the keys ID and Name, and serializes back to
 * those same keys.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * There are no setters, so instances get their values only from Gson parsing.
 */
public class OtherDoctor implements Serializable {
    @SerializedName("ID")
    private String id;
    @SerializedName("Name")
    private String name;

    public static OtherDoctor fromJson(String data) {
        return Util.getGson().fromJson(data, OtherDoctor.class);
    }

    /**
     * Expects a JSON array; each element becomes an OtherDoctor through the TypeToken's element
     * type.
     */
    public static ArrayList<OtherDoctor> toList(String data) {
        return Util.getGson().fromJson(data, new TypeToken<ArrayList<OtherDoctor>>() {
        }.getType());
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String toJson() {
        return Util.getGson().toJson(this);
    }
}
