/*
 * Blood-pressure counterpart of Device, holding myself, a list of DevicesBloodPressureItem entries
 * and an isFirstTime flag, all Serializable.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DevicesBloodPressure implements Serializable {
    @SerializedName("myself")
    public String myself;

    @SerializedName("devices")
    public ArrayList<DevicesBloodPressureItem> devices;

    /**
     * A boxed Boolean, so an absent key leaves it null, which is distinct from an explicit false;
     * it has no accessor and is read through the public field.
     */
    @SerializedName("isFirstTime")
    public Boolean isFirstTime;

    public ArrayList<DevicesBloodPressureItem> getDevices() {
        return devices;
    }

    public String getMyself() {
        return myself;
    }

    public void setDevices(ArrayList<DevicesBloodPressureItem> devices) {
        this.devices = devices;
    }

    public void setMyself(String myself) {
        this.myself = myself;
    }
}
