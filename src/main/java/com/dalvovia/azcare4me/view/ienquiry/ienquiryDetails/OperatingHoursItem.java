/*
 * Holds one day's opening hours for a clinic as parsed by Gson: dayOfWeek, an isOpen flag, and
 * open and close time strings, each read from the JSON key in its annotation.
 */
package com.dalvovia.azcare4me.view.ienquiry.ienquiryDetails;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.io.Serializable;
import java.util.ArrayList;

public class OperatingHoursItem implements Serializable{
    @SerializedName("closeTime")
    private String closeTime;
    @SerializedName("dayOfWeek")
    private int dayOfWeek;
    @SerializedName("isOpen")
    private int isOpen;
    @SerializedName("openTime")
    private String openTime;

    public static ArrayList<OperatingHoursItem> toList (String json) {
        // The anonymous TypeToken subclass keeps the generic ArrayList element type that erasure
        // would drop, so Gson builds OperatingHoursItem objects.
        return Util.getGson().fromJson(json, new TypeToken<ArrayList<OperatingHoursItem>>(){}.getType());
    }

    public String getCloseTime() {
        return closeTime;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public String getOpenTime() {
        return openTime;
    }
}
