/*
 * Public-field Gson model of one brand group: an id and a name.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.SerializedName;

public class PartcipatingBrand {
    @SerializedName("brandGroupId")
    public int brandGroupId;
    @SerializedName("brandGroupName")
    public String brandGroupName;
}
