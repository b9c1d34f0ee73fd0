/*
 * Gson reads each link entry from the JSON keys named in the @SerializedName annotations. toList
 * parses a whole JSON array at once, and the getters return the parsed values unchanged. Items are
 * Serializable, so a whole item can go into a Bundle or an intent extra.
 */
package com.dalvovia.azcare4me.view.covid19;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Gson model for one COVID-19 useful link: its title, description, icon URL and the link it
 * opens.
 */
public class Covid19UrlItem implements Serializable {
    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("icon")
    private String icon;

    @SerializedName("link")
    private String link;

    /**
     * The anonymous TypeToken subclass keeps the generic element type, so Gson builds
     * Covid19UrlItem objects instead of plain maps. An input of "[]" gives an empty list.
     */
    public static ArrayList<Covid19UrlItem> toList(String s) {
        Type listType = new TypeToken<ArrayList<Covid19UrlItem>>() {}.getType();
        return Util.getGson().fromJson(s, listType);
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getLink() {
        return link;
    }
}
