/*
 * Wraps the data array of a response into GetGroupChallengeMemberItem objects through fromJson,
 * exposes the list through getData and writes it back with toJson. Because it is Serializable,
 * along with its items and ArrayList, the parsed result can go through Java serialization.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Holds the data list of group challenge members.
 */
public class GetGroupChallengeMember implements Serializable {
    @SerializedName("data")
    @Expose
    private ArrayList<GetGroupChallengeMemberItem> data;

    public static GetGroupChallengeMember fromJson(String object) {
        return Util.getGson().fromJson(object, GetGroupChallengeMember.class);
    }

    /**
     * Parses a top-level JSON array of these lists.
     */
    public static ArrayList<GetGroupChallengeMember> toList(String object) {
        return Util.getGson().fromJson(object, new TypeToken<ArrayList<GetGroupChallengeMember>>() {
        }.getType());
    }

    /**
     * Returns the field itself, which is null when the data key is absent.
     */
    public ArrayList<GetGroupChallengeMemberItem> getData() {
        return data;
    }

    public String toJson() {
        return Util.getGson().toJson(this);
    }
}
