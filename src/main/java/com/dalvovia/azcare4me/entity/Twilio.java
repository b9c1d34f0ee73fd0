/*
 * Models a message record from JSON with body, sender, content type, creation date, sid, type and
 * index. It also holds a nested media object and a list of messages of the same class, so one type
 * covers both a message list and each message in it. The toData and toList overloads accept either
 * raw JSON text or an already parsed Gson JsonObject or JsonArray, and all of them use the shared
 * Gson from Util.
 */
package com.dalvovia.azcare4me.entity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dalvovia.azcare4me.util.Util;

import java.io.Serializable;
import java.util.ArrayList;

public class Twilio implements Serializable {
    @SerializedName ("body")
    private String body;
    @SerializedName ("content_type")
    private String content_type;
    @SerializedName ("date_created")
    private String date_created;
    @SerializedName ("filename")
    private String fileName;
    @SerializedName ("from")
    private String from;
    @SerializedName ("index")
    private int index;
    /**
     * The field is typed as this class, so Gson parses a nested media object into another Twilio.
     * Fields that the media object lacks stay null or 0.
     */
    @SerializedName ("media")
    private Twilio media;
    @SerializedName ("messages")
    private ArrayList<Twilio> messages;
    @SerializedName ("sid")
    private String sid;
    @SerializedName ("type")
    private String type;

    public static Twilio toData (String object) {
        // For this non-generic class, the TypeToken gives the same result as passing Twilio.class.
        return Util.getGson().fromJson(object, new TypeToken<Twilio>(){}.getType());
    }

    public static ArrayList<Twilio> toList (String object) {
        return Util.getGson().fromJson(object, new TypeToken<ArrayList<Twilio>>(){}.getType());
    }

    public static Twilio toData (JsonObject object) {
        return Util.getGson().fromJson(object, new TypeToken<Twilio>(){}.getType());
    }

    public static ArrayList<Twilio> toList (JsonArray object) {
        return Util.getGson().fromJson(object, new TypeToken<ArrayList<Twilio>>(){}.getType());
    }

    public String getBody() {
        return body;
    }

    public String getContentType() {
        return content_type;
    }

    public String getDateCreated() {
        return date_created;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFrom() {
        return from;
    }

    public int getIndex() {
        return index;
    }

    public Twilio getMedia() {
        return media;
    }

    public ArrayList<Twilio> getMessages() {
        return messages;
    }

    public String getSid() {
        return sid;
    }

    public String getType() {
        return type;
    }
}
