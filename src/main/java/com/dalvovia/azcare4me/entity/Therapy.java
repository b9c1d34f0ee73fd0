/*
 * A public-field JSON pair of therapy id and description, filled directly by Gson.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.SerializedName;

public class Therapy {
    @SerializedName ("therapyDesc")
    public String therapyDesc;
    @SerializedName ("therapyId")
    public int therapyId;
}
