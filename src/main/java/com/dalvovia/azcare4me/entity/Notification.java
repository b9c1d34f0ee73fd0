/*
 * Maps one notification entry, holding a date string, a numeric id, a title and a read flag, to
 * and from JSON with the shared Gson; a JSON array parses into a list of entries.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.util.ArrayList;

public class Notification {
    /**
     * The annotation value, not the field name, is the key Gson reads and writes, so renaming a
     * Java field leaves the JSON unchanged.
     */
    @SerializedName("date") @Expose
    private String Date;
    @SerializedName("id") @Expose
    private long NotificationId;
    @SerializedName("title") @Expose
    private String Title;
    /**
     * Has a getter but no setter, so it changes only through parsing; a missing key gives false.
     */
    @SerializedName("isRead") @Expose
    private boolean isRead;


    public static Notification fromJson(String data) {
        return Util.getGson().fromJson(data, Notification.class);
    }

    public static ArrayList<Notification> toList(String data) {
        return Util.getGson().fromJson(data, new TypeToken<ArrayList<Notification>>() {
        }.getType());
    }

    public String getDate() {
        return Date;
    }

    public long getNotificationId() {
        return NotificationId;
    }

    public String getTitle() {
        return Title;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setNotificationId(long notificationId) {
        NotificationId = notificationId;
    }

    public void setTitle(String title) {
        Title = title;
    }

    /**
     * Writes the lowercase keys date, id, title and isRead, the same shape fromJson reads back.
     */
    public String toJson() {
        return Util.getGson().toJson(this);
    }
}
