/*
 * Wraps one notification from the server as a type code plus a JSON string payload, converted with
 * the shared Gson from Util. getData parses that payload into a NotificationItem on each call for
 * types 1, 2 and 3, and returns null for any other type.
 */
package com.dalvovia.azcare4me.view.notification;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class Notification implements Serializable {

    @SerializedName("data")
    private String data;
    @SerializedName("type")
    private int type;

    public static ArrayList<Notification> toList(String json) {
        // An anonymous TypeToken subclass keeps the generic element type that erasure would drop,
        // so Gson builds Notification elements rather than maps.
        Type listType = new TypeToken<ArrayList<Notification>>() {
        }.getType();
        return Util.getGson().fromJson(json, listType);
    }

    public static Notification fromJson(String json) {
        return Util.getGson().fromJson(json, Notification.class);
    }

    public String toJson() {
        return Util.getGson().toJson(this);
    }

    public Object getData() {
        if (type == 1) {
            return Util.getGson().fromJson(data, NotificationItem.class);
        } else
        if (type == 2) {
            return Util.getGson().fromJson(data, NotificationItem.class);
        } else
        if (type == 3) {
            return Util.getGson().fromJson(data, NotificationItem.class);
        } else {
            return null;
        }
    }

    public int getType() {
        return type;
    }
}
