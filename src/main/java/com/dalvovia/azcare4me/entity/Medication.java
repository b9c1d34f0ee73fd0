/*
 * Holds a medication's id and storage text as read from the JSON keys "id" and "storage", with
 * read-only access through two getters.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Medication implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("storage")
    private String storage;

    public int getId() {
        return id;
    }

    public String getStorage() {
        return storage;
    }

}
