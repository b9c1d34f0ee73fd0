/*
 * Wraps the nationalityList array of a JSON response as NationalityDetails entries, with parsers
 * for one wrapper object or an array of wrappers.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization of this object also serializes each NationalityDetails in the list, which
 * works because that class implements Serializable too.
 */
public class Nationality implements Serializable {

    @SerializedName("nationalityList")
    private List<NationalityDetails> nationalityList;

    /**
     * Returns one wrapper; if the key is absent, its list is null rather than empty.
     */
    public static com.dalvovia.azcare4me.entity.Nationality fromJson(String data) {
        return Util.getGson().fromJson(data, com.dalvovia.azcare4me.entity.Nationality.class);
    }

    /**
     * Expects a JSON array of wrapper objects, each with its own nationalityList.
     */
    public static ArrayList<Nationality> toList(String answer) {
        return Util.getGson().fromJson(answer, new TypeToken<ArrayList<Nationality>>() {}.getType());
    }
    public List<NationalityDetails> getNationalityList() {
        return nationalityList;
    }

    public void setNationalityList(List<NationalityDetails> nationalityList) {
        this.nationalityList = nationalityList;
    }
}
