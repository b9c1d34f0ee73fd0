/*
 * Carries a generic item with a string payload, a numeric type and a show flag. toList parses a
 * JSON array of such items and fromJson parses a single item, both through Util.getGson(), and
 * toJson writes one item back. The data field is a plain string, so any structure inside it needs
 * its own parsing.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.util.ArrayList;

public class BaseObject {
    @Expose
    @SerializedName("data")
    private String data;
    @Expose
    @SerializedName("show")
    private boolean show;
    @Expose
    @SerializedName("type")
    private int type;

    public static BaseObject fromJson(String json){
        return Util.getGson().fromJson(json, BaseObject.class);
    }

    public static ArrayList<BaseObject> toList(String json){
        return Util.getGson().fromJson(json, new TypeToken<ArrayList<BaseObject>>(){}.getType());
    }

    public String getData() {
        return data;
    }

    public int getType() {
        return type;
    }

    public boolean isShow() {
        return show;
    }

    public String toJson(){
        return Util.getGson().toJson(this);
    }
}
