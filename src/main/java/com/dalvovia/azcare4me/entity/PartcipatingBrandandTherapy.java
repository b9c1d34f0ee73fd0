/*
 * Parses one JSON object holding two arrays, programList of PartcipatingBrand and therapyList of
 * Therapy entries.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.util.List;

public class PartcipatingBrandandTherapy {
    @SerializedName("programList")
    public List<PartcipatingBrand> programList;
    @SerializedName("therapyList")
    public List<Therapy> therapyList;

    /**
     * Returns a single object, not a list; a missing array key leaves that field null.
     */
    public static PartcipatingBrandandTherapy toList(String data) {
        return Util.getGson().fromJson(data, new TypeToken<PartcipatingBrandandTherapy>() {
        }.getType());
    }
}
