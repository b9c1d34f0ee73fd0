/*
 * A code and description pair, parsed only in bulk through toList. The fields have no
 * @SerializedName and no setters, so Gson fills them by reflection under keys that follow its
 * field naming, and getDurationDesc reads durationDescription.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.util.ArrayList;

public class Duration {
    private String durationCode;
    private String durationDescription;


    public static ArrayList<Duration> toList(String object) {
        return Util.getGson().fromJson(object, new TypeToken<ArrayList<Duration>>() {
        }.getType());
    }


    public String getDurationCode() {
        return durationCode;
    }

    public String getDurationDesc() {
        return durationDescription;
    }

}
