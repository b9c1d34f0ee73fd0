/*
 * Maps a card-type entry, with its display text and numeric id, from JSON. toList reads an array
 * of entries, fromJson reads one, and Serializable lets instances be passed as serialized objects.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.io.Serializable;
import java.util.ArrayList;

public class ChasCard implements Serializable {
    @SerializedName("chasCardType")
    private String chasCardType;
    /**
     * The id and the text are read independently, and nothing here checks that they belong
     * together.
     */
    @SerializedName("chasCardTypeId")
    private int chasCardTypeId;

    public static ChasCard fromJson(String json) {
        return Util.getGson().fromJson(json, ChasCard.class);
    }

    public static ArrayList<ChasCard> toList(String json) {
        return Util.getGson().fromJson(json, new TypeToken<ArrayList<ChasCard>>() {
        }.getType());
    }

    public String getChasCardType() {
        return chasCardType;
    }

    public int getChasCardTypeId() {
        return chasCardTypeId;
    }

    public String toJson() {
        return Util.getGson().toJson(this);
    }

}
