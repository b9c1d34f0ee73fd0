/*
 * Describes one device entry by a name plus two path strings. fromJson parses a single entry,
 * toList parses an array, and toJson writes an entry back. It is also Serializable, so it can
 * travel inside Device.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.io.Serializable;
import java.util.ArrayList;

public class Devices implements Serializable {

    @SerializedName("name")
    public String name;
    @SerializedName("pathAPI")
    public String pathAPI;
    @SerializedName("pathStepsCount")
    public String pathStepsCount;

    public static Devices fromJson(String object) {
        return Util.getGson().fromJson(object, Devices.class);
    }

    /**
     * The TypeToken subclass keeps ArrayList<Devices> past erasure, so each element is built as
     * Devices; a null input string yields null rather than an empty list.
     */
    public static ArrayList<Devices> toList(String object) {
        return Util.getGson().fromJson(object, new TypeToken<ArrayList<Devices>>() {
        }.getType());
    }

    public String getName() {
        return name;
    }

    public String getPathAPI() {
        return pathAPI;
    }

    public String getPathStepsCount() {
        return pathStepsCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPathAPI(String pathAPI) {
        this.pathAPI = pathAPI;
    }

    public void setPathStepsCount(String pathStepsCount) {
        this.pathStepsCount = pathStepsCount;
    }

    public String toJson() {
        return Util.getGson().toJson(this);
    }
}
