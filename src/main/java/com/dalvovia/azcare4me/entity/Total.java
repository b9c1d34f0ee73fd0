/*
 * A read-only set of three int counts, Avg, Bad and Good, read by fromJson or toList through the
 * shared Gson from Util and written back by toJson. The fields are primitive, so each count is 0
 * when its key is missing.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.util.ArrayList;

public class Total {

    @Expose
    @SerializedName ("Avg")
    private int Avg;
    @Expose
    @SerializedName ("Bad")
    private int Bad;
    @Expose
    @SerializedName ("Good")
    private int Good;

    public static Total fromJson (String object) {
        return Util.getGson ().fromJson (object, Total.class);
    }

    public static ArrayList<Total> toList (String object) {
        return Util.getGson ().fromJson (object, new TypeToken<ArrayList<Total> >(){}.getType ());
    }

    public int getAvg () {
        return Avg;
    }

    public int getBad () {
        return Bad;
    }

    public int getGood () {
        return Good;
    }

    public String toJson () {
        return Util.getGson ().toJson (this);
    }

}
