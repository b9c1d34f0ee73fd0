/*
 * One group challenge member with an id, a name, coparName and a client number, parsed from JSON
 * by fromJson or toList. It has no getters or toJson, so callers read the public fields directly.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.io.Serializable;
import java.util.ArrayList;

public class GetGroupChallengeMemberItem implements Serializable {

    /**
     * Filled from the JSON key memderId, so input that uses memberId leaves this at 0.
     */
    @SerializedName("memderId")
    public int memberId;

    @SerializedName("name")
    public String name;

    @SerializedName("coparName")
    public String coparName;

    @SerializedName("clientNumber")
    public String clientNumber;


    public static GetGroupChallengeMemberItem fromJson(String object) {
        return Util.getGson().fromJson(object, GetGroupChallengeMemberItem.class);
    }

    public static ArrayList<GetGroupChallengeMemberItem> toList(String object) {
        return Util.getGson().fromJson(object, new TypeToken<ArrayList<GetGroupChallengeMemberItem>>() {
        }.getType());
    }




}
