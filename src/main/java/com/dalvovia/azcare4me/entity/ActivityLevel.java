/*
 * Holds one level entry with an id, a level number, a title and a sub text, the element type of an
 * Activity's levels list. toList parses a standalone JSON array of levels, while fromJson and
 * toJson handle one entry through Util.getGson().
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.util.ArrayList;

public class ActivityLevel {
    @Expose
    @SerializedName("id")
    private long id;
    @Expose
    @SerializedName("level")
    private int level;
    @Expose
    @SerializedName("sub")
    private String sub;
    @Expose
    @SerializedName("title")
    private String title;

    public static ActivityLevel fromJson(String json){
        return Util.getGson().fromJson(json, ActivityLevel.class);
    }

    /**
     * The anonymous TypeToken subclass captures ArrayList<ActivityLevel> as a full generic type,
     * so each array element is built as an ActivityLevel rather than a generic map.
     */
    public static ArrayList<ActivityLevel> toList(String json){
        return Util.getGson().fromJson(json, new TypeToken<ArrayList<ActivityLevel>>(){}.getType());
    }

    public long getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getSub() {
        return sub;
    }

    public String getTitle() {
        return title;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setSub(String sub) {
        this.sub = sub;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String toJson(){
        return Util.getGson().toJson(this);
    }
}
