/*
 * Read-only holder for a Title, a Desc text and a list of Cotext entries. It is filled from JSON
 * by fromJson or toList through the shared Gson from Util and written back with toJson.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.util.ArrayList;

public class StateView {

    /**
     * This is null, not an empty list, when the JSON has no Cotext key, so check it before
     * iterating.
     */
    @Expose
    @SerializedName ("Cotext")
    private ArrayList<Cotext> Cotext;
    @Expose
    @SerializedName ("Desc")
    private String Desc;
    @Expose
    @SerializedName ("Title")
    private String Title;

    public static StateView fromJson (String object) {
        return Util.getGson ().fromJson (object, StateView.class);
    }

    public static ArrayList<StateView> toList (String object) {
        return Util.getGson ().fromJson (object, new TypeToken<ArrayList<StateView> >(){}.getType ());
    }

    public ArrayList<Cotext> getCotext () {
        return Cotext;
    }

    public String getDesc () {
        return Desc;
    }

    public String getTitle () {
        return Title;
    }

    public String toJson () {
        return Util.getGson ().toJson (this);
    }

}
