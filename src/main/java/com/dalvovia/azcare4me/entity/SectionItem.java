/*
 * A read-only JSON item with a label, a double Point value and an IsCompleted flag. It has no
 * setters, so instances come only from fromJson or toList through the shared Gson from Util.
 * toJson writes them back.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.util.ArrayList;

public class SectionItem {

    /**
     * This is a primitive boolean, so a missing IsCompleted reads as false. The getter is named
     * isCompleted.
     */
    @Expose
    @SerializedName ("IsCompleted")
    private boolean IsCompleted;
    @Expose
    @SerializedName ("Item")
    private String Item;
    @Expose
    @SerializedName ("Point")
    private double Point;

    public static SectionItem fromJson (String object) {
        return Util.getGson ().fromJson (object, SectionItem.class);
    }

    public static ArrayList<SectionItem> toList (String object) {
        return Util.getGson ().fromJson (object, new TypeToken<ArrayList<SectionItem> >(){}.getType ());
    }

    public String getItem () {
        return Item;
    }

    public double getPoint() {return Point; }

    public boolean isCompleted () {
        return IsCompleted;
    }

    public String toJson () {
        return Util.getGson ().toJson (this);
    }

}
