/*
 * One step group, holding its id and its start and end dates as the raw strings from JSON, with
 * Gson helpers for a single object and for an array.
 */
package com.dalvovia.azcare4me.entity.StepsGroup;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable and holding only String fields, so an instance can go through Java serialization
 * whole.
 */
public class GetStepsGroupItem implements Serializable {

    @SerializedName("endDate")
    public String endDate;
    @SerializedName("groupId")
    public String groupId;
    @SerializedName("startDate")
    public String startDate;

    public static GetStepsGroupItem fromJson(String json) {
        return Util.getGson().fromJson(json, GetStepsGroupItem.class);
    }

    /**
     * Parses arrays the same way as GetStepsGroup.toList; the anonymous TypeToken subclass carries
     * the generic element type to Gson.
     */
    public static ArrayList<GetStepsGroupItem> toList(String json) {
        return Util.getGson().fromJson(json, new TypeToken<ArrayList<GetStepsGroupItem>>() {
        }.getType());
    }

    public String getEndDate() {
        return endDate;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getStartDate() {
        return startDate;
    }

    public String toJson() {
        return Util.getGson().toJson(this);
    }


}
