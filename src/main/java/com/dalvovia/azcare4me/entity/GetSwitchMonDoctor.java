/*
 * Holds a doctor's name and userId, read from the keys Name and userId. fromJson and toJson
 * convert it with the shared Gson, and the public fields can also be read directly.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.SerializedName;
import com.dalvovia.azcare4me.util.Util;

import java.io.Serializable;

public class GetSwitchMonDoctor implements Serializable {

    @SerializedName("Name")
    public String name;

    @SerializedName("userId")
    public String userId;


    public static GetSwitchMonDoctor fromJson(String object) {
        return Util.getGson().fromJson(object, GetSwitchMonDoctor.class);
    }


    public String getName() {
        return name;
    }

    public String getUserId() {
        return userId;
    }

    public String toJson() {
        return Util.getGson().toJson(this);
    }
}
