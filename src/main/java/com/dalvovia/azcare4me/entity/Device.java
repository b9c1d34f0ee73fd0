/*
 * Groups a myself string with a list of Devices entries; because Devices and ArrayList are both
 * Serializable, the whole object can go through Java serialization.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Device implements Serializable {
    @SerializedName("myself")
    public String myself;

    @SerializedName("devices")
    public ArrayList<Devices> devices;

    public ArrayList<Devices> getDevices() {
        return devices;
    }

    public String getMyself() {
        return myself;
    }

    public void setDevices(ArrayList<Devices> devices) {
        this.devices = devices;
    }

    public void setMyself(String myself) {
        this.myself = myself;
    }
}
