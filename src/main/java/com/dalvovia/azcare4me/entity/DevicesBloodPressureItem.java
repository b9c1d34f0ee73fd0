/*
 * One device entry for blood-pressure data: a name, an API path and a blood-pressure path.
 * fromJson or toList read it from JSON, toJson writes it back, and it is Serializable so it can be
 * carried inside DevicesBloodPressure.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.io.Serializable;
import java.util.ArrayList;

public class DevicesBloodPressureItem implements Serializable {
    @SerializedName("name")
    public String name;

    @SerializedName("pathAPI")
    public String pathAPI;

    /**
     * Differs from Devices only in this key; the name and pathAPI keys match, so the same JSON
     * parsed into Devices would leave pathStepsCount null and drop this value.
     */
    @SerializedName("pathBloodPressure")
    public String pathBloodPressure;


    public static DevicesBloodPressureItem fromJson(String object) {
        return Util.getGson().fromJson(object, DevicesBloodPressureItem.class);
    }

    public static ArrayList<DevicesBloodPressureItem> toList(String object) {
        return Util.getGson().fromJson(object, new TypeToken<ArrayList<DevicesBloodPressureItem>>() {
        }.getType());
    }


    public String getName() {
        return name;
    }

    public String getPathAPI() {
        return pathAPI;
    }

    public String getPathBloodPressure() {
        return pathBloodPressure;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPathAPI(String pathAPI) {
        this.pathAPI = pathAPI;
    }

    public void setPathBloodPressure(String pathBloodPressure) {
        this.pathBloodPressure = pathBloodPressure;
    }

    public String toJson() {
        return Util.getGson().toJson(this);
    }
}
