/*
 * Holds one nationality as a code and its description text, parsed by Gson from the
 * NationalityCode and NationalityDescriptions keys, either singly or from a JSON array.
 */
package com.dalvovia.azcare4me.entity;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.io.Serializable;
import java.util.ArrayList;

public class NationalityDetails implements Serializable {
    @SerializedName("NationalityCode")
    private String NationalityCode;

    @SerializedName("NationalityDescriptions")
    private String NationalityDescriptions;

    public static NationalityDetails fromJson(String data) {
        return Util.getGson().fromJson(data, NationalityDetails.class);
    }

    /**
     * The TypeToken keeps the element type, so the array elements become NationalityDetails
     * objects and not maps.
     */
    public static ArrayList<NationalityDetails> toList(String answer) {
        return Util.getGson().fromJson(answer, new TypeToken<ArrayList<NationalityDetails>>() {}.getType());
    }

    public String getNationalityCode() {
        return NationalityCode;
    }

    public String getNationalityDescriptions() {
        return NationalityDescriptions;
    }

    public void setNationalityCode(String nationalityCode) {
        NationalityCode = nationalityCode;
    }

    public void setNationalityDescriptions(String nationalityDescriptions) {
        NationalityDescriptions = nationalityDescriptions;
    }

    /**
     * Returns the description text instead of the default class-and-hash form, so anything that
     * prints or displays the object through toString shows that text.
     */
    @NonNull
    @Override
    public String toString() {
        return getNationalityDescriptions();
    }
}
