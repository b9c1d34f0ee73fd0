/*
 * Holds two public flags read from the isGroup and isTotal JSON keys; each stays false when its
 * key is absent.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserLeaderboard {

    @Expose @SerializedName("isGroup") public boolean isGroup;
    @Expose @SerializedName("isTotal") public boolean isTotal;

}
